/*
 * Defines force units as one abstract base with a nested subclass per unit, each holding a factor
 * that gives newtons per one unit. A subclass sets its factor once in its constructor through
 * setFactor; otherwise the base keeps ONE. Conversion starts at convertAndFormat, which passes
 * both units to ForceUtils.convert. That method multiplies by the source unit's factor to reach
 * newtons, then divides by the target unit's factor, so each unit needs only its own relation to
 * the newton.
 */
package reflection.force;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

public abstract class ForceUnitOfMeasure extends UnitOfMeasure {

    /**
     * Newtons per one unit of this kind; it defaults to ONE, so a subclass that never calls
     * setFactor behaves like the newton.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public boolean isNumeric(String number) {
        return ResultFormatter.isNumeric(number);
    }

    @Override
    public String convertAndFormat(Context context, String inputValue, UnitOfMeasure otherUOM) {
        // The cast throws ClassCastException unless otherUOM is also a force unit.
        return ForceUtils.convert(context, inputValue, this, (ForceUnitOfMeasure) otherUOM);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * Converts newtons into this unit, rounding half up to the scale from getScale(); for example,
     * 19.6133 N with factor 9.80665 gives 2 at that scale.
     */
    public BigDecimal divideByFactor(BigDecimal value) {
        return value.divide(factor, getScale(), RoundingMode.HALF_UP);
    }

    /**
     * Converts a value in this unit into newtons exactly, since BigDecimal.multiply does not
     * round.
     */
    public BigDecimal multiplyByFactor(BigDecimal value) {
        return value.multiply(factor);
    }

    /**
     * The base unit: both steps return the value untouched, so a newton input or result keeps its
     * own scale instead of being rounded to getScale().
     */
    public static class NewtonUOM extends ForceUnitOfMeasure {
        @Override
        public BigDecimal divideByFactor(BigDecimal value) {
            return value;
        }

        @Override
        public BigDecimal multiplyByFactor(BigDecimal value) {
            return value;
        }
    }

    public static class MicronewtonUOM extends ForceUnitOfMeasure {

        public MicronewtonUOM() {
            setFactor(UnitConsts.MICRO);
        }
    }

    public static class DyneUOM extends ForceUnitOfMeasure {

        public DyneUOM() {
            setFactor(new BigDecimal("0.00001"));
        }
    }

    public static class GramForceUOM extends ForceUnitOfMeasure {

        public GramForceUOM() {
            setFactor(new BigDecimal("0.00980665"));
        }
    }

    public static class KilogramForceUOM extends ForceUnitOfMeasure {

        public KilogramForceUOM() {
            // Kilopond and grave-force use this same 9.80665 factor, so converting among them
            // changes the number only by rounding to the scale.
            setFactor(new BigDecimal("9.80665"));
        }
    }

    public static class KilopondUOM extends ForceUnitOfMeasure {

        public KilopondUOM() {
            setFactor(new BigDecimal("9.80665"));
        }
    }

    public static class MillinewtonUOM extends ForceUnitOfMeasure {

        public MillinewtonUOM() {
            setFactor(UnitConsts.MILLI);
        }
    }

    public static class MilligraveForceUOM extends ForceUnitOfMeasure {

        public MilligraveForceUOM() {
            setFactor(new BigDecimal("0.00980665"));
        }
    }

    public static class MilligramForceUOM extends ForceUnitOfMeasure {

        public MilligramForceUOM() {
            setFactor(new BigDecimal("0.00000980665"));
        }
    }

    public static class GravetForceUOM extends ForceUnitOfMeasure {

        public GravetForceUOM() {
            setFactor(new BigDecimal("0.00980665"));
        }
    }

    public static class GraveForceUOM extends ForceUnitOfMeasure {

        public GraveForceUOM() {
            setFactor(new BigDecimal("9.80665"));
        }
    }

    public static class OunceForceUOM extends ForceUnitOfMeasure {

        public OunceForceUOM() {
            setFactor(new BigDecimal("0.27801385095378125"));
        }
    }

    public static class PoundalUOM extends ForceUnitOfMeasure {

        public PoundalUOM() {
            setFactor(new BigDecimal("0.138254954376"));
        }
    }

    public static class PoundForceUOM extends ForceUnitOfMeasure {

        public PoundForceUOM() {
            // Kip-force uses 1000 times this factor, and ton-force uses twice the kip factor: 2 x
            // 4448.2216152605 = 8896.443230521.
            setFactor(new BigDecimal("4.4482216152605"));
        }
    }

    public static class KipForceUOM extends ForceUnitOfMeasure {

        public KipForceUOM() {
            setFactor(new BigDecimal("4448.2216152605"));
        }
    }

    public static class MeganewtonUOM extends ForceUnitOfMeasure {

        public MeganewtonUOM() {
            setFactor(UnitConsts.MEGA);
        }
    }

    public static class KilonewtonUOM extends ForceUnitOfMeasure {

        public KilonewtonUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class StheneUOM extends ForceUnitOfMeasure {

        public StheneUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class TonForceUOM extends ForceUnitOfMeasure {

        public TonForceUOM() {
            setFactor(new BigDecimal("8896.443230521"));
        }
    }

    public static class TonneForceUOM extends ForceUnitOfMeasure {

        public TonneForceUOM() {
            setFactor(new BigDecimal("9806.65"));
        }
    }
}
