/*
 * Converts between SI-prefixed forms of one unit by passing through the bare unit. convertToBase
 * multiplies a value by the source prefix factor. The target's convertFromBase then divides by its
 * own factor and rounds to its own getScale(). Each instance holds its own factor, set by its
 * subclass constructor, and setFactor can replace it later. For example, with a factor of 1000
 * (kilo, as in the class comment), converting 2 to BaseUnitUOM gives 2 × 1000 = 2000, then 2000 /
 * 1 at the target's scale.
 */
package reflection.metrics;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * SI prefixes applied to one unit; base is the unit itself: each subclass sets factor to the
 * multiple of the unit its prefix stands for, e.g. kilo = 1000.
 */
public abstract class MetricsUOM extends UnitOfMeasure {
    /**
     * Starts at one; subclass constructors and a JSON factor (through setFactor) replace it.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * This unit is the source and the target is the destination, so the target's factor and scale
     * shape the result; the work is handed to MetricsUtils.convert.
     */
    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure target) {
        // The cast throws ClassCastException if target is not a metric prefix unit.
        return MetricsUtils.convert(context, value, this, (MetricsUOM) target);
    }

    @Override
    public boolean isNumeric(String value) {
        // Every prefix unit goes through the shared ResultFormatter check, so all of them accept
        // the same input syntax.
        return ResultFormatter.isNumeric(value);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // Nothing is checked here; a null factor makes the next convertToBase or convertFromBase
        // throw NullPointerException.
        this.factor = factor;
    }

    /**
     * Rounds HALF_UP to getScale() places. A zero factor throws ArithmeticException.
     */
    public BigDecimal convertFromBase(BigDecimal value) {
        // Example: 2000 with a factor of 1000 at scale 2 gives 2.00, and 0.125 at scale 2 rounds
        // up to 0.13.
        return value.divide(factor, getScale(), RoundingMode.HALF_UP);
    }

    /**
     * Exact product; only convertFromBase rounds.
     */
    public BigDecimal convertToBase(BigDecimal value) {
        // The product's scale is the sum of both scales, so the digits grow without loss until the
        // final division.
        return value.multiply(factor);
    }

    public static class YottaUOM extends MetricsUOM {
        public YottaUOM() {
            setFactor(UnitConsts.YOTTA);
        }
    }

    public static class ZettaUOM extends MetricsUOM {
        public ZettaUOM() {
            setFactor(UnitConsts.ZETTA);
        }
    }

    public static class ExaUOM extends MetricsUOM {
        public ExaUOM() {
            setFactor(UnitConsts.EXA);
        }
    }

    public static class PetaUOM extends MetricsUOM {
        public PetaUOM() {
            setFactor(UnitConsts.PETA);
        }
    }

    public static class TeraUOM extends MetricsUOM {
        public TeraUOM() {
            setFactor(UnitConsts.TERA);
        }
    }

    public static class GigaUOM extends MetricsUOM {
        public GigaUOM() {
            setFactor(UnitConsts.GIGA);
        }
    }

    public static class MegaUOM extends MetricsUOM {
        public MegaUOM() {
            setFactor(UnitConsts.MEGA);
        }
    }

    public static class KiloUOM extends MetricsUOM {
        public KiloUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class HectoUOM extends MetricsUOM {
        public HectoUOM() {
            setFactor(UnitConsts.HUNDRED);
        }
    }

    public static class DecaUOM extends MetricsUOM {
        public DecaUOM() {
            setFactor(UnitConsts.TEN);
        }
    }

    /**
     * With a factor of one, convertToBase returns an equal value, and convertFromBase only rounds
     * to this unit's scale.
     */
    public static class BaseUnitUOM extends MetricsUOM {
        public BaseUnitUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class DeciUOM extends MetricsUOM {
        public DeciUOM() {
            setFactor(UnitConsts.DECI);
        }
    }

    public static class CentiUOM extends MetricsUOM {
        public CentiUOM() {
            setFactor(UnitConsts.CENTI);
        }
    }

    public static class MilliUOM extends MetricsUOM {
        public MilliUOM() {
            setFactor(UnitConsts.MILLI);
        }
    }

    public static class MicroUOM extends MetricsUOM {
        public MicroUOM() {
            setFactor(UnitConsts.MICRO);
        }
    }

    public static class NanoUOM extends MetricsUOM {
        public NanoUOM() {
            setFactor(UnitConsts.NANO);
        }
    }

    public static class PicoUOM extends MetricsUOM {
        public PicoUOM() {
            setFactor(UnitConsts.PICO);
        }
    }

    public static class FemtoUOM extends MetricsUOM {
        public FemtoUOM() {
            setFactor(UnitConsts.FEMTO);
        }
    }

    public static class AttoUOM extends MetricsUOM {
        public AttoUOM() {
            setFactor(UnitConsts.ATTO);
        }
    }

    public static class ZeptoUOM extends MetricsUOM {
        public ZeptoUOM() {
            setFactor(UnitConsts.ZEPTO);
        }
    }

    public static class YoctoUOM extends MetricsUOM {
        public YoctoUOM() {
            setFactor(UnitConsts.YOCTO);
        }
    }
}
