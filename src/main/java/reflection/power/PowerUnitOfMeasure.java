package reflection.power;

import android.content.Context;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * Base unit is the watt: each subclass sets factor to watts per one of its units, e.g.
 * 1 hp (metric) = 735.49875 W.
 */
public abstract class PowerUnitOfMeasure extends UnitOfMeasure {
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
        // The cast throws ClassCastException if target is not a power unit.
        return PowerUtils.convert(context, value, this, (PowerUnitOfMeasure) target);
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

    public static class WattUOM extends PowerUnitOfMeasure {
        public WattUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class MilliwattUOM extends PowerUnitOfMeasure {
        public MilliwattUOM() {
            setFactor(UnitConsts.MILLI);
        }
    }

    public static class KilowattUOM extends PowerUnitOfMeasure {
        public KilowattUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class MegawattUOM extends PowerUnitOfMeasure {
        public MegawattUOM() {
            setFactor(UnitConsts.MEGA);
        }
    }

    public static class GigawattUOM extends PowerUnitOfMeasure {
        public GigawattUOM() {
            setFactor(UnitConsts.GIGA);
        }
    }

    /** 75 kgf·m/s. */
    public static class HorsepowerMetricUOM extends PowerUnitOfMeasure {
        public HorsepowerMetricUOM() {
            setFactor(new BigDecimal("735.49875"));
        }
    }

    /** 550 ft·lbf/s. */
    public static class HorsepowerUOM extends PowerUnitOfMeasure {
        public HorsepowerUOM() {
            setFactor(new BigDecimal("745.69987158227022"));
        }
    }

    public static class HorsepowerElectricUOM extends PowerUnitOfMeasure {
        public HorsepowerElectricUOM() {
            setFactor(new BigDecimal("746"));
        }
    }

    /** International Table BTU. */
    public static class BtuPerHourUOM extends PowerUnitOfMeasure {
        public BtuPerHourUOM() {
            setFactor(ratio("1055.05585262", "3600"));
        }
    }

    /** International Table calorie: 4186.8 J / 3600 s. */
    public static class KilocaloriePerHourUOM extends PowerUnitOfMeasure {
        public KilocaloriePerHourUOM() {
            setFactor(new BigDecimal("1.163"));
        }
    }

    public static class CaloriePerSecondUOM extends PowerUnitOfMeasure {
        public CaloriePerSecondUOM() {
            setFactor(new BigDecimal("4.1868"));
        }
    }

    public static class FootPoundForcePerSecondUOM extends PowerUnitOfMeasure {
        public FootPoundForcePerSecondUOM() {
            setFactor(new BigDecimal("1.3558179483314004"));
        }
    }

    public static class ErgPerSecondUOM extends PowerUnitOfMeasure {
        public ErgPerSecondUOM() {
            setFactor(new BigDecimal("0.0000001"));
        }
    }

    /** 12000 BTU per hour. */
    public static class TonOfRefrigerationUOM extends PowerUnitOfMeasure {
        public TonOfRefrigerationUOM() {
            setFactor(ratio("12660670.23144", "3600"));
        }
    }
}
