package reflection.illuminance;

import android.content.Context;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * Base unit is the lux: each subclass sets factor to lux per one of its units, e.g.
 * 1 fc = 1 lm/ft² = 1 / 0.09290304 lx.
 */
public abstract class IlluminanceUnitOfMeasure extends UnitOfMeasure {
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
        // The cast throws ClassCastException if target is not an illuminance unit.
        return IlluminanceUtils.convert(context, value, this, (IlluminanceUnitOfMeasure) target);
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

    public static class LuxUOM extends IlluminanceUnitOfMeasure {
        public LuxUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class KiloluxUOM extends IlluminanceUnitOfMeasure {
        public KiloluxUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class MilliluxUOM extends IlluminanceUnitOfMeasure {
        public MilliluxUOM() {
            setFactor(UnitConsts.MILLI);
        }
    }

    public static class MicroluxUOM extends IlluminanceUnitOfMeasure {
        public MicroluxUOM() {
            setFactor(UnitConsts.MICRO);
        }
    }

    public static class LumenPerSquareMeterUOM extends IlluminanceUnitOfMeasure {
        public LumenPerSquareMeterUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class LumenPerSquareCentimeterUOM extends IlluminanceUnitOfMeasure {
        public LumenPerSquareCentimeterUOM() {
            setFactor(new BigDecimal("10000"));
        }
    }

    public static class LumenPerSquareFootUOM extends IlluminanceUnitOfMeasure {
        public LumenPerSquareFootUOM() {
            setFactor(ratio("1", "0.09290304"));
        }
    }

    public static class LumenPerSquareInchUOM extends IlluminanceUnitOfMeasure {
        public LumenPerSquareInchUOM() {
            setFactor(ratio("1", "0.00064516"));
        }
    }

    public static class FootCandleUOM extends IlluminanceUnitOfMeasure {
        public FootCandleUOM() {
            setFactor(ratio("1", "0.09290304"));
        }
    }

    public static class PhotUOM extends IlluminanceUnitOfMeasure {
        public PhotUOM() {
            setFactor(new BigDecimal("10000"));
        }
    }

    public static class NoxUOM extends IlluminanceUnitOfMeasure {
        public NoxUOM() {
            setFactor(UnitConsts.MILLI);
        }
    }
}
