/*
 * Checks the converter screen's toolbar menu. Each test calls onOptionsItemSelected with an item
 * taken from the toolbar, idles the main looper, then reads the effect: clipboard contents, the
 * started chooser, the stored favourite and the star's title, the shortcut broadcast, the reopened
 * category and the screens started. Most tests start from twoPoundsInGrams, which types 2 with
 * pounds to grams chosen and so shows 907.1847.
 */
package com.soltavik.converter.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.Screens;
import com.soltavik.converter.favorites.FavoritesManager;
import com.soltavik.converter.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import fragments.LengthFragment;

/** Each item of the converter screen's menu does its job. */
@RunWith(RobolectricTestRunner.class)
public class ConverterMenuTest {

    /**
     * Adds the sub-category extra on top of Screens.converter. A null sub leaves that extra null.
     */
    private static UnitConverterActivity open(String category, String sub, String from, String to) {
        return Screens.launch(UnitConverterActivity.class,
                Screens.converter(category, from, to).putExtra("EXTRA_SUB_CATEGORY_CODE", sub));
    }

    private static MenuItem item(UnitConverterActivity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /**
     * Selects the item through onOptionsItemSelected rather than a toolbar click, then idles so
     * posted work finishes.
     */
    private static void click(UnitConverterActivity activity, int id) {
        activity.onOptionsItemSelected(item(activity, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UnitConverterActivity twoPoundsInGrams() {
        // Setting the text converts at once. 2 lb × 453.59237 g/lb = 907.18474 g, shown to four
        // places as 907.1847.
        UnitConverterActivity activity = open("weight", null, "lb", "g");
        ((TextView) activity.findViewById(R.id.txtInput)).setText("2");
        return activity;
    }

    @Test
    public void copyAndShareCarryTheResult() {
        UnitConverterActivity activity = twoPoundsInGrams();
        click(activity, R.id.action_copy_to_clipboard);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("907.1847", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Robolectric's package manager resolves nothing unless told to, so a mailto handler is
        // registered before share runs.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail";
        mailApp.activityInfo.name = "mail.Compose";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null)), mailApp);
        click(activity, R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text gives each value with its unit name in parentheses.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("2 (Pound) = 907.1847 (Gram)"));
    }

    @Test
    public void theFavouriteIsStoredAndRemovedAndTheStarFollows() {
        UnitConverterActivity activity = twoPoundsInGrams();
        // Each press toggles the pair: it is added when absent and removed when present, and the
        // title switches between the add and remove strings.
        click(activity, R.id.favorite);
        assertTrue(FavoritesManager.create(activity).contains("weight", null, "lb", "g"));
        assertEquals(activity.getString(R.string.action_remove_favorites), item(activity, R.id.favorite).getTitle());
        click(activity, R.id.favorite);
        assertFalse(FavoritesManager.create(activity).contains("weight", null, "lb", "g"));
        assertEquals(activity.getString(R.string.action_add_favorites), item(activity, R.id.favorite).getTitle());

        // a saved pair shows as saved when it opens again, and the star follows the units picked
        click(activity, R.id.favorite);
        // The third press stored the pair again. A freshly opened screen for the same units finds
        // it and starts with the remove title.
        activity = open("weight", null, "lb", "g");
        assertEquals(activity.getString(R.string.action_remove_favorites), item(activity, R.id.favorite).getTitle());
        Spinner target = activity.findViewById(R.id.spinner_target);
        // Moving the target one position selects a pair that is not stored, so the title goes back
        // to add.
        target.setSelection(target.getSelectedItemPosition() + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.action_add_favorites), item(activity, R.id.favorite).getTitle());
    }

    @Test
    public void theShortcutBroadcastOpensTheConversionWithItsSubCategory() {
        UnitConverterActivity activity = open("cooking", "flour", "cup", "gram");
        // A toast confirms creation, and the shortcut is the last broadcast sent from the
        // application.
        click(activity, R.id.action_create_shortcut);
        assertEquals(activity.getString(R.string.shortcut_created), ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent shortcut = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        // The name uses unit symbols ("g"), while the extras carry unit codes ("gram").
        assertEquals("cup to g", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent opens = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("cooking", opens.getStringExtra("selectedCategoryCode"));
        assertEquals("flour", opens.getStringExtra("EXTRA_SUB_CATEGORY_CODE"));
        assertEquals("gram", opens.getStringExtra("EXTRA_TARGET_UNIT_CODE"));
    }

    @Test
    public void theLastCategoryReopens() {
        UnitConverterActivity activity = open("weight", null, null, null);
        // This is set after the screen opened, so its value is read only when the history item is
        // chosen.
        AppPrefs.putString(activity, "uc.lastSelectedCategory", "length");
        // The history item switches the screen to the category stored under
        // uc.lastSelectedCategory.
        click(activity, R.id.menu_showHistory);
        assertTrue(activity.getFragmentSelector().getCurrentFragment() instanceof LengthFragment);
        assertEquals(activity.getString(R.string.ctg_length_title), activity.getTitle().toString());
    }

    @Test
    public void theOtherItemsOpenTheirScreens() {
        UnitConverterActivity activity = open("weight", null, null, null);
        // items and opened are parallel arrays. Index i pairs a menu item with the class name of
        // the screen it starts, or with the intent action when the intent names no component (the
        // view links and the mail intent).
        int[] items = {R.id.action_search, R.id.action_setting, R.id.menu_view_custom_conversions,
                R.id.menu_about, R.id.action_rate_me, R.id.menu_more_apps, R.id.menu_feedback};
        String[] opened = {SearchActivity.class.getName(), ConverterSettingsActivity.class.getName(),
                CustomConversionsManagerActivity.class.getName(), Intent.ACTION_VIEW, Intent.ACTION_VIEW,
                Intent.ACTION_VIEW, Intent.ACTION_SENDTO};
        for (int i = 0; i < items.length; i++) {
            click(activity, items[i]);
            // Taking each intent off the queue leaves the next iteration seeing only its own
            // start.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(opened[i], intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
        }
    }
}
