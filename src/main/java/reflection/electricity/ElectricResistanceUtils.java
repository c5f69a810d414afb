/*
 * Converts a numeric electric resistance string between two units and formats it. It returns an
 * empty string for empty input and throws ConversionException for non-numeric input.
 */
package reflection.electricity;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class ElectricResistanceUtils {
    public static String convert(Context context,
                                 String val,
                                 ElectricResistanceUOM from,
                                 ElectricResistanceUOM to) {
        String result;
        if (StringUtils.isEmpty(val)) {
            result = "";
        } else if (ResultFormatter.isNumeric(val)) {
            BigDecimal num = new BigDecimal(val);
            // A reference comparison: converting a unit to the very same instance leaves the value
            // and its scale untouched.
            if (from != to) {
                BigDecimal baseValue = from.convertToBase(num);
                num = to.convertFromBase(baseValue);
            }
            // A result equal to zero at any scale is replaced by a plain zero before formatting.
            if (BigDecimal.ZERO.compareTo(num) == 0) {
                num = BigDecimal.ZERO;
            }
            result = ResultFormatter.formatDecimal(context, num);
        } else {
            // Input that fails the numeric check ends here rather than yielding text.
            throw new ConversionException(-1);
        }
        return result;
    }
}
