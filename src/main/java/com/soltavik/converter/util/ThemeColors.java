/*
 * Reads colors and drawables from the app theme through styled attributes. Each lookup fetches one
 * attribute into a TypedArray, reads it with a fallback (black for colors, the action_add drawable
 * for resource ids, or a default group color), then recycles the array so it is not touched again.
 * Theme ids come from ThemeUtils.getThemeId, except in getTintedDrawable, which names the app
 * style directly.
 */
package com.soltavik.converter.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.soltavik.converter.R;
import com.soltavik.converter.model.Category;

public class ThemeColors {

    public static int getListBackgroundColor(Context context) {
        TypedArray arr = context.obtainStyledAttributes(ThemeUtils.getThemeId(context),
                new int[]{R.attr.listBackgroundColor});
        // Black is returned when the theme does not define the attribute.
        int color = arr.getColor(0, Color.BLACK);
        arr.recycle();

        return color;
    }

    public static int getAttrColor(Context context, int attrId) {
        TypedArray arr = context.obtainStyledAttributes(ThemeUtils.getThemeId(context),
                new int[]{attrId});
        int color = arr.getColor(0, Color.BLACK);
        arr.recycle();
        return color;
    }

    public static int getIconGroupColor(Context context, String groupId) {
        if (groupId == null) {
            groupId = "";
        }
        // The attribute name joins the icon-group prefix and the group id, so group "length" looks
        // up iconAttrColorGroup_length; a null id looks up the bare prefix.
        int iconGroupColorAttr = ResourceLookup.getAttrId(ResourceLookup.AttrPrefix.ICON_GROUP_COLOR_ATTR.prefix + groupId);

        TypedArray arr = context.obtainStyledAttributes(ThemeUtils.getThemeId(context), new int[]{iconGroupColorAttr});
        // An unresolved attribute falls back to the default_group_color resource rather than
        // black.
        int color = arr.getColor(0, context.getResources().getColor(R.color.default_group_color));
        arr.recycle();

        return color;
    }

    /**
     * color is a color resource id, not a color value; -1 skips tinting and returns the drawable
     * as the theme defines it.
     */
    public static Drawable getTintedDrawable(Context context,
                                             int attrId, int color) {
        TypedArray typedArray = context.obtainStyledAttributes(R.style.ConverterAppTheme, new
                int[]{attrId});
        int resId = typedArray.getResourceId(0, R.drawable.action_add);
        typedArray.recycle();
        Drawable drawable = context.getResources().getDrawable(resId);
        // SRC_ATOP paints the tint over the drawable's opaque pixels only, keeping its shape and
        // transparency.
        if (color != -1)
            drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(color), PorterDuff.Mode.SRC_ATOP));

        return drawable;
    }

    public static Drawable getCategoryDrawable(Context context, Category c) {
        // The attribute comes from the category itself, so each category can name its own icon in
        // the theme.
        TypedArray arr = context.obtainStyledAttributes(ThemeUtils.getThemeId(context), new int[]{c.getDefaultIconAttrId()});
        int resId = arr.getResourceId(0, R.drawable.action_add);
        arr.recycle();

        return context.getResources().getDrawable(resId);
    }

    public static int getDrawerBackgroundColor(Context context) {
        TypedArray arr = context.obtainStyledAttributes(ThemeUtils.getThemeId(context),
                new int[]{R.attr.drawerBackgroundColor});
        int color = arr.getColor(0, Color.BLACK);
        arr.recycle();

        return color;
    }

    public static Drawable getTintedDrawable(Context context,
                                             int attrId) {
        // The default tint is the tint_color resource; MenuController uses this form for the
        // non-favorite star.
        return getTintedDrawable(context, attrId, R.color.tint_color);
    }

    public static int getSelectedBackgroundColor(Context context) {
        TypedArray arr = context.obtainStyledAttributes(ThemeUtils.getThemeId(context),
                new int[]{R.attr.listSelectedBackgroundColor});
        int color = arr.getColor(0, Color.BLACK);
        arr.recycle();

        return color;
    }

    @Deprecated
    public static int getAttrResId(Context context, int attrId) {
        TypedArray arr = context.obtainStyledAttributes(ThemeUtils.getThemeId(context),
                new int[]{attrId});
        int resId = arr.getResourceId(0, R.drawable.action_add);
        arr.recycle();
        return resId;
    }

    public static int getBindBackgroundColor(Context context) {
        TypedArray arr = context.obtainStyledAttributes(ThemeUtils.getThemeId(context),
                new int[]{R.attr.listBindBackgroundColor});
        int color = arr.getColor(0, Color.BLACK);
        arr.recycle();

        return color;
    }
}
