/*
 * Resolves resources by name at run time and manages the app's language and theme preferences.
 * Names are built as a kind prefix, a short name and a part suffix, then looked up by reflection
 * among the fields of the generated R classes, yielding -1 when absent. Language methods read the
 * pref_language setting, where "DEFAULT" means the device's language; the theme methods share the
 * static currentTheme between loadTheme and restartIfThemeChanged.
 */
package com.soltavik.converter.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.soltavik.converter.R;

import java.lang.reflect.Field;
import java.util.Locale;

public class ThemeUtils {

    private static String currentTheme;

    public static int getLayoutIdFromR(String layoutName) {
        return lookupResourceId(layoutName, R.layout.class);
    }

    /**
     * For example UNIT, "meter" and NAME give unit_meter_name, resolved among R.string.
     */
    public static int getResId(String shortResourceName, ResourceKind resourceKind, ResourcePart resourcePart) {
        return getStringIdFromR(resourceKind.prefix + shortResourceName + resourcePart.suffix);
    }

    private static int lookupResourceId(String name, Class<?> clazz) {
        try {
            Field field = clazz.getDeclaredField(name);
            // R fields are static, so the argument passed to getInt is ignored; any failure, such
            // as a missing field, yields -1.
            return field.getInt(field);
        } catch (Exception e) {
            return -1;
        }
    }


    public static void onActivityCreated(Activity activity) {
    }

    public static void applyLanguage(Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        String lang = AppPrefs.getStringWithDefault(context, "pref_language", "DEFAULT");

        // "DEFAULT" keeps the device language; any other stored code is lowercased, so "DE"
        // becomes locale "de".
        if ("DEFAULT".equals(lang)) {
            String defaultLang = Locale.getDefault().getLanguage().toLowerCase(Locale.US);
            conf.locale = new Locale(defaultLang);
        } else {
            conf.locale = new Locale(lang.toLowerCase(Locale.US));
        }
        // Writing the changed configuration back makes later string lookups through these
        // resources use the chosen language.
        res.updateConfiguration(conf, dm);
    }

    private static int getStringIdFromR(String resourceName) {
        return lookupResourceId(resourceName, R.string.class);
    }

    /**
     * Same name building as getResId, but resolved among the fields of R.drawable.
     */
    public static int getDrawableId(String shortResourceName, ResourceKind resourceKind, ResourcePart resourcePart) {
        return getDrawableIdFromR(resourceKind.prefix + shortResourceName + resourcePart.suffix);
    }

    private static int getDrawableIdFromR(String shortResourceName) {
        return lookupResourceId(shortResourceName, R.drawable.class);
    }

    public static int getAttrId(String shortResourceName, ResourceKind resourceKind, ResourcePart resourcePart) {
        return getAttrIdFromR(resourceKind.prefix + shortResourceName + resourcePart.suffix);
    }

    /**
     * Gives the same lowercase language code that applyLanguage and getLocale resolve.
     */
    public static String getLanguageCode(Context context) {
        String lang = AppPrefs.getStringWithDefault(context, "pref_language", "DEFAULT");
        if ("DEFAULT".equals(lang)) {
            String defaultLang = Locale.getDefault().getLanguage().toLowerCase(Locale.US);
            lang = defaultLang;
        }
        return lang.toLowerCase(Locale.US);
    }

    public static Locale getLocale(Context context) {
        String lang = AppPrefs.getStringWithDefault(context, "pref_language", "DEFAULT");
        if ("DEFAULT".equals(lang)) {
            String defaultLang = Locale.getDefault().getLanguage().toLowerCase(Locale.US);
            return new Locale(defaultLang);
        } else {
            return new Locale(lang.toLowerCase(Locale.US));
        }
    }

    /**
     * Returns the same app style whatever the context.
     */
    public static int getThemeId(Context context) {
        return R.style.ConverterAppTheme;
    }

    private static int getAttrIdFromR(String attrName) {
        return lookupResourceId(attrName, R.attr.class);
    }

    public static String loadTheme(Context context) {
        currentTheme = AppPrefs.getStringWithDefault(context, "pref_theme", "L");
        return currentTheme;
    }

    public static void restartIfThemeChanged(Activity activity) {
        // With no theme loaded yet the activity restarts at once without reading the setting;
        // otherwise loadTheme rereads and stores it, and a changed value restarts the activity, so
        // stored "L" and new "X" restart once and then "X" is remembered.
        if (currentTheme == null || !currentTheme.equals(loadTheme(activity))) {
            // Finishing before starting a fresh instance of the same class recreates the screen.
            activity.finish();
            final Intent intent = new Intent(activity, activity.getClass());
            activity.startActivity(intent);
        }
    }

    public enum ResourcePart {
        TITLE("_title"),
        NAME("_name"),
        SYMBOL("_symbol"),
        HINT("_hint"),
        SELECTED("_selected"),
        /**
         * NONE adds no suffix, for resources named by prefix and short name alone.
         */
        NONE("");

        final String suffix;

        ResourcePart(String suffix) {
            this.suffix = suffix;
        }
    }

    public enum ResourceKind {
        CATEGORY("ctg_"),
        UNIT("unit_"),
        ICON_ATTR("iconAttr_"),
        ICON("ic_"),
        GROUP("group_");

        final String prefix;

        ResourceKind(String prefix) {
            this.prefix = prefix;
        }
    }
}
