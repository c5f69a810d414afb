package reflection.custom;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitOfMeasure;

/**
 * The factor is the number of base units in one of this unit and defaults to 1. No constructor
 * sets it, so it arrives only through setFactor.
 */
public class CustomConversionUnitOfMeasure extends UnitOfMeasure {
    private BigDecimal factor = BigDecimal.ONE;

    public CustomConversionUnitOfMeasure() {

    }


    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure targetUOM) {
        return CustomConversionUtils.convert(context, value,
                this, (CustomConversionUnitOfMeasure) targetUOM);
    }

    @Override
    public boolean isNumeric(String value) {
        return ResultFormatter.isNumeric(value);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * convert from base to this unit
     *
     * @param value - amount in base units
     */
    public BigDecimal convertFromBase(BigDecimal value) {
        // Rounds HALF_UP to getScale() places. For example, 10 base units at factor 3 give 3.333…
        // at that scale.
        return value.divide(factor, getScale(), RoundingMode.HALF_UP);
    }

    /**
     * convert this unit to base
     *
     * @param value - amount in this unit
     * @return - amount in base units
     */
    public BigDecimal convertToBase(BigDecimal value) {
        // An exact multiply, so nothing is rounded on the way into base.
        return value.multiply(factor);
    }

}
