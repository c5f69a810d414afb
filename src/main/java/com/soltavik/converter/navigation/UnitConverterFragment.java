/*
 * Shows the category grid and opens each chosen category in UnitConverterActivity by passing its
 * code as an intent extra. On create it remembers the current language, hides some length units on
 * the very first launch and asks the currency service to update rates. When the settings screen or
 * the custom conversions manager returns, it reloads the category repository. It restarts the
 * activity if the language, selected units, custom conversions or category order changed. It then
 * re-sorts the categories, rebuilds the grid and clears the validator's format caches.
 */
package com.soltavik.converter.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.utils.Logger;
import com.soltavik.converter.R;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.adapter.CategoryAdapter;
import com.soltavik.converter.currency.CurrencyService;
import com.soltavik.converter.custom.CustomCategoryFactory;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.settings.UnitValidator;
import com.soltavik.converter.favorites.FavoritesManager;
import com.soltavik.converter.records.history.HistoryManager;
import com.soltavik.converter.menu.MenuController;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.converter.util.ThemeUtils;
import com.soltavik.main.MainActivity;

import java.util.ArrayList;

public class UnitConverterFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Created in onCreate; the menu controller reads its state when the options menu is built.
     */
    private FragmentSelector fragmentSelector;
    private CategoryAdapter adapter;

    /**
     * Language code captured in onCreate; isLanguageChanged compares the current setting against
     * it.
     */
    private String language;
    private MenuController menuController;

    public UnitConverterFragment() {
        // Required empty public constructor
    }

    public static UnitConverterFragment newInstance() {
        // The arguments bundle is empty because the fragment takes no parameters.
        Bundle args = new Bundle();
        UnitConverterFragment fragment = new UnitConverterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * position is only logged. Plain categories carry MainActivity.pendingText as their initial
     * value, once.
     */
    private void openCategory(String categoryCode, int position) {
        Logger.log("UnitConverterFragment", "selectFragmentForMenuItem() called with: code = [" + categoryCode + "], position = [" + position + "]");
        // The three fixed codes open their screens without a value, and every other code is
        // treated as a unit category.
        switch (categoryCode) {
            case "custom":
                openCustom();
                break;
            case "favorites":
                openFavorites();
                break;
            case "history":
                openHistory();
                break;
            default: {
                openCategoryWithValue(categoryCode, MainActivity.pendingText);
                // Cleared right after use, so a later category click does not carry the same text
                // again.
                MainActivity.clearPendingText();
            }
        }
    }

    private void hideRussianUnits() {
        // Called from onCreate only on the first launch, after language is set, so equals cannot
        // hit a null. The ten length units below stay enabled only when the language at that
        // moment is ru.
        if (!language.equals("ru")) {
            UnitValidator.getInstance().disableUnit(getContext(), "length", "hRusDot");
            UnitValidator.getInstance().disableUnit(getContext(), "length", "hRusLine");
            UnitValidator.getInstance().disableUnit(getContext(), "length", "hRusVershok");
            UnitValidator.getInstance().disableUnit(getContext(), "length", "hRusSpan");
            UnitValidator.getInstance().disableUnit(getContext(), "length", "hRusArshin");
            UnitValidator.getInstance().disableUnit(getContext(), "length", "hRusSazhen");
            UnitValidator.getInstance().disableUnit(getContext(), "length", "hRusMakhovayaSazhen");
            UnitValidator.getInstance().disableUnit(getContext(), "length", "hRusKosayaSazhen");
            UnitValidator.getInstance().disableUnit(getContext(), "length", "hRusMezhevayaVerst");
            UnitValidator.getInstance().disableUnit(getContext(), "length", "hRusVerst");
        }
    }

    private void setupAdapter() {
        // The fixed entries come first in this order: favorites, then history when pref_useHistory
        // is on (default true), then custom conversions. The repository's display categories
        // follow in their current order.
        ArrayList<Category> categories = new ArrayList<>();
        categories.add(FavoritesManager.create(getContext()).createCategory(getContext()));
        if (AppPrefs.getBoolean(getContext(), "pref_useHistory", true))
            categories.add(HistoryManager.createCategory(getContext()));
        categories.add(CustomCategoryFactory.createCustomCategory(getContext()));
        categories.addAll(CategoryRepository.getInstance(getContext()).getDisplayCategories());

        adapter = new CategoryAdapter(getContext(), categories);

        // The grid has three columns, and the lookup below lets full-row items take all three
        // spans.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter field is read at call time, so after a rebuild the lookup follows
                // the newest adapter.
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        // View type 0 spans the whole row
                        return 3;
                    default:
                        return 1;
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Clicks are routed by category code, and the click position is passed along only for
        // logging.
        adapter.setClickListener(new CategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(Category category, int position) {
                String code = category.getCode();
                openCategory(code, position);
            }
        });
    }

    private boolean isLanguageChanged() {
        String currentLang = ThemeUtils.getLanguageCode(getContext());
        // For example, a saved language of en and a current setting of ru gives true; the current
        // code must not be null, or equals throws.
        return !currentLang.equals(language);
    }


    private void saveLanguage() {
        language = ThemeUtils.getLanguageCode(getContext());
    }

    private boolean isSelectedUnitsUpdated() {
        // A missing flag reads as false, and the flag is not reset here.
        return AppPrefs.getBooleanOrFalse(getContext(), "uc.selectedUnitsUpdated");
    }

    private boolean needsRefresh() {
        // Custom conversion edits and category reordering both lead to a repository reload and a
        // restart, but they leave history and favorites alone.
        return isCustomConversionsUpdated() || isConversionsReordered();
    }

    private boolean isConversionsReordered() {
        return AppPrefs.getBooleanOrFalse(getContext(), "uc.conversionsReOrdered");
    }

    private boolean isCustomConversionsUpdated() {
        return AppPrefs.getBooleanOrFalse(getContext(), "uc.customConversionsUpdated");
    }

    private void openFavorites() {
        Logger.log("UnitConverterFragment", "selectFavoritesFragment() called");
        // Each fixed screen opens UnitConverterActivity with its code in selectedCategoryCode, the
        // same extra used for unit categories.
        Intent intent = new Intent(getContext(), UnitConverterActivity.class);
        intent.putExtra("selectedCategoryCode", "favorites");
        startActivity(intent);
    }


    private void openHistory() {
        Logger.log("UnitConverterFragment", "selectHistoryFragment() called");
        Intent intent = new Intent(getContext(), UnitConverterActivity.class);
        intent.putExtra("selectedCategoryCode", "history");
        startActivity(intent);
    }

    private void openCustom() {
        Logger.log("UnitConverterFragment", "selectCustomFragment() called");
        Intent intent = new Intent(getContext(), UnitConverterActivity.class);
        intent.putExtra("selectedCategoryCode", "custom");
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The grid is wired up later, in onViewCreated, once the view exists.
        return inflater.inflate(R.layout.fragment_unit_converter, container, false);
    }

    /**
     * Request codes 1 (settings) and 123 (custom conversions manager) are handled. A language
     * change takes priority over unit, custom and reorder changes. Changed selected units also
     * clean up history and refresh favorites.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CategoryRepository categoryRepo = CategoryRepository.getInstance(getActivity());

        if (requestCode == 1 || requestCode == 123) {
            if (isLanguageChanged()) {
                // The language is applied before load, so the repository is read again under the
                // new language.
                ThemeUtils.applyLanguage(getActivity());
                categoryRepo.load(getActivity());
                // restartActivity finishes the activity but returns normally, so the sorting and
                // grid rebuild below still run on this instance.
                restartActivity();
            } else {
                if (isSelectedUnitsUpdated()) {
                    categoryRepo.load(getActivity());
                    HistoryManager.create(getActivity()).cleanup(getActivity());
                    FavoritesManager.create(getActivity()).refresh();
                    restartActivity();
                } else if (needsRefresh()) {
                    categoryRepo.load(getActivity());
                    restartActivity();
                } else {
                    // When nothing else has changed, only a theme change can still cause a
                    // restart.
                    ThemeUtils.restartIfThemeChanged(getActivity());
                }
            }

            // Sorting, group headers and unit order are applied on every such result, even after a
            // restart was requested.
            categoryRepo.sortCategoriesByOrder(getActivity());
            // The grid shows its own copy of the list: sort that too.
            categoryRepo.sortCategories(getActivity(), categoryRepo.getDisplayCategories(), null);
            categoryRepo.updateGroupHeaders(getActivity());
            categoryRepo.applyUnitOrder(getActivity());

            // The adapter is null only before the view was created. setupAdapter builds a fresh
            // adapter and sets it on the grid, so the notify call acts on the new one.
            if (adapter != null) {
                setupAdapter();
                adapter.notifyDataSetChanged();
            }

            // Both caches are cleared on every result with these request codes, whatever changed.
            UnitValidator validator = UnitValidator.getInstance();
            validator.clearDecimalPrecisionCache();
            validator.clearResultFormatCache();
            {
                if (fragmentSelector.isUnitFragment()) {
                    if (fragmentSelector.getUnitFragment().getAdapter() != null) {
                        fragmentSelector.getUnitFragment().getAdapter().notifyDataSetChanged();
                    }
                    fragmentSelector.getUnitFragment().refreshResults();
                }

            }

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_activity_main, menu);
        // A new controller is made each time the menu is inflated, and the favorite item starts
        // with false here.
        menuController = new MenuController();
        menuController.setMenu(menu);
        menuController.updateMenuState(fragmentSelector);
        menuController.updateFavoriteItem(false, getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grid must be assigned before setupAdapter, which sets its layout manager and
        // adapter.
        recyclerView = view.findViewById(R.id.recycler_view);
        setupAdapter();
    }

    public void openCategoryWithValue(String categoryCode, String value) {
        // The value goes into EXTRA_INITIAL_VALUE even when it is null.
        Intent intent = new Intent(getContext(), UnitConverterActivity.class);
        intent.putExtra("selectedCategoryCode", categoryCode);
        intent.putExtra("EXTRA_INITIAL_VALUE", value);
        startActivity(intent);
    }

    public void restartActivity() {
        // Requires the fragment to be attached; if it is not, getActivity returns null and the
        // finish call throws.
        Activity activity = getActivity();
        activity.finish();
        // The activity's own intent is reused, so the restarted activity gets the same extras; the
        // zero transitions turn off the switch animation.
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built from the activity, so it is created here and not in the constructor, where no
        // activity is attached yet.
        fragmentSelector = new FragmentSelector(getActivity());
        // Saved before any activity result arrives, which gives onActivityResult the launch
        // language to compare with.
        saveLanguage();
        // isFirstLaunch writes the launched flag, so this branch runs only while that stored flag
        // is still unset.
        if (isFirstLaunch()) {
            hideRussianUnits();
        }
        // Load currency service
        CurrencyService.getInstance(getContext()).updateRates(getContext());
    }

    public boolean isFirstLaunch() {
        // The flag is read before it is set, so a second call, even in the same launch, returns
        // false.
        boolean alreadyLaunched = AppPrefs.getBooleanOrFalse(getContext(), "uc.alreadyLaunched");
        AppPrefs.putBoolean(getContext(), "uc.alreadyLaunched", true);
        return !alreadyLaunched;
    }
}
