package com.soltavik.converter.model.mapper;

import com.soltavik.converter.custom.converter.model.CustomConversionUnit;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.util.ThemeUtils;

/**
 * Turns a user's custom unit into a converter unit whose factor is the unit's value.
 */
public class CustomUnitToUnitMapper {
    static final String KEYPAD = "numbers_keypad_with_calc";
    /**
     * Custom units are not configured from a category, so they carry their own precision.
     */
    private static final int DECIMAL_PRECISION = 4;

    public Unit map(CustomConversionUnit customUnit) {
        Unit unit = new Unit();
        unit.setCode(customUnit.getCode());
        unit.setName(customUnit.getName());
        unit.setSymbol(customUnit.getSymbol() == null ? "" : customUnit.getSymbol());
        unit.setCustom(true);
        unit.setCustomValue(customUnit.getValue());
        unit.setUnitClassName("reflection.custom.CustomConversionUnitOfMeasure");
        unit.setDecimalPrecision(DECIMAL_PRECISION);
        unit.setKeypadLayoutName(KEYPAD);
        unit.setKeypadLayoutId(ThemeUtils.getLayoutIdFromR(KEYPAD));
        return unit;
    }
}
