/*
 * Converts electric charge values between units through a common base. Each nested subclass sets a
 * single factor saying how many base units one of it equals. convertAndFormat passes the value and
 * both units to ElectricChargeUtils.convert, which multiplies by the source factor and then
 * divides by the target factor with rounding.
 */
package reflection.electricity;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/*************************************************************
 * Units should all correlate to a base of coulomb
 *************************************************************/
public abstract class ElectricChargeUnitOfMeasure extends UnitOfMeasure {
    /**
     * The multiplier into the base unit. It starts at one, and each subclass constructor
     * overwrites it through setFactor.
     */
    private BigDecimal factor;

    public ElectricChargeUnitOfMeasure() {
        factor = BigDecimal.ONE;
    }

    @Override
    public String convertAndFormat(Context context, String val, UnitOfMeasure to) {
        // The cast requires the target to be an ElectricChargeUnitOfMeasure; otherwise it throws
        // ClassCastException.
        return ElectricChargeUtils.convert(context, val, this, (ElectricChargeUnitOfMeasure) to);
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
        // The quotient is rounded half-up to getScale() places, so any result is limited to that
        // many decimals.
        return baseValue.divide(this.factor, getScale(), RoundingMode.HALF_UP);
    }

    public BigDecimal convertToBase(BigDecimal value) {
        // Exact product. Rounding happens only on the way out, in convertFromBase.
        return value.multiply(this.factor);
    }

    public static class CoulombUOM extends ElectricChargeUnitOfMeasure {
        public CoulombUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class AbcoulombUOM extends ElectricChargeUnitOfMeasure {
        public AbcoulombUOM() {
            setFactor(UnitConsts.TEN);
        }
    }

    public static class AmpereSecondUOM extends ElectricChargeUnitOfMeasure {
        public AmpereSecondUOM() {
            // Its factor of one matches CoulombUOM, so converting between the two only changes the
            // scale.
            setFactor(BigDecimal.ONE);
        }
    }

    public static class AmpereMinuteUOM extends ElectricChargeUnitOfMeasure {
        public AmpereMinuteUOM() {
            setFactor(UnitConsts.SIXTY);
        }
    }

    public static class AmpereHourUOM extends ElectricChargeUnitOfMeasure {
        public AmpereHourUOM() {
            // Unlike AmpereMinuteUOM's SIXTY, this uses the SECONDS_PER_HOUR constant, so its size
            // depends on that constant's value.
            setFactor(UnitConsts.SECONDS_PER_HOUR);
        }
    }

    public static class FaradayUOM extends ElectricChargeUnitOfMeasure {
        public FaradayUOM() {
            setFactor(new BigDecimal("96485.3399"));
        }
    }

    public static class KiloCoulombUOM extends ElectricChargeUnitOfMeasure {
        public KiloCoulombUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class MegaCoulombUOM extends ElectricChargeUnitOfMeasure {
        public MegaCoulombUOM() {
            setFactor(UnitConsts.MEGA);
        }
    }

    public static class MicroCoulombUOM extends ElectricChargeUnitOfMeasure {
        public MicroCoulombUOM() {
            setFactor(UnitConsts.MICRO);
        }
    }

    public static class MilliAmpereHourUOM extends ElectricChargeUnitOfMeasure {
        public MilliAmpereHourUOM() {
            // Example: 2 of this unit give 2 × 3.6 = 7.2 base units, and converting to
            // AmpereSecondUOM divides by one, giving 7.2 at getScale() places.
            setFactor(new BigDecimal("3.6"));
        }
    }

    public static class MilliAmpereMinuteUOM extends ElectricChargeUnitOfMeasure {
        public MilliAmpereMinuteUOM() {
            // Example: 50 of this unit give 50 × 0.06 = 3.00 base units.
            setFactor(new BigDecimal("0.06"));
        }
    }

    public static class MilliAmpereSecondUOM extends ElectricChargeUnitOfMeasure {
        public MilliAmpereSecondUOM() {
            // This shares the MILLI constant with MilliCoulombUOM, so the two convert one-to-one.
            setFactor(UnitConsts.MILLI);
        }
    }

    public static class MilliCoulombUOM extends ElectricChargeUnitOfMeasure {
        public MilliCoulombUOM() {
            setFactor(UnitConsts.MILLI);
        }
    }

    public static class NanoCoulombUOM extends ElectricChargeUnitOfMeasure {
        public NanoCoulombUOM() {
            setFactor(UnitConsts.NANO);
        }
    }
}
