/*
 * Parses a text value, converts it between two weight units through the base unit, and formats the
 * result.
 */
package reflection.weight;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class WeightUtils {

    public static String convert(Context context, String value, WeightUnitOfMeasure originUOM, WeightUnitOfMeasure resultUOM) {
        // Empty input returns an empty string instead of failing.
        if (StringUtils.isEmpty(value)) return "";
        if (!ResultFormatter.isNumeric(value)) {
            throw new ConversionException(-1);
        }
        BigDecimal result = new BigDecimal(value);
        // Compares instances, so the same unit object skips both steps and the input keeps its own
        // scale without rounding.
        if (originUOM != resultUOM) {
            result = originUOM.convertToBase(result);
            result = resultUOM.convertFromBase(result);
        }
        // compareTo ignores scale, so any zero such as 0.0000 is replaced by plain ZERO before
        // formatting.
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            result = BigDecimal.ZERO; //fix "-0"
        }

        return ResultFormatter.formatDecimal(context, result);
    }


}
