package com.soltavik.converter.custom;

import android.content.Context;

import com.soltavik.converter.model.Category;
import com.soltavik.converter.util.ThemeUtils;

/**
 * Factory which generates default custom category.
 */
public class CustomCategoryFactory {

    /**
     * Create a custom category for the user defined units of measures.
     *
     * @param context the context
     * @return a configured category for the custom conversions
     */
    public static Category createCustomCategory(Context context) {
        // Sets only the code, name id, title and icon attribute. There are no units, group, hint
        // or selected icon.
        Category category = new Category();
        // The title and icon lookups below are keyed by this code.
        category.setCode("custom");
        category.setNameId(ThemeUtils.getResId(category.getCode(), ThemeUtils.ResourceKind.CATEGORY, ThemeUtils.ResourcePart.TITLE));
        category.setTitle(context.getResources().getString(category.getNameId()));
        category.setDefaultIconAttrId(ThemeUtils.getAttrId(category.getCode(), ThemeUtils.ResourceKind.ICON_ATTR, ThemeUtils.ResourcePart.NONE));
        return category;
    }
}
