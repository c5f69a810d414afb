/*
 * Converts a numeric electric charge string from one unit to another and formats it. Empty input
 * yields an empty string, and non-numeric input throws ConversionException. Numeric input goes
 * through the source unit's convertToBase and then the target unit's convertFromBase.
 */
package reflection.electricity;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class ElectricChargeUtils {
    public static String convert(Context context,
                                 String val,
                                 ElectricChargeUnitOfMeasure from,
                                 ElectricChargeUnitOfMeasure to) {
        String result;
        if (StringUtils.isEmpty(val)) {
            // Empty input is passed through as empty text rather than rejected.
            result = "";
        } else if (ResultFormatter.isNumeric(val)) {
            BigDecimal num = new BigDecimal(val);
            // A reference comparison. Distinct instances of one unit still pass through convertToBase
            // and convertFromBase.
            if (from != to) {
                BigDecimal baseValue = from.convertToBase(num);
                num = to.convertFromBase(baseValue);
            }
            // compareTo treats 0.000 and 0 as equal, so a rounded-away result is normalised to a
            // plain zero before it is formatted.
            if (BigDecimal.ZERO.compareTo(num) == 0) {
                num = BigDecimal.ZERO;
            }
            result = ResultFormatter.formatDecimal(context, num);
        } else {
            // Non-numeric input ends here, and no partial result is returned.
            throw new ConversionException(-1);
        }
        return result;
    }
}
