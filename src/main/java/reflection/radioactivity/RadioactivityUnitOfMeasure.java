package reflection.radioactivity;

import android.content.Context;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * Activity; base unit is the becquerel: each subclass sets factor to becquerels per one of its
 * units, e.g. 1 Ci = 3.7E10 Bq.
 */
public abstract class RadioactivityUnitOfMeasure extends UnitOfMeasure {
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
        // The cast throws ClassCastException if target is not a radioactivity unit.
        return RadioactivityUtils.convert(context, value, this,
                (RadioactivityUnitOfMeasure) target);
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

    public static class BecquerelUOM extends RadioactivityUnitOfMeasure {
        public BecquerelUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class KilobecquerelUOM extends RadioactivityUnitOfMeasure {
        public KilobecquerelUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class MegabecquerelUOM extends RadioactivityUnitOfMeasure {
        public MegabecquerelUOM() {
            setFactor(UnitConsts.MEGA);
        }
    }

    public static class GigabecquerelUOM extends RadioactivityUnitOfMeasure {
        public GigabecquerelUOM() {
            setFactor(UnitConsts.GIGA);
        }
    }

    public static class TerabecquerelUOM extends RadioactivityUnitOfMeasure {
        public TerabecquerelUOM() {
            setFactor(UnitConsts.TERA);
        }
    }

    public static class CurieUOM extends RadioactivityUnitOfMeasure {
        public CurieUOM() {
            setFactor(new BigDecimal("37000000000"));
        }
    }

    public static class MillicurieUOM extends RadioactivityUnitOfMeasure {
        public MillicurieUOM() {
            setFactor(new BigDecimal("37000000"));
        }
    }

    public static class MicrocurieUOM extends RadioactivityUnitOfMeasure {
        public MicrocurieUOM() {
            setFactor(new BigDecimal("37000"));
        }
    }

    public static class NanocurieUOM extends RadioactivityUnitOfMeasure {
        public NanocurieUOM() {
            setFactor(new BigDecimal("37"));
        }
    }

    public static class PicocurieUOM extends RadioactivityUnitOfMeasure {
        public PicocurieUOM() {
            setFactor(new BigDecimal("0.037"));
        }
    }

    public static class RutherfordUOM extends RadioactivityUnitOfMeasure {
        public RutherfordUOM() {
            setFactor(UnitConsts.MEGA);
        }
    }

    public static class DisintegrationsPerMinuteUOM extends RadioactivityUnitOfMeasure {
        public DisintegrationsPerMinuteUOM() {
            setFactor(ratio("1", "60"));
        }
    }
}
