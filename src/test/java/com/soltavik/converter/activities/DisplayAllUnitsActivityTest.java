/*
 * Checks the screen that lists one value in every unit of a category. open starts it with the
 * category, an optional sub-category, the source unit and the value as extras. rows binds each
 * adapter position into a fresh view holder and reads its name and value texts, so the rows can be
 * compared as plain strings.
 */
package com.soltavik.converter.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.registry.CategoryRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DisplayAllUnitsActivityTest {

    private static DisplayAllUnitsActivity open(String category, String subCategory, String unit, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayAllUnitsActivity.class)
                .putExtra("selectedCategoryCode", category)
                .putExtra("EXTRA_SUB_CATEGORY_CODE", subCategory)
                .putExtra("selectedSourceUnitCode", unit)
                .putExtra("EXTRA_INITIAL_VALUE", value);
        return Robolectric.buildActivity(DisplayAllUnitsActivity.class, intent).setup().get();
    }

    /** Each row as "name: symbol value". */
    @SuppressWarnings("unchecked")
    private static List<String> rows(DisplayAllUnitsActivity activity) {
        // Holders are built here instead of reading laid-out children, so every position is read,
        // including any the visible list would not show.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            rows.add(((TextView) row.itemView.findViewById(R.id.name_view)).getText() + ": "
                    + ((TextView) row.itemView.findViewById(R.id.value_view)).getText());
        }
        return rows;
    }

    private static String text(DisplayAllUnitsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theValueIsListedInEveryOtherUnit() {
        DisplayAllUnitsActivity activity = open("weight", null, "lb", "2");
        // The value is followed by two spaces and the unit symbol in parentheses.
        assertEquals("2  (lb)", text(activity, R.id.source_unit_value_view));
        List<String> rows = rows(activity);
        int units = CategoryRepository.getInstance(activity).findCategory("weight").getUnits().size();
        // The source unit is left out of the list, so there is one row fewer than the category has
        // units.
        assertEquals(units - 1, rows.size());
        assertTrue(rows.contains("Gram: g 907.1847"));
    }

    @Test
    public void withASubCategoryItsUnitsAreUsed() {
        // With a sub-category, units and rates come from flour. 250 g is listed as 1.8182 cups, at
        // four places.
        DisplayAllUnitsActivity activity = open("cooking", "flour", "gram", "250");
        assertEquals("Gram", text(activity, R.id.source_unit_name_view));
        assertEquals("250  (g)", text(activity, R.id.source_unit_value_view));
        assertTrue(rows(activity).contains("Cup (250 mL): cup 1.8182"));
    }
}
