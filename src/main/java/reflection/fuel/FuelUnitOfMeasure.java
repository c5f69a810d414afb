/*
 * Defines fuel-economy units, each converting to and from a base of kilometres per litre with its
 * own pair of formulas rather than a single factor. FuelUtils.convert calls convertToBase on the
 * source unit and then convertFromBase on the target. Distance-per-volume units scale the base.
 * Volume-per-distance units take a reciprocal, so their two methods share one formula: if y = c /
 * x, then x = c / y. Reciprocal units map zero to zero.
 */
package reflection.fuel;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

public abstract class FuelUnitOfMeasure extends UnitOfMeasure {
    @Override
    public boolean isNumeric(String number) {
        return ResultFormatter.isNumeric(number);
    }

    @Override
    public String convertAndFormat(Context context, String inputValue, UnitOfMeasure otherUOM) {
        return FuelUtils.convert(context, inputValue, this, (FuelUnitOfMeasure) otherUOM);
    }

    /**
     * Turns a base value into this unit; implementations that divide round half up to getScale().
     */
    public abstract BigDecimal convertFromBase(BigDecimal value);

    public abstract BigDecimal convertToBase(BigDecimal value);

    /**
     * The base unit: both methods return the input as is, keeping its scale.
     */
    public static class KmPerLiterUOM extends FuelUnitOfMeasure {
        @Override
        public BigDecimal convertFromBase(BigDecimal value) {
            return value;
        }

        @Override
        public BigDecimal convertToBase(BigDecimal value) {
            return value;
        }
    }

    public static class LiterPer100KmUOM extends FuelUnitOfMeasure {
        @Override
        public BigDecimal convertFromBase(BigDecimal value) {
            // Zero has no reciprocal, so it maps to zero instead of letting divide throw
            // ArithmeticException.
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            // For example, 20 km/L gives 100 / 20 = 5 L per 100 km, and 5 converts back to 20
            // through the same formula.
            return UnitConsts.HUNDRED.divide(value, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            return UnitConsts.HUNDRED.divide(value, getScale(), RoundingMode.HALF_UP);
        }
    }

    public static class LiterPer100MilesUOM extends FuelUnitOfMeasure {
        @Override
        public BigDecimal convertFromBase(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            // 160.9344 is 100 miles in kilometres, so 16.09344 km/L gives 10 litres per 100 miles.
            return new BigDecimal("160.9344").divide(value, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            return new BigDecimal("160.9344").divide(value, getScale(), RoundingMode.HALF_UP);
        }
    }

    public static class MilesPerLiterUOM extends FuelUnitOfMeasure {
        @Override
        public BigDecimal convertFromBase(BigDecimal value) {
            // Divides by kilometres per mile: 16.09344 km/L gives 10 miles per litre.
            return value.divide(new BigDecimal("1.609344"), getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal value) {
            return value.multiply(new BigDecimal("1.609344"));
        }
    }

    public static class MilesPerUSGallonUOM extends FuelUnitOfMeasure {
        @Override
        public BigDecimal convertFromBase(BigDecimal value) {
            // Multiplies by litres per US gallon before dividing by kilometres per mile, so only
            // the final division rounds; 1 km/L gives about 2.352 miles per US gallon.
            return value.multiply(new BigDecimal("3.785411784"))
                    .divide(new BigDecimal("1.609344"), getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal value) {
            return value.multiply(new BigDecimal("1.609344"))
                    .divide(new BigDecimal("3.785411784"), getScale(), RoundingMode.HALF_UP);
        }
    }

    public static class MilesPerUKGallonUOM extends FuelUnitOfMeasure {
        @Override
        public BigDecimal convertFromBase(BigDecimal value) {
            // Follows the US-gallon unit but uses 4.54609 litres per UK gallon.
            return value.multiply(new BigDecimal("4.54609"))
                    .divide(new BigDecimal("1.609344"), getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal value) {
            return value.multiply(new BigDecimal("1.609344"))
                    .divide(new BigDecimal("4.54609"), getScale(), RoundingMode.HALF_UP);
        }
    }

    public static class USGallonsPer100MilesUOM extends FuelUnitOfMeasure {
        @Override
        public BigDecimal convertFromBase(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            // Computes 160.9344 / (value x 3.785411784); convertToBase uses the same expression
            // because the relation is its own inverse.
            return new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("3.785411784")),
                    getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            return new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("3.785411784")),
                    getScale(), RoundingMode.HALF_UP);
        }
    }

    public static class UKGallonsPer100MilesUOM extends FuelUnitOfMeasure {
        @Override
        public BigDecimal convertFromBase(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            return new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("4.54609")),
                    getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal convertToBase(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            return new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("4.54609")),
                    getScale(), RoundingMode.HALF_UP);
        }
    }

}
