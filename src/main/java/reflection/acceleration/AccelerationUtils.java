/*
 * Converts a numeric string between two acceleration units through their shared base, then
 * normalizes zero and formats the result as plain digits.
 */
package reflection.acceleration;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class AccelerationUtils {
    public static String convert(Context context, String number, AccelerationUnitOfMeasure
            source, AccelerationUnitOfMeasure target) {
        // Empty or null input returns an empty string before validation, so only non-empty
        // non-numbers throw.
        if (StringUtils.isNullOrEmpty(number))
            return "";
        if (!ResultFormatter.isNumeric(number)) {
            throw new ConversionException(-1);
        }
        BigDecimal bigDecimal = new BigDecimal(number);
        // Compares object identity; for the same instance the parsed value is returned unrounded,
        // at its written scale.
        if (source != target) {
            //convert bigDecimal into base type
            bigDecimal = source.convertToBase(bigDecimal);
            //convert bigDecimal into target type
            bigDecimal = target.convertFromBase(bigDecimal);
        }
        if (BigDecimal.ZERO.compareTo(bigDecimal) == 0) {
            bigDecimal = BigDecimal.ZERO;
        }
        return ResultFormatter.formatDecimal(context, bigDecimal);
    }


}
