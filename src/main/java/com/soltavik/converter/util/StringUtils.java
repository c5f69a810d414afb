package com.soltavik.converter.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern NUMBER = Pattern.compile("-?\\d+(?:[.,]\\d+)?");

    /**
     * Null, "" and the single space that favorites and history store for an empty field count as
     * empty.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0 || " ".equals(text);
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * The first number in a shared text, with ',' read as the decimal point; null when there is
     * none.
     */
    public static String extractNumber(String text) {
        Matcher matcher = NUMBER.matcher(text);
        return matcher.find() ? matcher.group().replace(',', '.') : null;
    }
}
