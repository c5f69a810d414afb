package reflection.unit;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;

/**
 * Utility methods used by all the conversion processors in the {@code reflection.unit.*}
 * namespace.
 *
 */
public class UnitFractionsUtils {

    /**
     * Conversion engine for all unit fractions {@link UnitOfMeasure} instances.
     *
     * @param context    The {@link Context} to use.
     * @param value      The value to be converted.
     * @param sourceUnit The unit to convert from.
     * @param targetUnit The unit to convert to.
     * @return The converted value.
     */
    public static String convert(Context context, String value,
                          UnitFractionsUnitOfMeasure sourceUnit, UnitFractionsUnitOfMeasure targetUnit) {
        if (StringUtils.isEmpty(value)) {
            return "";
        }

        if (!ResultFormatter.isNumeric(value)) {
            throw new ConversionException(-1);
        }

        BigDecimal result = new BigDecimal(value);
        // This is a reference check. The same instance returns the parsed input unrounded.
        if (sourceUnit != targetUnit) {

            // Both multiplications run before any division, so rounding touches only the two
            // divide steps.
            result = result.multiply(sourceUnit.getUnitMultiplier());

            result = result.multiply(targetUnit.getFractionMultiplier());

            // This step rounds to the source scale and the next step to the target scale. Example:
            // 1 dozen to half dozen gives 1 × 12 × 1 / 1 / 6 = 2.
            result = result.divide(
                    sourceUnit.getFractionDivisor(),
                    sourceUnit.getScale(), RoundingMode.HALF_UP);

            result = result.divide(
                    targetUnit.getUnitDivisor(),
                    targetUnit.getScale(), RoundingMode.HALF_UP);
        }

        // Return the target number with 0 (zero) special formatting
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            // compareTo ignores scale, so zeros of any scale become plain ZERO before formatting.
            result = BigDecimal.ZERO;
        }
        return ResultFormatter.formatDecimal(context, result);
    }

}
