/*
 * Checks the category registry against the app's resources. Every displayed category must resolve
 * its hint, icons and colour-group attribute, and every unit needs a name and a symbol. Each unit
 * with a converter class must convert to another unit of the same holder and back to about the
 * same value, while clothing units without one are checked against the size tables of the
 * reflection.clothing classes. Other tests reach the private configureUnit by reflection, check
 * that a class that fails to load gives no converter, and show that a disabled unit leaves the
 * filtered category but stays in the sorted one.
 */
package com.soltavik.converter.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;

import com.soltavik.converter.R;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.settings.UnitValidator;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.converter.util.ResourceLookup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import reflection.PredefinedResultInfo;
import reflection.ResultFormatter;
import reflection.UnitOfMeasure;
import reflection.clothing.*;

@RunWith(RobolectricTestRunner.class)
public class CategoryRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * CurrencyService seeds the bundled rates only when it is first created, so a later test
     * seeds them as it does before loading afresh.
     */
    private CategoryRepository load() throws Exception {
        // The bundled raw text is committed synchronously, so it is in place when load reads the
        // currency units.
        context.getSharedPreferences("currency", Context.MODE_PRIVATE).edit()
                .putString("KEY_CURRENCY", CategoryRepository.readRawResource(context, R.raw.currency)).commit();
        CategoryRepository repository = CategoryRepository.getInstance(context);
        repository.load(context);
        return repository;
    }

    @Test
    public void everyUnitOfEveryCategoryResolvesAndConvertsBothWays() throws Exception {
        CategoryRepository repository = load();
        // These counts come from the bundled data; adding a category or currency changes them.
        assertEquals(43, repository.getDisplayCategories().size());
        assertEquals(20, repository.findCategory("currency").getUnits().size());
        for (Category category : repository.getDisplayCategories()) {
            String code = category.getCode();
            assertNotNull(context.getString(category.getHintId()));
            assertNotNull(context.getDrawable(category.getSelectedIconId()));
            // The default icon is a theme attribute, so it is resolved through ConverterAppTheme;
            // 0 means it did not resolve.
            TypedArray icon = context.obtainStyledAttributes(R.style.ConverterAppTheme, new int[]{category.getDefaultIconAttrId()});
            assertNotEquals(code, 0, icon.getResourceId(0, 0));
            icon.recycle();
            // The assertion treats -1 from getAttrId as no such attribute.
            assertNotEquals(code, -1, ResourceLookup.getAttrId("iconAttrColorGroup_" + category.getGroup()));
            // A category with sub-categories keeps its units on each sub-category, so those are
            // checked instead of the parent.
            List<Category> holders = category.hasSubCategories() ? category.getSubCategories() : Collections.singletonList(category);
            for (Category holder : holders) {
                List<Unit> units = holder.getUnits();
                // At least two units are needed so each unit has a partner to convert to.
                assertTrue(holder.getCode(), units.size() > 1);
                for (Unit unit : units) {
                    String where = holder.getCode() + "/" + unit.getCode();
                    assertTrue(where, unit.getName(context).length() > 0);
                    assertTrue(where, unit.getSymbol(context).length() > 0);
                    // A unit with no class name is a clothing size column, not a converter.
                    if (unit.getUnitClassName() == null) {
                        assertSizeColumnExists(holder.getCode(), unit.getCode());
                    } else {
                        assertNotNull(where, unit.getUnitOfMeasure());
                        // Each unit is paired with the holder's first unit, and the first unit
                        // with the second, so no unit is converted to itself.
                        assertRoundTrip(where, unit.getUnitOfMeasure(), units.get(unit == units.get(0) ? 1 : 0).getUnitOfMeasure());
                    }
                }
            }
        }
    }

    /**
     * Goes from the unit where the value in between stays at one or more, so rounding at the
     * unit's precision loses little.
     */
    private void assertRoundTrip(String where, UnitOfMeasure a, UnitOfMeasure b) {
        // Uses "I" where the unit does not accept "1", and then expects the exact string back
        // rather than a number.
        String value = a.isNumeric("1") ? "1" : "I";
        String there = a.convertAndFormat(context, value, b);
        // Example: meter to kilometer gives 0.001, which is below one, so the pair is swapped: 1
        // km gives 1000 m, and that comes back to 1 km.
        if (ResultFormatter.isNumeric(there) && new BigDecimal(there).compareTo(BigDecimal.ONE) < 0) {
            UnitOfMeasure swap = a;
            a = b;
            b = swap;
            there = a.convertAndFormat(context, value, b);
        }
        String back = b.convertAndFormat(context, there, a);
        if (value.equals("1")) {
            // Numeric round trips may drift by up to 0.01 from rounding.
            assertEquals(where, 1, new BigDecimal(back).doubleValue(), 0.01);
        } else {
            assertEquals(where, value, back);
        }
    }

    /** Clothing units are the columns of their sub-category's size table. */
    private void assertSizeColumnExists(String table, String column) {
        // Maps each clothing sub-category code to its table's buildResults. An unlisted code gets
        // null here and fails the test at apply.
        Map<String, BiFunction<String, String, List<PredefinedResultInfo>>> tables = new HashMap<>();
        tables.put("menshirts", ClothingMenShirtsUOM::buildResults);
        tables.put("mensweaters", ClothingMenSweatersUOM::buildResults);
        tables.put("mensuits", ClothingMenSuitsUOM::buildResults);
        tables.put("menhat", ClothingMenHatUOM::buildResults);
        tables.put("menunderwear", ClothingMenUnderwearUOM::buildResults);
        tables.put("menshoe", ClothingMenShoesUOM::buildResults);
        tables.put("womendress", ClothingWomenDressUOM::buildResults);
        tables.put("womenblouses", ClothingWomenBlousesUOM::buildResults);
        tables.put("womenshoe", ClothingWomenShoesUOM::buildResults);
        tables.put("childrenshoes", ClothingChildrenShoesUOM::buildResults);
        tables.put("glove", ClothingGloveUOM::buildResults);
        tables.put("ringsize", ClothingRingUOM::buildResults);
        boolean found = false;
        // The column is passed as both arguments, and the column counts as existing if any row has
        // a non-empty name.
        for (PredefinedResultInfo row : tables.get(table).apply(column, column)) {
            found |= !row.getName().isEmpty();
        }
        assertTrue(table + "/" + column, found);
    }

    @Test
    public void eachSubUnitTakesItsOwnSymbol() throws Exception {
        CategoryRepository repository = load();
        // The category and units are built by hand, so only configureUnit sets their symbols.
        Category length = new Category();
        length.setCode("length");
        Unit meter = new Unit();
        meter.setCode("meter");
        Unit foot = new Unit();
        foot.setCode("foot");
        Unit inch = new Unit();
        inch.setCode("inch");
        meter.setSubUnits(new ArrayList<>(Arrays.asList(foot, inch)));
        // configureUnit is private, so it is reached by reflection and made accessible first.
        Method configureUnit = CategoryRepository.class.getDeclaredMethod("configureUnit", Context.class, Category.class, Unit.class);
        configureUnit.setAccessible(true);
        configureUnit.invoke(repository, context, length, meter);
        // Each sub-unit gets its own symbol ("ft", "in"), not the parent's.
        assertEquals("ft", foot.getSymbol());
        assertEquals("in", inch.getSymbol());
    }

    @Test
    public void aUnitWhoseClassFailsToLoadHasNoConverter() {
        Unit unit = new Unit();
        unit.setUnitClassName("reflection.length.LengthUOM$NoSuchUOM");
        unit.setFactor("2");
        // A class that cannot be loaded yields null instead of an exception, and marking the unit
        // custom with a value changes nothing.
        assertNull(unit.getUnitOfMeasure());
        unit.setCustom(true);
        unit.setCustomValue("3");
        assertNull(unit.getUnitOfMeasure());
    }

    @Test
    public void sortedListKeepsTheUnitsThatFilteringRemoves() throws Exception {
        // disableUnit writes a preference, so the finally block sets it back to true and reloads,
        // letting later tests see "mile".
        UnitValidator.getInstance().disableUnit(context, "length", "mile");
        try {
            CategoryRepository repository = load();
            // findCategory drops disabled units; findSortedCategory keeps them.
            assertNull(repository.findCategory("length").getUnit("mile"));
            assertNotNull(repository.findSortedCategory("length").getUnit("mile"));
        } finally {
            AppPrefs.putBoolean(context, UnitValidator.buildPreferenceKey("length", "mile"), true);
            load();
        }
    }
}
