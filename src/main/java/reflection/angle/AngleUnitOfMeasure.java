/*
 * Angle units convert through arc seconds, and each nested class holds its size in arc seconds.
 * Most multiply by that size to reach the base and divide back, rounding HALF_UP to the unit's
 * scale. The radian reverses this, because its factor is radians per arc second. AngleUtils calls
 * convertToBase on the source and convertFromBase on the target.
 */
package reflection.angle;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

public abstract class AngleUnitOfMeasure extends UnitOfMeasure {

    // values are converted through arc seconds as the base unit
    public abstract BigDecimal convertFromBase(BigDecimal bigDecimal);

    public abstract BigDecimal convertToBase(BigDecimal bigDecimal);

    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure target) {
        // A target of another unit kind throws ClassCastException.
        return AngleUtils.convert(context, value, this, (AngleUnitOfMeasure) target);
    }

    @Override
    public boolean isNumeric(String str) {
        return ResultFormatter.isNumeric(str);
    }


    public static class QuadrantUnitOfMeasure extends AngleUnitOfMeasure {
        /**
         * 90° × 3600 arc seconds.
         */
        private final BigDecimal factor = new BigDecimal("324000");
        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(factor);
        }

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            // At the default scale 0, 162000 arc seconds (45°) gives 0.5, which rounds to 1
            // quadrant.
            return bigDecimal.divide(factor, getScale(), RoundingMode.HALF_UP);
        }
    }

    public static class OctantUnitOfMeasure extends AngleUnitOfMeasure {
        /**
         * 45° × 3600 arc seconds.
         */
        private final BigDecimal factor = new BigDecimal("162000");
        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(factor);
        }

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(factor, getScale(), RoundingMode.HALF_UP);
        }
    }

    public static class GradianUnitOfMeasure extends AngleUnitOfMeasure {
        /**
         * 0.9 × 3600 arc seconds in a gradian.
         */
        private final BigDecimal factor = new BigDecimal("3240");
        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(factor);
        }

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            // At scale 2, 1000 arc seconds gives 1000 / 3240 = 0.3086…, stored as 0.31.
            return bigDecimal.divide(factor, getScale(), RoundingMode.HALF_UP);

        }
    }

    public static class SignUnitOfMeasure extends AngleUnitOfMeasure {
        /**
         * A sign is 30°: 30 × 3600.
         */
        private final BigDecimal factor = new BigDecimal("108000");

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(factor);
        }
    }

    public static class TurnUnitOfMeasure extends AngleUnitOfMeasure {
        /**
         * A full turn: 360 × 3600.
         */
        private final BigDecimal factor = new BigDecimal("1296000");

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(factor);
        }

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(factor, getScale(), RoundingMode.HALF_UP);

        }
    }

    public static class RadianUnitOfMeasure extends AngleUnitOfMeasure {
        /**
         * Math.PI's exact binary value is divided by 180 and then by 3600, each step rounded to 20
         * places. This gives 0.00000484813681109536 radians per arc second, about 15 significant
         * digits.
         */
        private final BigDecimal factor = new BigDecimal(Math.PI)
                .divide(new BigDecimal("180"), 20, RoundingMode.HALF_UP)
                .divide(new BigDecimal("3600"), 20, RoundingMode.HALF_UP);

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            // Rounding happens on the way into the base here: at scale 0, 1 radian becomes 206265
            // arc seconds, and a degree target then gives 206265 / 3600 = 57.29…, stored as 57.
            return bigDecimal.divide(factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            // No rounding: the product keeps the base scale plus 20, so 1° (3600) prints as
            // 0.01745329251994329600.
            return bigDecimal.multiply(factor);
        }
    }

    public static class DegreeUnitOfMeasure extends AngleUnitOfMeasure {
        private final BigDecimal factor = new BigDecimal("3600");

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(factor);
        }

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(factor, getScale(), RoundingMode.HALF_UP);
        }
    }

    public static class SextantUnitOfMeasure extends AngleUnitOfMeasure {
        /**
         * A sextant is 60°: 60 × 3600.
         */
        private final BigDecimal factor = new BigDecimal("216000");

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(factor);
        }
    }

    public static class ArcMinuteUnitOfMeasure extends AngleUnitOfMeasure {
        /**
         * 60 arc seconds per arc minute; this is the same instance as UnitConsts.SIXTY.
         */
        private final BigDecimal factor = UnitConsts.SIXTY;

        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal.divide(factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal.multiply(factor);
        }
    }

    public static class ArcSecondUnitOfMeasure extends AngleUnitOfMeasure {
        /**
         * The base unit: values pass through unchanged and unrounded.
         */
        @Override
        public BigDecimal convertFromBase(BigDecimal bigDecimal) {
            return bigDecimal;
        }

        @Override
        public BigDecimal convertToBase(BigDecimal bigDecimal) {
            return bigDecimal;
        }
    }
}
