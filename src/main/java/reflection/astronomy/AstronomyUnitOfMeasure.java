/*
 * Converts distances between units by scaling through one shared base value. Each nested subclass
 * calls setFactor in its constructor with how many base units one of its units holds, and
 * KilometerUnitOfMeasure, with factor one, is the base itself. convertAndFormat hands the source
 * and target to AstronomyUtils.convert. That method multiplies the input by the source factor
 * through convertToBase, then divides by the target factor and rounds through convertFromBase.
 */
package reflection.astronomy;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

public abstract class AstronomyUnitOfMeasure extends UnitOfMeasure {
    /**
     * Starts at one, so a subclass that never calls setFactor converts as the base unit; a zero
     * factor would make convertFromBase throw ArithmeticException from BigDecimal.divide.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public String convertAndFormat(Context context, String input, UnitOfMeasure targetUoM) {
        // The cast throws ClassCastException when the target belongs to another UnitOfMeasure
        // family, so only pairs of astronomy units reach the conversion.
        return AstronomyUtils.convert(context, input, this, (AstronomyUnitOfMeasure) targetUoM);
    }

    @Override
    public boolean isNumeric(String dec) {
        return ResultFormatter.isNumeric(dec);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public BigDecimal convertFromBase(BigDecimal baseValue) {
        // This is the only rounding step, half-up to getScale() decimal places. For example,
        // 149597870.7 base units into light seconds is 149597870.7 / 299792.458, about 499.0048
        // before rounding.
        return baseValue.divide(this.factor, getScale(), RoundingMode.HALF_UP);
    }

    public BigDecimal convertToBase(BigDecimal input) {
        // Multiplication is exact and unrounded, and its scale is the input's plus the factor's;
        // for example, 2 astronomical units give 2 × 149597870.7 = 299195741.4.
        return input.multiply(this.factor);
    }


    public static class AstronomicalUnitOfMeasure extends AstronomyUnitOfMeasure {
        private static final BigDecimal kmPerUnit;

        static {
            kmPerUnit = new BigDecimal("149597870.7");
        }

        public AstronomicalUnitOfMeasure() {
            setFactor(kmPerUnit);
        }

    }

    public static class GigaParsecUnitOfMeasure extends AstronomyUnitOfMeasure {
        private static final BigDecimal kmPerUnit;

        static {
            kmPerUnit = new BigDecimal("30856775700000");
        }

        public GigaParsecUnitOfMeasure() {
            // Parsec, MegaParsec and GigaParsec hold the same per-unit constant and differ only in
            // the UnitConsts multiplier applied here.
            setFactor(kmPerUnit.multiply(UnitConsts.GIGA));
        }

    }

    public static class KilometerUnitOfMeasure extends AstronomyUnitOfMeasure {

        public KilometerUnitOfMeasure() {
            // Factor one makes this the base unit, so a conversion to or from it reduces to a
            // single multiply or divide.
            setFactor(BigDecimal.ONE);
        }

    }

    public static class LightDayUOM extends AstronomyUnitOfMeasure {
        private static final BigDecimal kmPerUnit;

        static {
            kmPerUnit = new BigDecimal("25902068371.2");
        }

        public LightDayUOM() {
            setFactor(kmPerUnit);
        }
    }

    public static class LightHourUOM extends AstronomyUnitOfMeasure {
        private static final BigDecimal kmPerUnit;

        static {
            kmPerUnit = new BigDecimal("1079252848.8");
        }

        public LightHourUOM() {
            setFactor(kmPerUnit);
        }
    }

    public static class LightMinuteUOM extends AstronomyUnitOfMeasure {
        private static final BigDecimal kmPerUnit;

        static {
            kmPerUnit = new BigDecimal("17987547.48");
        }

        public LightMinuteUOM() {
            setFactor(kmPerUnit);
        }
    }

    public static class LightSecondUOM extends AstronomyUnitOfMeasure {
        private static final BigDecimal kmPerUnit;

        static {
            kmPerUnit = new BigDecimal("299792.458");

        }

        public LightSecondUOM() {
            setFactor(kmPerUnit);
        }
    }

    public static class LightYearUnitOfMeasure extends AstronomyUnitOfMeasure {
        private static final BigDecimal kmPerUnit;

        static {
            kmPerUnit = new BigDecimal("9460730472580.8");

        }

        public LightYearUnitOfMeasure() {
            setFactor(kmPerUnit);
        }

    }

    public static class MegaParsecUnitOfMeasure extends AstronomyUnitOfMeasure {
        private static final BigDecimal kmPerUnit;

        static {
            kmPerUnit = new BigDecimal("30856775700000");
        }

        public MegaParsecUnitOfMeasure() {
            setFactor(kmPerUnit.multiply(UnitConsts.MEGA));
        }


    }

    public static class MileUnitOfMeasure extends AstronomyUnitOfMeasure {
        private static final BigDecimal kmPerUnit;

        static {
            kmPerUnit = new BigDecimal("1.609344");
        }

        public MileUnitOfMeasure() {
            setFactor(kmPerUnit);
        }


    }

    public static class ParsecUnitOfMeasure extends AstronomyUnitOfMeasure {
        private static final BigDecimal kmPerUnit;

        static {
            kmPerUnit = new BigDecimal("30856775700000");
        }

        public ParsecUnitOfMeasure() {
            setFactor(kmPerUnit);
        }


    }
}
