package reflection.torque;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class TorqueUtils {
    /**
     * Conversion engine for all torque {@link UnitOfMeasure} instances.
     *
     * @param context    The {@link Context} to use.
     * @param value      The value to be converted.
     * @param sourceUnit The unit to convert from.
     * @param targetUnit The unit to convert to.
     * @return The converted value.
     */
    public static String convert(Context context, String value,
                                 TorqueUnitOfMeasure sourceUnit, TorqueUnitOfMeasure targetUnit) {
        // Empty input gives an empty result instead of an error.
        if (StringUtils.isEmpty(value)) {
            return "";
        }
        // Non-numeric text fails here with ConversionException, before BigDecimal parsing.
        if (!ResultFormatter.isNumeric(value)) {
            throw new ConversionException(-1);
        }

        BigDecimal result = new BigDecimal(value);
        // This is a reference check. Passing the same instance skips conversion and rounding, so
        // the input keeps its own scale.
        if (sourceUnit != targetUnit) {
            result = sourceUnit.convertToBase(result);
            result = targetUnit.convertFromBase(result);
        }

        // Return the target number with 0 (zero) special formatting
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            // compareTo ignores scale, so results such as 0.0000 are swapped for plain ZERO before
            // formatting.
            result = BigDecimal.ZERO;
        }
        return ResultFormatter.formatDecimal(context, result);
    }
}
