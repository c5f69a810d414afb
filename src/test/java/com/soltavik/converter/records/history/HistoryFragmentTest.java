package com.soltavik.converter.records.history;

import static com.soltavik.converter.favorites.FavoritesFragmentTest.click;
import static com.soltavik.converter.favorites.FavoritesFragmentTest.confirmLatestDialog;
import static com.soltavik.converter.favorites.FavoritesFragmentTest.open;
import static com.soltavik.converter.favorites.FavoritesFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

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

    private static Category category(String code) {
        return CategoryRepository.getInstance(RuntimeEnvironment.getApplication()).findCategory(code);
    }

    @Test
    public void threeConversionsShowNewestFirstAndOneReopensWithItsValue() {
        HistoryManager history = HistoryManager.create(RuntimeEnvironment.getApplication());
        history.add(category("weight"), null, "lb", "g", "2");
        history.add(category("length"), null, "inch", "meter", "3");
        history.add(category("temperature"), null, "celsius", "fahrenheit", "4");
        history.persist();

        UnitConverterActivity activity = open("history", null, null);
        RecyclerView list = activity.findViewById(R.id.all_history_recycler_view);
        assertEquals(3, list.getChildCount());
        assertEquals("4", text(list.getChildAt(0), R.id.list_item_history_value));
        assertEquals("Temperature", text(list.getChildAt(0), R.id.list_item_history_category));
        assertEquals("2", text(list.getChildAt(2), R.id.list_item_history_value));

        click(list.getChildAt(1), R.id.list_item_history_delete);
        assertEquals(2, list.getAdapter().getItemCount());
        click(list.getChildAt(1), R.id.list_item_history_source_value);
        assertTrue(activity.getFragmentSelector().getCurrentFragment() instanceof WeightFragment);
        assertEquals("2", ((EditText) activity.findViewById(R.id.txtInput)).getText().toString());

        activity = open("history", null, null);
        list = activity.findViewById(R.id.all_history_recycler_view);
        assertEquals(2, list.getChildCount());
        click(activity.findViewById(android.R.id.content), R.id.all_history_clear_button);
        confirmLatestDialog();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.all_history_empty).getVisibility());
    }

    @Test
    public void aPairConvertedAgainMovesUpAndNothingIsKeptWhileHistoryIsOff() {
        Context context = RuntimeEnvironment.getApplication();
        HistoryManager history = HistoryManager.create(context);
        history.add(category("weight"), "", "lb", "g", "2");
        history.add(category("length"), null, "inch", "meter", "3");
        history.add(category("weight"), null, "lb", "g", "5");
        history.add(category("weight"), null, "g", "g", "1");
        history.add(category("weight"), null, "lb", "kg", "");
        assertEquals(2, history.getEntries().size());
        assertEquals("5", history.getEntries().get(0).getSourceValue());
        history.persist();
        assertEquals("weight:lb:g:5: : : :length:inch:meter:3: : : ", AppPrefs.getString2(context, "uc.history"));

        AppPrefs.putBoolean(context, "pref_useHistory", false);
        history = HistoryManager.create(context);
        history.add(category("temperature"), null, "celsius", "kelvin", "1");
        assertEquals(2, history.getEntries().size());
    }
}
