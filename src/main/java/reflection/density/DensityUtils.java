/*
 * Parses a density quantity, converts it through kg/m3 unless both units are the same instance,
 * normalises a zero result and formats it with ResultFormatter; empty input gives an empty string.
 */
package reflection.density;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class DensityUtils {

    public static String convert(Context context, String input,
                                 DensityUnitOfMeasure unitFrom, DensityUnitOfMeasure unitTo) {

        if (StringUtils.isEmpty(input)) {
            return "";
        }
        if (!ResultFormatter.isNumeric(input)) {
            throw new ConversionException(-1);
        }

        BigDecimal result = new BigDecimal(input);

        // This is a reference comparison: two distinct instances of one class still go through
        // both conversions and the rounding.
        if (unitFrom != unitTo)
            result = unitTo.convertFromBase(unitFrom.convertToBase(result));

        if (BigDecimal.ZERO.compareTo(result) == 0) {
            result = BigDecimal.ZERO;
        }
        return ResultFormatter.formatDecimal(context, result);
    }
}
