package com.soltavik.converter.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import fragments.WeightFragment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {

    public static ActivityController<UnitConverterActivity> start(String category, String from, String to) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitConverterActivity.class)
                .putExtra("selectedCategoryCode", category)
                .putExtra("selectedSourceUnitCode", from)
                .putExtra("EXTRA_TARGET_UNIT_CODE", to);
        ActivityController<UnitConverterActivity> controller =
                Robolectric.buildActivity(UnitConverterActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    public static UnitConverterActivity open(String category, String from, String to) {
        return start(category, from, to).get();
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static void click(View row, int id) {
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void confirmLatestDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toggleFavorite(UnitConverterActivity converter) {
        converter.onOptionsItemSelected(((Toolbar) converter.findViewById(R.id.toolbar)).getMenu().findItem(R.id.favorite));
    }

    @Test
    public void twoFavoritesFromTheConverterShowOpenDeleteAndClear() {
        Context context = RuntimeEnvironment.getApplication();
        toggleFavorite(open("weight", "lb", "g"));
        assertEquals(context.getString(R.string.msg_added_to_favorites), ShadowToast.getTextOfLatestToast());
        toggleFavorite(open("length", "inch", "meter"));

        UnitConverterActivity favorites = open("favorites", null, null);
        RecyclerView list = favorites.findViewById(R.id.faves_list);
        assertEquals(2, list.getChildCount());
        assertEquals("Pound  " + context.getString(R.string.favorites_to) + "  Gram",
                text(list.getChildAt(0), R.id.txtConversion));
        assertEquals("Length", text(list.getChildAt(1), R.id.txtCategoryName));
        assertEquals(View.GONE, favorites.findViewById(R.id.txtEmptyList).getVisibility());

        click(list.getChildAt(1), R.id.btnDelete);
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.getChildAt(0), R.id.btnSelectFavorite);
        assertTrue(favorites.getFragmentSelector().getCurrentFragment() instanceof WeightFragment);
        assertEquals("lb", ((Unit) ((Spinner) favorites.findViewById(R.id.spinner_source)).getSelectedItem()).getCode());
        assertEquals("g", ((Unit) ((Spinner) favorites.findViewById(R.id.spinner_target)).getSelectedItem()).getCode());

        // the deletion was saved when the list closed; clearing asks first
        ActivityController<UnitConverterActivity> controller = start("favorites", null, null);
        favorites = controller.get();
        assertEquals(1, ((RecyclerView) favorites.findViewById(R.id.faves_list)).getChildCount());
        click(favorites.findViewById(android.R.id.content), R.id.btnClearFavorites);
        confirmLatestDialog();
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.txtEmptyList).getVisibility());
        assertEquals(View.INVISIBLE, favorites.findViewById(R.id.btnClearFavorites).getVisibility());
        controller.pause();
        assertEquals("", AppPrefs.getString2(context, "uc.favorites"));
    }

    @Test
    public void theStoreReadsTheOldLayoutAndWritesSevenFieldsWithBlanks() {
        Context context = RuntimeEnvironment.getApplication();
        AppPrefs.putString(context, "uc.favorites", "weight:lb:g:nothing:x:y");
        FavoritesManager old = FavoritesManager.create(context);
        // the three-field layout; a category that no longer exists is dropped
        assertEquals(1, old.getEntries().size());
        assertTrue(old.contains2("weight", "", "lb", "g"));

        old.persist();
        assertEquals("weight:lb:g: : : : ", AppPrefs.getString2(context, "uc.favorites"));
        FavoritesManager again = FavoritesManager.create(context);
        assertNull(again.getEntries().get(0).getSubCategoryCode());
        assertTrue(again.contains2("weight", null, "lb", "g"));
        assertFalse(again.addIfAbsent("weight", "", "lb", "g"));
        again.remove2("weight", null, "lb", "g");
        assertTrue(FavoritesManager.create(context).getEntries().isEmpty());
    }
}
