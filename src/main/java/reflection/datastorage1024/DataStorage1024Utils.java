/*
 * Parses a quantity string, converts it between two data-size units through bits and hands the
 * result to ResultFormatter; empty input yields an empty string, and non-numeric input yields a
 * ConversionException.
 */
package reflection.datastorage1024;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class DataStorage1024Utils {

    public static String convert(Context context, String input,
                                 DataStorage1024UOM unitFrom, DataStorage1024UOM unitTo) {
        if (StringUtils.isEmpty(input)) {
            return "";
        }
        if (!ResultFormatter.isNumeric(input)) {
            throw new ConversionException(-1);
        }

        BigDecimal result = new BigDecimal(input);

        if (unitFrom != unitTo)
            result = unitTo.convertFromBase(unitFrom.convertToBase(result));

        // A zero carrying getScale() decimal places compares equal to ZERO, so it is swapped for
        // plain ZERO before formatting.
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            result = BigDecimal.ZERO;
        }
        return ResultFormatter.formatDecimal(context, result);
    }
}
