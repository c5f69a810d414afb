/*
 * Defines cooking units that are either a mass, based on grams, or a volume, based on millilitres.
 * Each one holds a factor that says how many base units one of it equals. Each nested subclass
 * sets its factor in its constructor and reports its kind through isVolume. Conversion itself is
 * handed to CookingUtils.convert, which calls toBaseMass or toBaseVolume on the source unit and
 * then fromBaseMass or fromBaseVolume on the target. The kind of each unit decides which pair of
 * methods is used.
 */
package reflection.cooking;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;
import reflection.UnitOfMeasureWithSubCategory;

public abstract class CookingUnitOfMeasure extends UnitOfMeasureWithSubCategory {
    /**
     * Number of grams or millilitres in one of this unit. It stays ONE until a constructor or
     * caller replaces it, and it must not be zero because both fromBase methods divide by it.
     */
    private BigDecimal factor = BigDecimal.ONE;

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure targetUOM) {
        // A null key reaches CookingUtils, so a mass/volume crossing falls back to a density of 1.
        // The cast throws ClassCastException if the target is not a cooking unit.
        return CookingUtils.convert(context, value, this, (CookingUnitOfMeasure) targetUOM, null);
    }

    @Override
    public String convertAndFormatWithSubCategory(Context context, String value, UnitOfMeasure targetUOM, String subCategoryKey) {
        return CookingUtils.convert(context, value, this, (CookingUnitOfMeasure) targetUOM, subCategoryKey);
    }

    @Override
    public boolean isNumeric(String value) {
        // The && short-circuits, so new BigDecimal only parses text that ResultFormatter already
        // accepted. The extra check rejects negatives: "-2" gives false and "0" gives true.
        return ResultFormatter.isNumeric(value) && new BigDecimal(value).compareTo(zero()) >= 0;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * Picks both the base (millilitres if true, grams if false) and whether CookingUtils must
     * apply a density when the target's kind differs.
     */
    public abstract boolean isVolume();

    public BigDecimal fromBaseMass(BigDecimal massInGrams) {
        // Divides at this unit's getScale(), rounding half up. For example, 907.18474 g read as
        // PoundOfMeasure is 907.18474 / 453.59237 = 2.
        return massInGrams.divide(factor, getScale(), RoundingMode.HALF_UP);
    }

    /**
     * Always the opposite of isVolume, so every unit is exactly one of mass or volume.
     */
    public boolean isMass() {
        return !isVolume();
    }

    public BigDecimal fromBaseVolume(BigDecimal volumeInMillilitres) {
        return volumeInMillilitres.divide(factor, getScale(), RoundingMode.HALF_UP);
    }

    public BigDecimal toBaseMass(BigDecimal mass) {
        // Exact multiplication with no rounding. For example, 2 with PoundOfMeasure gives 2 ×
        // 453.59237 = 907.18474 g.
        return mass.multiply(factor);
    }

    public BigDecimal toBaseVolume(BigDecimal volume) {
        // Exact, like toBaseMass. For example, 2 with Cup250MlOfMeasure gives 500 ml.
        return volume.multiply(factor);
    }

    public static class MilligramUnitOfMeasure extends CookingUnitOfMeasure {
        public MilligramUnitOfMeasure() {
            // Uses the UnitConsts.MILLI constant as grams per unit.
            setFactor(UnitConsts.MILLI);
        }

        @Override
        public boolean isVolume() {
            return false;
        }
    }

    public static class GramUnitOfMeasure extends CookingUnitOfMeasure {
        public GramUnitOfMeasure() {
            setFactor(BigDecimal.ONE);
        }

        @Override
        public boolean isVolume() {
            return false;
        }
    }

    public static class KilogramUnitOfMeasure extends CookingUnitOfMeasure {
        public KilogramUnitOfMeasure() {
            setFactor(UnitConsts.KILO);
        }

        @Override
        public boolean isVolume() {
            return false;
        }
    }


    public static class PoundOfMeasure extends CookingUnitOfMeasure {
        public PoundOfMeasure() {
            setFactor(new BigDecimal("453.59237"));
        }

        @Override
        public boolean isVolume() {
            return false;
        }
    }

    public static class OunceOfMeasure extends CookingUnitOfMeasure {
        public OunceOfMeasure() {
            // Equals 453.59237 / 16, so 16 of these convert to exactly one PoundOfMeasure.
            setFactor(new BigDecimal("28.349523125"));
        }

        @Override
        public boolean isVolume() {
            return false;
        }
    }

    public static class OunceTroyOfMeasure extends CookingUnitOfMeasure {
        public OunceTroyOfMeasure() {
            setFactor(new BigDecimal("31.1034768"));
        }

        @Override
        public boolean isVolume() {
            return false;
        }
    }

    public static class FluidOunceUnitOfMeasure extends CookingUnitOfMeasure {
        public FluidOunceUnitOfMeasure() {
            // A volume unit, even though it shares the ounce name with the mass units above, so
            // any conversion to grams goes through a density.
            setFactor(new BigDecimal("28.4130625"));
        }

        @Override
        public boolean isVolume() {
            return true;
        }
    }

    public static class MilliliterOfMeasure extends CookingUnitOfMeasure {
        public MilliliterOfMeasure() {
            setFactor(BigDecimal.ONE);
        }

        @Override
        public boolean isVolume() {
            return true;
        }
    }

    public static class LiterOfMeasure extends CookingUnitOfMeasure {
        public LiterOfMeasure() {
            setFactor(UnitConsts.KILO);
        }

        @Override
        public boolean isVolume() {
            return true;
        }
    }

    public static class Cup250MlOfMeasure extends CookingUnitOfMeasure {
        public Cup250MlOfMeasure() {
            setFactor(new BigDecimal(250));
        }

        @Override
        public boolean isVolume() {
            return true;
        }
    }

    public static class TeaspoonMetrUnitOfMeasure extends CookingUnitOfMeasure {
        public TeaspoonMetrUnitOfMeasure() {
            // The metric tablespoon below, at 15 ml, is exactly three of these.
            setFactor(new BigDecimal("5"));
        }

        @Override
        public boolean isVolume() {
            return true;
        }
    }

    public static class TeaspoonImpUnitOfMeasure extends CookingUnitOfMeasure {
        public TeaspoonImpUnitOfMeasure() {
            setFactor(new BigDecimal("5.9193880208"));
        }

        @Override
        public boolean isVolume() {
            return true;
        }
    }

    public static class TablespoonMetrUnitOfMeasure extends CookingUnitOfMeasure {
        public TablespoonMetrUnitOfMeasure() {
            setFactor(new BigDecimal("15"));
        }

        @Override
        public boolean isVolume() {
            return true;
        }
    }

    public static class TablespoonImpUnitOfMeasure extends CookingUnitOfMeasure {
        public TablespoonImpUnitOfMeasure() {
            setFactor(new BigDecimal("17.7581640625"));
        }

        @Override
        public boolean isVolume() {
            return true;
        }
    }
}
