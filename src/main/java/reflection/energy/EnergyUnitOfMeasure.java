/*
 * Energy unit scaled by one settable factor: toBase multiplies by it and fromBase divides by it,
 * rounding HALF_UP to getScale() places. Checking, converting and formatting text are left to
 * CommonConverterUtils.convert, which gets this unit and the other one.
 */
package reflection.energy;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.CommonConverterUtils;
import reflection.ResultFormatter;
import reflection.UnitOfMeasure;

public class EnergyUnitOfMeasure extends UnitOfMeasure {

    /**
     * Starts at one, so on an instance whose setFactor is never called, fromBase only rescales
     * values to getScale() places.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public String convertAndFormat(Context context, String text, UnitOfMeasure unitOfMeasure) {
        return CommonConverterUtils.convert(context, text, this, unitOfMeasure);
    }

    @Override
    public BigDecimal fromBase(BigDecimal bigDecimal) {
        // With a factor of 1000, 5000 base gives 5 here. A zero factor makes this throw
        // ArithmeticException.
        return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
    }

    @Override
    public boolean isNumeric(String str) {
        return ResultFormatter.isNumeric(str);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    @Override
    public BigDecimal toBase(BigDecimal bigDecimal) {
        return bigDecimal.multiply(this.factor);
    }
}
