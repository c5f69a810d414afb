/*
 * Screen that lists saved conversion history. It lets the user clear it after a confirmation and
 * reopens a conversion when a card's reuse button is pressed. The HistoryManager created in
 * onViewCreated owns the entry list, and the adapter gets that same list, so card deletions and
 * clearing both change the manager's data directly. None of those changes is written at once;
 * onPause persists the list. The empty-state view and clear button follow the list's size at setup
 * and after clearing.
 */
package com.soltavik.converter.records.history;

import android.app.AlertDialog;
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
import com.soltavik.converter.listener.ResultListener;
import com.soltavik.converter.settings.UnitValidator;

/**
 * Holds the history list.
 */
public class HistoryFragment extends Fragment implements ResultListener {
    /**
     * Created in onViewCreated; setupRecycler, confirmClear and onPause all need it to exist
     * first.
     */
    private HistoryManager manager;
    private HistoryAdapter adapter;
    /**
     * Kept from onCreateView so updateEmptyState can find its views later.
     */
    private View rootView;

    /**
     * Factory method to create a new instance.
     *
     * @return a new HistoryFragment.
     */
    public static HistoryFragment newInstance() {
        Bundle args = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up the history list recycler view.
     *
     * @param recycler the recycler displaying the history.
     */
    private void setupRecycler(RecyclerView recycler) {
        // Passes the manager's live list, not a copy, so the adapter's removals reach what onPause
        // saves.
        adapter = new HistoryAdapter(getActivity(), manager.getEntries());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recycler.setAdapter(adapter);
        // Reuse clicks on cards arrive in onResult through this registration.
        adapter.setListener(this);
    }

    /**
     * Asks the user to confirm clearing the history.
     */
    private void showClearDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(R.string.history_confirm_clear_message)
                .setTitle(R.string.history_confirm_clear_title)
                .setIcon(R.drawable.ic_warning_black_24dp);
        alertDialog.setNegativeButton(R.string.history_confirm_clear_cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        alertDialog.setPositiveButton(R.string.history_confirm_clear_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clears only in memory; the empty list is written by persist in onPause.
                        // notifyDataSetChanged is used because every row disappears at once.
                        manager.clear(getContext());
                        adapter.notifyDataSetChanged();
                        updateEmptyState();
                    }
                });
        alertDialog.create().show();
    }

    /**
     * Shows/hides the empty icon if there are no items in the history list.
     */
    private void updateEmptyState() {
        // INVISIBLE, unlike GONE, keeps the clear button's space in the layout while hiding it.
        if (manager.getEntries().isEmpty()) {
            rootView.findViewById(R.id.all_history_clear_button).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.all_history_empty).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.all_history_clear_button).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.all_history_empty).setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the clear history button.
     *
     * @param rootView the current view.
     */
    private void bindClickListeners(View rootView) {
        rootView.findViewById(R.id.all_history_clear_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClear();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_converter_history, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The manager must exist before setupRecycler and updateEmptyState, which both read its
        // entries.
        this.manager = HistoryManager.create(getContext());
        bindClickListeners(view);
        setupRecycler((RecyclerView) view.findViewById(R.id.all_history_recycler_view));
        updateEmptyState();
        AdHelper.showBanner(getContext(), view.findViewById(R.id.frag_converter_history_adView), view.findViewById(R.id.adViewContainer));
    }

    @Override
    public void onResult(HistoryEntry entry) {
        // Null when the fragment is not attached; the cast requires the host to be a
        // UnitConverterActivity.
        UnitConverterActivity activity = (UnitConverterActivity) getActivity();
        if (activity != null) {
            String categoryId = entry.getCategoryCode();
            String sourceUnitCode = entry.getSourceUnitCode();
            String targetUnitCode = entry.getTargetUnitCode();
            String subCategoryId = entry.getSubCategoryCode();
            String sourceValue = entry.getSourceValue();
            // Both units must be enabled; otherwise the click does nothing and no message is
            // shown.
            if (UnitValidator.isUnitEnabled(activity, categoryId, sourceUnitCode)
                    && UnitValidator.isUnitEnabled(activity, categoryId, targetUnitCode)) {
                activity.showFragment(categoryId, subCategoryId, sourceUnitCode, targetUnitCode,
                        sourceValue);
            }
        }
    }

    /**
     * With no entries there is nothing to clear, so no dialog appears.
     */
    public void confirmClear() {
        if (!manager.getEntries().isEmpty()) {
            showClearDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the list with any deletions or clearing done while the screen was shown.
        manager.persist();
    }
}
