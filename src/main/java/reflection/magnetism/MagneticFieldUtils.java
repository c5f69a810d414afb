package reflection.magnetism;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class MagneticFieldUtils {

    public static String convert(Context context,
                                 String value,
                                 MagneticFieldUnitOfMeasure fromUOM,
                                 MagneticFieldUnitOfMeasure toUOM) {
        if (StringUtils.isEmpty(value)) return "";
        if (!ResultFormatter.isNumeric(value)) {
            throw new ConversionException(-1);
        }
        BigDecimal result = new BigDecimal(value);
        // Reference comparison: only the same instance skips the conversion and its rounding.
        if (fromUOM != toUOM) {
            result = fromUOM.convertToBase(result);
            result = toUOM.convertFromBase(result);
        }
        // Zero at any scale, such as 0.0000, becomes plain ZERO (no "-0").
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            result = BigDecimal.ZERO;
        }
        return ResultFormatter.formatDecimal(context, result);
    }
}
