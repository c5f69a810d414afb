package com.soltavik.converter.model.mapper;

import com.soltavik.converter.custom.converter.model.CustomConversionCategory;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.util.ThemeUtils;

/**
 * Turns a user's custom category into a converter category; the units are mapped one by one by
 * CustomUnitToUnitMapper.
 */
public class CustomCategoryToCategoryMapper {

    public static Category map(CustomConversionCategory customCategory) {
        Category category = new Category();
        category.setCode(customCategory.getCode());
        category.setTitle(customCategory.getName());
        category.setCustom(true);
        category.setFragmentClassName("fragments.CustomConversionsFragment");
        // Title and icon are those of the "custom" tile.
        category.setNameId(ThemeUtils.getResId("custom", ThemeUtils.ResourceKind.CATEGORY, ThemeUtils.ResourcePart.TITLE));
        category.setDefaultIconAttrId(ThemeUtils.getAttrId("custom", ThemeUtils.ResourceKind.ICON_ATTR, ThemeUtils.ResourcePart.NONE));
        category.setKeypadLayoutName(CustomUnitToUnitMapper.KEYPAD);
        return category;
    }
}
