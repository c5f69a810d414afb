package reflection.speed;

import android.content.Context;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * Base unit is the metre per second: each subclass sets factor to m/s per one of its units,
 * e.g. 1 mph = 0.44704 m/s.
 */
public abstract class SpeedUnitOfMeasure extends UnitOfMeasure {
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

    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure target) {
        // The cast throws ClassCastException if target is not a speed unit.
        return SpeedUtils.convert(context, value, this, (SpeedUnitOfMeasure) target);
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

    public static class MeterPerSecondUOM extends SpeedUnitOfMeasure {
        public MeterPerSecondUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class KilometerPerHourUOM extends SpeedUnitOfMeasure {
        public KilometerPerHourUOM() {
            setFactor(ratio("1000", "3600"));
        }
    }

    public static class KilometerPerSecondUOM extends SpeedUnitOfMeasure {
        public KilometerPerSecondUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class CentimeterPerSecondUOM extends SpeedUnitOfMeasure {
        public CentimeterPerSecondUOM() {
            setFactor(UnitConsts.CENTI);
        }
    }

    public static class MilePerHourUOM extends SpeedUnitOfMeasure {
        public MilePerHourUOM() {
            setFactor(new BigDecimal("0.44704"));
        }
    }

    public static class FootPerSecondUOM extends SpeedUnitOfMeasure {
        public FootPerSecondUOM() {
            setFactor(UnitConsts.FOOT_IN_METERS);
        }
    }

    public static class FootPerMinuteUOM extends SpeedUnitOfMeasure {
        public FootPerMinuteUOM() {
            setFactor(new BigDecimal("0.00508"));
        }
    }

    public static class InchPerSecondUOM extends SpeedUnitOfMeasure {
        public InchPerSecondUOM() {
            setFactor(UnitConsts.INCH_IN_METERS);
        }
    }

    /** One nautical mile per hour. */
    public static class KnotUOM extends SpeedUnitOfMeasure {
        public KnotUOM() {
            setFactor(ratio("1852", "3600"));
        }
    }

    /** Speed of sound in the ISA standard atmosphere at sea level. */
    public static class MachUOM extends SpeedUnitOfMeasure {
        public MachUOM() {
            setFactor(new BigDecimal("340.294"));
        }
    }

    public static class SpeedOfLightUOM extends SpeedUnitOfMeasure {
        public SpeedOfLightUOM() {
            setFactor(new BigDecimal("299792458"));
        }
    }
}
