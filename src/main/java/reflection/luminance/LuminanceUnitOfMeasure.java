package reflection.luminance;

import android.content.Context;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * Base unit is the candela per square metre (nit): each subclass sets factor to cd/m² per one
 * of its units, e.g. 1 sb = 10000 cd/m². Factors with π keep 34 significant digits.
 */
public abstract class LuminanceUnitOfMeasure extends UnitOfMeasure {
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

    /** The given numerator divided by π. */
    protected static BigDecimal overPi(String numerator) {
        return new BigDecimal(numerator).divide(PI, MathContext.DECIMAL128);
    }

    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure target) {
        // The cast throws ClassCastException if target is not a luminance unit.
        return LuminanceUtils.convert(context, value, this, (LuminanceUnitOfMeasure) target);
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

    public static class CandelaPerSquareMeterUOM extends LuminanceUnitOfMeasure {
        public CandelaPerSquareMeterUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class NitUOM extends LuminanceUnitOfMeasure {
        public NitUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class KilocandelaPerSquareMeterUOM extends LuminanceUnitOfMeasure {
        public KilocandelaPerSquareMeterUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class CandelaPerSquareCentimeterUOM extends LuminanceUnitOfMeasure {
        public CandelaPerSquareCentimeterUOM() {
            setFactor(new BigDecimal("10000"));
        }
    }

    public static class StilbUOM extends LuminanceUnitOfMeasure {
        public StilbUOM() {
            setFactor(new BigDecimal("10000"));
        }
    }

    public static class CandelaPerSquareFootUOM extends LuminanceUnitOfMeasure {
        public CandelaPerSquareFootUOM() {
            setFactor(ratio("1", "0.09290304"));
        }
    }

    public static class CandelaPerSquareInchUOM extends LuminanceUnitOfMeasure {
        public CandelaPerSquareInchUOM() {
            setFactor(ratio("1", "0.00064516"));
        }
    }

    /** 1/π cd/ft². */
    public static class FootLambertUOM extends LuminanceUnitOfMeasure {
        public FootLambertUOM() {
            setFactor(ratio("1", "0.09290304").divide(PI, MathContext.DECIMAL128));
        }
    }

    /** 1/π cd/cm². */
    public static class LambertUOM extends LuminanceUnitOfMeasure {
        public LambertUOM() {
            setFactor(overPi("10000"));
        }
    }

    public static class MillilambertUOM extends LuminanceUnitOfMeasure {
        public MillilambertUOM() {
            setFactor(overPi("10"));
        }
    }

    /** 1/π cd/m². */
    public static class ApostilbUOM extends LuminanceUnitOfMeasure {
        public ApostilbUOM() {
            setFactor(overPi("1"));
        }
    }

    /** 1/1000 apostilb. */
    public static class SkotUOM extends LuminanceUnitOfMeasure {
        public SkotUOM() {
            setFactor(overPi("0.001"));
        }
    }
}
