package reflection.area;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * Base unit is the square metre: each subclass sets factor to square metres per one of its
 * units, e.g. 1 ac = 4046.8564224 m².
 */
public abstract class AreaUnitOfMeasure extends UnitOfMeasure {
    /**
     * Starts at one; subclass constructors and a JSON factor (through setFactor) replace it.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure target) {
        // The cast throws ClassCastException if target is not an area unit.
        return AreaUtils.convert(context, value, this, (AreaUnitOfMeasure) target);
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

    public static class SquareMeterUOM extends AreaUnitOfMeasure {
        public SquareMeterUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class SquareKilometerUOM extends AreaUnitOfMeasure {
        public SquareKilometerUOM() {
            setFactor(UnitConsts.MEGA);
        }
    }

    public static class SquareCentimeterUOM extends AreaUnitOfMeasure {
        public SquareCentimeterUOM() {
            setFactor(UnitConsts.TEN_THOUSANDTH);
        }
    }

    public static class SquareMillimeterUOM extends AreaUnitOfMeasure {
        public SquareMillimeterUOM() {
            setFactor(UnitConsts.MICRO);
        }
    }

    public static class HectareUOM extends AreaUnitOfMeasure {
        public HectareUOM() {
            setFactor(new BigDecimal("10000"));
        }
    }

    public static class AreUOM extends AreaUnitOfMeasure {
        public AreUOM() {
            setFactor(UnitConsts.HUNDRED);
        }
    }

    public static class SquareInchUOM extends AreaUnitOfMeasure {
        public SquareInchUOM() {
            setFactor(new BigDecimal("0.00064516"));
        }
    }

    public static class SquareFootUOM extends AreaUnitOfMeasure {
        public SquareFootUOM() {
            setFactor(new BigDecimal("0.09290304"));
        }
    }

    public static class SquareYardUOM extends AreaUnitOfMeasure {
        public SquareYardUOM() {
            setFactor(new BigDecimal("0.83612736"));
        }
    }

    public static class AcreUOM extends AreaUnitOfMeasure {
        public AcreUOM() {
            setFactor(new BigDecimal("4046.8564224"));
        }
    }

    public static class SquareMileUOM extends AreaUnitOfMeasure {
        public SquareMileUOM() {
            setFactor(new BigDecimal("2589988.110336"));
        }
    }
}
