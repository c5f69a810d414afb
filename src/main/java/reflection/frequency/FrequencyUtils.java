package reflection.frequency;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class FrequencyUtils {
    public static String convert(Context context, String inputValue, FrequencyUnitOfMeasure from, FrequencyUnitOfMeasure toUOM) {
        if (StringUtils.isEmpty(inputValue)) return "";
        if (!ResultFormatter.isNumeric(inputValue)) {
            throw new ConversionException(-1);
        }
        BigDecimal value = new BigDecimal(inputValue);

        // Multiplies by the source factor into hertz first (toBase), then divides by the target
        // factor (fromBase), so only the last step rounds. For example, 5 with factors 1000 and 1
        // gives 5000.
        if (from != toUOM) {
            value = from.multiplyByFactor(value);
            value = toUOM.divideByFactor(value);
        }
        // Collapses zeros of any scale into one ZERO.
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            value = BigDecimal.ZERO;
        }
        return ResultFormatter.formatDecimal(context, value);
    }
}
