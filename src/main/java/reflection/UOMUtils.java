/*
 * Shared validation: throws ConversionException(-1) for any string BigDecimal cannot parse,
 * including null.
 */
package reflection;

import com.soltavik.converter.error.ConversionException;

public class UOMUtils {

    protected static void checkNumeric(String number) {
        if (!ResultFormatter.isNumeric(number)) {
            throw new ConversionException(-1);
        }
    }
}
