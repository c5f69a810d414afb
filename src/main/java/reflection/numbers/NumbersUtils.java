package reflection.numbers;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigInteger;
import java.util.regex.Pattern;

public class NumbersUtils {

    /**
     * Largest value with a canonical Roman numeral (MMMCMXCIX): there is no standard letter above
     * M, and a fourth M would break the "at most three repeats" rule.
     */
    public static final int ROMAN_MAX = 3999;

    /**
     * Canonical form only: thousands, hundreds, tens and units, each at most three repeats and
     * only the subtractive pairs CM, CD, XC, XL, IX and IV. It also matches "", which
     * isRomanNumeral refuses separately.
     */
    private static final Pattern ROMAN =
            Pattern.compile("M{0,3}(CM|CD|D?C{0,3})(XC|XL|L?X{0,3})(IX|IV|V?I{0,3})");

    private static final int[] ROMAN_VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] ROMAN_SYMBOLS =
            {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    /**
     * Empty input (including the single space of an empty stored field) gives ""; text the source
     * unit refuses throws ConversionException(-1); a Roman target out of 1..3999 throws as
     * RomanNumeralUOM.format says. The value is always parsed and written again, so even the same
     * unit normalises it ("00ff" in base 16 becomes "FF").
     */
    public static String convert(String value, NumbersUnitOfMeasure from, NumbersUnitOfMeasure to) {
        if (StringUtils.isEmpty(value)) return "";
        if (!from.isNumeric(value)) {
            throw new ConversionException(-1);
        }
        return to.format(from.parse(value));
    }

    /**
     * An optional '-' then one or more ASCII digits or letters valid in the radix, after trimming.
     */
    static boolean isWholeNumber(String value, int radix) {
        if (value == null) return false;
        String text = value.trim();
        int start = text.startsWith("-") ? 1 : 0;
        if (text.length() == start) return false;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            // Character.digit also accepts non-ASCII digits, which the keypad never produces.
            if (c > 'z' || Character.digit(c, radix) < 0) return false;
        }
        return true;
    }

    /**
     * Canonical upper-case Roman numeral, after trimming; empty text and null give false.
     */
    public static boolean isRomanNumeral(String value) {
        if (value == null) return false;
        String text = value.trim();
        return !text.isEmpty() && ROMAN.matcher(text).matches();
    }

    /**
     * Value of a numeral that isRomanNumeral accepts; anything else throws
     * ConversionException(-1).
     */
    public static int fromRoman(String numeral) {
        if (!isRomanNumeral(numeral)) {
            throw new ConversionException(-1);
        }
        String text = numeral.trim();
        int result = 0;
        int pos = 0;
        for (int i = 0; i < ROMAN_VALUES.length; i++) {
            // Symbols are tried from the largest; canonical form keeps them in this order.
            while (text.startsWith(ROMAN_SYMBOLS[i], pos)) {
                result += ROMAN_VALUES[i];
                pos += ROMAN_SYMBOLS[i].length();
            }
        }
        return result;
    }

    /**
     * Canonical numeral for 1..3999. Above ROMAN_MAX throws ConversionException(-201) (the
     * "Roman numeral too long" message); zero and negatives throw ConversionException(-1).
     */
    public static String toRoman(BigInteger value) {
        if (value.signum() <= 0) {
            throw new ConversionException(-1);
        }
        if (value.compareTo(BigInteger.valueOf(ROMAN_MAX)) > 0) {
            throw new ConversionException(-201);
        }
        int rest = value.intValue();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < ROMAN_VALUES.length; i++) {
            while (rest >= ROMAN_VALUES[i]) {
                result.append(ROMAN_SYMBOLS[i]);
                rest -= ROMAN_VALUES[i];
            }
        }
        return result.toString();
    }
}
