/*
 * Converts a fuel-economy value string between two fuel units through the kilometres-per-litre
 * base and returns the result formatted by ResultFormatter.
 */
package reflection.fuel;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class FuelUtils {

    public static String convert(Context context, String inputValue,
                                 FuelUnitOfMeasure fromUOM, FuelUnitOfMeasure toUOM) {
        if (StringUtils.isEmpty(inputValue)) return "";
        if (!ResultFormatter.isNumeric(inputValue)) {
            throw new ConversionException(-1);
        }
        BigDecimal value = new BigDecimal(inputValue);

        // The same instance skips both steps and keeps the typed scale; otherwise 20 km/L to L/100
        // km stays 20 at the base, then becomes 100 / 20 = 5.
        if (fromUOM != toUOM) {
            value = fromUOM.convertToBase(value);//to base unit
            value = toUOM.convertFromBase(value);//from base unit
        }
        // Normalizes a zero of any scale to BigDecimal.ZERO before formatting.
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            value = BigDecimal.ZERO;
        }
        return ResultFormatter.formatDecimal(context, value);
    }


}
