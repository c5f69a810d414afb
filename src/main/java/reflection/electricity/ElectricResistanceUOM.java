/*
 * Converts electric resistance values between units through a common base. Each nested subclass
 * sets the factor that says how many base units one of it equals. convertAndFormat passes the
 * value to ElectricResistanceUtils.convert, which multiplies by the source factor and then divides
 * by the target factor with half-up rounding.
 */
package reflection.electricity;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * base is ohm
 */
public abstract class ElectricResistanceUOM extends UnitOfMeasure {
    /**
     * Base units per one of this unit. It starts at one and is overwritten in each subclass
     * constructor.
     */
    private BigDecimal factor;

    public ElectricResistanceUOM() {
        factor = BigDecimal.ONE;
    }

    @Override
    public String convertAndFormat(Context context, String val, UnitOfMeasure to) {
        // The target must be an ElectricResistanceUOM, or the cast throws ClassCastException.
        return ElectricResistanceUtils.convert(context, val, this, (ElectricResistanceUOM) to);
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
        // The quotient is rounded half-up to getScale() places, and a zero factor would throw
        // ArithmeticException.
        return baseValue.divide(this.factor, getScale(), RoundingMode.HALF_UP);
    }

    public BigDecimal convertToBase(BigDecimal value) {
        // Exact product. Only convertFromBase rounds.
        return value.multiply(this.factor);
    }

    public static class OhmUOM extends ElectricResistanceUOM {
        public OhmUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class VoltPerAmpereUOM extends ElectricResistanceUOM {
        public VoltPerAmpereUOM() {
            // Its factor of one matches OhmUOM, so converting between the two only rescales the
            // value.
            setFactor(BigDecimal.ONE);
        }
    }

    public static class AbohmUOM extends ElectricResistanceUOM {
        public AbohmUOM() {
            // This shares the NANO constant with NanoOhmUOM, so the two units convert one-to-one.
            setFactor(UnitConsts.NANO);
        }
    }

    public static class GigaOhmUOM extends ElectricResistanceUOM {
        public GigaOhmUOM() {
            setFactor(UnitConsts.GIGA);
        }
    }

    public static class KiloOhmUOM extends ElectricResistanceUOM {
        public KiloOhmUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class MegaOhmUOM extends ElectricResistanceUOM {
        public MegaOhmUOM() {
            setFactor(UnitConsts.MEGA);
        }
    }

    public static class MicroOhmUOM extends ElectricResistanceUOM {
        public MicroOhmUOM() {
            setFactor(UnitConsts.MICRO);
        }
    }

    public static class MilliOhmUOM extends ElectricResistanceUOM {
        public MilliOhmUOM() {
            setFactor(UnitConsts.MILLI);
        }
    }

    public static class NanoOhmUOM extends ElectricResistanceUOM {
        public NanoOhmUOM() {
            setFactor(UnitConsts.NANO);
        }
    }

}
