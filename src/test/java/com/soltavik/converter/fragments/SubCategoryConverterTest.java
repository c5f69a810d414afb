/*
 * Tests converter screens that carry a sub-category. For cooking, the ingredient's density links
 * weight and volume; for clothing, a size table maps one system onto another. open passes the
 * sub-category as an extra next to the usual category and units. select changes spinners by code,
 * and row reads the size table as "name = value". Choices made on one screen are saved on pause
 * and read by the next screen started.
 */
package com.soltavik.converter.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.Screens;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import reflection.PredefinedResultInfo;

/** Cooking (an ingredient's density) and clothing (size tables): screens with sub-categories. */
@RunWith(RobolectricTestRunner.class)
public class SubCategoryConverterTest {

    private static ActivityController<UnitConverterActivity> open(String category, String sub, String from, String to) {
        return Screens.start(UnitConverterActivity.class, Screens.converter(category, from, to).putExtra("EXTRA_SUB_CATEGORY_CODE", sub));
    }

    /** Selects the item of this code (a sub-category or a unit) in the spinner. */
    private static void select(UnitConverterActivity activity, int spinnerId, String code) {
        // Spinner items are Units in unit spinners and Categories otherwise. Every index whose
        // code matches is selected, so the last match wins. The main looper is then idled so the
        // selection listener runs.
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            Object item = spinner.getItemAtPosition(i);
            if (code.equals(item instanceof Unit ? ((Unit) item).getCode() : ((Category) item).getCode())) {
                spinner.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView field(UnitConverterActivity activity, int id) {
        return activity.findViewById(id);
    }

    /** A row of the size table as "name = value". */
    private static String row(UnitConverterActivity activity, int index) {
        PredefinedResultInfo row = (PredefinedResultInfo) ((ListView) activity.findViewById(R.id.list_predefined_results))
                .getAdapter().getItem(index);
        return row.getName() + " = " + row.getValue();
    }

    @Test
    public void flourConvertsThroughItsDensityAndTheIngredientIsKept() {
        ActivityController<UnitConverterActivity> screen = open("cooking", "flour", "gram", "cup");
        UnitConverterActivity activity = screen.get();
        // 250 g of flour gives 1.8182 cups. Typing 1 into the result works backwards: one cup of
        // flour is 137.5 g.
        field(activity, R.id.txtInput).setText("250");
        assertEquals("1.8182", field(activity, R.id.txtResult).getText().toString());
        field(activity, R.id.txtResult).setText("1");
        assertEquals("137.5", field(activity, R.id.txtInput).getText().toString());

        // Switching to water keeps the 137.5 g input and converts it with water's density to
        // 0.5513.
        select(activity, R.id.spinner_sub_categ, "water");
        assertEquals("0.5513", field(activity, R.id.txtResult).getText().toString());
        screen.pause();
        // Pausing saves the chosen ingredient under a key holding the category code.
        assertEquals("water", AppPrefs.getString(activity, "uc.subCategory.cooking"));
    }

    @Test
    public void aShirtSizeReadsAcrossTheTableAndTheChoicesAreKept() {
        ActivityController<UnitConverterActivity> screen = open("clothing", null, null, null);
        UnitConverterActivity activity = screen.get();
        // With default systems, row 3 reads a 15½ US size as 39. After picking europe as input and
        // us as target, the same row reads the other way.
        assertEquals("15½ = 39", row(activity, 3));
        select(activity, R.id.spinner_output_input, "europe");
        select(activity, R.id.spinner_output_target, "us");
        assertEquals("39 = 15½", row(activity, 3));
        screen.pause().stop();

        // A new screen opens with the saved systems.
        UnitConverterActivity again = open("clothing", null, null, null).get();
        assertEquals("39 = 15½", row(again, 3));
        // ring sizes have neither unit: the two that replace them differ
        select(again, R.id.spinner_sub_categ, "ringsize");
        BaseConverterFragment fragment = again.getFragmentSelector().getCategoryFragment();
        assertEquals("ringUs", fragment.getSourceUnit().getCode());
        assertNotEquals("ringUs", fragment.getTargetUnit().getCode());
    }
}
