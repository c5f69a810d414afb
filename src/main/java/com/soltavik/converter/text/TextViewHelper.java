package com.soltavik.converter.text;

import android.text.Html;
import android.widget.TextView;

public class TextViewHelper {
    public static void setText(TextView textView, String s, boolean supportHtml) {
        textView.setText(supportHtml ? Html.fromHtml(s) : s);
    }
}
