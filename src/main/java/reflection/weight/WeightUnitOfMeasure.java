/*
 * Weight units that convert values through a shared base unit, the one GramUOM passes through
 * unchanged. Each subclass sets how many base units one of its units holds in the factor field.
 * convertAndFormat hands both units to WeightUtils.convert, which calls convertToBase on the
 * source unit and then convertFromBase on the target. Multiplying into the base is exact, while
 * dividing out of it rounds to getScale() digits with HALF_UP, so rounding happens once, in the
 * second step.
 */
package reflection.weight;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

public abstract class WeightUnitOfMeasure extends UnitOfMeasure {
    /**
     * Base units per one of this unit; it stays ONE unless a subclass or caller sets it, so an
     * unconfigured unit behaves like the base.
     */
    private BigDecimal factor = BigDecimal.ONE;


    /**
     * The cast throws ClassCastException when newUnit is not a weight unit, so only units of this
     * family can be targets.
     */
    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure newUnit) {
        return WeightUtils.convert(context,
                value,
                this,
                (WeightUnitOfMeasure) newUnit);
    }

    @Override
    public boolean isNumeric(String value) {
        return ResultFormatter.isNumeric(value);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // No check is made here; a zero factor makes convertFromBase throw ArithmeticException on
        // the division.
        this.factor = factor;
    }

    public BigDecimal convertFromBase(BigDecimal value) {
        // Division rounds to getScale() places with HALF_UP; for example 907.18474 base units into
        // OunceUOM gives 907.18474 / 28.349523125 = 32, padded to that scale.
        return value.divide(factor, getScale(), RoundingMode.HALF_UP);
    }

    /**
     * Convert value from each unit to the metric unit
     *
     * @param value - the value in original unit
     * @return - value in metric.
     */
    public BigDecimal convertToBase(BigDecimal value) {
        // Multiplication is exact with no rounding, e.g. 2 in PoundUOM gives 2 × 453.59237 =
        // 907.18474.
        return value.multiply(factor);
    }


    /**
     * Both directions are identity, so its values are the base values themselves and skip the
     * scale rounding of convertFromBase.
     */
    public static class GramUOM extends WeightUnitOfMeasure {

        /**
         * Convert value from each unit to metric unit
         *
         * @param value - the value in original unit
         * @return - value in metric.
         */
        @Override
        public BigDecimal convertToBase(BigDecimal value) {
            return value;
        }

        @Override
        public BigDecimal convertFromBase(BigDecimal value) {
            return value;
        }
    }

    /**
     * Metric prefix factors come from UnitConsts; the others are literal strings, so BigDecimal
     * keeps every digit without binary floating-point error.
     */
    public static class KilogramUOM extends WeightUnitOfMeasure {
        {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class MilligramUOM extends WeightUnitOfMeasure {
        {
            setFactor(UnitConsts.MILLI);
        }
    }

    public static class MicrogramUOM extends WeightUnitOfMeasure {
        /**
         * Sets the factor in a constructor rather than an instance initializer; both run on
         * construction, so the effect is the same.
         */
        public MicrogramUOM() {
            setFactor(UnitConsts.MICRO);
        }
    }

    public static class NanogramUOM extends WeightUnitOfMeasure {
        public NanogramUOM() {
            setFactor(UnitConsts.NANO);
        }
    }


    public static class TonneUOM extends WeightUnitOfMeasure {
        {
            setFactor(UnitConsts.MEGA);
        }
    }

    public static class PoundUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("453.59237"));
        }
    }

    public static class OunceUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("28.349523125"));
        }
    }


    public static class CentnerUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("100000"));
        }
    }

    public static class QuarterUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("12700.58636"));
        }
    }

    public static class StoneUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("6350.29318"));
        }
    }

    public static class TonLongUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("1016046.9088"));
        }
    }

    public static class TonShortUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("907184.74"));
        }
    }

    public static class HundredweightLongUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("50802.34544"));
        }
    }

    public static class CaratUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("0.20519654833333333333"));
        }
    }

    public static class CaratMetrUOM extends WeightUnitOfMeasure {
        {
            // One unit is 0.2 base units, so 5 of these make one GramUOM value.
            setFactor(new BigDecimal("0.2"));
        }
    }

    public static class CentalUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("45359.237"));
        }
    }

    public static class PoundTroyUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("373.2417216"));
        }
    }

    public static class PoodUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("16380.4964"));
        }
    }

    public static class GrainUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("0.06479891"));
        }
    }

    public static class OunceTroyUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("31.1034768"));
        }
    }

    public static class DramUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("1.771845195"));
        }
    }

    public static class PennyweightUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("1.55517384"));
        }
    }

    public static class DramTroyUOM extends WeightUnitOfMeasure {
        {
            setFactor(new BigDecimal("3.8879346"));
        }
    }


}
