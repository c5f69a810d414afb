package reflection.mineralization;

import android.content.Context;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * Dissolved solids in water; base unit is the milligram per litre: each subclass sets factor to
 * mg/L per one of its units, e.g. 1 g/L = 1000 mg/L. The ppm, ppt and ppb units take water
 * as 1 kg/L, so 1 ppm = 1 mg/L.
 */
public abstract class MineralizationUnitOfMeasure extends UnitOfMeasure {
    /**
     * Starts at one; subclass constructors and a JSON factor (through setFactor) replace it.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * Factors that are not terminating decimals keep 34 significant digits (DECIMAL128), far more
     * than any display scale.
     */
    protected static BigDecimal ratio(String numerator, String denominator) {
        return new BigDecimal(numerator)
                .divide(new BigDecimal(denominator), MathContext.DECIMAL128);
    }

    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure target) {
        // The cast throws ClassCastException if target is a unit of another kind.
        return MineralizationUtils.convert(context, value, this,
                (MineralizationUnitOfMeasure) target);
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

    public static class MilligramPerLiterUOM extends MineralizationUnitOfMeasure {
        public MilligramPerLiterUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class GramPerLiterUOM extends MineralizationUnitOfMeasure {
        public GramPerLiterUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class MicrogramPerLiterUOM extends MineralizationUnitOfMeasure {
        public MicrogramPerLiterUOM() {
            setFactor(UnitConsts.MILLI);
        }
    }

    public static class MilligramPerCubicDecimeterUOM extends MineralizationUnitOfMeasure {
        public MilligramPerCubicDecimeterUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class GramPerCubicDecimeterUOM extends MineralizationUnitOfMeasure {
        public GramPerCubicDecimeterUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class GramPerCubicMeterUOM extends MineralizationUnitOfMeasure {
        public GramPerCubicMeterUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class KilogramPerCubicMeterUOM extends MineralizationUnitOfMeasure {
        public KilogramPerCubicMeterUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class PartsPerMillionUOM extends MineralizationUnitOfMeasure {
        public PartsPerMillionUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class PartsPerThousandUOM extends MineralizationUnitOfMeasure {
        public PartsPerThousandUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class PartsPerBillionUOM extends MineralizationUnitOfMeasure {
        public PartsPerBillionUOM() {
            setFactor(UnitConsts.MILLI);
        }
    }

    public static class GrainPerUsGallonUOM extends MineralizationUnitOfMeasure {
        public GrainPerUsGallonUOM() {
            setFactor(ratio("64.79891", "3.785411784"));
        }
    }

    public static class GrainPerImperialGallonUOM extends MineralizationUnitOfMeasure {
        public GrainPerImperialGallonUOM() {
            setFactor(ratio("64.79891", "4.54609"));
        }
    }
}
