/*
 * Resolves a theme attribute's resource id from its field name in R.attr by reflection, returning
 * -1 on any failure; AttrPrefix holds the name prefix that ThemeColors joins with an icon group
 * id.
 */
package com.soltavik.converter.util;

import com.soltavik.converter.R;

import java.lang.reflect.Field;

public class ResourceLookup {

    public static int getAttrId(String name) {
        return lookupResourceId(name, R.attr.class);
    }

    private static int lookupResourceId(String name, Class<?> clazz) {
        try {
            Field field = clazz.getDeclaredField(name);
            return field.getInt(field);
        } catch (Exception e) {
            return -1;
        }
    }

    public enum AttrPrefix {
        ICON_GROUP_COLOR_ATTR("iconAttrColorGroup_");

        final String prefix;

        AttrPrefix(String prefix) {
            this.prefix = prefix;
        }
    }
}
