/*
 * Each nested class is one flow unit whose factor is the m^3/day that one of its units equals.
 * That factor is one volume constant, multiplied by 24, 1440 or 86400 for the per-hour, per-minute
 * and per-second units. convertAndFormat passes this unit and the target to FlowUtils.convert.
 * That method returns an empty string for empty input and throws ConversionException for
 * non-numeric text. It goes through the base only when the two units are different objects, and it
 * replaces a result equal to zero by BigDecimal.ZERO before ResultFormatter.formatDecimal formats
 * it.
 */
package reflection.flow;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitOfMeasure;

/**
 * Flow units that convert through one common base of cubic metres per day, so any pair needs only
 * two steps rather than a rule per pair. convertToBase only multiplies and is exact. Each convertFromBase
 * that divides rounds HALF_UP to getScale() places, so a value taken out of the base and back in
 * may not return unchanged.
 */
public abstract class FlowUnitOfMeasure extends UnitOfMeasure {

    /**
     * The cast requires the target to be a flow unit; any other UnitOfMeasure subtype throws
     * ClassCastException before FlowUtils.convert runs. Passing this same instance as the target
     * skips both base steps, so the parsed value is formatted without any rounding.
     */
    @Override
    public String convertAndFormat(Context context, String text, UnitOfMeasure unitOfMeasure) {
        return FlowUtils.convert(context, text, this, (FlowUnitOfMeasure) unitOfMeasure);
    }

    /**
     * @param bigDecimal value in m^3/day
     * @return the value in this unit
     */
    public abstract BigDecimal convertFromBase(BigDecimal bigDecimal);

    /**
     * Same ResultFormatter check that FlowUtils.convert applies before parsing, so text passing
     * here also passes there.
     */
    @Override
    public boolean isNumeric(String str) {
        return ResultFormatter.isNumeric(str);
    }

    /**
     * @param bigDecimal value in this unit
     * @return the value in m^3/day
     */
    public abstract BigDecimal convertToBase(BigDecimal bigDecimal);

    /**
     * Day-based unit whose factor is the mile constant itself, so 2 in this unit gives
     * 8336363650.881159168 m^3/day exactly.
     */
    public static class MilePerDayUOM extends FlowUnitOfMeasure {

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            // The scale and HALF_UP mode are what keep this from throwing ArithmeticException when
            // the quotient does not terminate, which dividing by an 18-digit constant usually
            // causes.
            return bigDecimal.divide(FlowUnitOfMeasure.mile, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            // BigDecimal.multiply keeps every digit, so the result scale is the input's scale plus
            // nine and nothing is lost.
            return bigDecimal.multiply(FlowUnitOfMeasure.mile);
        }
    }

    /**
     * Factor is mile times 24, that is 100036363810.573910016, so 1 in this unit becomes that many
     * m^3/day.
     */
    public static class MilePerHourUOM extends FlowUnitOfMeasure {

        private final BigDecimal factor = mile.multiply(hoursPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            // Every timed unit below divides by its stored factor, so the product of constants is
            // formed once per instance, not once per call.
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    /**
     * Factor is mile times 1440, so each per-minute unit's factor is 60 times its per-hour
     * sibling's, since 1440 is 24 times 60.
     */
    public static class MilePerMinUOM extends FlowUnitOfMeasure {
        private final BigDecimal factor = mile.multiply(minutesPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    /**
     * Factor is mile times 86400, the largest here; a small base value divided by it can round to
     * zero at getScale() places, and FlowUtils.convert then formats that as BigDecimal.ZERO.
     */
    public static class MilePerSecUOM extends FlowUnitOfMeasure {
        private final BigDecimal factor = mile.multiply(secondsPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    /**
     * Identity unit for the base itself: both methods return the argument unchanged with its own
     * scale, while every other unit's convertFromBase sets the scale to getScale().
     */
    public static class MeterPerDayUOM extends FlowUnitOfMeasure {
        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal;
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal;
        }
    }

    /**
     * Factor is 24: 2 in this unit gives 48 m^3/day, and 48 m^3/day divides back to 2 at
     * getScale() places.
     */
    public static class MeterPerHourUOM extends FlowUnitOfMeasure {
        private final BigDecimal factor = FlowUnitOfMeasure.hoursPerDay;

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    /**
     * Factor is 1440, so 0.5 in this unit is 720.0 m^3/day; the product keeps the input's scale of
     * one.
     */
    public static class MeterPerMinUOM extends FlowUnitOfMeasure {
        private final BigDecimal factor = minutesPerDay;

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    /**
     * Factor is 86400, so 1 m^3/day in this unit is 1/86400, about 0.0000115741, rounded to
     * getScale() places.
     */
    public static class MeterPerSecUOM extends FlowUnitOfMeasure {
        private final BigDecimal factor = secondsPerDay;

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    /**
     * Factor is 0.001: 5 in this unit is 0.005 m^3/day, and 0.005 divided by 0.001 returns 5 at
     * getScale() places.
     */
    public static class LiterPerDayUOM extends FlowUnitOfMeasure {

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(FlowUnitOfMeasure.liter, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(FlowUnitOfMeasure.liter);
        }
    }

    public static class LiterPerHourUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 0.001 times 24, that is 0.024 with scale 3, so 10 in this unit is 0.240
         * m^3/day.
         */
        private final BigDecimal factor = FlowUnitOfMeasure.liter.multiply(hoursPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    public static class LiterPerMinUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 1.440, so 1 in this unit is 1.440 m^3/day.
         */
        private final BigDecimal factor = FlowUnitOfMeasure.liter.multiply(minutesPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    public static class LiterPerSecUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 86.400: 1 in this unit is 86.400 m^3/day, while 1 m^3/day in this unit is
         * 0.011574... rounded to getScale() places.
         */
        private final BigDecimal factor = FlowUnitOfMeasure.liter.multiply(secondsPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    /**
     * Factor is the kilometer constant 1000000000, so 0.001 in this unit is 1000000.000 m^3/day.
     */
    public static class KilometerPerDayUOM extends FlowUnitOfMeasure {

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(FlowUnitOfMeasure.kilometer, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(FlowUnitOfMeasure.kilometer);
        }
    }

    public static class KilometerPerHourUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 24000000000, the kilometer constant times 24.
         */
        private final BigDecimal factor = kilometer.multiply(hoursPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    public static class KilometerPerMinUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 1440000000000.
         */
        private final BigDecimal factor = kilometer.multiply(minutesPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    public static class KilometerPerSecUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 86400000000000, so even 0.000001 in this unit is 86400000.000000 m^3/day.
         */
        private final BigDecimal factor = kilometer.multiply(secondsPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    /**
     * Factor is the cubicInch constant 0.000016387064, so 1 in this unit is 0.000016387064
     * m^3/day.
     */
    public static class InchPerDayUOM extends FlowUnitOfMeasure {

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(FlowUnitOfMeasure.cubicInch, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(FlowUnitOfMeasure.cubicInch);
        }
    }

    public static class InchPerHourUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 0.000393289536; the product keeps the constant's twelve decimal places, so
         * convertToBase stays exact.
         */
        private final BigDecimal factor = cubicInch.multiply(hoursPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    public static class InchPerMinUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 0.02359737216.
         */
        private final BigDecimal factor = cubicInch.multiply(minutesPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    public static class InchPerSecUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 1.4158423296.
         */
        private final BigDecimal factor = cubicInch.multiply(secondsPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    /**
     * Factor is the gallonUS constant 0.003785411784, so 2 in this unit gives 0.007570823568
     * m^3/day.
     */
    public static class GallonPerDayUOM extends FlowUnitOfMeasure {

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(FlowUnitOfMeasure.gallonUS, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(FlowUnitOfMeasure.gallonUS);
        }
    }

    public static class GallonPerHourUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 0.090849882816.
         */
        private final BigDecimal factor = gallonUS.multiply(hoursPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    public static class GallonPerMinUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 5.45099296896, so 1 in this unit is 5.450992968960 m^3/day with scale 12.
         */
        private final BigDecimal factor = gallonUS.multiply(minutesPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    public static class GallonPerSecUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 327.0595781376.
         */
        private final BigDecimal factor = gallonUS.multiply(secondsPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    /**
     * Uses gallonUk, 0.00454609, not gallonUS; the two differ by about 20 percent, so swapping
     * them shifts every result by that much.
     */
    public static class GallonUKPerDayUOM extends FlowUnitOfMeasure {

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(FlowUnitOfMeasure.gallonUk, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(FlowUnitOfMeasure.gallonUk);
        }
    }

    public static class GallonUKPerHourUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 0.10910616.
         */
        private final BigDecimal factor = gallonUk.multiply(hoursPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    public static class GallonUKPerMinUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 6.5463696.
         */
        private final BigDecimal factor = gallonUk.multiply(minutesPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    public static class GallonUKPerSecUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 392.782176.
         */
        private final BigDecimal factor = gallonUk.multiply(secondsPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    /**
     * Factor is the cubicFoot constant 0.028316846592.
     */
    public static class FootPerDayUOM extends FlowUnitOfMeasure {

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(FlowUnitOfMeasure.cubicFoot, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(FlowUnitOfMeasure.cubicFoot);
        }
    }

    public static class FootPerHourUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 0.679604318208.
         */
        private final BigDecimal factor = FlowUnitOfMeasure.cubicFoot.multiply(FlowUnitOfMeasure.hoursPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    public static class FootPerMinUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 40.77625909248.
         */
        private final BigDecimal factor = cubicFoot.multiply(minutesPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    public static class FootPerSecUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 2446.5755455488.
         */
        private final BigDecimal factor = cubicFoot.multiply(secondsPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    /**
     * Factor is 0.000001, so 1 m^3/day is 1000000 in this unit, at getScale() places.
     */
    public static class CentimeterPerDayUOM extends FlowUnitOfMeasure {

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(FlowUnitOfMeasure.cubicCentimeter, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(FlowUnitOfMeasure.cubicCentimeter);
        }
    }

    public static class CentimeterPerHourUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 0.000024.
         */
        private final BigDecimal factor = cubicCentimeter.multiply(hoursPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    public static class CentimeterPerMinUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 0.00144.
         */
        private final BigDecimal factor = cubicCentimeter.multiply(minutesPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    public static class CentimeterPerSecUOM extends FlowUnitOfMeasure {
        /**
         * Factor is 0.0864 with scale 6, so 1 in this unit is 0.086400 m^3/day.
         */
        private final BigDecimal factor = cubicCentimeter.multiply(secondsPerDay);

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(this.factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(this.factor);
        }
    }

    /**
     * Declared after the nested classes, yet set before any of their factor fields are computed,
     * because a subclass is initialized only after FlowUnitOfMeasure, its superclass.
     */
    private static final BigDecimal hoursPerDay = new BigDecimal("24");
    private static final BigDecimal minutesPerDay = new BigDecimal("1440");
    private static final BigDecimal secondsPerDay = new BigDecimal("86400");
    /**
     * Each volume constant is built from a string, so the BigDecimal holds exactly the written
     * digits, which new BigDecimal(double) would not give.
     */
    private static final BigDecimal cubicCentimeter = new BigDecimal("0.000001");
    private static final BigDecimal cubicFoot = new BigDecimal("0.028316846592");
    private static final BigDecimal gallonUS = new BigDecimal("0.003785411784");
    private static final BigDecimal gallonUk = new BigDecimal("0.00454609");
    private static final BigDecimal cubicInch = new BigDecimal("0.000016387064");
    /**
     * The Kilometer units use this as their m^3 per unit, 1000000000.
     */
    private static final BigDecimal kilometer = new BigDecimal("1000000000");
    private static final BigDecimal liter = new BigDecimal("0.001");
    /**
     * Equals 1609.344³ exactly. All nine decimals are kept so convertToBase stays exact.
     */
    private static final BigDecimal mile = new BigDecimal("4168181825.440579584");
}
