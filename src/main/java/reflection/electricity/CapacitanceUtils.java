/*
 * Turns a numeric capacitance string into formatted text in another unit. It returns an empty
 * string for empty input and throws ConversionException for anything ResultFormatter.isNumeric
 * rejects.
 */
package reflection.electricity;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class CapacitanceUtils {
    public static String convert(Context context,
                                 String val,
                                 CapacitanceUnitOfMeasure from,
                                 CapacitanceUnitOfMeasure to) {
        String result;
        if (StringUtils.isEmpty(val)) {
            result = "";
        } else if (ResultFormatter.isNumeric(val)) {
            BigDecimal num = new BigDecimal(val);
            // When both arguments are one instance, conversion and its rounding are skipped.
            if (from != to) {
                BigDecimal baseValue = from.convertToBase(num);
                num = to.convertFromBase(baseValue);
            }
            // A result that compares equal to zero at any scale, such as 0.000, is replaced by a
            // plain zero before formatting.
            if (BigDecimal.ZERO.compareTo(num) == 0) {
                num = BigDecimal.ZERO;
            }
            result = ResultFormatter.formatDecimal(context, num);
        } else {
            // Input that is neither empty nor numeric ends here, so callers must be ready to catch
            // this exception.
            throw new ConversionException(-1);
        }
        return result;
    }
}
