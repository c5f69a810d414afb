/*
 * Converts a numeric string between two angle units through arc seconds, with the same flow as the
 * other converters but with validation taken from UOMUtils.
 */
package reflection.angle;

import android.content.Context;

import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;
import reflection.UOMUtils;

public class AngleUtils extends UOMUtils {
    public static String convert(Context context, String number, AngleUnitOfMeasure
            source, AngleUnitOfMeasure target) {
        if (StringUtils.isNullOrEmpty(number))
            return "";

        // Runs after the empty check, so "" returns "" while "abc" throws ConversionException.
        checkNumeric(number);

        BigDecimal bigDecimal = new BigDecimal(number);
        if (source != target) {
            //convert bigDecimal into base type
            bigDecimal = source.convertToBase(bigDecimal);
            //convert bigDecimal into target type
            bigDecimal = target.convertFromBase(bigDecimal);
        }
        // Catches zeros of any scale, such as 0.00 from rounding, and prints them as 0.
        if (BigDecimal.ZERO.compareTo(bigDecimal) == 0) {
            bigDecimal = BigDecimal.ZERO;
        }
        return ResultFormatter.formatDecimal(context, bigDecimal);
    }
}
