package reflection.angularspeed;

import android.content.Context;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitOfMeasure;

/**
 * Base unit is the radian per second: each subclass sets factor to rad/s per one of its units,
 * e.g. 1 rpm = π/30 rad/s. Factors with π keep 34 significant digits.
 */
public abstract class AngularSpeedUnitOfMeasure extends UnitOfMeasure {
    private static final BigDecimal PI =
            new BigDecimal("3.14159265358979323846264338327950288");

    /**
     * Starts at one; subclass constructors and a JSON factor (through setFactor) replace it.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * Factors that are not terminating decimals keep 34 significant digits (DECIMAL128), far more
     * than any display scale.
     */
    protected static BigDecimal ratio(String numerator, String denominator) {
        return new BigDecimal(numerator)
                .divide(new BigDecimal(denominator), MathContext.DECIMAL128);
    }

    /** π divided by the given denominator. */
    protected static BigDecimal piOver(String denominator) {
        return PI.divide(new BigDecimal(denominator), MathContext.DECIMAL128);
    }

    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure target) {
        // The cast throws ClassCastException if target is not an angular speed unit.
        return AngularSpeedUtils.convert(context, value, this, (AngularSpeedUnitOfMeasure) target);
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
     * Rounds HALF_UP to getScale() places. A zero factor throws ArithmeticException.
     */
    public BigDecimal convertFromBase(BigDecimal value) {
        return value.divide(factor, getScale(), RoundingMode.HALF_UP);
    }

    /**
     * Exact product; only convertFromBase rounds.
     */
    public BigDecimal convertToBase(BigDecimal value) {
        return value.multiply(factor);
    }

    public static class RadianPerSecondUOM extends AngularSpeedUnitOfMeasure {
        public RadianPerSecondUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class RadianPerMinuteUOM extends AngularSpeedUnitOfMeasure {
        public RadianPerMinuteUOM() {
            setFactor(ratio("1", "60"));
        }
    }

    public static class RadianPerHourUOM extends AngularSpeedUnitOfMeasure {
        public RadianPerHourUOM() {
            setFactor(ratio("1", "3600"));
        }
    }

    public static class DegreePerSecondUOM extends AngularSpeedUnitOfMeasure {
        public DegreePerSecondUOM() {
            setFactor(piOver("180"));
        }
    }

    public static class DegreePerMinuteUOM extends AngularSpeedUnitOfMeasure {
        public DegreePerMinuteUOM() {
            setFactor(piOver("10800"));
        }
    }

    public static class DegreePerHourUOM extends AngularSpeedUnitOfMeasure {
        public DegreePerHourUOM() {
            setFactor(piOver("648000"));
        }
    }

    /** 2π rad/s. */
    public static class RevolutionPerSecondUOM extends AngularSpeedUnitOfMeasure {
        public RevolutionPerSecondUOM() {
            setFactor(piOver("0.5"));
        }
    }

    public static class RevolutionPerMinuteUOM extends AngularSpeedUnitOfMeasure {
        public RevolutionPerMinuteUOM() {
            setFactor(piOver("30"));
        }
    }

    public static class RevolutionPerHourUOM extends AngularSpeedUnitOfMeasure {
        public RevolutionPerHourUOM() {
            setFactor(piOver("1800"));
        }
    }

    public static class RevolutionPerDayUOM extends AngularSpeedUnitOfMeasure {
        public RevolutionPerDayUOM() {
            setFactor(piOver("43200"));
        }
    }
}
