package com.soltavik.converter.search;

import android.content.Context;

import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.registry.CategoryRepository;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Finds the units whose name, symbol or category title holds the query, ignoring case. Units are
 * taken in the repository's alphabetical order, custom categories last.
 */
public class UnitSearcher {
    private final Context context;

    public UnitSearcher(Context context) {
        this.context = context;
    }

    public ArrayList<Unit> search(String query) {
        String text = query.toLowerCase(Locale.getDefault());
        ArrayList<Unit> units = new ArrayList<>();
        for (Category category : CategoryRepository.getInstance(context).getSortedCategories()) {
            for (Unit unit : category.getUnits()) {
                if (contains(unit.getName(context), text)
                        || contains(unit.getDisplayedSymbol(context), text)
                        || contains(category.getTitle(), text)) {
                    units.add(unit);
                }
            }
        }
        return units;
    }

    private static boolean contains(String value, String text) {
        return value != null && value.toLowerCase(Locale.getDefault()).contains(text);
    }
}
