/*
 * Keeps the action bar's menu items in step with the fragment being shown. A Menu is handed over
 * through setMenu, and until then both update methods do nothing. updateMenuState picks the
 * visible items from the FragmentSelector flags, and updateFavoriteItem swaps the star icon and
 * title to match whether the current unit is a favorite.
 */
package com.soltavik.converter.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import com.soltavik.converter.R;
import com.soltavik.converter.navigation.FragmentSelector;
import com.soltavik.converter.util.ThemeColors;

public class MenuController {

    private Menu menu;

    /**
     * Null-tolerant, so items absent from the inflated menu are simply skipped.
     */
    public static void hideItem(MenuItem item) {
        if (item != null) {
            item.setVisible(false);
        }
    }

    public static void showItem(MenuItem item) {
        if (item != null) {
            item.setVisible(true);
        }
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public void updateMenuState(FragmentSelector fragmentSelector) {
        if (menu == null) {
            return;
        }
        // Unit and sub-category screens show a conversion, so sharing, copying, favorites and
        // shortcuts are offered and save is hidden; refresh appears only when the screen is the
        // currency converter.
        if (fragmentSelector.isUnitFragment() || fragmentSelector.isSubCategoryFragment()) {
            showItem(menu.findItem(R.id.action_share));
            showItem(menu.findItem(R.id.favorite));
            showItem(menu.findItem(R.id.action_copy_to_clipboard));
            showItem(menu.findItem(R.id.action_search));
            showItem(menu.findItem(R.id.action_setting));
            showItem(menu.findItem(R.id.action_rate_me));
            showItem(menu.findItem(R.id.action_create_shortcut));

            hideItem(menu.findItem(R.id.action_save));

            if (fragmentSelector.isCurrencyFragment()) {
                showItem(menu.findItem(R.id.refresh));
            } else {
                hideItem(menu.findItem(R.id.refresh));
            }
        } else {
            // Every other screen hides the conversion actions; the custom screen also swaps
            // search, settings and rate for save, and the rest do the reverse.
            if (fragmentSelector.isCustomFragment()) {
                showItem(menu.findItem(R.id.action_save));
                hideItem(menu.findItem(R.id.action_search));
                hideItem(menu.findItem(R.id.action_setting));
                hideItem(menu.findItem(R.id.action_rate_me));
            } else {
                hideItem(menu.findItem(R.id.action_save));
                showItem(menu.findItem(R.id.action_search));
                showItem(menu.findItem(R.id.action_setting));
                showItem(menu.findItem(R.id.action_rate_me));
            }
            hideItem(menu.findItem(R.id.action_share));
            hideItem(menu.findItem(R.id.favorite));
            hideItem(menu.findItem(R.id.action_create_shortcut));
            hideItem(menu.findItem(R.id.action_copy_to_clipboard));
            hideItem(menu.findItem(R.id.refresh));
        }
    }

    public void updateFavoriteItem(boolean unitIsFavorite, Context context) {
        if (menu == null) {
            return;
        }
        // A favorite gets the star tinted with favorites_star_background and a remove title;
        // otherwise the default tint and an add title are used.
        if (unitIsFavorite) {
            Drawable drawable = ThemeColors.getTintedDrawable(context,
                    R.attr.actionAddFavoritesImage, R.color.favorites_star_background);
            menu.findItem(R.id.favorite).setIcon(drawable);
            menu.findItem(R.id.favorite).setTitle(R.string.action_remove_favorites);
        } else {
            Drawable drawable = ThemeColors.getTintedDrawable(context,
                    R.attr.actionAddFavoritesImage);
            menu.findItem(R.id.favorite).setIcon(drawable);
            menu.findItem(R.id.favorite).setTitle(R.string.action_add_favorites);
        }
    }
}
