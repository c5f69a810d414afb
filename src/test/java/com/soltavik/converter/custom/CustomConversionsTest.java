/*
 * Drives the custom-conversion flows through real activities under Robolectric. It covers making a
 * category from the converter's list through the category editor and the unit editor, editing a
 * unit and having bad values refused, the free limit in the manager, and reloading after the
 * manager or the exchange-rates screen returns. CustomConversionManager and CategoryRepository are
 * both reached through getInstance, so categories written by one test would stay for the next. The
 * @After method empties the manager's list and reloads the repository after every test to prevent
 * that. store puts a ready category into both the in-memory list and preferences.
 */
package com.soltavik.converter.custom;

import static com.soltavik.converter.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ListView;

import com.android.vending.billing.Billing;
import com.soltavik.common.purchase.StatusChecker;
import com.soltavik.converter.R;
import com.soltavik.converter.activities.CustomConversionsManagerActivity;
import com.soltavik.converter.activities.CustomConversionsManagerDetailsActivity;
import com.soltavik.converter.activities.CustomUnitActivity;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.custom.converter.CustomConversionManager;
import com.soltavik.converter.custom.converter.model.CustomConversionCategory;
import com.soltavik.converter.custom.converter.model.CustomConversionUnit;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class CustomConversionsTest {
    /**
     * The Robolectric application; every singleton and preference in these tests is reached
     * through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Empties the manager's list before reloading, so the repository is rebuilt without the custom
     * categories a test added.
     */
    @After
    public void forgetCustomCategories() {
        CustomConversionManager.getInstance(context).getConversion().getCategories().clear();
        CategoryRepository.getInstance(context).load(context);
    }

    /**
     * Builds a category named "Speed of light" with one unit, light-second, worth 299792458 base
     * units with symbol "ls". Note that addUnit here takes name, value, symbol in that order. The
     * category is added and saved to preferences so a screen started afterwards can find it by
     * code. The same object is returned so a test can check edits made to it in place.
     */
    private CustomConversionCategory store(String code) throws Exception {
        CustomConversionCategory category = new CustomConversionCategory();
        category.setCode(code);
        category.setName("Speed of light");
        category.addUnit("light-second", "299792458", "ls");
        CustomConversionManager.getInstance(context).getConversion().addCategory(category);
        CustomConversionManager.getInstance(context).saveToPreferences(context);
        return category;
    }

    /**
     * Clicks the first row, which must exist, by getting its view from the adapter, because
     * performItemClick needs one. idle then runs the queued main-looper work so any screen it
     * starts is recorded.
     */
    private static void tapRow(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();
    }

    /**
     * Plays the full add-unit round trip. It clicks the editor's add button, takes the intent the
     * editor started for a result, launches the unit editor with it and fills the three fields. It
     * then confirms and hands the unit editor's result back to the category editor. Unlike store,
     * the arguments here come in the order name, symbol, value.
     */
    private static void addUnit(CustomConversionsManagerDetailsActivity editor, String name, String symbol, String value) {
        click(editor, R.id.combtnaddunit);
        IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        CustomUnitActivity unit = launch(CustomUnitActivity.class, request.intent);
        type(unit, R.id.unit_name, name);
        type(unit, R.id.unit_symbol, symbol);
        type(unit, R.id.unit_to_base_value, value);
        // The view this test clicks to confirm the unit.
        click(unit, R.id.contact_syncInclude);
        returnTo(editor, request, unit);
    }

    @Test
    public void aCategoryMadeFromTheListOpensConvertsAndSurvivesARestart() {
        // With no custom categories yet, the "custom" screen shows its help text instead of a
        // list.
        ActivityController<UnitConverterActivity> list = start(UnitConverterActivity.class, converter("custom", null, null));
        UnitConverterActivity host = list.get();
        assertEquals(View.VISIBLE, host.findViewById(R.id.help_title).getVisibility());
        click(host, R.id.btsAdd);
        IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        // The host goes to the background while the editor runs. Below, it is restarted before the
        // result is delivered and resumed after, the order in which an activity gets a result
        // back.
        list.pause().stop();
        CustomConversionsManagerDetailsActivity editor = launch(CustomConversionsManagerDetailsActivity.class, request.intent);
        type(editor, R.id.category_name, "Speed of light");
        // A name alone is not enough to save; the confirm button stays off until units are added.
        assertFalse(editor.findViewById(R.id.btnConfirm).isEnabled());
        // Two units: light-second at 299792458 and metre at 1, so a light-second converts to
        // 299792458 metres.
        addUnit(editor, "light-second", "ls", "299792458");
        addUnit(editor, "metre", "m", "1");
        click(editor, R.id.btnConfirm);
        list.restart();
        returnTo(host, request, editor);
        list.resume();

        // listed and opened at once
        String code = ((CustomConversionCategory) ((ListView) host.findViewById(R.id.listView)).getItemAtPosition(0)).getCode();
        tapRow(host, R.id.listView);
        assertEquals("Speed of light", host.getTitle().toString());
        type(host, R.id.txtInput, "1");
        // 1 light-second × 299792458 ÷ 1 gives the metre value, shown with spaces between
        // thousands.
        assertEquals("299 792 458", text(host, R.id.txtResult));

        // a new start reads it back from the store
        CustomConversionManager.getInstance(context).getConversion().getCategories().clear();
        new CustomConversionManager(context);
        CategoryRepository.getInstance(context).load(context);
        UnitConverterActivity again = open(code, null, null);
        type(again, R.id.txtInput, "2");
        // 2 × 299792458 = 599584916.
        assertEquals("599 584 916", text(again, R.id.txtResult));
    }

    @Test
    public void theUnitEditorKeepsTheSymbolAndRefusesAValueThatIsNotANumberOrZero() throws Exception {
        CustomConversionCategory light = store("category1");
        // Opening the editor with an existing category's code puts it in edit mode, where the
        // delete action shows.
        CustomConversionsManagerDetailsActivity editor = launch(CustomConversionsManagerDetailsActivity.class,
                new Intent().putExtra("customConversionCategoryCode", "category1"));
        assertTrue(menuItem(editor, R.id.action_delete).isVisible());
        tapRow(editor, R.id.unit_history);
        IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        CustomUnitActivity unit = launch(CustomUnitActivity.class, request.intent);
        // The unit editor opens filled with the stored unit, symbol included.
        assertEquals("light-second", text(unit, R.id.unit_name));
        assertEquals("ls", text(unit, R.id.unit_symbol));
        assertTrue(menuItem(unit, R.id.action_unit_delete).isVisible());

        TextInputLayout layout = unit.findViewById(R.id.unit_to_base_value_layout);
        // "x" is not a number and "0" is refused as zero. Each shows the same error on the layout
        // and turns the confirm button off.
        for (String wrong : new String[]{"x", "0"}) {
            type(unit, R.id.unit_to_base_value, wrong);
            assertEquals(unit.getString(R.string.msg_invalid_custom_unit_value), String.valueOf(layout.getError()));
            assertFalse(unit.findViewById(R.id.contact_syncInclude).isEnabled());
        }
        // A valid value clears the error and turns confirm back on.
        type(unit, R.id.unit_to_base_value, "300000000");
        assertNull(layout.getError());
        click(unit, R.id.contact_syncInclude);
        returnTo(editor, request, unit);
        // The edit is written into the same category object store returned. The value is kept as
        // text and the symbol is unchanged.
        CustomConversionUnit edited = light.getUnits().get(0);
        assertEquals("300000000", edited.getValue());
        assertEquals("ls", edited.getSymbol());
    }

    @Test
    public void theManagerRefusesAFourthCategoryWhileUnpaid() throws Exception {
        // Three stored categories reach the unpaid limit, so the manager disables "new" and shows
        // the limit text and the upgrade button.
        store("category1");
        store("category2");
        store("category3");
        CustomConversionsManagerActivity manager = launch(CustomConversionsManagerActivity.class, null);
        assertFalse(manager.findViewById(R.id.btnClickNewCategory).isEnabled());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.limit_reached_text).getVisibility());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.btnClickGetPro).getVisibility());

        // Marks the full version as bought. The finally block resets it so later tests run unpaid
        // even if an assertion fails.
        Billing.setPurchasedForTest(StatusChecker.FULL_VERSION);
        try {
            manager = launch(CustomConversionsManagerActivity.class, null);
            assertTrue(manager.findViewById(R.id.btnClickNewCategory).isEnabled());
            assertEquals(View.GONE, manager.findViewById(R.id.btnClickGetPro).getVisibility());
        } finally {
            Billing.setPurchasedForTest(null);
        }

        // Removing one of three leaves room for one more, shown after the label and two spaces.
        CustomConversionManager.getInstance(context).getConversion().deleteByCode("category3");
        manager = launch(CustomConversionsManagerActivity.class, null);
        assertTrue(manager.findViewById(R.id.btnClickNewCategory).isEnabled());
        assertEquals(manager.getString(R.string.ccm_remained_free_conversions) + "  1", text(manager, R.id.remaining_free_text));
    }

    @Test
    public void aChangeInTheManagerIsReadOnReturnToTheConverterAndToTheMainScreen() throws Exception {
        UnitConverterActivity converter = open("custom", null, null);
        // The menu item starts the manager for a result, which returnTo later delivers to the
        // converter.
        converter.onOptionsItemSelected(menuItem(converter, R.id.menu_view_custom_conversions));
        IntentForResult request = shadowOf(converter).getNextStartedActivityForResult();
        CustomConversionsManagerActivity manager = launch(CustomConversionsManagerActivity.class, request.intent);
        store("category1");
        // Raises the flag the converter checks on return; store alone does not set it.
        AppPrefs.putBoolean(context, "uc.customConversionsUpdated", true); // as the editor does on saving
        manager.onOptionsItemSelected(menuItem(manager, R.id.action_ccm_done));
        returnTo(converter, request, manager);
        assertNotNull(CategoryRepository.getInstance(context).findCategory("category1"));
        // On return the converter reloads the repository, finishes, and starts itself again on the
        // "custom" category.
        assertTrue(converter.isFinishing());
        assertEquals("custom", shadowOf(converter).getNextStartedActivity().getStringExtra("selectedCategoryCode"));

        MainActivity main = launch(MainActivity.class, null);
        // Request code 123 is the one the main screen's result handling below is checked against.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_exchange_rates));
        request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(123, request.requestCode);
        store("category2");
        // A RESULT_OK answer to that request makes the main screen reload the repository, which
        // now holds category2.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertNotNull(CategoryRepository.getInstance(context).findCategory("category2"));
    }
}
