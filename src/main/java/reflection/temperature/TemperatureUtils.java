/*
 * Converts a temperature string between two units by validating it, routing it through Celsius and
 * formatting the result.
 */
package reflection.temperature;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class TemperatureUtils {
    public static String convert(
            Context context, String v, TemperatureUnitOfMeasure fromUnit, TemperatureUnitOfMeasure toUnit) {
        // Empty input yields an empty string rather than an error.
        if (StringUtils.isEmpty(v)) return "";
        if (!ResultFormatter.isNumeric(v))
            throw new ConversionException(-1);
        BigDecimal t = new BigDecimal(v);
        // Only the source unit's minimum is checked, and a value below it throws code -3 before
        // any conversion.
        if (t.compareTo(fromUnit.getMinimum()) < 0)
            throw new ConversionException(-3);
        t = toUnit.fromCelsius(fromUnit.toCelsius(t));
        // compareTo ignores scale, so a result such as 0.0000 is replaced by plain zero before
        // formatting.
        if (BigDecimal.ZERO.compareTo(t) == 0)
            t = BigDecimal.ZERO;
        return ResultFormatter.formatDecimal(context, t);
    }
}
