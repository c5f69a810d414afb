/*
 * Defines torque units as nested subclasses that each fix one BigDecimal factor, the number of
 * base units that one of the unit stands for, with NewtonMeterUOM's factor of one making it the
 * base. convertAndFormat hands the value to TorqueUtils.convert. That engine multiplies the input
 * into the base with the source unit's convertToBase and divides it out with the target unit's
 * convertFromBase. Each nested class sets its factor in its constructor, so the factor is in place
 * before any conversion.
 */
package reflection.torque;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * Abstract base class to inherit when adding new torque unit of measure.
 */

public abstract class TorqueUnitOfMeasure extends UnitOfMeasure {

    /**
     * Defaults to one, so a subclass that never calls setFactor converts as the base unit; a zero
     * factor would make convertFromBase throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * The cast throws ClassCastException if the target is not a torque unit.
     */
    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure targetUnit) {
        return TorqueUtils.convert(
                context, value,
                this, (TorqueUnitOfMeasure) targetUnit);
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
     * Divides by the factor, rounding half up to getScale() places; for example 9.80665 base units
     * in MeterKgForceUOM come back as 1 at that scale.
     */
    public BigDecimal convertFromBase(BigDecimal bigDecimal) {
        return bigDecimal.divide(factor, getScale(), RoundingMode.HALF_UP);
    }

    /**
     * Multiplies with no rounding, so the base value keeps every digit and rounding happens only
     * once, in convertFromBase.
     */
    public BigDecimal convertToBase(BigDecimal bigDecimal) {
        return bigDecimal.multiply(factor);
    }

    public static class NewtonMeterUOM extends TorqueUnitOfMeasure {
        public NewtonMeterUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class NewtonCentimeterUOM extends TorqueUnitOfMeasure {
        public NewtonCentimeterUOM() {
            setFactor(UnitConsts.CENTI);
        }
    }

    public static class MeterKgForceUOM extends TorqueUnitOfMeasure {
        public MeterKgForceUOM() {
            setFactor(new BigDecimal("9.80665"));
        }
    }

    public static class MeterGramForceUOM extends TorqueUnitOfMeasure {
        public MeterGramForceUOM() {
            setFactor(new BigDecimal("0.00980665"));
        }
    }

    public static class KiloNewtonMeterUOM extends TorqueUnitOfMeasure {
        public KiloNewtonMeterUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class InchPoundForceUOM extends TorqueUnitOfMeasure {
        public InchPoundForceUOM() {
            setFactor(new BigDecimal("0.1129848290276167"));
        }
    }

    public static class FootPoundalUOM extends TorqueUnitOfMeasure {
        public FootPoundalUOM() {
            setFactor(new BigDecimal("0.0421401100938048"));
        }
    }

    public static class FootPoundForceUOM extends TorqueUnitOfMeasure {
        public FootPoundForceUOM() {
            setFactor(new BigDecimal("1.3558179483314004"));
        }
    }

    public static class DecaNewtonMeterUOM extends TorqueUnitOfMeasure {
        public DecaNewtonMeterUOM() {
            setFactor(UnitConsts.TEN);
        }
    }

    public static class CentimeterKgForceUOM extends TorqueUnitOfMeasure {
        public CentimeterKgForceUOM() {
            setFactor(new BigDecimal("0.0980665"));
        }
    }

    public static class CentimeterGramForceUOM extends TorqueUnitOfMeasure {
        public CentimeterGramForceUOM() {
            setFactor(new BigDecimal("0.0000980665"));
        }
    }
}
