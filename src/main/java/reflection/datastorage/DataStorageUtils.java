/*
 * Converts a text amount between two data-storage units through bits and formats the result,
 * returning "" for empty input.
 */
package reflection.datastorage;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class DataStorageUtils {

    public static String convert(Context context, String valueStr, DataStorageUOM sourceUOM,
                                 DataStorageUOM targetUOM) {
        if (!StringUtils.isEmpty(valueStr)) {
            BigDecimal result;

            if (!ResultFormatter.isNumeric(valueStr)) {
                throw new ConversionException(-1);
            }

            result = new BigDecimal(valueStr);

            // Compares references only. The same instance skips both steps and their rounding, so
            // the input is formatted exactly as entered.
            if (sourceUOM != targetUOM) {
                result = sourceUOM.convertToBase(result);
                result = targetUOM.convertFromBase(result);
            }
            result = BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result; // normalise any zero result to plain zero
            return ResultFormatter.formatDecimal(context, result);
        }
        return "";
    }
}
