/*
 * Models density units as multiples of one kilogram per cubic metre. Unlike the data units, the
 * abstract class stores no factor: each nested subclass either returns its input unchanged or
 * keeps a final factor that it multiplies by in convertToBase and divides by in convertFromBase,
 * rounding there to getScale() places with HALF_UP. DensityUtils.convert chains the source's
 * convertToBase with the target's convertFromBase, so the last step is the only one that rounds.
 * Two units pass values through unchanged and five use the factor 1000, so conversions among those
 * give equal or 1000-fold results.
 */
package reflection.density;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * Base Unit: kg/m3
 */
public abstract class DensityUnitOfMeasure extends UnitOfMeasure {
    /**
     * Each subclass holds its own factor, the kilograms per cubic metre in one unit. convertToBase
     * multiplies by it exactly, and convertFromBase divides with rounding.
     */
    public abstract BigDecimal convertFromBase(BigDecimal inData);

    /**
     * The subclasses here either multiply exactly or return the argument itself, so the value
     * passed on to convertFromBase has not been rounded.
     */
    public abstract BigDecimal convertToBase(BigDecimal inData);

    @Override
    public String convertAndFormat(Context context, String quantity, UnitOfMeasure target) {
        // The cast requires target to be a DensityUnitOfMeasure; a unit from another family makes
        // it throw ClassCastException.
        return DensityUtils.convert(context, quantity, this, (DensityUnitOfMeasure) target);
    }

    @Override
    public boolean isNumeric(String quantity) {
        return ResultFormatter.isNumeric(quantity);
    }

    /* < Density Metric > */

    public static class KilogramPerCubicMeterUnitOfMeasure extends DensityUnitOfMeasure {

        @Override
        public BigDecimal convertFromBase(BigDecimal inData) {
            // Returns the argument itself, so a kg/m3 target skips the getScale() rounding: 2 t/m3
            // becomes 2 × 1000 = 2000 with scale 0.
            return inData;
        }

        @Override
        public BigDecimal convertToBase(BigDecimal inData) {
            return inData;
        }
    }

    public static class GramPerCubMeterUnitOfMeasure extends DensityUnitOfMeasure {
        /**
         * The only factor in this class taken from UnitConsts; changing that constant affects this
         * unit alone.
         */
        private final BigDecimal factor = UnitConsts.MILLI;

        @Override
        public BigDecimal convertFromBase(BigDecimal inData) {
            return inData.divide(factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal inData) {
            return inData.multiply(factor);
        }
    }

    public static class TonnePerCubicMeterUnitOfMeasure extends DensityUnitOfMeasure {
        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal convertFromBase(BigDecimal inData) {
            // Example: 2000 kg/m3 to this unit is 2000 / 1000 = 2, returned with getScale()
            // decimal places.
            return inData.divide(factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal inData) {
            return inData.multiply(factor);
        }
    }

    public static class KilogramPerLiterUnitOfMeasure extends DensityUnitOfMeasure {
        /**
         * Same literal as the tonne unit, so t/m3 and kg/L convert one to one, apart from
         * rescaling to getScale() places.
         */
        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal convertFromBase(BigDecimal inData) {
            return inData.divide(factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal inData) {
            return inData.multiply(factor);
        }
    }

    public static class GramPerCubCentimeterUnitOfMeasure extends DensityUnitOfMeasure {
        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal convertFromBase(BigDecimal inData) {
            return inData.divide(factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal inData) {
            return inData.multiply(factor);
        }
    }

    public static class GramPerMilliliterUnitOfMeasure extends DensityUnitOfMeasure {
        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal convertFromBase(BigDecimal inData) {
            return inData.divide(factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal inData) {
            return inData.multiply(factor);
        }
    }

    public static class GramPerLiterUnitOfMeasure extends DensityUnitOfMeasure {

        @Override
        public BigDecimal convertFromBase(BigDecimal inData) {
            // Passes values through like the base unit, so g/L and kg/m3 convert one to one with
            // no rounding in either direction.
            return inData;
        }

        @Override
        public BigDecimal convertToBase(BigDecimal inData) {
            return inData;
        }
    }

    public static class KilogramPerCubicDecimeterUnitOfMeasure extends DensityUnitOfMeasure {
        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal convertFromBase(BigDecimal inData) {
            return inData.divide(factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal inData) {
            return inData.multiply(factor);
        }
    }

    /* < Density Imperial > */

    public static class OuncePerCubFootUnitOfMeasure extends DensityUnitOfMeasure {
        /**
         * This literal has nine decimal places, and the exact multiply adds them to the input's
         * scale: 2.5 × 1.001153961 = 2.5028849025, with scale 10.
         */
        private final BigDecimal factor = new BigDecimal("1.001153961");

        @Override
        public BigDecimal convertFromBase(BigDecimal inData) {
            return inData.divide(factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal inData) {
            return inData.multiply(factor);
        }
    }

    public static class OuncePerCubInchUnitOfMeasure extends DensityUnitOfMeasure {
        /**
         * A six-place literal; divisions by it usually do not terminate, so HALF_UP decides the
         * last of the getScale() digits.
         */
        private final BigDecimal factor = new BigDecimal("1729.994044");

        @Override
        public BigDecimal convertFromBase(BigDecimal inData) {
            return inData.divide(factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal inData) {
            return inData.multiply(factor);
        }
    }


    public static class OuncePerGallonUnitOfMeasure extends DensityUnitOfMeasure {
        /**
         * Computed once per instance as a quotient rounded HALF_UP to 30 places, so the factor is
         * not exact, and convertToBase results carry 30 decimal places plus the input's scale.
         */
        private final BigDecimal factor = new BigDecimal("0.028349523125").
                divide(new BigDecimal("0.003785411784"), 30, RoundingMode.HALF_UP);

        @Override
        public BigDecimal convertFromBase(BigDecimal inData) {
            return inData.divide(factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal inData) {
            return inData.multiply(factor);
        }
    }

    public static class PoundPerCubFootUnitOfMeasure extends DensityUnitOfMeasure {
        private final BigDecimal factor = new BigDecimal("16.01846337");

        @Override
        public BigDecimal convertFromBase(BigDecimal inData) {
            return inData.divide(factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal inData) {
            return inData.multiply(factor);
        }
    }

    public static class PoundPerCubInchUnitOfMeasure extends DensityUnitOfMeasure {
        /**
         * A literal with five decimal places, treated the same way as the other fixed factors:
         * exact multiply in, rounded divide out.
         */
        private final BigDecimal factor = new BigDecimal("27679.90471");

        @Override
        public BigDecimal convertFromBase(BigDecimal inData) {
            return inData.divide(factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal inData) {
            return inData.multiply(factor);
        }
    }

    public static class PoundPerGallonUnitOfMeasure extends DensityUnitOfMeasure {
        /**
         * Uses the same divisor and 30-place rounding as OuncePerGallonUnitOfMeasure, so it has
         * the same scale behaviour.
         */
        private final BigDecimal factor = new BigDecimal("0.45359237").
                divide(new BigDecimal("0.003785411784"), 30, RoundingMode.HALF_UP);

        @Override
        public BigDecimal convertFromBase(BigDecimal inData) {
            return inData.divide(factor, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal inData) {
            return inData.multiply(factor);
        }
    }
}
