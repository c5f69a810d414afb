/*
 * Moves number text between its display form and its parser form. One method strips the separator
 * characters read from UnitValidator so BigDecimal can parse the text. Another renders a
 * BigDecimal as plain digits, and a third regroups a numeric string with those separators and a
 * maximum precision.
 */
package reflection;

import android.content.Context;

import com.soltavik.common.utils.Logger;
import com.soltavik.converter.settings.UnitValidator;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ResultFormatter {
    public static String formatPlainText(Context context, String str) {
        Logger.log("ResultFormatter", "formatPlainText() called with: " +
                "context = [" + context + "], str = [" + str + "]");
        // Empty input yields null here, while the converters return an empty string for the same
        // case.
        if (StringUtils.isEmpty(str)) {
            return null;
        } else {
            str = str.replace(String
                    .valueOf(UnitValidator.getInstance().getGroupingSeparator(context)), "");
            // Grouping is removed first, because in the other order a '.' grouping separator would
            // also erase the new decimal point; with grouping '.' and decimal ',', "1.234,5"
            // becomes "1234,5" and then "1234.5".
            str = str.replace(UnitValidator.getInstance().getDecimalSeparator(context), '.');
            return str;
        }
    }


    public static String formatDecimal(Context context, BigDecimal result) {
        // toPlainString avoids exponent notation, so a value like 1E+3 prints as 1000.
        return result.toPlainString();
    }

    /**
     * Null is not numeric; otherwise anything the BigDecimal constructor accepts counts, including
     * "1e5", but not "1,000".
     */
    public static boolean isNumeric(String str) {
        boolean numeric = false;
        if (str != null) {
            // check if this string can be converted to a numeric value
            try {
                new BigDecimal(str);
                numeric = true;
            } catch (NumberFormatException e) {
                // not a number
            }
        }
        return numeric;
    }

    /**
     * Example with '.' grouping, ',' decimal and precision 2: "1234567.891" formats as
     * 1.234.567,89.
     */
    public static String formatWithLocale(Context context, String entry) {
        if (StringUtils.isNullOrEmpty(entry) || !isNumeric(entry)) {
            return entry;
        }
        UnitValidator locale = UnitValidator.getInstance();
        DecimalFormat df = new DecimalFormat();
        df.setGroupingSize(3);
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        symbols.setDecimalSeparator(locale.getDecimalSeparator(context));
        symbols.setGroupingSeparator(locale.getGroupingSeparator(context));
        df.setDecimalFormatSymbols(symbols);
        // EU_NONE has no grouping separator (char 0), so the digits are not grouped.
        df.setGroupingUsed(locale.getGroupingSeparator(context) != 0);
        df.setMaximumFractionDigits(locale.getDecimalPrecision(context));
        return df.format(new BigDecimal(entry));
    }

}
