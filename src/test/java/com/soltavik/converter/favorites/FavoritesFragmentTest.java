/*
 * Tests favorites end to end. Entries are added from the converter's menu, then listed, deleted,
 * opened and cleared on the favorites screen. The test also checks the colon-separated string kept
 * under "uc.favorites". One screen's changes are seen by the next only through that stored string.
 * Entries in the old three-field layout are read and rewritten as seven fields.
 */
package com.soltavik.converter.favorites;

import static com.soltavik.converter.Screens.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soltavik.converter.R;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void twoFavoritesFromTheConverterShowOpenDeleteAndClear() {
        // Adds pound to gram, then inch to meter, each confirmed by a toast.
        for (UnitConverterActivity converter : new UnitConverterActivity[]{
                open("weight", "lb", "g"), open("length", "inch", "meter")}) {
            converter.onOptionsItemSelected(menuItem(converter, R.id.favorite));
            assertEquals(context.getString(R.string.msg_added_to_favorites), ShadowToast.getTextOfLatestToast());
        }
        UnitConverterActivity favorites = open("favorites", null, null);
        RecyclerView list = favorites.findViewById(R.id.faves_list);
        assertEquals(2, list.getChildCount());
        // A row reads "Pound", the localised "to" and "Gram", with two spaces on each side of the
        // word.
        assertEquals("Pound  " + context.getString(R.string.favorites_to) + "  Gram", text(list.getChildAt(0), R.id.txtConversion));
        assertEquals("Length", text(list.getChildAt(1), R.id.txtCategoryName));
        assertEquals(View.GONE, favorites.findViewById(R.id.txtEmptyList).getVisibility());

        // Deleting the second row (Length) leaves one. Selecting the remaining one loads weight
        // with lb as source and g as target.
        click(list.getChildAt(1), R.id.btnDelete);
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.getChildAt(0), R.id.btnSelectFavorite);
        assertEquals("lb", favorites.getFragmentSelector().getCategoryFragment().getSourceUnit().getCode());
        assertEquals("g", favorites.getFragmentSelector().getCategoryFragment().getTargetUnit().getCode());

        // the deletion was kept; clearing asks first
        ActivityController<UnitConverterActivity> again = start(UnitConverterActivity.class, converter("favorites", null, null));
        assertEquals(1, ((RecyclerView) again.get().findViewById(R.id.faves_list)).getChildCount());
        click(again.get(), R.id.btnClearFavorites);
        // Clearing takes effect only after the dialog is confirmed. Then the empty-list text
        // appears and the clear button is hidden.
        confirmDialog();
        assertEquals(View.VISIBLE, again.get().findViewById(R.id.txtEmptyList).getVisibility());
        assertEquals(View.INVISIBLE, again.get().findViewById(R.id.btnClearFavorites).getVisibility());
        // Pausing writes the store; an empty list is kept as an empty string.
        again.pause();
        assertEquals("", AppPrefs.getString(context, "uc.favorites"));
    }

    @Test
    public void theStoreReadsTheOldLayoutAndWritesSevenFieldsWithBlanks() {
        // Old layout, three fields per entry: "weight:lb:g" and "nothing:x:y". "nothing" is no
        // category, so only one entry survives.
        AppPrefs.putString(context, "uc.favorites", "weight:lb:g:nothing:x:y");
        FavoritesManager old = FavoritesManager.create(context);
        // three fields each; a category that no longer exists is dropped
        assertEquals(1, old.getEntries().size());
        old.persist();
        // Written back in seven fields: category, source, target, and four blank fields each
        // stored as a single space.
        assertEquals("weight:lb:g: : : : ", AppPrefs.getString(context, "uc.favorites"));

        FavoritesManager store = FavoritesManager.create(context);
        // A blank sub-category field reads back as null, and contains treats "" as matching it. So
        // addIfAbsent with null reports the pair as already present.
        assertNull(store.getEntries().get(0).getSubCategoryCode());
        assertTrue(store.contains("weight", "", "lb", "g"));
        assertFalse(store.addIfAbsent("weight", null, "lb", "g"));
        // remove writes the store itself; a new manager reads it back empty.
        store.remove("weight", "", "lb", "g");
        assertTrue(FavoritesManager.create(context).getEntries().isEmpty());
    }
}
