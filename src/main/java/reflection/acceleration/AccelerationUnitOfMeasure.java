/*
 * Acceleration units that each hold one factor: how many meters per hour per second one unit
 * equals, with MeterPerHourPerSecondUOM as the base unit. Conversion multiplies by the source
 * factor into that base exactly, then divides by the target factor, rounding HALF_UP to the
 * target's scale. AccelerationUtils drives the two steps and the formatting.
 */
package reflection.acceleration;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

public abstract class AccelerationUnitOfMeasure extends UnitOfMeasure {

    /**
     * Defaults to ONE, which makes an instance act as the base unit until a constructor calls
     * setFactor.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure target) {
        // Throws ClassCastException if target is a unit of another kind.
        return AccelerationUtils.convert(context, value, this, (AccelerationUnitOfMeasure) target);
    }

    @Override
    public boolean isNumeric(String str) {
        return ResultFormatter.isNumeric(str);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public BigDecimal convertFromBase(BigDecimal bigDecimal) {
        // Worked case at the default scale 0: 1 m/s² becomes 3600 in base, and dividing by
        // KilometerPerHourPerSecond's 1000 gives 3.6, stored as 4; with scale 2 it would be 3.60.
        return bigDecimal.divide(factor, getScale(), RoundingMode.HALF_UP);
    }

    /**
     * Multiplication keeps every digit, so only convertFromBase rounds.
     */
    public BigDecimal convertToBase(BigDecimal bigDecimal) {
        return bigDecimal.multiply(factor);
    }

    public static class KilometerPerSecondSquaredUOM extends AccelerationUnitOfMeasure {
        public KilometerPerSecondSquaredUOM() {
            // 3600 × 1000 = 3600000 base units per km/s².
            setFactor(UnitConsts.SECONDS_PER_HOUR.multiply(UnitConsts.KILO_ALIAS));
        }
    }

    public static class KilometerPerMinPerSecondUOM extends AccelerationUnitOfMeasure {
        public KilometerPerMinPerSecondUOM() {
            setFactor(UnitConsts.SIXTY.multiply(UnitConsts.KILO_ALIAS));
        }
    }

    public static class KilometerPerHourPerSecondUOM extends AccelerationUnitOfMeasure {
        public KilometerPerHourPerSecondUOM() {
            setFactor(UnitConsts.KILO_ALIAS);
        }
    }

    public static class KnotPerSecondUOM extends AccelerationUnitOfMeasure {
        public KnotPerSecondUOM() {
            // A knot is 1852 meters per hour, so one knot per second is 1852 base units.
            setFactor(new BigDecimal("1852"));
        }
    }

    public static class MeterPerSecondSquaredUOM extends AccelerationUnitOfMeasure {
        public MeterPerSecondSquaredUOM() {
            setFactor(UnitConsts.SECONDS_PER_HOUR);
        }
    }

    /**
     * The base unit: both directions return the input untouched, with no factor and no rounding.
     */
    public static class MeterPerHourPerSecondUOM extends AccelerationUnitOfMeasure {
        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal;
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal;
        }
    }


    public static class MeterPerMinPerSecondUOM extends AccelerationUnitOfMeasure {
        public MeterPerMinPerSecondUOM() {
            // A meter per minute is 60 meters per hour.
            setFactor(UnitConsts.SIXTY);
        }
    }

    public static class MilePerSecondSquaredUOM extends AccelerationUnitOfMeasure {
        public MilePerSecondSquaredUOM() {
            // 3600 × 1609.344 = 5793638.400 base units per mile per second squared.
            setFactor(UnitConsts.SECONDS_PER_HOUR.multiply(UnitConsts.MILE_IN_METERS));
        }
    }

    public static class MilePerMinPerSecondUOM extends AccelerationUnitOfMeasure {
        public MilePerMinPerSecondUOM() {
            setFactor(UnitConsts.SIXTY.multiply(UnitConsts.MILE_IN_METERS));
        }
    }

    public static class MilePerHourPerSecondUOM extends AccelerationUnitOfMeasure {
        public MilePerHourPerSecondUOM() {
            // A mile per hour per second equals 1609.344 base units, with no time scaling needed.
            setFactor(UnitConsts.MILE_IN_METERS);
        }
    }

    public static class FootPerSecondSquaredUOM extends AccelerationUnitOfMeasure {
        public FootPerSecondSquaredUOM() {
            setFactor(UnitConsts.SECONDS_PER_HOUR.multiply(UnitConsts.FOOT_IN_METERS));
        }
    }

    public static class FootPerMinPerSecondUOM extends AccelerationUnitOfMeasure {
        public FootPerMinPerSecondUOM() {
            setFactor(UnitConsts.SIXTY.multiply(UnitConsts.FOOT_IN_METERS));
        }
    }

    public static class FootPerHourPerSecondUOM extends AccelerationUnitOfMeasure {
        public FootPerHourPerSecondUOM() {
            setFactor(UnitConsts.FOOT_IN_METERS);
        }
    }

    public static class InchPerSecondSquaredUOM extends AccelerationUnitOfMeasure {
        public InchPerSecondSquaredUOM() {
            setFactor(UnitConsts.SECONDS_PER_HOUR.multiply(UnitConsts.INCH_IN_METERS));
        }
    }

    public static class InchPerMinPerSecondUOM extends AccelerationUnitOfMeasure {
        public InchPerMinPerSecondUOM() {
            setFactor(UnitConsts.SIXTY.multiply(UnitConsts.INCH_IN_METERS));
        }
    }

    public static class InchPerHourPerSecondUOM extends AccelerationUnitOfMeasure {
        public InchPerHourPerSecondUOM() {
            setFactor(UnitConsts.INCH_IN_METERS);
        }
    }

    public static class GalUOM extends AccelerationUnitOfMeasure {
        public GalUOM() {
            // A gal is one centimeter per second squared: 3600 × 0.01 = 36.00.
            setFactor(UnitConsts.SECONDS_PER_HOUR.multiply(UnitConsts.CENTI));
        }
    }

    public static class StandardGravityUOM extends AccelerationUnitOfMeasure {
        public StandardGravityUOM() {
            // Standard gravity, 9.80665 m/s², times 3600 gives 35303.94000 base units.
            setFactor(UnitConsts.SECONDS_PER_HOUR.multiply(new BigDecimal("9.80665")));
        }
    }

}
