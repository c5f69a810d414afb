/*
 * Converts a force value string between two force units by way of newtons and returns the result
 * formatted through ResultFormatter.
 */
package reflection.force;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class ForceUtils {

    public static String convert(Context context, String inputValue,
                                 ForceUnitOfMeasure fromUOM, ForceUnitOfMeasure toUOM) {
        if (StringUtils.isEmpty(inputValue)) return "";
        if (!ResultFormatter.isNumeric(inputValue)) {
            throw new ConversionException(-1);
        }
        BigDecimal value = new BigDecimal(inputValue);

        // Units are compared by reference, so the same instance skips both steps and keeps the
        // input's scale; 2 kgf to N gives 2 x 9.80665 = 19.6133, which the newton's divide leaves
        // unchanged.
        if (fromUOM != toUOM) {
            value = fromUOM.multiplyByFactor(value);//multiply by base
            value = toUOM.divideByFactor(value);//divide from base
        }
        // Replaces a zero of any scale, such as 0.0000 from a division, with BigDecimal.ZERO
        // before formatting.
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            value = BigDecimal.ZERO;
        }
        return ResultFormatter.formatDecimal(context, value);
    }
}
