package reflection.magnetism;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * Magnetic flux density; base unit is the tesla: each subclass sets factor to teslas per one of
 * its units, e.g. 1 G = 0.0001 T.
 */
public abstract class MagneticFieldUnitOfMeasure extends UnitOfMeasure {
    /**
     * Starts at one; subclass constructors and a JSON factor (through setFactor) replace it.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure target) {
        // The cast throws ClassCastException if target is a unit of another kind.
        return MagneticFieldUtils.convert(context, value, this,
                (MagneticFieldUnitOfMeasure) target);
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

    public static class TeslaUOM extends MagneticFieldUnitOfMeasure {
        public TeslaUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class MilliteslaUOM extends MagneticFieldUnitOfMeasure {
        public MilliteslaUOM() {
            setFactor(UnitConsts.MILLI);
        }
    }

    public static class MicroteslaUOM extends MagneticFieldUnitOfMeasure {
        public MicroteslaUOM() {
            setFactor(UnitConsts.MICRO);
        }
    }

    public static class NanoteslaUOM extends MagneticFieldUnitOfMeasure {
        public NanoteslaUOM() {
            setFactor(UnitConsts.NANO);
        }
    }

    public static class GaussUOM extends MagneticFieldUnitOfMeasure {
        public GaussUOM() {
            setFactor(UnitConsts.TEN_THOUSANDTH);
        }
    }

    public static class KilogaussUOM extends MagneticFieldUnitOfMeasure {
        public KilogaussUOM() {
            setFactor(UnitConsts.DECI);
        }
    }

    public static class MilligaussUOM extends MagneticFieldUnitOfMeasure {
        public MilligaussUOM() {
            setFactor(new BigDecimal("0.0000001"));
        }
    }

    public static class GammaUOM extends MagneticFieldUnitOfMeasure {
        public GammaUOM() {
            setFactor(UnitConsts.NANO);
        }
    }

    public static class WeberPerSquareMeterUOM extends MagneticFieldUnitOfMeasure {
        public WeberPerSquareMeterUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class MaxwellPerSquareCentimeterUOM extends MagneticFieldUnitOfMeasure {
        public MaxwellPerSquareCentimeterUOM() {
            setFactor(UnitConsts.TEN_THOUSANDTH);
        }
    }
}
