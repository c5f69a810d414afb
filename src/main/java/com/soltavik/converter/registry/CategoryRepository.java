package com.soltavik.converter.registry;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltavik.converter.R;
import com.soltavik.converter.currency.CurrencyService;
import com.soltavik.converter.custom.converter.CustomConversionManager;
import com.soltavik.converter.custom.converter.model.CustomConversionCategory;
import com.soltavik.converter.custom.converter.model.CustomConversionUnit;
import com.soltavik.converter.model.Categories;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.model.mapper.CustomCategoryToCategoryMapper;
import com.soltavik.converter.model.mapper.CustomUnitToUnitMapper;
import com.soltavik.converter.settings.UnitValidator;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.converter.util.SortOrders;
import com.soltavik.converter.util.ThemeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import reflection.currency.CurrencyUnitOfMeasure;

/**
 * Holds three lists. categories is filtered and in user order, with custom categories added at the
 * end. sortedCategories holds clones taken before filtering, sorted alphabetically, with custom
 * categories appended. displayCategories is a copy of categories taken before the custom ones are
 * added.
 */
public class CategoryRepository {

    private static CategoryRepository instance;

    private ArrayList<Category> categories;
    private ArrayList<Category> sortedCategories;
    private ArrayList<Category> displayCategories;

    private CategoryRepository(Context context) {
        load(context);
    }

    /**
     * The context is used only by the first call. Later calls return the existing instance without
     * reloading it, so call load() to refresh the data.
     */
    public static CategoryRepository getInstance(Context context) {
        synchronized (CategoryRepository.class) {
            if (instance == null)
                instance = new CategoryRepository(context);
            return instance;
        }
    }

    public static String readRawResource(Context context, int res) throws IOException {
        InputStream inputStream = context.getResources().openRawResource(res);
        byte[] b = new byte[inputStream.available()];
        //noinspection ResultOfMethodCallIgnored
        inputStream.read(b);
        inputStream.close();
        return new String(b, Charset.forName("UTF-8"));
    }

    /**
     * Fills in values a unit leaves unset from its category. A null keypad layout name takes the
     * category's name, and a precision of -1 takes the category's default precision. The layout id
     * is resolved only if a name exists after that fallback.
     */
    private void configureUnit(Context context, Category category, Unit unit) {
        unit.setCategory(category);

        if (unit.getKeypadLayoutName() == null) {
            unit.setKeypadLayoutName(category.getKeypadLayoutName());
        }
        if (unit.getKeypadLayoutName() != null) {
            unit.setKeypadLayoutId(ThemeUtils.getLayoutIdFromR(unit.getKeypadLayoutName()));
        }

        if (unit.getDecimalPrecision() == -1) {
            unit.setDecimalPrecision(category.getDefaultDecimalPrecision());
        }

        if (unit.hasSubUnits()) {
            for (Unit subUnit : unit.getSubUnits()) {
                // Each sub-unit gets its own symbol id, built from "<categoryCode>_<subUnitCode>".
                subUnit.setSymbolId(ThemeUtils.getResId(category.getCode() + "_" + subUnit.getCode(), ThemeUtils.ResourceKind.UNIT, ThemeUtils.ResourcePart.SYMBOL));
                subUnit.setSymbol(context.getResources().getString(subUnit.getSymbolId()));
            }
        }
    }

    /**
     * A null comparator means the user's preferred unit order is used. After sorting, positions
     * are rewritten to 0..n-1 so each position matches its list index. Sub-category units are
     * handled before the category's own units.
     */
    private void sortUnitsInCategories(Context context, List<Category> categories, SortOrders.UnitComparator comparator) {
        SortOrders.UnitComparator cmp = comparator;
        if (cmp == null) {
            cmp = SortOrders.getUnitComparator(context);
        }

        for (Category category : categories) {

            if (category.hasSubCategories()) {
                for (Category subcat : category.getSubCategories()) {
                    if (subcat.hasUnits()) {
                        Collections.sort(subcat.getUnits(), cmp);
                        List<Unit> units = subcat.getUnits();
                        for (int i = 0; i < units.size(); i++) {
                            units.get(i).setPosition(i);
                        }
                    }
                }
            }

            // A category with sub-categories had its units cleared in initCategoryResources, so
            // for that category this sorts an empty list.
            Collections.sort(category.getUnits(), cmp);
            List<Unit> units = category.getUnits();
            for (int i = 0; i < units.size(); i++) {
                units.get(i).setPosition(i);
            }
        }
    }

    private static void clearUnits(Category category) {
        if (category.hasUnits()) {
            category.getUnits().clear();
        }
    }

    /**
     * Reads the categories JSON from its raw resource.
     *
     * @param context - context
     * @return - {@code String}
     * @throws IOException - e
     */
    public static String loadCategoriesJson(Context context) throws IOException {
        return readRawResource(context, R.raw.categories);
    }

    private void setupCurrencies() {
        applyCurrencyCodes();
    }

    private void snapshotCategories() {
        displayCategories = new ArrayList<>(categories);
    }

    /**
     * Every unit in the "currency" category must hold a CurrencyUnitOfMeasure, or the cast throws.
     * The code is upper-cased with Locale.US so the device locale cannot change it, e.g. "usd"
     * becomes "USD".
     */
    private void applyCurrencyCodes() {
        Category category = findCategory("currency");
        if (category != null) {
            for (Unit unit : category.getUnits()) {
                CurrencyUnitOfMeasure uom = (CurrencyUnitOfMeasure) unit.getUnitOfMeasure();
                uom.setCurrencyCode(unit.getCode().toUpperCase(Locale.US));
            }
        }
    }

    /**
     * Units are numbered by logicalOrder 1, 2, 3… in their defined order. The same Category object
     * goes into both categories and sortedCategories, with no clone. Because this runs after
     * snapshotCategories, displayCategories never holds custom categories.
     */
    private void addCustomCategories(Context context) {
        for (CustomConversionCategory cat : CustomConversionManager.getInstance(context).getConversion().getCategories()) {
            Category category = CustomCategoryToCategoryMapper.map(cat);
            CustomUnitToUnitMapper mapper = new CustomUnitToUnitMapper();
            int logicalOrder = 1;
            for (CustomConversionUnit u : cat.getUnits()) {
                Unit unit = mapper.map(u);
                unit.setLogicalOrder(logicalOrder);
                category.addUnit(unit);
                unit.setCategory(category);
                logicalOrder++;
            }
            // Add the category to the list only if it has at least one unit of measure
            if (category.hasUnits()) {
                categories.add(category);
                sortedCategories.add(category);
            }
        }
    }

    private ArrayList<Category> parseCategories(Context context) {
        try {
            ObjectMapper serializer = new ObjectMapper();
            // Any failure, including the IOException from reading, is rethrown unchecked, so
            // load() fails with a RuntimeException.
            Categories categories = serializer.readValue(loadCategoriesJson(context), Categories.class);
            return categories.getCategories();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each sub-category receives its own clones of the parent's units. Those clones are configured
     * with the parent category, not the sub-category. The parent's units are then cleared, so a
     * category with sub-categories keeps no units of its own.
     */
    private void initCategoryResources(Context context) {
        //set resource id
        for (Category category : categories) {

            category.setNameId(ThemeUtils.getResId(category.getCode(), ThemeUtils.ResourceKind.CATEGORY, ThemeUtils.ResourcePart.TITLE));
            category.setTitle(context.getResources().getString(category.getNameId()));

            category.setGroupId(ThemeUtils.getResId(category.getGroup(), ThemeUtils.ResourceKind.GROUP, ThemeUtils.ResourcePart.TITLE));
            category.setGroupTitle(context.getResources().getString(category.getGroupId()));

            category.setHintId(ThemeUtils.getResId(category.getCode(), ThemeUtils.ResourceKind.CATEGORY, ThemeUtils.ResourcePart.HINT));
            category.setDefaultIconAttrId(ThemeUtils.getAttrId(category.getCode(), ThemeUtils.ResourceKind.ICON_ATTR, ThemeUtils.ResourcePart.NONE));
            category.setSelectedIconId(ThemeUtils.getDrawableId(category.getCode(), ThemeUtils.ResourceKind.ICON, ThemeUtils.ResourcePart.SELECTED));

            if (category.hasSubCategories()) {
                for (Category subcategory : category.getSubCategories()) {
                    subcategory.setNameId(ThemeUtils.getResId(subcategory.getCode(), ThemeUtils.ResourceKind.CATEGORY, ThemeUtils.ResourcePart.TITLE));
                    subcategory.setTitle(context.getResources().getString(subcategory.getNameId()));
                    // Add units of the parent category to sub-category.
                    if (category.hasUnits()) {
                        for (Unit unit : category.getUnits()) {
                            // Cloning gives each sub-category separate Unit objects, so setting
                            // the category or position on one does not touch the others.
                            subcategory.getUnits().add(unit.clone());
                        }
                    }
                    // Now configure all units for the sub-category.
                    if (subcategory.hasUnits()) {
                        for (Unit unit : subcategory.getUnits()) {
                            configureUnit(context, category, unit);
                        }
                    }
                }

                // All done, remove all units from the category (they have already been copied into the sub-categories)
                clearUnits(category);
            }

            // Configure all parent category units. Note that this has been done after configuring the sub-category units.
            for (Unit unit : category.getUnits()) {
                configureUnit(context, category, unit);
            }
        }
    }

    /**
     * A unit is dropped when its preference is false. A missing preference counts as enabled. Only
     * a category's own units are checked. A category is removed only when it has neither
     * sub-categories nor units left.
     */
    private void removeUnavailableUnits(Context context) {
        Iterator<Category> categoryIterator = categories.iterator();

        while (categoryIterator.hasNext()) {
            Category category = categoryIterator.next();

            Iterator<Unit> unitIterator = category.getUnits().iterator();

            while (unitIterator.hasNext()) {
                if (!AppPrefs.getBoolean(context, UnitValidator.getUnitPreferenceKey(unitIterator.next()), true)) {
                    unitIterator.remove();
                }
            }

            if (!category.hasSubCategories() && !category.hasUnits()) {
                categoryIterator.remove();
            }
        }
    }

    /**
     * Depends on applyCurrencyCodes having set each currency code. Units whose code is not in the
     * service's set are removed. The category itself stays even if it ends up empty.
     */
    private void filterCurrencyUnits(Context context) {
        Category currencyCategory = findCategory("currency");
        Set<String> currencies = CurrencyService.getInstance(context).getCurrencyCodes(context);

        if (currencyCategory != null) {
            Iterator<Unit> iterator = currencyCategory.getUnits().iterator();
            while (iterator.hasNext()) {
                CurrencyUnitOfMeasure uom = (CurrencyUnitOfMeasure) iterator.next().getUnitOfMeasure();
                if (!currencies.contains(uom.getCurrencyCode())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Clones are taken before filtering, so this list keeps every unit regardless of user
     * preferences and available currencies. Both comparators are fixed to alphabetic and ignore
     * the user's sort settings.
     */
    private void buildSortedCategories(Context context) {
        sortedCategories = new ArrayList<>();
        for (Category category : categories) {
            Category copy = category.clone();
            // The clone is shallow: give it its own unit list, so the filtering of categories
            // leaves this one whole.
            copy.setUnits(new ArrayList<>(category.getUnits()));
            sortedCategories.add(copy);
        }

        // Sort the list.
        sortCategories(context, sortedCategories, SortOrders.CategoryComparator.ALPHABETIC_COMPARATOR);
        sortUnitsInCategories(context, sortedCategories, new SortOrders.UnitComparator(SortOrders.UnitComparator.UnitSortOrder.ALPHABETIC, context));
    }

    /**
     * Searches only the filtered list, so a category removed for having no units is not found.
     * Returns null when nothing matches.
     */
    public Category findCategory(String code) {
        for (Category category : categories) {
            if (category.getCode().equals(code)) {
                return category;
            }
        }
        return null;
    }

    /**
     * This list differs from the one returned by getDisplayCategories. In particular, its
     * categories and units are sorted alphabetically; custom categories are appended after them.
     *
     * @return sorted list
     */
    public List<Category> getSortedCategories() {
        return sortedCategories;
    }

    /**
     * Sort the list of categories (and sub-categories) according to the provided comparator.
     * If no comparator is provided, the user's preferred sort order will be used.
     *
     * @param categories List of categories (and sub-categories) to be sorted.
     * @param cmp        Category sort comparator.
     */
    public void sortCategories(Context context, List<Category> categories, SortOrders.CategoryComparator cmp) {

        SortOrders.CategoryComparator comparator = cmp;
        if (comparator == null) {
            comparator = SortOrders.getCategoryComparator(context);
        }

        // Sort main categories.
        Collections.sort(categories, comparator);

        // Sort sub-categories.
        for (Category category : categories) {
            if (category.hasSubCategories()) {
                Collections.sort(category.getSubCategories(), comparator);
                // Only sub-category positions are rewritten to 0..n-1. Top-level positions are
                // left as they were.
                int position = 0;
                for (Category subCategory : category.getSubCategories()) {
                    subCategory.setPosition(position++);
                }
            }
        }
    }

    public Category findSortedCategory(String code) {
        for (Category category : sortedCategories) {
            if (category.getCode().equals(code)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Returns the list of categories used in the UI.
     *
     * @return list of categories
     */
    public List<Category> getDisplayCategories() {
        return displayCategories;
    }

    /**
     * Loads categories and related objects defined in the resource files into memory, performs
     * some additional adjustment and initialization on them (e.g. load custom categories if any,
     * remove unselected units of measure from categories etc.), and sorts them.
     *
     * @param context Current context.
     */
    public void load(Context context) {
        // Replaces the whole list, so each call rebuilds everything from the raw resource.
        categories = parseCategories(context);
        initCategoryResources(context);
        // Currency codes must be set before filterCurrencyUnits reads them.
        setupCurrencies();
        buildSortedCategories(context); // This has to be done before removing the unavailable options from the main category list
        removeUnavailableUnits(context);
        filterCurrencyUnits(context);
        // The sort must come before updateGroupHeaders, which compares neighbouring categories.
        sortCategoriesByOrder(context);
        updateGroupHeaders(context); // Refresh or set group headers
        snapshotCategories();
        // Custom categories are added after the snapshot, so displayCategories excludes them.
        addCustomCategories(context);
        // Runs last so that custom category units are sorted as well.
        applyUnitOrder(context);
    }

    /**
     * Method updating the group headers for all categories.
     * <p>
     * Category sort order has to be LOGICAL to display group headers. Otherwise,
     * group headers are cleared.
     *
     * @param context Current activity context.
     */
    public void updateGroupHeaders(Context context) {
        // A header is shown on the first category and wherever the group id differs from the
        // previous one. Groups A, A, B give true, false, true. In any non-LOGICAL order every flag
        // stays false.
        Category previous = null;
        boolean isLogicalOrdered = SortOrders.getCategoryComparator(context).getSortOrder() == SortOrders.CategoryComparator.CategorySortOrder.LOGICAL;

        for (Category category : categories) {
            category.setDisplayGroupHeader(false);
            if (!isLogicalOrdered) {
                // Keeps previous null, so no category gets a header.
                category = null;
            } else {
                if (previous == null) {
                    category.setDisplayGroupHeader(true);
                } else if (previous.getGroupId() != category.getGroupId()) {
                    category.setDisplayGroupHeader(true);
                }
            }
            previous = category;
        }
    }

    /**
     * Sorts the list of categories according to the current user preferences.
     *
     * @param context Current context.
     */
    public void sortCategoriesByOrder(Context context) {
        sortCategories(context, categories, null);
    }

    /**
     * Apply unit order for all existing categories.
     *
     * @param context Current context.
     */
    public void applyUnitOrder(Context context) {
        sortUnitsInCategories(context, categories, null);
    }
}
