/*
 * A tool tile backed by an activity class: resolve builds an explicit intent to that class and
 * copies in the extras bundle, which callers fill through getExtras before resolving. Permissions
 * gather through addPermission and come back as a new array, or as null when none were added.
 */
package com.soltavik.tools.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.soltavik.tools.base.Tool;

import java.util.ArrayList;
import java.util.List;

public class ToolItem implements Tool {
    private final Class<?> activityClass;
    private final int titleResId;
    private final int iconResId;
    private final List<String> permissions = new ArrayList<>();
    /**
     * The same bundle for the tile's whole life, so extras put in through getExtras reach every
     * later resolve.
     */
    private final Bundle extras = new Bundle();

    public ToolItem(Class<?> activityClass, int titleResId, int iconResId) {
        this.activityClass = activityClass;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    /**
     * Null when the tool needs no permission.
     */
    public String[] getPermissions() {
        return permissions.isEmpty() ? null : permissions.toArray(new String[0]);
    }

    /**
     * Extras the tool's screen is opened with; shortcuts carry them too.
     */
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public Intent resolve(Context context) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }
}
