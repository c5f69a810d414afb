/*
 * Converts electric current values between units using a single factor per unit against one base.
 * Subclasses only set that factor. convertAndFormat sends the value to
 * ElectricCurrentUtils.convert, which calls convertToBase on the source unit and convertFromBase
 * on the target unit, so rounding occurs once, at the target.
 */
package reflection.electricity;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * Units should all correlate to a base of amperes
 */
public abstract class ElectricCurrentUnitOfMeasure extends UnitOfMeasure {
    /**
     * Base units per one of this unit. It starts at one and is replaced by each subclass
     * constructor.
     */
    private BigDecimal factor;

    public ElectricCurrentUnitOfMeasure() {
        factor = BigDecimal.ONE;
    }

    @Override
    public String convertAndFormat(Context context, String val, UnitOfMeasure to) {
        // The target must be an ElectricCurrentUnitOfMeasure, or this cast throws
        // ClassCastException.
        return ElectricCurrentUtils.convert(context, val, this, (ElectricCurrentUnitOfMeasure) to);
    }

    @Override
    public boolean isNumeric(String arg) {
        return ResultFormatter.isNumeric(arg);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public BigDecimal convertFromBase(BigDecimal baseValue) {
        // Rounding is half-up to getScale() places, and a zero factor would make this throw
        // ArithmeticException.
        return baseValue.divide(this.factor, getScale(), RoundingMode.HALF_UP);
    }

    public BigDecimal convertToBase(BigDecimal value) {
        // The product is exact, so it keeps every digit of the value and the factor.
        return value.multiply(this.factor);
    }

    public static class AmpereUOM extends ElectricCurrentUnitOfMeasure {
        public AmpereUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class AbampereUOM extends ElectricCurrentUnitOfMeasure {
        public AbampereUOM() {
            // This uses the same TEN constant as the prefix units, so 3 of this unit become 3 ×
            // TEN base units.
            setFactor(UnitConsts.TEN);
        }
    }

    public static class CoulombPerSecondUOM extends ElectricCurrentUnitOfMeasure {
        public CoulombPerSecondUOM() {
            // Its factor of one matches AmpereUOM, so the two convert one-to-one, apart from the
            // rescaling in convertFromBase.
            setFactor(BigDecimal.ONE);
        }
    }

    public static class GigaAmpereUOM extends ElectricCurrentUnitOfMeasure {
        public GigaAmpereUOM() {
            setFactor(UnitConsts.GIGA);
        }
    }

    public static class KiloAmpereUOM extends ElectricCurrentUnitOfMeasure {
        public KiloAmpereUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class MegaAmpereUOM extends ElectricCurrentUnitOfMeasure {
        public MegaAmpereUOM() {
            setFactor(UnitConsts.MEGA);
        }
    }

    public static class MicroAmpereUOM extends ElectricCurrentUnitOfMeasure {
        public MicroAmpereUOM() {
            setFactor(UnitConsts.MICRO);
        }
    }

    public static class MilliAmpereUOM extends ElectricCurrentUnitOfMeasure {
        public MilliAmpereUOM() {
            setFactor(UnitConsts.MILLI);
        }
    }

    public static class NanoAmpereUOM extends ElectricCurrentUnitOfMeasure {
        public NanoAmpereUOM() {
            setFactor(UnitConsts.NANO);
        }
    }
}
