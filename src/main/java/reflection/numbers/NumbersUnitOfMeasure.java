package reflection.numbers;

import android.content.Context;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

import reflection.UnitOfMeasure;

/**
 * Whole numbers written in a positional base (the radix) or as Roman numerals. Values pass between
 * units as BigInteger, so there is no scale and no rounding.
 */
public abstract class NumbersUnitOfMeasure extends UnitOfMeasure {
    /**
     * Digits base of this unit; subclass constructors and a JSON factor (through setFactor) set it.
     */
    private int radix = 10;

    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure target) {
        // The context is not needed. The cast throws ClassCastException if target is not a
        // numbers unit.
        return NumbersUtils.convert(value, this, (NumbersUnitOfMeasure) target);
    }

    /**
     * True when value is a whole number in this unit's base: an optional leading '-' and at least
     * one ASCII digit or letter valid for the radix, in either case ("ff" and "FF" in base 16).
     * Surrounding spaces are ignored; empty text and null give false.
     */
    @Override
    public boolean isNumeric(String value) {
        return NumbersUtils.isWholeNumber(value, radix);
    }

    /**
     * A JSON factor is read as the radix. Anything that is not a whole number from 2 to 36 is
     * ignored, so the unit keeps its own base.
     */
    @Override
    public void setFactor(BigDecimal factor) {
        if (factor == null) return;
        try {
            int value = factor.intValueExact();
            if (value >= Character.MIN_RADIX && value <= Character.MAX_RADIX) {
                radix = value;
            }
        } catch (ArithmeticException ignored) {
            // fraction or out of int range: keep the current radix
        }
    }

    protected void setRadix(int radix) {
        this.radix = radix;
    }

    public int getRadix() {
        return radix;
    }

    /**
     * Reads text that isNumeric accepts.
     */
    public BigInteger parse(String value) {
        return new BigInteger(value.trim(), radix);
    }

    /**
     * Letters for digits above 9 are upper case, e.g. 255 in base 16 is "FF".
     */
    public String format(BigInteger value) {
        return value.toString(radix).toUpperCase(Locale.ROOT);
    }

    public static class BinaryUOM extends NumbersUnitOfMeasure {
        public BinaryUOM() {
            setRadix(2);
        }
    }

    public static class OctalUOM extends NumbersUnitOfMeasure {
        public OctalUOM() {
            setRadix(8);
        }
    }

    public static class DecimalUOM extends NumbersUnitOfMeasure {
        public DecimalUOM() {
            setRadix(10);
        }
    }

    public static class HexadecimalUOM extends NumbersUnitOfMeasure {
        public HexadecimalUOM() {
            setRadix(16);
        }
    }

    /**
     * Canonical upper-case Roman numerals from I to MMMCMXCIX (1 to 3999). The radix is not used
     * and a JSON factor is ignored.
     */
    public static class RomanNumeralUOM extends NumbersUnitOfMeasure {

        /**
         * Strict: "IIII", "VV", "IM" or "MMMM" are refused, so the keypad can ask with each
         * candidate letter. Every prefix of a valid numeral is itself valid, so all of them can
         * be typed letter by letter.
         */
        @Override
        public boolean isNumeric(String value) {
            return NumbersUtils.isRomanNumeral(value);
        }

        @Override
        public void setFactor(BigDecimal factor) {

        }

        @Override
        public BigInteger parse(String value) {
            return BigInteger.valueOf(NumbersUtils.fromRoman(value.trim()));
        }

        /**
         * Throws ConversionException(-201) above 3999 and ConversionException(-1) below 1, since
         * Roman numerals have no zero or negative values.
         */
        @Override
        public String format(BigInteger value) {
            return NumbersUtils.toRoman(value);
        }
    }
}
