/*
 * Chooses and implements the orderings used for unit and category lists. The two factory methods
 * read the user's sorting preferences, where the value "D", also the default, selects logical
 * order and any other value alphabetical order. Unit comparators are built fresh because
 * alphabetical order needs a Context to resolve names; category ones come from two shared
 * constants.
 */
package com.soltavik.converter.util;

import android.content.Context;

import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.Unit;

import java.util.Comparator;

public class SortOrders {

    public static UnitComparator getUnitComparator(Context context) {
        if ("D".equals(AppPrefs.getStringWithDefault(context, "pref_unitSorting", "D"))) {
            return new UnitComparator(UnitComparator.UnitSortOrder.LOGICAL, context);
        } else {
            return new UnitComparator(UnitComparator.UnitSortOrder.ALPHABETIC, context);
        }
    }

    public static CategoryComparator getCategoryComparator(Context context) {
        if ("D".equals(AppPrefs.getStringWithDefault(context, "pref_categorySorting", "D"))) {
            return CategoryComparator.LOGICAL_COMPARATOR;
        } else {
            return CategoryComparator.ALPHABETIC_COMPARATOR;
        }
    }

    /**
     * Raw Comparator over Unit objects; compare casts both arguments, so the sorted list must hold
     * only units.
     */
    public static class UnitComparator implements Comparator {
        private final UnitSortOrder sortOrder;
        private final Context context;

        public UnitComparator(UnitSortOrder sortOrder, Context context) {
            this.sortOrder = sortOrder;
            this.context = context;
        }

        public int compareUnits(Unit unit1, Unit unit2) {
            int res = 0;
            switch (sortOrder) {
                case LOGICAL:
                    // Logical order is the difference of the units' order numbers, so 3 versus 7
                    // gives -4 and the first unit sorts ahead.
                    res = unit1.getLogicalOrder() - unit2.getLogicalOrder();
                    break;
                case ALPHABETIC:
                    // Alphabetical order puts units without a name first, then current units ahead
                    // of historical ones, and only then compares names; a historical unit
                    // therefore follows every current one, whatever its letters.
                    if (unit1.getName(context) == null && unit2.getName(context) == null) {
                        res = 0;
                    } else if (unit1.getName(context) == null) {
                        res = -1;
                    } else if (unit2.getName(context) == null) {
                        res = 1;
                    } else if (!unit1.isHistoricalUnit() && unit2.isHistoricalUnit()) {
                        res = -1;
                    } else if (unit1.isHistoricalUnit() && !unit2.isHistoricalUnit()) {
                        res = 1;
                    } else {
                        // String.compareTo compares UTF-16 code units, so it is case-sensitive and
                        // uppercase letters sort before lowercase.
                        res = unit1.getName(context).compareTo(unit2.getName(context));
                    }
                    break;
            }

            return res;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareUnits((Unit) o1, (Unit) o2);
        }

        public enum UnitSortOrder {LOGICAL, ALPHABETIC}
    }

    /**
     * Same scheme for categories, keyed on logical order or title; the two constant instances hold
     * no other state and are shared by every caller.
     */
    public static class CategoryComparator implements Comparator {
        public static final CategoryComparator ALPHABETIC_COMPARATOR =
                new CategoryComparator(CategorySortOrder.ALPHABETIC);
        static final CategoryComparator LOGICAL_COMPARATOR = new CategoryComparator(CategorySortOrder.LOGICAL);
        private final CategorySortOrder sortOrder;

        CategoryComparator(CategorySortOrder sortOrder) {
            this.sortOrder = sortOrder;
        }

        public int compareCategories(Category category, Category category2) {
            int result = 0;
            switch (sortOrder) {
                case LOGICAL:
                    result = category.getLogicalOrder() - category2.getLogicalOrder();
                    break;
                case ALPHABETIC:
                    // Null titles sort first, as with unit names; unlike units there is no
                    // historical grouping.
                    if (category.getTitle() == null && category2.getTitle() == null) {
                        result = 0;
                    } else if (category.getTitle() == null) {
                        result = -1;
                    } else if (category2.getTitle() == null) {
                        result = 1;
                    } else {
                        result = category.getTitle().compareTo(category2.getTitle());
                    }
                    break;
            }

            return result;
        }

        public CategorySortOrder getSortOrder() {
            return sortOrder;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareCategories((Category) o1, (Category) o2);
        }

        public enum CategorySortOrder {LOGICAL, ALPHABETIC}
    }

}
