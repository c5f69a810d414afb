package reflection.pressure;

import android.content.Context;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * Base unit is the pascal: each subclass sets factor to pascals per one of its units, e.g.
 * 1 atm = 101325 Pa.
 */
public abstract class PressureUnitOfMeasure extends UnitOfMeasure {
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
        // The cast throws ClassCastException if target is not a pressure unit.
        return PressureUtils.convert(context, value, this, (PressureUnitOfMeasure) target);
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

    public static class PascalUOM extends PressureUnitOfMeasure {
        public PascalUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class HectopascalUOM extends PressureUnitOfMeasure {
        public HectopascalUOM() {
            setFactor(UnitConsts.HUNDRED);
        }
    }

    public static class KilopascalUOM extends PressureUnitOfMeasure {
        public KilopascalUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class MegapascalUOM extends PressureUnitOfMeasure {
        public MegapascalUOM() {
            setFactor(UnitConsts.MEGA);
        }
    }

    public static class BarUOM extends PressureUnitOfMeasure {
        public BarUOM() {
            setFactor(new BigDecimal("100000"));
        }
    }

    public static class MillibarUOM extends PressureUnitOfMeasure {
        public MillibarUOM() {
            setFactor(UnitConsts.HUNDRED);
        }
    }

    public static class AtmosphereUOM extends PressureUnitOfMeasure {
        public AtmosphereUOM() {
            setFactor(new BigDecimal("101325"));
        }
    }

    public static class TechnicalAtmosphereUOM extends PressureUnitOfMeasure {
        public TechnicalAtmosphereUOM() {
            setFactor(new BigDecimal("98066.5"));
        }
    }

    /** 1/760 of a standard atmosphere. */
    public static class TorrUOM extends PressureUnitOfMeasure {
        public TorrUOM() {
            setFactor(ratio("101325", "760"));
        }
    }

    /** Conventional: 13595.1 kg/m³ × 9.80665 m/s² × 1 mm. */
    public static class MillimeterOfMercuryUOM extends PressureUnitOfMeasure {
        public MillimeterOfMercuryUOM() {
            setFactor(new BigDecimal("133.322387415"));
        }
    }

    /** Conventional, 25.4 mmHg. */
    public static class InchOfMercuryUOM extends PressureUnitOfMeasure {
        public InchOfMercuryUOM() {
            setFactor(new BigDecimal("3386.388640341"));
        }
    }

    public static class MillimeterOfWaterUOM extends PressureUnitOfMeasure {
        public MillimeterOfWaterUOM() {
            setFactor(new BigDecimal("9.80665"));
        }
    }

    public static class PoundPerSquareInchUOM extends PressureUnitOfMeasure {
        public PoundPerSquareInchUOM() {
            setFactor(ratio("4.4482216152605", "0.00064516"));
        }
    }

    public static class BaryeUOM extends PressureUnitOfMeasure {
        public BaryeUOM() {
            setFactor(UnitConsts.DECI);
        }
    }
}
