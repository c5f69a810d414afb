/*
 * Describes counted quantities for UnitFractionsUtils.convert, either whole multiples such as a
 * dozen or fractions such as a half. The multiples set the unit multiplier and divisor to the same
 * count, the fractions set the fraction pair, and every other factor stays one. convertAndFormat
 * hands the value on. The engine multiplies by the source's unit multiplier and the target's
 * fraction multiplier, then divides by the source's fraction divisor and the target's unit
 * divisor.
 */
package reflection.unit;

import android.content.Context;

import java.math.BigDecimal;

import reflection.ResultFormatter;
import reflection.UnitOfMeasure;

public abstract class UnitFractionsUnitOfMeasure extends UnitOfMeasure {

    /**
     * The unit divisor for the current UOM.
     */
    private BigDecimal unitDivisor = BigDecimal.ONE;

    /**
     * The unit multiplier for the current UOM.
     */
    private BigDecimal unitMultiplier = BigDecimal.ONE;

    /**
     * The fraction multiplier for the current UOM.
     */
    private BigDecimal fractionMultiplier = BigDecimal.ONE;

    /**
     * The fraction divisor for the current UOM.
     */
    private BigDecimal fractionDivisor = BigDecimal.ONE;

    /**
     * The cast throws ClassCastException when the target is not one of these units. Example: 2 in
     * DozenUOM to PairUOM gives 2×12×1, divided by 1 and then by 2, so 12.
     */
    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure targetUnit) {
        return UnitFractionsUtils.convert(
                context, value,
                this, (UnitFractionsUnitOfMeasure) targetUnit);
    }

    @Override
    public boolean isNumeric(String value) {
        return ResultFormatter.isNumeric(value);
    }

    /**
     * All four factors stay one, so this is the plain count that the others are measured against.
     */
    public static class UnitUOM extends UnitFractionsUnitOfMeasure {
        public UnitUOM() {
        }
    }

    /**
     * Both unit fields hold 144 because the engine reads the multiplier only when this is the
     * source and the divisor only when it is the target; 1 gross to UnitUOM is 1×144 = 144.
     */
    public static class GrossUOM extends UnitFractionsUnitOfMeasure {
        public GrossUOM() {
            setUnitDivisor(new BigDecimal("144"));
            setUnitMultiplier(new BigDecimal("144"));
        }
    }

    public static class DozenUOM extends UnitFractionsUnitOfMeasure {
        public DozenUOM() {
            setUnitDivisor(new BigDecimal("12"));
            setUnitMultiplier(new BigDecimal("12"));
        }
    }

    public static class BakersDozenUOM extends UnitFractionsUnitOfMeasure {
        public BakersDozenUOM() {
            setUnitDivisor(new BigDecimal("13"));
            setUnitMultiplier(new BigDecimal("13"));
        }
    }

    public static class PairUOM extends UnitFractionsUnitOfMeasure {
        public PairUOM() {
            setUnitDivisor(new BigDecimal("2"));
            setUnitMultiplier(new BigDecimal("2"));
        }
    }

    public static class HalfDozenUOM extends UnitFractionsUnitOfMeasure {
        public HalfDozenUOM() {
            setUnitDivisor(new BigDecimal("6"));
            setUnitMultiplier(new BigDecimal("6"));
        }
    }

    /**
     * A fraction sets the fraction pair: as target, 3 in UnitUOM becomes 3×10 = 30; as source, 30
     * becomes 30 divided by 10 at this unit's scale, so 3.
     */
    public static class OneTenthUOM extends UnitFractionsUnitOfMeasure {
        public OneTenthUOM() {
            setFractionDivisor(new BigDecimal("10"));
            setFractionMultiplier(new BigDecimal("10"));
        }
    }

    public static class OneNinethUOM extends UnitFractionsUnitOfMeasure {
        public OneNinethUOM() {
            setFractionDivisor(new BigDecimal("9"));
            setFractionMultiplier(new BigDecimal("9"));
        }
    }

    public static class OneEighthUOM extends UnitFractionsUnitOfMeasure {
        public OneEighthUOM() {
            setFractionDivisor(new BigDecimal("8"));
            setFractionMultiplier(new BigDecimal("8"));
        }
    }

    public static class OneSeventhUOM extends UnitFractionsUnitOfMeasure {
        public OneSeventhUOM() {
            setFractionDivisor(new BigDecimal("7"));
            setFractionMultiplier(new BigDecimal("7"));
        }
    }

    public static class OneSixthUOM extends UnitFractionsUnitOfMeasure {
        public OneSixthUOM() {
            setFractionDivisor(new BigDecimal("6"));
            setFractionMultiplier(new BigDecimal("6"));
        }
    }

    public static class OneFifthUOM extends UnitFractionsUnitOfMeasure {
        public OneFifthUOM() {
            setFractionDivisor(new BigDecimal("5"));
            setFractionMultiplier(new BigDecimal("5"));
        }
    }

    public static class OneForthUOM extends UnitFractionsUnitOfMeasure {
        public OneForthUOM() {
            setFractionDivisor(new BigDecimal("4"));
            setFractionMultiplier(new BigDecimal("4"));
        }
    }

    public static class OneThirdUOM extends UnitFractionsUnitOfMeasure {
        public OneThirdUOM() {
            setFractionDivisor(new BigDecimal("3"));
            setFractionMultiplier(new BigDecimal("3"));
        }
    }

    public static class HalfUOM extends UnitFractionsUnitOfMeasure {
        public HalfUOM() {
            setFractionDivisor(new BigDecimal("2"));
            setFractionMultiplier(new BigDecimal("2"));
        }
    }

    /**
     * Read by the engine only when this unit is the source, as the divisor for the input; zero
     * would make that division throw ArithmeticException.
     */
    public BigDecimal getFractionDivisor() {
        return fractionDivisor;
    }

    /**
     * Used only when this unit is the target, as the last divisor, at the target's scale.
     */
    public BigDecimal getUnitDivisor() {
        return unitDivisor;
    }

    public BigDecimal getUnitMultiplier() {
        return unitMultiplier;
    }

    /**
     * Setters store the value as given; the nested classes call them in their constructors, before
     * any conversion runs.
     */
    public void setFractionDivisor(BigDecimal fractionDivisor) {
        this.fractionDivisor = fractionDivisor;
    }

    public BigDecimal getFractionMultiplier() {
        return fractionMultiplier;
    }

    public void setUnitDivisor(BigDecimal unitDivisor) {
        this.unitDivisor = unitDivisor;
    }

    public void setUnitMultiplier(BigDecimal unitMultiplier) {
        this.unitMultiplier = unitMultiplier;
    }

    public void setFractionMultiplier(BigDecimal fractionMultiplier) {
        this.fractionMultiplier = fractionMultiplier;
    }
}
