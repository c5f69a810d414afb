/*
 * Turns a conversion error into a single toast. The division-by-zero type is checked first, then
 * the codes -101, -201 and -3. Any other error, including one with the default code zero, gets the
 * generic cannot-convert message.
 */
package com.soltavik.converter.error;

import android.content.Context;

import com.soltavik.converter.R;
import com.soltavik.converter.util.AppPrefs;

public class ErrorHandler {

    public static ErrorHandler create() {
        return new ErrorHandler();
    }

    public void show(ConversionException e, Context context) {
        if (e instanceof DivisionByZeroException) {
            AppPrefs.showToast(context, R.string.msg_division_by_zero);
        } else if (-101 == e.getErrorCode()) {
            AppPrefs.showToast(context, R.string.msg_no_currency);
        } else if (-201 == e.getErrorCode()) {
            AppPrefs.showToast(context, R.string.msg_roman_numerals_exceed_length);
        } else if (-3 == e.getErrorCode()) {
            AppPrefs.showToast(context, R.string.msg_temperature_exceeded_low_value);
        } else {
            AppPrefs.showToast(context, R.string.msg_cannot_convert);
        }
    }

}
