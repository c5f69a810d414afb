/*
 * Robolectric tests of the conversion history. Entries are added through HistoryManager and
 * persisted before the history screen opens, and its RecyclerView is then checked for newest-first
 * order, deletion, reopening an entry in its converter, and clearing. The second test checks the
 * stored preference string and shows that a fresh manager adds nothing while the history
 * preference is off.
 */
package com.soltavik.converter.records.history;

import static com.soltavik.converter.Screens.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soltavik.converter.R;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fragments.WeightFragment;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Looks the category up by code in the shared repository singleton, so entries carry the same
     * Category objects the app uses.
     */
    private Category category(String code) {
        return CategoryRepository.getInstance(context).findCategory(code);
    }

    @Test
    public void threeConversionsShowNewestFirstAndOneReopensWithItsValue() {
        HistoryManager history = HistoryManager.create(context);
        history.add(category("weight"), null, "lb", "g", "2");
        history.add(category("length"), null, "inch", "meter", "3");
        history.add(category("temperature"), null, "celsius", "fahrenheit", "4");
        history.persist();

        UnitConverterActivity activity = open("history", null, null);
        RecyclerView list = activity.findViewById(R.id.all_history_recycler_view);
        // Three entries give three rows, newest first: row 0 is the temperature entry with value
        // "4", and row 2 is the weight entry with "2".
        assertEquals(3, list.getChildCount());
        assertEquals("4", text(list.getChildAt(0), R.id.list_item_history_value));
        assertEquals("Temperature", text(list.getChildAt(0), R.id.list_item_history_category));
        assertEquals("2", text(list.getChildAt(2), R.id.list_item_history_value));

        // Deleting row 1 removes the length entry, so row 1 becomes the weight entry, and tapping
        // its source value opens WeightFragment with "2".
        click(list.getChildAt(1), R.id.list_item_history_delete);
        assertEquals(2, list.getAdapter().getItemCount());
        click(list.getChildAt(1), R.id.list_item_history_source_value);
        assertTrue(activity.getFragmentSelector().getCurrentFragment() instanceof WeightFragment);
        assertEquals("2", text(activity, R.id.txtInput));

        // Reopening the screen shows the deletion was kept: two rows remain.
        activity = open("history", null, null);
        list = activity.findViewById(R.id.all_history_recycler_view);
        assertEquals(2, list.getChildCount());
        // Clearing asks for confirmation first; only after confirmDialog is the adapter empty and
        // the empty view shown.
        click(activity, R.id.all_history_clear_button);
        confirmDialog();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.all_history_empty).getVisibility());
    }

    @Test
    public void aPairConvertedAgainMovesUpAndNothingIsKeptWhileHistoryIsOff() {
        HistoryManager history = HistoryManager.create(context);
        history.add(category("weight"), "", "lb", "g", "2");
        history.add(category("length"), null, "inch", "meter", "3");
        history.add(category("weight"), null, "lb", "g", "5");
        history.add(category("weight"), null, "g", "g", "1");
        history.add(category("weight"), null, "lb", "kg", "");
        history.persist();
        // Seven colon-separated fields per entry, with blanks written as a single space, and
        // entries joined by ":". The later lb-to-g with "5" replaced the one with "2", while
        // g-to-g and the empty value were not stored.
        assertEquals("weight:lb:g:5: : : :length:inch:meter:3: : : ", AppPrefs.getString(context, "uc.history"));

        // A manager created after the preference is off still loads the two persisted entries but
        // keeps none of the new ones.
        AppPrefs.putBoolean(context, "pref_useHistory", false);
        history = HistoryManager.create(context);
        history.add(category("temperature"), null, "celsius", "kelvin", "1");
        assertEquals(2, history.getEntries().size());
    }
}
