/*
 * Converts electric potential values between units, each holding a factor against one base unit.
 * Subclass constructors only choose the factor. convertAndFormat delegates to
 * ElectricPotentialUtils.convert, which multiplies by the source factor and divides by the target
 * factor. The result is rounded to getScale() places.
 */
package reflection.electricity;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * the base is volt
 */
public abstract class ElectricPotentialUOM extends UnitOfMeasure {
    /**
     * The multiplier from this unit into the base. It is one until a subclass constructor sets it.
     */
    private BigDecimal factor;

    public ElectricPotentialUOM() {
        factor = BigDecimal.ONE;
    }

    @Override
    public String convertAndFormat(Context context, String val, UnitOfMeasure to) {
        // The cast fails with ClassCastException if the target is not an ElectricPotentialUOM.
        return ElectricPotentialUtils.convert(context, val, this, (ElectricPotentialUOM) to);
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
        // The division is half-up to getScale() places, so a result smaller than the last place
        // rounds to zero.
        return baseValue.divide(this.factor, getScale(), RoundingMode.HALF_UP);
    }

    public BigDecimal convertToBase(BigDecimal value) {
        // The product is exact, without rounding.
        return value.multiply(this.factor);
    }

    public static class VoltUOM extends ElectricPotentialUOM {
        public VoltUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class WattPerAmpereUOM extends ElectricPotentialUOM {
        public WattPerAmpereUOM() {
            // It has the same factor as VoltUOM, so values pass between the two unchanged except
            // for scale.
            setFactor(BigDecimal.ONE);
        }
    }

    public static class AbvoltUOM extends ElectricPotentialUOM {
        public AbvoltUOM() {
            // Example: 100000000 of this unit × 0.00000001 gives exactly 1 base unit.
            setFactor(new BigDecimal("0.00000001"));
        }
    }

    public static class GigaVoltUOM extends ElectricPotentialUOM {
        public GigaVoltUOM() {
            setFactor(UnitConsts.GIGA);
        }
    }

    public static class KiloVoltUOM extends ElectricPotentialUOM {
        public KiloVoltUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class MegaVoltUOM extends ElectricPotentialUOM {
        public MegaVoltUOM() {
            setFactor(UnitConsts.MEGA);
        }
    }

    public static class MicroVoltUOM extends ElectricPotentialUOM {
        public MicroVoltUOM() {
            setFactor(UnitConsts.MICRO);
        }
    }

    public static class MilliVoltUOM extends ElectricPotentialUOM {
        public MilliVoltUOM() {
            setFactor(UnitConsts.MILLI);
        }
    }

    public static class NanoVoltUOM extends ElectricPotentialUOM {
        public NanoVoltUOM() {
            setFactor(UnitConsts.NANO);
        }
    }

    public static class StatvoltUOM extends ElectricPotentialUOM {
        public StatvoltUOM() {
            // Example: 2 of this unit give 2 × 299.792458 = 599.584916 base units, and VoltUOM
            // returns that at getScale() places.
            setFactor(new BigDecimal("299.792458"));
        }
    }
}
