/*
 * Converts a numeric string from one unit to another through a shared base value: source.toBase,
 * then target.fromBase, skipped when both arguments are the same object. The input is logged and
 * validated, the result is normalized when zero, and it is returned as plain digits.
 */
package reflection;

import android.content.Context;

import com.soltavik.common.utils.Logger;
import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

public class CommonConverterUtils {
    public static String convert(Context context, String number, UnitOfMeasure
            source, UnitOfMeasure target) {
        Logger.log("CommonConverterUtils", "convert() called with: " +
                " number = [" + number + "]" +
                ", source = [" + source + "]" +
                ", target = [" + target + "]");
        if (StringUtils.isNullOrEmpty(number))
            return "";
        if (!ResultFormatter.isNumeric(number)) {
            throw new ConversionException(-1);
        }
        BigDecimal bigDecimal = new BigDecimal(number);
        if (source != target) {
            //  convert bigDecimal into base type
            bigDecimal = source.toBase(bigDecimal);
            bigDecimal = target.fromBase(bigDecimal);
        }
        // compareTo ignores scale, so a zero such as 0.000 is replaced by ZERO and prints as 0.
        if (BigDecimal.ZERO.compareTo(bigDecimal) == 0) {
            bigDecimal = BigDecimal.ZERO;
        }
        return ResultFormatter.formatDecimal(context, bigDecimal);
    }

}
