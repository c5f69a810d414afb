/*
 * Tests MainActivity: its two tabs at start, how it routes launching and re-delivered intents, how
 * shared plain text is kept for the next category opened, what each drawer item starts, and
 * whether the purchase item is shown. The pending text is static and the billing state is set for
 * tests, so both outlive an activity and reset clears them after each test.
 */
package com.soltavik.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.android.vending.billing.Billing;
import com.soltavik.common.purchase.StatusChecker;
import com.soltavik.converter.R;
import com.soltavik.converter.Screens;
import com.soltavik.converter.activities.ConverterSettingsActivity;
import com.soltavik.converter.activities.CustomConversionsManagerActivity;
import com.soltavik.converter.activities.SearchActivity;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.navigation.UnitConverterFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void reset() {
        MainActivity.clearPendingText();
        Billing.setPurchasedForTest(null);
    }

    /**
     * Delegates to Screens.start and returns the controller, so callers can deliver further
     * intents.
     */
    static ActivityController<MainActivity> start(Intent intent) {
        return Screens.start(MainActivity.class, intent);
    }

    /**
     * An explicit intent to MainActivity carrying only the given action.
     */
    private static Intent action(String action) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction(action);
    }

    @Test
    public void startShowsBothTabs() {
        MainActivity activity = start(action(Intent.ACTION_MAIN)).get();
        // The tab strip's first child holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.view_pager_tab)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("Unit converter", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Tools", ((TextView) tabs.getChildAt(1)).getText().toString());
        // A plain start opens no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void launchingIntentIsRouted() {
        // An ACTION_SEARCH "query" extra goes on to SearchActivity as "searchQuery".
        ShadowActivity search = shadowOf(start(action(Intent.ACTION_SEARCH).putExtra("query", "lb")).get());
        Intent next = search.getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("lb", next.getStringExtra("searchQuery"));

        // a conversion shortcut: every extra goes on to the converter
        Intent shortcut = action(Intent.ACTION_MAIN).putExtra("selectedCategoryCode", "weight")
                .putExtra("selectedSourceUnitCode", "lb");
        next = shadowOf(start(shortcut).get()).getNextStartedActivity();
        assertEquals(UnitConverterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("weight", next.getStringExtra("selectedCategoryCode"));
        assertEquals("lb", next.getStringExtra("selectedSourceUnitCode"));

        // no action: ignored, even with extras
        Intent noAction = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("selectedCategoryCode", "weight");
        ActivityController<MainActivity> running = start(noAction);
        // An intent with no action starts nothing, even when it carries extras.
        assertNull(shadowOf(running.get()).getNextStartedActivity());

        // a tool shortcut only opens a class on the tools list; a re-delivered intent is routed too
        running.newIntent(action(Intent.ACTION_MAIN).putExtra("EXTRA_TOOL", true)
                .putExtra("EXTRA_ACTIVITY_CLASS_NAME", SearchActivity.class.getName()));
        // SearchActivity is not on the tools list, so this tool shortcut starts nothing.
        assertNull(shadowOf(running.get()).getNextStartedActivity());
        running.newIntent(action(Intent.ACTION_SEARCH).putExtra("query", "kg"));
        // The re-delivered search intent is routed like a launching one.
        assertEquals("kg", shadowOf(running.get()).getNextStartedActivity().getStringExtra("searchQuery"));
    }

    @Test
    public void sharedNumberGoesToTheNextCategoryOnce() {
        // "about 12,5 kg" is kept as "12.5": the comma is read as the decimal separator and the
        // words around the number are dropped.
        Intent send = action(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "about 12,5 kg");
        send.setClipData(ClipData.newPlainText(null, "about 12,5 kg"));
        MainActivity activity = start(send).get();
        assertEquals("12.5", MainActivity.getPendingText());
        // With text pending, the drawer opens and a toast asks for a category.
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertEquals(activity.getString(R.string.select_category), ShadowToast.getTextOfLatestToast());

        // Tapping a tile passes the pending value on as EXTRA_INITIAL_VALUE.
        UnitConverterFragmentTest.tile(activity, "Weight").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("weight", next.getStringExtra("selectedCategoryCode"));
        assertEquals("12.5", next.getStringExtra("EXTRA_INITIAL_VALUE"));

        // used once: the next category opens empty
        UnitConverterFragmentTest.tile(activity, "Length").performClick();
        assertNull(shadowOf(activity).getNextStartedActivity().getStringExtra("EXTRA_INITIAL_VALUE"));
    }

    @Test
    public void sharedTextOtherThanPlainIsNotKept() {
        // The type is not text/plain, so the clip text is ignored even though it holds a number,
        // and the drawer stays shut.
        Intent send = action(Intent.ACTION_SEND).setType("image/png");
        send.setClipData(ClipData.newPlainText(null, "12"));
        MainActivity activity = start(send).get();
        assertNull(MainActivity.getPendingText());
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerItemsDoWhatTheCodeSays() {
        MainActivity activity = start(action(Intent.ACTION_MAIN)).get();
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        ShadowActivity shadow = shadowOf(activity);

        drawer.performIdentifierAction(R.id.action_settings, 0);
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(ConverterSettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
        // Settings and custom conversions are started for results with request codes 1 and 123.
        assertEquals(1, settings.requestCode);
        drawer.performIdentifierAction(R.id.action_exchange_rates, 0);
        ShadowActivity.IntentForResult custom = shadow.getNextStartedActivityForResult();
        assertEquals(CustomConversionsManagerActivity.class.getName(), custom.intent.getComponent().getClassName());
        assertEquals(123, custom.requestCode);
        drawer.performIdentifierAction(R.id.action_search, 0);
        Intent search = shadow.getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The drawer's search opens SearchActivity with no query.
        assertNull(search.getStringExtra("searchQuery"));
        drawer.performIdentifierAction(R.id.action_rate, 0);
        // Rate opens the store page for the app's package.
        assertEquals("market://details?id=com.soltavik.converter", shadow.getNextStartedActivity().getDataString());
        drawer.performIdentifierAction(R.id.nav_share, 0);
        // Share is wrapped in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());
        drawer.performIdentifierAction(R.id.action_close, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void purchaseItemStaysWhileUnpaidAndThePurchaseFails() {
        MainActivity activity = start(action(Intent.ACTION_MAIN)).get();
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // A PopupMenu supplies an empty Menu, which the options menu is created into and prepared
        // on.
        Menu options = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(options);
        activity.onPrepareOptionsMenu(options);
        assertTrue(drawer.findItem(R.id.action_purchase_full_version).isVisible());
        assertTrue(options.findItem(R.id.action_purchase_full_version).isVisible());

        // Billing is unpaid, so the purchase fails, the user stays non-premium and the item stays
        // visible.
        drawer.performIdentifierAction(R.id.action_purchase_full_version, 0);
        assertFalse(StatusChecker.isPremiumUser(activity));
        activity.onPrepareOptionsMenu(options);
        assertTrue(options.findItem(R.id.action_purchase_full_version).isVisible());

        // once paid, the options menu hides it the next time it is prepared
        Billing.setPurchasedForTest(StatusChecker.FULL_VERSION);
        // FULL_VERSION marks the app as paid for the next preparation of the menu.
        activity.onPrepareOptionsMenu(options);
        assertFalse(options.findItem(R.id.action_purchase_full_version).isVisible());
    }
}
