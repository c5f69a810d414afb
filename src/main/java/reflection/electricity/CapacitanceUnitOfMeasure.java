/*
 * Converts capacitance values between units, each defined by a factor relative to one base unit.
 * Subclass constructors set only the factor. convertAndFormat sends the value to
 * CapacitanceUtils.convert, which multiplies it into the base with the source unit and divides it
 * out with the target unit. All rounding happens in that final division.
 */
package reflection.electricity;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * Units should all correlate to a base of farad
 */
public abstract class CapacitanceUnitOfMeasure extends UnitOfMeasure {
    /**
     * Base units per one of this unit. It is one until a subclass constructor calls setFactor.
     */
    private BigDecimal factor;

    public CapacitanceUnitOfMeasure() {
        factor = BigDecimal.ONE;
    }

    @Override
    public String convertAndFormat(Context context, String val, UnitOfMeasure to) {
        // A target outside CapacitanceUnitOfMeasure makes this cast throw ClassCastException.
        return CapacitanceUtils.convert(context, val, this, (CapacitanceUnitOfMeasure) to);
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
        // HALF_UP division at getScale() places keeps non-terminating quotients from throwing. For
        // example, dividing 2 base units by a factor of one still returns 2 rescaled to getScale()
        // places.
        return baseValue.divide(this.factor, getScale(), RoundingMode.HALF_UP);
    }

    public BigDecimal convertToBase(BigDecimal value) {
        // Exact product with no rounding, so any precision loss comes only from convertFromBase.
        return value.multiply(this.factor);
    }

    public static class FaradUOM extends CapacitanceUnitOfMeasure {
        public FaradUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class CoulombPerVoltUOM extends CapacitanceUnitOfMeasure {
        public CoulombPerVoltUOM() {
            // It has the same factor as FaradUOM, so converting between the two only rescales the
            // value.
            setFactor(BigDecimal.ONE);
        }
    }

    public static class AbfaradUOM extends CapacitanceUnitOfMeasure {
        public AbfaradUOM() {
            // It has the same constant as GigaFaradUOM, so these two units convert one-to-one.
            setFactor(UnitConsts.GIGA);
        }
    }

    public static class DecaFaradUOM extends CapacitanceUnitOfMeasure {
        public DecaFaradUOM() {
            setFactor(UnitConsts.TEN);
        }
    }

    public static class HectoFaradUOM extends CapacitanceUnitOfMeasure {
        public HectoFaradUOM() {
            setFactor(UnitConsts.HUNDRED);
        }
    }

    public static class KiloFaradUOM extends CapacitanceUnitOfMeasure {
        public KiloFaradUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class MegaFaradUOM extends CapacitanceUnitOfMeasure {
        public MegaFaradUOM() {
            setFactor(UnitConsts.MEGA);
        }
    }

    public static class GigaFaradUOM extends CapacitanceUnitOfMeasure {
        public GigaFaradUOM() {
            setFactor(UnitConsts.GIGA);
        }
    }

    public static class MicroFaradUOM extends CapacitanceUnitOfMeasure {
        public MicroFaradUOM() {
            setFactor(UnitConsts.MICRO);
        }
    }

    public static class MilliFaradUOM extends CapacitanceUnitOfMeasure {
        public MilliFaradUOM() {
            setFactor(UnitConsts.MILLI);
        }
    }

    public static class NanoFaradUOM extends CapacitanceUnitOfMeasure {
        public NanoFaradUOM() {
            setFactor(UnitConsts.NANO);
        }
    }

    public static class PicoFaradUOM extends CapacitanceUnitOfMeasure {
        public PicoFaradUOM() {
            setFactor(UnitConsts.PICO);
        }
    }

    public static class StatFaradUOM extends CapacitanceUnitOfMeasure {
        public StatFaradUOM() {
            // Example: 1 statfarad becomes exactly 0.0000000000011126500561 base units, whose
            // first nonzero digit is at the twelfth decimal place. Dividing that by FaradUOM's
            // factor of one at a getScale() under 12 rounds it to zero, which CapacitanceUtils
            // then turns into a plain zero.
            setFactor(new BigDecimal("0.0000000000011126500561"));
        }
    }
}
