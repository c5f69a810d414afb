/*
 * Asks the launcher to add home-screen shortcuts by broadcasting the install-shortcut action with
 * an intent that opens MainActivity. createShortcut points the shortcut at a tool, passing the
 * class name and extras of the intent the tool resolves. createConversionShortcut passes category,
 * sub-category and unit codes, names the shortcut from the two unit symbols joined by the
 * favorites_to text, and uses the category's icon. Both ask for no duplicate.
 */
package com.soltavik.converter.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;

import com.soltavik.converter.R;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.main.MainActivity;
import com.soltavik.tools.base.Tool;

public class ShortcutCreator {

    private static Intent.ShortcutIconResource createIconResource(Context context, int iconResId) {
        return Intent.ShortcutIconResource.fromContext(context, iconResId);
    }

    /**
     * Reads the icon resource from the category's theme attribute, falling back to the launcher
     * icon; recycle releases the TypedArray.
     */
    private static Intent.ShortcutIconResource getCategoryIcon(Context context, Category category) {
        TypedArray array = context.obtainStyledAttributes(new int[]{category.getDefaultIconAttrId()});
        final int iconId = array.getResourceId(0, R.mipmap.ic_launcher);
        array.recycle();
        return Intent.ShortcutIconResource.fromContext(context, iconId);
    }


    public static void createShortcut(Context context, Tool tool) {

        // The resolved intent must name a component, since getComponent() is dereferenced here.
        Intent extraIntent = tool.resolve(context);
        String activityClassName = extraIntent.getComponent().getClassName();

        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        // The tool's own extras are copied in beside these keys, so the arguments it resolved
        // travel with the shortcut.
        intent.putExtra("EXTRA_TOOL", true);
        intent.putExtra("EXTRA_ACTIVITY_CLASS_NAME", activityClassName);
        Bundle extras = extraIntent.getExtras();
        if (extras != null)
            intent.putExtras(extras);

        Intent shortcutIntent = new Intent();
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(tool.getTitleResId()));

        //convert menu icon to shortcut icon and set
        Intent.ShortcutIconResource icon = createIconResource(context, tool.getIconResId());
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        // Sent to launchers that listen for this action; "duplicate" false asks them not to add a
        // second identical shortcut.
        shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcutIntent.putExtra("duplicate", false);

        context.sendBroadcast(shortcutIntent);
    }

    public static void createConversionShortcut(Context context, String selectedCategoryCode,
                                                String selectedSubCategoryCode, String selectedSourceUnitCode, String targetUnitCode) {
        // The category code must exist, since findCategory's result is used without a check.
        CategoryRepository registry = CategoryRepository.getInstance(context);
        Category category = registry.findCategory(selectedCategoryCode);
        // With a sub-category the units are the sub-category's.
        Unit sourceUnit = category.getUnit(selectedSourceUnitCode, selectedSubCategoryCode);
        Unit targetUnit = category.getUnit(targetUnitCode, selectedSubCategoryCode);
        String shortcutName = sourceUnit.getDisplayedSymbol(context) + context.getString(R.string.favorites_to) +
                targetUnit.getDisplayedSymbol(context);

        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.putExtra("selectedCategoryCode", selectedCategoryCode);
        intent.putExtra("EXTRA_SUB_CATEGORY_CODE", selectedSubCategoryCode);
        intent.putExtra("selectedSourceUnitCode", selectedSourceUnitCode);
        intent.putExtra("EXTRA_TARGET_UNIT_CODE", targetUnitCode);


        Intent shortcutIntent = new Intent();
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);

        Intent.ShortcutIconResource icon = getCategoryIcon(context, category);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcutIntent.putExtra("duplicate", false);
        context.sendBroadcast(shortcutIntent);
    }
}
