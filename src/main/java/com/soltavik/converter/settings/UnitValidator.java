/*
 * Process-wide singleton that reads unit and display settings from AppPrefs. Each unit has a
 * boolean enabled flag under a key built from the category and unit codes, defaulting to enabled,
 * and disableUnit writes that same key. The result format is cached until clearResultFormatCache
 * is called, and both separators are derived from it.
 */
package com.soltavik.converter.settings;

import android.content.Context;

import com.soltavik.converter.R;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.converter.model.Unit;

public class UnitValidator {
    private static UnitValidator instance = new UnitValidator();
    private String cachedResultFormat;
    private Integer cachedDecimalPrecision;

    private UnitValidator() {
    }

    public static UnitValidator getInstance() {
        return instance;
    }

    /**
     * Needs a unit that has a category.
     */
    public static String getUnitPreferenceKey(Unit unit) {
        return buildPreferenceKey(unit.getCategory().getCode(), unit.getCode());
    }

    /**
     * Category length and unit m give the key pref__length_m.
     */
    public static String buildPreferenceKey(String categoryCode, String unitCode) {
        return "pref__" + categoryCode + "_" + unitCode;
    }

    /**
     * Besides returning the flag, shows a toast with the unit's localized name plus a suffix when
     * the unit is disabled; that lookup expects the category and the unit to exist in
     * CategoryRepository.
     */
    public static boolean isUnitEnabled(Context context, String categoryCode, String unitCode) {
        String unitKey = buildPreferenceKey(categoryCode, unitCode);
        boolean result = AppPrefs.getBoolean(context, unitKey, true);
        if (!result) {
            AppPrefs.showToast(context, context.getResources().getString(
                    CategoryRepository.getInstance(context).findSortedCategory(categoryCode).getUnit(unitCode).getNameId()) + " " +
                    context.getResources().getString(R.string.msg_unit_disabled_suffix));
        }

        return result;
    }

    /**
     * Read once and kept until clearResultFormatCache is called, so changes to the preference go
     * unseen until then; defaults to US_SPACE.
     */
    private String getResultFormat(Context context) {
        if (cachedResultFormat == null) {
            cachedResultFormat = AppPrefs.getStringWithDefault(context, "pref_resultFormat", "US_SPACE");
        }
        return cachedResultFormat;
    }

    /**
     * Only the three EU formats use a comma; any other value, such as US_COMMA, keeps the dot.
     */
    public char getDecimalSeparator(Context context) {
        String option = getResultFormat(context);
        char decimalSeparator = '.';
        if (option.equals("EU_SPACE") || option.equals("EU_DOT") || option.equals("EU_NONE")) {
            decimalSeparator = ',';
        }
        return decimalSeparator;
    }

    /**
     * Formats ending in NONE, and any unknown value, fall to the default branch and return the
     * character 0 rather than a visible separator.
     */
    public char getGroupingSeparator(Context context) {
        String option = getResultFormat(context);
        char groupSeparator;

        switch (option) {
            case "US_SPACE":
                groupSeparator = ' ';
                break;
            case "US_COMMA":
                groupSeparator = ',';
                break;
            case "EU_SPACE":
                groupSeparator = ' ';
                break;
            case "EU_DOT":
                groupSeparator = '.';
                break;
            default:
                groupSeparator = 0;
                break;
        }
        return groupSeparator;
    }

    public void clearResultFormatCache() {
        cachedResultFormat = null;
    }

    public void disableUnit(Context context, String categoryCode, String unitCode) {
        String unitKey = buildPreferenceKey(categoryCode, unitCode);
        AppPrefs.putBoolean(context, unitKey, false);
    }

    /**
     * Reads the preference on every call and stores it in cachedDecimalPrecision. A value that
     * does not parse as an integer, such as an empty string, leaves the fallback of 4.
     */
    public Integer getDecimalPrecision(Context context) {
        cachedDecimalPrecision = 4;
        try {
            String decimalPrecisionString = AppPrefs.getStringWithDefault(context, "pref_decimalPrecision", "4");
            cachedDecimalPrecision = Integer.valueOf(decimalPrecisionString);
        } catch (Exception e) {
        }
        return cachedDecimalPrecision;
    }

    public void clearDecimalPrecisionCache(){
        cachedDecimalPrecision = null;
    }

    public boolean isCurrencyUse2Precision(Context context) {
        return AppPrefs.getBoolean(context, "pref_currencyUse2Precision", true);
    }

    public boolean isUseInternationalSymbol(Context context) {
        return AppPrefs.getBoolean(context, "pref_useInternationalSymbol", false);
    }

    public boolean isUseVibration(Context context) {
        return AppPrefs.getBoolean(context, "pref_useVibration", false);
    }
}
