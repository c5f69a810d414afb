package reflection.datatransfer;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class DataTransferUtils {

    public static String convert(Context context, String input,
                                 DataTransferUOM unitFrom, DataTransferUOM unitTo) {
        if (StringUtils.isEmpty(input)) {
            return "";
        }
        if (!ResultFormatter.isNumeric(input)) {
            throw new ConversionException(-1);
        }

        BigDecimal result = new BigDecimal(input);

        // Identity check: only the very same instance skips conversion. Every other pair is routed
        // through bits per second and rounded once in convertFromBase.
        if (unitFrom != unitTo)
            result = unitTo.convertFromBase(unitFrom.convertToBase(result));

        // Replaces any zero with a nonzero scale, such as 0E-10, with BigDecimal.ZERO so
        // formatting sees a plain 0.
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            result = BigDecimal.ZERO;
        }
        return ResultFormatter.formatDecimal(context, result);
    }
}
