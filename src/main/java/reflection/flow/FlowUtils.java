package reflection.flow;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class FlowUtils {

    /**
     * Converts a value from one flow unit to another and formats the result.
     *
     * @return the formatted result, or an empty string for empty input
     * @throws ConversionException if the value is not numeric
     */
    public static String convert(Context context, String value, FlowUnitOfMeasure fromUnit, FlowUnitOfMeasure toUnit) throws ConversionException {
        // Empty input yields an empty result instead of an error.
        if (StringUtils.isEmpty(value)) return "";
        if (!ResultFormatter.isNumeric(value)) {
            throw new ConversionException(-1);
        }
        BigDecimal result = new BigDecimal(value);
        // Reference comparison: only the very same instance skips conversion and its rounding. Two
        // separate instances of one class still go through the base.
        if (fromUnit != toUnit) {
            result = fromUnit.convertToBase(result);
            result = toUnit.convertFromBase(result);
        }
        // A zero coming out of division carries getScale() decimals. Replacing it with plain ZERO
        // hands the formatter scale 0.
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            result = BigDecimal.ZERO;
        }
        return ResultFormatter.formatDecimal(context, result);
    }
}
