/*
 * Turns a numeric string in one dynamic viscosity unit into formatted text in another. Input goes
 * through the source unit's convertToBase and the target unit's convertFromBase, and the result
 * goes to ResultFormatter.formatDecimal.
 */
package reflection.dynamicviscosity;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class DynamicViscosityUtils {
    public static String convert(Context context,
                                 String val,
                                 DynamicViscosityUnitOfMeasure from,
                                 DynamicViscosityUnitOfMeasure to) {
        String result;
        if (StringUtils.isEmpty(val)) {
            // Empty input gives empty output rather than an error.
            result = "";
        } else if (ResultFormatter.isNumeric(val)) {
            BigDecimal num = new BigDecimal(val);
            // This is a reference check, so when both arguments are one instance the value keeps
            // its own scale and is not rounded.
            if (from != to) {
                BigDecimal baseValue = from.convertToBase(num);
                num = to.convertFromBase(baseValue);
            }
            // compareTo ignores scale, so a rounded result such as 0.0000 counts as zero and is
            // replaced by a plain zero before formatting.
            if (BigDecimal.ZERO.compareTo(num) == 0) {
                num = BigDecimal.ZERO;
            }
            result = ResultFormatter.formatDecimal(context, num);
        } else {
            // Text that ResultFormatter.isNumeric rejects reaches this line, and it becomes an
            // exception instead of a result.
            throw new ConversionException(-1);
        }
        return result;
    }
}
