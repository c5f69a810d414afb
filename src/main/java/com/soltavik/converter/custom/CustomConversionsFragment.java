/*
 * Shows the user's non-empty custom conversion categories in a list, or a help view when there are
 * none, plus an add button that opens the details activity for a new conversion. The category list
 * is held in one field that both the empty-state toggle and the adapter read, so it is loaded
 * before either runs. When the customConversionsUpdated preference is set, the category repository
 * is reloaded, history and favorites are refreshed and the list is rebuilt. That refresh runs when
 * the details activity returns, or when the preference listener held between onStart and onStop
 * sees the flag. Item clicks go to a listener that opens the chosen category.
 */
package com.soltavik.converter.custom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.soltavik.common.ads.AdHelper;
import com.soltavik.converter.R;
import com.soltavik.converter.activities.CustomConversionsManagerDetailsActivity;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.custom.converter.CustomConversionManager;
import com.soltavik.converter.custom.converter.model.CustomConversionCategory;
import com.soltavik.converter.favorites.FavoritesManager;
import com.soltavik.converter.records.history.HistoryManager;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.converter.util.ThemeColors;

import java.util.List;

/**
 * Fragment used to display and configure custom conversions.
 */
public class CustomConversionsFragment extends Fragment implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        View.OnClickListener {

    /**
     * Inflated in onCreateView; updateEmptyState and setupAdapter look up their views through it,
     * so they need that call to have run first.
     */
    private View rootView;
    /**
     * Replaced on each loadCategories call, then read by updateEmptyState and handed to a new
     * adapter.
     */
    private List<CustomConversionCategory> categories;
    private CustomCategoryAdapter adapter;

    public CustomConversionsFragment() {
    }

    /**
     * Returns a new instance of this fragment.
     *
     * @return new fragment instance
     */
    public static CustomConversionsFragment newInstance() {
        // The bundle stays empty, since no code here reads fragment arguments.
        Bundle arguments = new Bundle();
        CustomConversionsFragment fragment = new CustomConversionsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Links the details activity started in launchNewConversion to the check in onActivityResult;
     * the support library only accepts request codes that fit in the lower 16 bits.
     */
    private static final int REQUEST_CONVERTER = 123;

    private void loadCategories() {
        categories = CustomConversionManager.getInstance(getContext()).getConversion().getNotEmptyCategories();
    }

    private void setupAdapter() {
        ListView listView = rootView.findViewById(R.id.listView);
        // A new adapter is built on every call instead of updating the old one, so the ListView
        // always shows the most recently loaded list.
        adapter = new CustomCategoryAdapter(getActivity(), categories);
        listView.setAdapter(adapter);
    }

    /**
     * Updates the view shown when there are no custom conversions defined.
     * The view is hidden if there are custom conversions defined, and shown otherwise.
     */
    private void updateEmptyState() {
        if (categories.isEmpty()) {
            rootView.findViewById(R.id.help_title).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.listView).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.help_title).setVisibility(View.GONE);
            rootView.findViewById(R.id.listView).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads categories and units of measure used in the application. This invokes category repository reload
     * and refreshes related data (history, favorites).
     */
    private void refreshConversions() {
        // The repository reload runs first; the history cleanup and the favorites refresh follow
        // it.
        CategoryRepository.getInstance(getContext()).load(getActivity());
        HistoryManager.create(getActivity()).cleanup(getActivity());
        FavoritesManager.create(getActivity()).refresh();
    }

    /**
     * Returns true if the custom conversions are marked as updated, or false otherwise.
     *
     * @return true if the custom conversions have been updated
     */
    private boolean hasConversionsUpdated() {
        return AppPrefs.getBooleanOrFalse(getContext(), "uc.customConversionsUpdated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_custom_conversions, container, false);

        ListView listView = rootView.findViewById(R.id.listView);
        // The host activity must be a UnitConverterActivity, or this cast throws.
        listView.setOnItemClickListener(new CustomItemClickListener((UnitConverterActivity) getActivity()));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Order matters: updateEmptyState and setupAdapter both read categories, which stays null
        // until it is loaded here.
        loadCategories();
        updateEmptyState();
        setupAdapter();

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code are ignored, and a refresh also needs the updated
        // flag to be set in preferences.
        if (requestCode == REQUEST_CONVERTER) {
            if (hasConversionsUpdated()) {
                //Refresh conversions if the custom conversions were updated in the editor activity.
                refreshConversions();

                // The list is a copy taken when the view was made: take it again.
                loadCategories();
                updateEmptyState();
                setupAdapter();

                // Refresh the UI
                UnitConverterActivity activity = (UnitConverterActivity) getActivity();
                // getActivity returns null once the fragment is detached, so the UI refresh is
                // skipped then.
                if (activity != null) {
                    activity.refreshUi();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Register callbacks.
        view.findViewById(R.id.btsAdd).setOnClickListener(this);

        // Show/hide ads
        AdHelper.showBanner(getContext(),
                view.findViewById(R.id.adView),
                view.findViewById(R.id.progressBar));
    }

    /**
     * Launches new conversion activity.
     */
    public void launchNewConversion() {
        Intent intent = new Intent(getActivity(), CustomConversionsManagerDetailsActivity.class);
        // Marks the request as a new conversion rather than an edit of an existing one.
        intent.putExtra("isNewConversion", true);
        startActivityForResult(intent, REQUEST_CONVERTER);
    }

    @Override
    public void onClick(View view) {
        // Only the add button registers this listener, so clicks from any other view id fall
        // through and do nothing.
        switch (view.getId()) {
            case R.id.btsAdd:
                launchNewConversion();
                break;
        }
    }

    /**
     * Custom conversion category adapter.
     */
    private class CustomCategoryAdapter extends ArrayAdapter<CustomConversionCategory> {
        private final Context context;
        private final List<CustomConversionCategory> conversions;

        public CustomCategoryAdapter(Context context, List<CustomConversionCategory> conversions) {
            // This layout never shapes the list rows, because getView inflates custom_item for
            // each one.
            super(context, android.R.layout.simple_dropdown_item_1line, conversions);
            this.context = context;
            this.conversions = conversions;
        }

        @Override
        public int getCount() {
            // The count comes from the same list that getView reads, so the row positions and the
            // count stay in step.
            return conversions.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // A fresh row is inflated on every call, and convertView is never reused.
            View view = inflater.inflate(R.layout.custom_item, parent, false);

            // Rows alternate by position: 0, 2, 4 get the list background, and 1, 3, 5 get the
            // bind background.
            if (position % 2 == 0) {
                view.findViewById(R.id.group_category).setBackgroundColor(ThemeColors.getListBackgroundColor(context));
            } else {
                view.findViewById(R.id.group_category).setBackgroundColor(ThemeColors.getBindBackgroundColor(context));
            }

            TextView code = view.findViewById(R.id.code);
            TextView title = view.findViewById(R.id.title);
            title.setText(conversions.get(position).getName());
            code.setText(conversions.get(position).getCode());

            return view;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Reacts only when this key is written as true; a write of false, or a change to any other
        // key, does nothing.
        if (key.equals("uc.customConversionsUpdated") && sharedPreferences.getBoolean(key, false)) {
            // Same refresh as in onActivityResult, but without the host activity's refreshUi call.
            refreshConversions();

            loadCategories();
            updateEmptyState();
            setupAdapter();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // This listener stays registered until onStop() unregisters it.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onStop() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Pairs with the registration in onStart, so preference changes stop reaching this
        // fragment once it is stopped.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onStop();
    }
}
