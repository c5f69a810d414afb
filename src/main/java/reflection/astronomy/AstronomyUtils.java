/*
 * Checks and parses the input text, converts it between two astronomy units through the base value
 * and formats the result; empty input yields an empty string.
 */
package reflection.astronomy;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class AstronomyUtils {
    public static String convert(Context context, String input, AstronomyUnitOfMeasure sourceUoM, AstronomyUnitOfMeasure targetUoM) {
        String result;
        if (StringUtils.isEmpty(input)) {
            result = "";
        } else {
            // Non-numeric text throws ConversionException with code -1 before the BigDecimal
            // constructor can reject it.
            if (!ResultFormatter.isNumeric(input))
                throw new ConversionException(-1);

            BigDecimal value = new BigDecimal(input);
            value = sourceUoM.convertToBase(value);
            value = targetUoM.convertFromBase(value);
            // compareTo ignores scale, so a zero such as 0.0000 from convertFromBase is replaced
            // by a plain scale-zero ZERO before formatting.
            if (BigDecimal.ZERO.compareTo(value) == 0) {
                value = BigDecimal.ZERO;
            }
            result = ResultFormatter.formatDecimal(context, value);
        }
        return result;
    }
}
