/*
 * Represents one frequency unit by a single factor, base units per one of this unit, set through
 * setFactor and defaulting to ONE. fromBase and divideByFactor compute the same division, and
 * toBase and multiplyByFactor compute the same product; FrequencyUtils.convert uses the latter
 * pair.
 */
package reflection.frequency;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitOfMeasure;

public class FrequencyUnitOfMeasure extends UnitOfMeasure {

    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public boolean isNumeric(String number) {
        return ResultFormatter.isNumeric(number);
    }

    /**
     * Rounds half up to getScale(); toBase below is exact.
     */
    @Override
    public BigDecimal fromBase(BigDecimal value) {
        return value.divide(factor, getScale(), RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toBase(BigDecimal value) {
        return value.multiply(factor);
    }

    /**
     * Throws ClassCastException unless otherUOM is also a frequency unit.
     */
    @Override
    public String convertAndFormat(Context context, String inputValue, UnitOfMeasure otherUOM) {
        return FrequencyUtils.convert(context, inputValue,
                this, (FrequencyUnitOfMeasure) otherUOM);
    }


    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public BigDecimal multiplyByFactor(BigDecimal value) {
        return value.multiply(factor);
    }

    public BigDecimal divideByFactor(BigDecimal value) {
        return value.divide(factor, getScale(), RoundingMode.HALF_UP);
    }

    @Override
    public String toString() {
        return "FrequencyUnitOfMeasure{" +
                "factor=" + factor +
                '}';
    }
}
