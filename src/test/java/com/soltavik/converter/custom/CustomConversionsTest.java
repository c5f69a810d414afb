package com.soltavik.converter.custom;

import static com.soltavik.converter.favorites.FavoritesFragmentTest.open;
import static com.soltavik.converter.favorites.FavoritesFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CustomConversionsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetCustomCategories() {
        CustomConversionManager.getInstance(context).getConversion().getCategories().clear();
        CategoryRepository.getInstance(context).load(context);
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The screen started for a result goes back to its caller. */
    private static void returnTo(Activity caller, ShadowActivity.IntentForResult request, Activity started) {
        shadowOf(caller).receiveResult(request.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static MenuItem menuItem(Activity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private CustomConversionCategory store(String code, String name) throws Exception {
        CustomConversionCategory category = new CustomConversionCategory();
        category.setCode(code);
        category.setName(name);
        category.addUnit("light-second", "299792458", "ls");
        CustomConversionManager.getInstance(context).getConversion().addCategory(category);
        CustomConversionManager.getInstance(context).saveToPreferences(context);
        return category;
    }

    private static void addUnit(CustomConversionsManagerDetailsActivity editor, String name, String symbol, String value) {
        editor.findViewById(R.id.combtnaddunit).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        CustomUnitActivity unit = launch(CustomUnitActivity.class, request.intent);
        setText(unit, R.id.unit_name, name);
        setText(unit, R.id.unit_symbol, symbol);
        setText(unit, R.id.unit_to_base_value, value);
        unit.findViewById(R.id.contact_syncInclude).performClick();
        returnTo(editor, request, unit);
    }

    @Test
    public void aCategoryMadeFromTheListOpensConvertsAndSurvivesARestart() {
        ActivityController<UnitConverterActivity> list = start("custom", null, null);
        UnitConverterActivity host = list.get();
        assertEquals(View.VISIBLE, host.findViewById(R.id.help_title).getVisibility());
        host.findViewById(R.id.btsAdd).performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        list.pause().stop();
        CustomConversionsManagerDetailsActivity editor = launch(CustomConversionsManagerDetailsActivity.class, request.intent);
        setText(editor, R.id.category_name, "Speed of light");
        assertFalse(editor.findViewById(R.id.btnConfirm).isEnabled());
        addUnit(editor, "light-second", "ls", "299792458");
        addUnit(editor, "metre", "m", "1");
        editor.findViewById(R.id.btnConfirm).performClick();
        list.restart();
        returnTo(host, request, editor);
        list.resume();

        // the new category is listed and opens at once
        ListView rows = host.findViewById(R.id.listView);
        assertEquals(1, rows.getCount());
        String code = ((CustomConversionCategory) rows.getItemAtPosition(0)).getCode();
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Speed of light", host.getTitle().toString());
        setText(host, R.id.txtInput, "1");
        assertEquals("299 792 458", text(host, R.id.txtResult));

        // a new start reads the category back from the store
        CustomConversionManager.getInstance(context).getConversion().getCategories().clear();
        new CustomConversionManager(context);
        CategoryRepository.getInstance(context).load(context);
        UnitConverterActivity again = open(code, null, null);
        setText(again, R.id.txtInput, "2");
        assertEquals("599 584 916", text(again, R.id.txtResult));
        assertEquals("(ls)", text(again, R.id.txtInputSymbol).trim());
    }

    @Test
    public void theUnitEditorKeepsTheSymbolAndRefusesAValueThatIsNotANumberOrZero() throws Exception {
        CustomConversionCategory light = store("category1", "Speed of light");
        CustomConversionsManagerDetailsActivity editor = launch(CustomConversionsManagerDetailsActivity.class,
                new Intent(context, CustomConversionsManagerDetailsActivity.class)
                        .putExtra("customConversionCategoryCode", "category1"));
        assertTrue(menuItem(editor, R.id.action_delete).isVisible());
        ListView units = editor.findViewById(R.id.unit_history);
        units.performItemClick(units.getAdapter().getView(0, null, units), 0, 0);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        CustomUnitActivity unit = launch(CustomUnitActivity.class, request.intent);
        assertEquals("light-second", text(unit, R.id.unit_name));
        assertEquals("ls", text(unit, R.id.unit_symbol));
        assertTrue(menuItem(unit, R.id.action_unit_delete).isVisible());

        TextInputLayout layout = unit.findViewById(R.id.unit_to_base_value_layout);
        for (String wrong : new String[]{"x", "0"}) {
            setText(unit, R.id.unit_to_base_value, wrong);
            assertEquals(unit.getString(R.string.msg_invalid_custom_unit_value), String.valueOf(layout.getError()));
            assertFalse(unit.findViewById(R.id.contact_syncInclude).isEnabled());
        }
        setText(unit, R.id.unit_to_base_value, "300000000");
        assertNull(layout.getError());
        unit.findViewById(R.id.contact_syncInclude).performClick();
        returnTo(editor, request, unit);

        CustomConversionUnit edited = light.getUnits().get(0);
        assertEquals("300000000", edited.getValue());
        assertEquals("ls", edited.getSymbol());
    }

    @Test
    public void theManagerRefusesAFourthCategoryWhileUnpaid() throws Exception {
        store("category1", "One");
        store("category2", "Two");
        store("category3", "Three");
        CustomConversionsManagerActivity manager = launch(CustomConversionsManagerActivity.class, null);
        assertFalse(manager.findViewById(R.id.btnClickNewCategory).isEnabled());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.limit_reached_text).getVisibility());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.btnClickGetPro).getVisibility());

        Billing.setPurchasedForTest(StatusChecker.FULL_VERSION);
        try {
            manager = launch(CustomConversionsManagerActivity.class, null);
            assertTrue(manager.findViewById(R.id.btnClickNewCategory).isEnabled());
            assertEquals(View.GONE, manager.findViewById(R.id.limit_reached_text).getVisibility());
            assertEquals(View.GONE, manager.findViewById(R.id.btnClickGetPro).getVisibility());
        } finally {
            Billing.setPurchasedForTest(null);
        }

        CustomConversionManager.getInstance(context).getConversion().deleteByCode("category3");
        manager = launch(CustomConversionsManagerActivity.class, null);
        assertTrue(manager.findViewById(R.id.btnClickNewCategory).isEnabled());
        assertEquals(manager.getString(R.string.ccm_remained_free_conversions) + "  1",
                text(manager, R.id.remaining_free_text));
    }

    @Test
    public void aChangeInTheManagerIsReadOnReturnToTheConverterAndToTheMainScreen() throws Exception {
        UnitConverterActivity converter = open("custom", null, null);
        converter.onOptionsItemSelected(menuItem(converter, R.id.menu_view_custom_conversions));
        ShadowActivity.IntentForResult request = shadowOf(converter).getNextStartedActivityForResult();
        CustomConversionsManagerActivity manager = launch(CustomConversionsManagerActivity.class, request.intent);
        // what the category editor does on saving
        store("category1", "Speed of light");
        AppPrefs.putBoolean(context, "uc.customConversionsUpdated", true);
        manager.onOptionsItemSelected(menuItem(manager, R.id.action_ccm_done));
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        returnTo(converter, request, manager);
        assertNotNull(CategoryRepository.getInstance(context).findCategory("category1"));
        assertTrue(converter.isFinishing());
        assertEquals("custom", shadowOf(converter).getNextStartedActivity().getStringExtra("selectedCategoryCode"));

        MainActivity main = launch(MainActivity.class, null);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_exchange_rates));
        request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(123, request.requestCode);
        store("category2", "Two");
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertNotNull(CategoryRepository.getInstance(context).findCategory("category2"));
    }
}
