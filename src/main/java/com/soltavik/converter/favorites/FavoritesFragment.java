/*
 * Lists saved favorites on one screen. When the view is created it loads a FavoritesManager, gives
 * its entries to a FavoritesAdapter and registers itself as the adapter's listener. Choosing a
 * favorite whose units pass UnitValidator sends its codes, along with any pending input text from
 * MainActivity, to the hosting UnitConverterActivity. The clear button and the empty-list message
 * switch visibility according to the entry count.
 */
package com.soltavik.converter.favorites;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.ads.AdHelper;
import com.soltavik.converter.R;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.settings.UnitValidator;
import com.soltavik.main.MainActivity;

/**
 * Displays the list of favorite conversions.
 */
public class FavoritesFragment extends Fragment implements FavoritesListener {

    /**
     * Stored in onCreateView so updateEmptyState can reach the clear button and the empty-list
     * message.
     */
    private View rootView;

    /**
     * Holds the list of saved favorites
     */
    private FavoritesManager favoriteStore;

    private FavoritesAdapter adapter;

    public static FavoritesFragment newInstance() {
        // The arguments Bundle stays empty; this fragment reads no arguments.
        Bundle args = new Bundle();
        FavoritesFragment fragment = new FavoritesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param context  - context of the activity
     * @param rootView - container
     */
    private void setupAdView(Context context, View rootView) {
        AdHelper.showBanner(context, rootView.findViewById(R.id.native_ad_holder), rootView.findViewById(R.id.headline));
    }

    private void setupList(RecyclerView recyclerView) {
        // The adapter's delete button and the clear dialog both remove entries from lists obtained
        // from getEntries(). Nothing is written to storage until favoriteStore.persist() in onPause().
        adapter = new FavoritesAdapter(getActivity(), favoriteStore.getEntries());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // The adapter reads the listener only when a select button is clicked, so registering it
        // after setAdapter still covers the first bind.
        adapter.setClickListener(this);
    }

    private void showClearConfirmDialog() {
        //warn user before deletion
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.favorites_confirm_clear_message)
                .setTitle(R.string.favorites_confirm_clear_title)
                .setIcon(R.drawable.ic_warning_black_24dp);
        builder.setNegativeButton(R.string.favorites_confirm_clear_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton(R.string.favorites_confirm_clear_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears the entries in place. The change is only persisted later by onPause().
                favoriteStore.getEntries().clear();
                // Every entry is gone, so one full notifyDataSetChanged replaces per-item removal
                // notifications; updateEmptyState then hides the clear button and shows the empty
                // message.
                adapter.notifyDataSetChanged();
                updateEmptyState();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void updateEmptyState() {
        if (favoriteStore.getEntries().size() == 0) {
            // The clear button becomes INVISIBLE and keeps its space in the layout, while the
            // empty message uses GONE when hidden and so collapses fully.
            rootView.findViewById(R.id.btnClearFavorites).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.txtEmptyList).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.btnClearFavorites).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.txtEmptyList).setVisibility(View.GONE);
        }
    }

    private boolean isFavoriteValid(Favorite favorite){
        // Both the source and target units must be enabled for the favorite's category; the
        // sub-category code plays no part in the check. If the source unit fails, the target unit
        // is not checked.
        boolean isValidSourceUnit = UnitValidator.isUnitEnabled(getContext(), favorite.getCategoryCode(), favorite.getSourceUnitCode());
        return  isValidSourceUnit && UnitValidator.isUnitEnabled(getContext(), favorite.getCategoryCode(), favorite.getTargetUnitCode());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns and returns in one step so that later methods can reach rootView.
        return rootView = inflater.inflate(R.layout.fragment_converter_favorites, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before setupList, which reads the entries, and before updateEmptyState; a new
        // manager is created each time the view is created.
        favoriteStore = FavoritesManager.create(getContext());

        setupList((RecyclerView) view.findViewById(R.id.faves_list));
        bindClearButton(view);

        // Runs after the list and clear button are set up so the first visibility matches the
        // loaded entries.
        updateEmptyState();

        setupAdView(getContext(), rootView);
    }

    private void bindClearButton(View rootView) {
        View clear = rootView.findViewById(R.id.btnClearFavorites);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClearClicked();
            }
        });
    }

    /**
     * Opens the converter details view with the conversion of the selected favorite already selected
     *
     * @param favorite - favorite to select
     */
    @Override
    public void onFavoriteSelected(Favorite favorite) {
        // A favorite with a disabled unit is ignored without any message and leads to no
        // navigation.
        if (!isFavoriteValid(favorite)){
            return;
        }
        String category = favorite.getCategoryCode();
        // The pending text is read and then cleared, so at most one selection uses it; it is
        // cleared even when getActivity() returns null below.
        String input = MainActivity.getPendingText();
        MainActivity.clearPendingText();
        String targetUnit = favorite.getTargetUnitCode();
        String srcUnit = favorite.getSourceUnitCode();
        String subCategory = favorite.getSubCategoryCode();

        UnitConverterActivity ucAct = (UnitConverterActivity) getActivity();
        // The null check covers getActivity() returning null. Any other non-UnitConverterActivity type
        // already throws at the cast.
        if (ucAct != null) {
            ucAct.showFragment(category, subCategory, srcUnit, targetUnit, input);
        }
    }

    public void onClearClicked() {
        // Skips the dialog when there is nothing to clear.
        if (!favoriteStore.getEntries().isEmpty()) {
            showClearConfirmDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // favoriteStore is assigned in onViewCreated, so this call relies on the view having been
        // created before the pause.
        favoriteStore.persist();
    }
}
