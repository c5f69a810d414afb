/*
 * Converts a numeric electric current string between two units and formats the result. It returns
 * an empty string for empty input and throws ConversionException for input that
 * ResultFormatter.isNumeric rejects.
 */
package reflection.electricity;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class ElectricCurrentUtils {
    public static String convert(Context context,
                                 String val,
                                 ElectricCurrentUnitOfMeasure from,
                                 ElectricCurrentUnitOfMeasure to) {
        String result;
        if (StringUtils.isEmpty(val)) {
            result = "";
        } else if (ResultFormatter.isNumeric(val)) {
            BigDecimal num = new BigDecimal(val);
            // This is a reference check, so one instance passed as both units skips conversion and
            // keeps the input's scale.
            if (from != to) {
                BigDecimal baseValue = from.convertToBase(num);
                num = to.convertFromBase(baseValue);
            }
            // A value equal to zero at any scale is replaced by a plain zero before it is
            // formatted.
            if (BigDecimal.ZERO.compareTo(num) == 0) {
                num = BigDecimal.ZERO;
            }
            result = ResultFormatter.formatDecimal(context, num);
        } else {
            // Non-numeric text ends here instead of producing output.
            throw new ConversionException(-1);
        }
        return result;
    }
}
