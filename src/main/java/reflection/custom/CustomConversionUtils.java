/*
 * Converts a text amount between two custom units through their shared base, then formats the
 * result.
 */
package reflection.custom;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class CustomConversionUtils {

    public static String convert(Context context, String valueStr, CustomConversionUnitOfMeasure sourceUOM,
                                 CustomConversionUnitOfMeasure targetUOM) {
        // Empty input returns "" before any parse or numeric check.
        if (!StringUtils.isEmpty(valueStr)) {
            BigDecimal result;

            if (!ResultFormatter.isNumeric(valueStr)) {
                throw new ConversionException(-1);
            }

            result = new BigDecimal(valueStr);

            // Uses equals rather than identity. Matching units skip both factor steps, so their
            // rounding never applies.
            if (!sourceUOM.equals(targetUOM)) {
                result = sourceUOM.convertToBase(result);
                result = targetUOM.convertFromBase(result);
            }
            result = BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result; // normalise any zero result to plain zero
            return ResultFormatter.formatDecimal(context, result);
        }
        return "";
    }
}
