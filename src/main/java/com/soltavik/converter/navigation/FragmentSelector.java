/*
 * Tracks the one fragment currently chosen for the converter screen and answers type questions
 * about it. select builds a category fragment through CategoryFragmentFactory and passes it the
 * requested units, sub-category and starting value. It then publishes the matching category code
 * to the shared ConverterHolder. The favorites, history and custom selectors only swap the
 * fragment. currentCategoryCode turns the current fragment into the code used both for
 * ConverterHolder and for the saved last-selected-category preference.
 */
package com.soltavik.converter.navigation;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.soltavik.converter.CategoryFragmentFactory;
import com.soltavik.converter.ConverterHolder;
import com.soltavik.converter.custom.CustomConversionsFragment;
import com.soltavik.converter.fragments.BaseConverterFragment;
import com.soltavik.converter.fragments.BasicConverterFragment;
import com.soltavik.converter.fragments.BasicConverterWithSubCategoryFragment;
import com.soltavik.converter.favorites.FavoritesFragment;
import com.soltavik.converter.records.history.HistoryFragment;
import com.soltavik.converter.util.AppPrefs;

import fragments.CurrencyFragment;

public class FragmentSelector {
    /**
     * Null until something is selected; while it is null, every is and get query below answers
     * false or null.
     */
    private Fragment currentFragment;
    private Context context;

    public FragmentSelector(Context context) {
        this.context = context;
    }

    /**
     * Runs at the start of select, so a factory that returns null leaves no earlier fragment or
     * key behind.
     */
    private void reset() {
        currentFragment = null;

        // Clear ConverterHolder key on reset
        ConverterHolder.getInstance().setCurrentKey(null);
    }

    /**
     * Get key for current category selected
     *
     * @return category code, or special codes like "favorites", "history", "custom"
     */
    private String currentCategoryCode() {
        // Converter fragments report their own category code, and the three fixed codes are
        // checked only after that.
        if (currentFragment instanceof BaseConverterFragment) {
            return ((BaseConverterFragment) currentFragment).getCategory().getCode();
        }

        if (isFavoritesFragment()) return "favorites";
        if (isHistoryFragment()) return "history";
        if (isCustomFragment()) return "custom";

        // Null when nothing is selected or the fragment is of another type;
        // saveLastSelectedCategory then writes nothing.
        return null;
    }

    public Fragment select(String categoryCode, String subCategoryCode,
                           String unitFrom, String unitTo, String initialValue) {
        reset();

        // Switching on a null String throws NullPointerException, so callers must always pass a
        // category code.
        switch (categoryCode) {
            case "clothing":
                // Clothing gets no initial units, sub-category or value; the fragment is used
                // exactly as the factory builds it.
                currentFragment = CategoryFragmentFactory.createFragment(context, categoryCode);
                break;

            case "cooking":
                currentFragment = CategoryFragmentFactory.createFragment(context, categoryCode);
                if (currentFragment != null) {
                    // For cooking the factory must return the sub-category fragment type, or this
                    // cast throws ClassCastException.
                    BasicConverterWithSubCategoryFragment fragment = (BasicConverterWithSubCategoryFragment) currentFragment;
                    fragment.setInitialUnitFrom(unitFrom);
                    fragment.setInitialUnitTo(unitTo);
                    fragment.setInitialSubCategoryCode(subCategoryCode);
                    fragment.setInitialValue(initialValue);
                }
                break;

            default:
                currentFragment = CategoryFragmentFactory.createFragment(context, categoryCode);
                if (currentFragment != null) {
                    // Every other code must produce a BasicConverterFragment, or this cast throws
                    // ClassCastException.
                    BasicConverterFragment fragment = (BasicConverterFragment) currentFragment;
                    fragment.setInitialUnitFrom(unitFrom);
                    fragment.setInitialUnitTo(unitTo);
                    fragment.setInitialValue(initialValue);
                }
        }

        // Update ConverterHolder with current category key
        ConverterHolder.getInstance().setCurrentKey(currentCategoryCode());

        // Null when the factory knows no fragment for the code; ConverterHolder then holds a null
        // key as well.
        return currentFragment;
    }


    public BasicConverterFragment getUnitFragment() {
        if (currentFragment instanceof BasicConverterFragment) {
            return (BasicConverterFragment) currentFragment;
        }
        return null;
    }

    public BaseConverterFragment getCategoryFragment() {
        if (currentFragment instanceof BaseConverterFragment) {
            return (BaseConverterFragment) currentFragment;
        }
        return null;
    }

    /**
     * Unlike select, this method does not call reset, and neither do the history and custom
     * selectors. The ConverterHolder key from the previous selection therefore stays as it was.
     */
    public FavoritesFragment selectFavoritesFragment() {
        currentFragment = FavoritesFragment.newInstance();
        return (FavoritesFragment) currentFragment;
    }


    public HistoryFragment selectHistoryFragment() {
        currentFragment = HistoryFragment.newInstance();
        return (HistoryFragment) currentFragment;
    }

    public BaseConverterFragment getSelectedCategoryFragment() {
        if (currentFragment instanceof BaseConverterFragment) {
            return (BaseConverterFragment) currentFragment;
        }
        return null;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }


    public boolean isUnitFragment() {
        return currentFragment instanceof BasicConverterFragment;
    }

    public boolean isSubCategoryFragment() {
        return currentFragment instanceof BasicConverterWithSubCategoryFragment;
    }

    public boolean isCustomFragment() {
        return currentFragment instanceof CustomConversionsFragment;
    }

    public boolean isFavoritesFragment() {
        return currentFragment instanceof FavoritesFragment;
    }

    public boolean isHistoryFragment() {
        return currentFragment instanceof HistoryFragment;
    }

    public boolean hasFragment() {
        return currentFragment != null;
    }

    /**
     * True only when the current fragment is one of the two converter fragment types.
     */
    public boolean hasConverter() {
        return currentFragment != null && (isUnitFragment() || isSubCategoryFragment());
    }

    public void saveLastSelectedCategory() {
        String currentKey = currentCategoryCode();
        // Without a known code nothing is written, so the previously stored category remains in
        // the preferences.
        if (currentKey != null) {
            AppPrefs.putString(context, "uc.lastSelectedCategory", currentKey);
        }
    }

    public CustomConversionsFragment selectCustomFragment() {
        currentFragment = CustomConversionsFragment.newInstance();
        return (CustomConversionsFragment) currentFragment;
    }

    public boolean isCurrencyFragment() {
        return getCurrentFragment() instanceof CurrencyFragment;
    }
}
