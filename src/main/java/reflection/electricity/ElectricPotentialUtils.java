/*
 * Converts a numeric electric potential string from one unit to another and formats it. Empty
 * input gives an empty string, and non-numeric input throws ConversionException.
 */
package reflection.electricity;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class ElectricPotentialUtils {
    public static String convert(Context context,
                                 String val,
                                 ElectricPotentialUOM from,
                                 ElectricPotentialUOM to) {
        String result;
        if (StringUtils.isEmpty(val)) {
            result = "";
        } else if (ResultFormatter.isNumeric(val)) {
            BigDecimal num = new BigDecimal(val);
            // Only the same instance skips conversion, since the operator compares references.
            if (from != to) {
                BigDecimal baseValue = from.convertToBase(num);
                num = to.convertFromBase(baseValue);
            }
            // This normalises any zero-valued result, such as 0.00, to a plain zero before
            // formatting.
            if (BigDecimal.ZERO.compareTo(num) == 0) {
                num = BigDecimal.ZERO;
            }
            result = ResultFormatter.formatDecimal(context, num);
        } else {
            // Text that is neither empty nor numeric is rejected here.
            throw new ConversionException(-1);
        }
        return result;
    }
}
