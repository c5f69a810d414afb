/*
 * Sets a TextView's text, parsed through Html.fromHtml when supportHtml is true and as plain text
 * otherwise.
 */
package com.soltavik.converter.text;

import android.text.Html;
import android.widget.TextView;

public class TextViewHelper {
    public static void setText(TextView textView, String text, boolean supportHtml) {
        textView.setText(supportHtml ? Html.fromHtml(text) : text);
    }
}
