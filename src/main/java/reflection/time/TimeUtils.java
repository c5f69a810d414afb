/*
 * Converts a time string between two units through seconds; empty input gives an empty string and
 * non-numeric input throws code -1.
 */
package reflection.time;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class TimeUtils {
    public static String convert(Context context, String v, TimeUnitOfMeasure fromUnit, TimeUnitOfMeasure toUnit) {
        if (StringUtils.isEmpty(v)) return "";
        if (!ResultFormatter.isNumeric(v))
            throw new ConversionException(-1);
        BigDecimal t = toUnit.fromSeconds(fromUnit.toSeconds(new BigDecimal(v)));
        // compareTo ignores scale, so a zero result such as 0.00000 becomes plain zero before
        // formatting.
        if (BigDecimal.ZERO.compareTo(t) == 0)
            t = BigDecimal.ZERO;
        return ResultFormatter.formatDecimal(context, t);
    }
}
