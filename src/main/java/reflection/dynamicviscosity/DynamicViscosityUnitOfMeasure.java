/*
 * Converts dynamic viscosity values between units by treating each unit as a scale factor against
 * one common base. Each nested subclass only sets its factor in its constructor, and the shared
 * methods do the arithmetic. convertAndFormat passes the value and both units to
 * DynamicViscosityUtils.convert, which calls convertToBase on the source unit and then
 * convertFromBase on the target unit.
 */
package reflection.dynamicviscosity;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitOfMeasure;

/**
 * Units should all correlate to a base of pascal second
 */
public abstract class DynamicViscosityUnitOfMeasure extends UnitOfMeasure {
    /**
     * The number of base units that one of this unit equals: convertToBase multiplies by it and
     * convertFromBase divides by it. It stays one until a subclass constructor replaces it.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public String convertAndFormat(Context context, String val, UnitOfMeasure to) {
        // The cast throws ClassCastException when the target is from another unit family, so only
        // dynamic viscosity units may be paired here.
        return DynamicViscosityUtils.convert(context, val, this, (DynamicViscosityUnitOfMeasure) to);
    }

    @Override
    public boolean isNumeric(String arg) {
        return ResultFormatter.isNumeric(arg);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public BigDecimal convertFromBase(BigDecimal baseValue) {
        // The quotient is rounded half-up to getScale() places, so the result always carries that
        // scale. A zero factor would throw ArithmeticException.
        return baseValue.divide(this.factor, getScale(), RoundingMode.HALF_UP);
    }

    public BigDecimal convertToBase(BigDecimal value) {
        return value.multiply(this.factor);
    }

    public static class PascalSecondUOM extends DynamicViscosityUnitOfMeasure {
        public PascalSecondUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class PoiseUOM extends DynamicViscosityUnitOfMeasure {
        public PoiseUOM() {
            // Example: 15 poise gives 15 × 0.1 = 1.5 base units, and dividing that by one in
            // PascalSecondUOM gives 1.5 at getScale() places.
            setFactor(new BigDecimal("0.1"));
        }
    }

    public static class PoundForceSecondPerSqFootUOM extends DynamicViscosityUnitOfMeasure {
        public PoundForceSecondPerSqFootUOM() {
            setFactor(new BigDecimal("47.880259"));
        }
    }

    public static class PoundForceSecondPerSqInchUOM extends DynamicViscosityUnitOfMeasure {
        public PoundForceSecondPerSqInchUOM() {
            setFactor(new BigDecimal("6894.757296"));
        }
    }

    public static class PoundPerFootHourUOM extends DynamicViscosityUnitOfMeasure {
        public PoundPerFootHourUOM() {
            setFactor(new BigDecimal("0.0004133789"));
        }
    }

    public static class PoundPerFootSecondUOM extends DynamicViscosityUnitOfMeasure {
        public PoundPerFootSecondUOM() {
            setFactor(new BigDecimal("1.48816404"));
        }
    }
}
