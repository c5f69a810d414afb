/*
 * Builds the text for sharing the current conversion from the converter fragment's state: a short
 * title naming the category, and an HTML email body. Both return null when no fragment is given,
 * and every label comes from string resources of the given context.
 */
package com.soltavik.converter.util;

import android.content.Context;

import com.soltavik.converter.R;
import com.soltavik.converter.fragments.BaseConverterFragment;

public class ShareText {

    public static String buildShareTitle(Context context, BaseConverterFragment presenter) {
        if (presenter == null) {
            return null;
        }
        StringBuilder shareContent = new StringBuilder();
        shareContent.append(context.getResources().getString(presenter.getCategory().getNameId()));
        shareContent.append(" ");
        shareContent.append(context.getResources().getString(R.string.share_conversion));
        return shareContent.toString();

    }

    public static String buildEmailBody(Context context, BaseConverterFragment presenter) {
        if (presenter == null) {
            return null;
        }
        // The body reads: an intro line naming the category, an optional bold sub-category label,
        // then "<b>source</b> (source unit) = <b>result</b> (target unit)", then an italic footer
        // with the store link.
        StringBuilder shareContent = new StringBuilder();
        shareContent.append("<body>");
        shareContent.append("<br>");
        shareContent.append(context.getResources().getString(R.string.email_row1part1));
        shareContent.append(" ");
        shareContent.append(context.getResources().getString(presenter.getCategory().getNameId()));
        shareContent.append(" ");
        shareContent.append(context.getResources().getString(R.string.email_row1part2));
        shareContent.append("<br><br>");
        // The sub-category label is added only when a sub-category code is set, and its name is
        // looked up through the category.
        if (StringUtils.isNotEmpty(presenter.getSubCategoryCode())) {
            shareContent.append("<b>");
            shareContent.append(context.getResources().getString(presenter.getCategory().getSubCategory(presenter.getSubCategoryCode()).getNameId()));
            shareContent.append("</b>");
            shareContent.append(" ");
            shareContent.append(":");
            shareContent.append(" ");
        }
        shareContent.append("<b>");
        // Values are appended as the fragment returns them, with no extra formatting.
        shareContent.append(presenter.getSourceValue());
        shareContent.append("</b>");
        shareContent.append(" ");
        shareContent.append("(");
        shareContent.append(context.getResources().getString(presenter.getSourceUnit().getNameId()));
        shareContent.append(")");
        shareContent.append(" ");
        shareContent.append("=");
        shareContent.append(" ");
        shareContent.append("<b>");
        shareContent.append(presenter.getConvertedValue());
        shareContent.append("</b>");
        shareContent.append(" ");
        shareContent.append("(");
        shareContent.append(context.getResources().getString(presenter.getTargetUnit().getNameId()));
        shareContent.append(")");
        // Three line breaks set the footer apart from the conversion line.
        shareContent.append("<br><br><br><i>");
        shareContent.append(context.getResources().getString(R.string.email_row3part1))
                .append(" ")
                .append(context.getResources().getString(R.string.email_row3part2))
                .append("<br><br>")
                .append("https://play.google.com/store/apps/details?id=com.example.converter")
                .append("</body>");
        return shareContent.toString();
    }
}
