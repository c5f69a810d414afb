/*
 * Converts typography units through one factor per instance. toBase multiplies by it without
 * rounding, and fromBase divides by it at getScale() places, rounding half up. convertAndFormat
 * leaves the conversion to CommonConverterUtils.convert.
 */
package reflection.typography;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.CommonConverterUtils;
import reflection.ResultFormatter;
import reflection.UnitOfMeasure;

public class TypographyUOM extends UnitOfMeasure {
    /**
     * Stays one until setFactor is called, which makes the unit the base; zero would make fromBase
     * throw.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure uom) {
        return CommonConverterUtils.convert(context, value, this, uom);
    }

    @Override
    public BigDecimal fromBase(BigDecimal value) {
        return value.divide(factor, getScale(), RoundingMode.HALF_UP);
    }

    @Override
    public boolean isNumeric(String value) {
        return ResultFormatter.isNumeric(value);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    @Override
    public BigDecimal toBase(BigDecimal value) {
        return value.multiply(factor);
    }
}
