/*
 * Checks the main screen's category grid. The tests cover the order of the fixed tiles, group
 * headers, hints, icon colours, the item count, the history tile following its preference, and
 * tapping a tile to start the converter. grid finds the grid inside UnitConverterFragment. text
 * returns null for a hidden field, so an assertNull means "not shown". tile finds a category by
 * its visible name and returns its clickable area.
 */
package com.soltavik.converter.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.Screens;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.adapter.CategoryAdapter;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.util.ThemeColors;
import com.soltavik.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class UnitConverterFragmentTest {

    static RecyclerView grid(AppCompatActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UnitConverterFragment) {
                // The grid is taken from the fragment's view, since the activity holds it only
                // through that fragment.
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no category grid");
    }

    private static String text(View tile, int id) {
        TextView view = tile.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /** The tile of the category grid that shows this name. */
    public static View tile(AppCompatActivity activity, String name) {
        RecyclerView grid = grid(activity);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (tile.findViewById(R.id.category_name) != null && name.equals(text(tile, R.id.category_name))) {
                return tile.findViewById(R.id.item_area);
            }
        }
        throw new AssertionError("no tile " + name);
    }

    private static MainActivity start() {
        return Screens.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    @Test
    public void gridListsTheCategoriesInGroups() {
        RecyclerView grid = grid(start());
        // The fixed tiles come first: Favorites, with its hint hidden, History, then Custom
        // conversions. After them, position 3 is the first group header.
        assertEquals("Favorites", text(grid.getChildAt(0), R.id.category_name));
        assertNull(text(grid.getChildAt(0), R.id.hint));
        assertEquals("History", text(grid.getChildAt(1), R.id.category_name));
        assertEquals("Custom conversions", text(grid.getChildAt(2), R.id.category_name));
        assertEquals("Common", text(grid.getChildAt(3), R.id.header_title));
        assertEquals("Length", text(grid.getChildAt(4), R.id.category_name));
        assertEquals("Distance and length", text(grid.getChildAt(4), R.id.hint));
        // the icon sits on a circle in its group's colour
        GradientDrawable circle = (GradientDrawable) grid.getChildAt(4).findViewById(R.id.icon).getBackground();
        assertEquals(ThemeColors.getIconGroupColor(RuntimeEnvironment.getApplication(), "common"),
                circle.getColor().getDefaultColor());

        // one header per group, one tile per category
        Set<String> groups = new HashSet<>();
        for (Category c : CategoryRepository.getInstance(RuntimeEnvironment.getApplication()).getDisplayCategories()) {
            groups.add(c.getGroup());
        }
        int headers = 0;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            headers += grid.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
        }
        assertEquals(groups.size(), headers);
        assertEquals(3 + groups.size() + CategoryRepository.getInstance(RuntimeEnvironment.getApplication())
                .getDisplayCategories().size(), grid.getAdapter().getItemCount());
    }

    @Test
    public void historyTileOnlyWhenHistoryIsUsed() {
        // With history off its tile disappears, so Custom conversions moves up to position 1.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_useHistory", false).commit();
        RecyclerView grid = grid(start());
        assertEquals("Custom conversions", text(grid.getChildAt(1), R.id.category_name));
    }

    @Test
    public void tapOnWeightOpensItsConverter() {
        MainActivity activity = start();
        tile(activity, "Weight").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnitConverterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("weight", next.getStringExtra("selectedCategoryCode"));
        // A plain tap passes no initial value.
        assertNull(next.getStringExtra("EXTRA_INITIAL_VALUE"));

        // Starting the converter with that intent keeps it open and titles it "Weight".
        Activity converter = Robolectric.buildActivity(UnitConverterActivity.class, next).setup().get();
        assertFalse(converter.isFinishing());
        assertEquals("Weight", converter.getTitle().toString());

        tile(activity, "Favorites").performClick();
        assertEquals("favorites", shadowOf(activity).getNextStartedActivity().getStringExtra("selectedCategoryCode"));
    }

    @Test
    public void missingHintIsHidden() {
        // A clone is changed so the repository's shared weight category keeps its hint.
        Category weight = CategoryRepository.getInstance(RuntimeEnvironment.getApplication()).findCategory("weight").clone();
        weight.setHintId(-1);
        ArrayList<Category> list = new ArrayList<>();
        list.add(weight);
        MainActivity activity = start();
        CategoryAdapter adapter = new CategoryAdapter(activity, list);
        // View type 1 builds a category tile, since type 0 is the header. A hint id of -1 leaves
        // the hint hidden while the name still shows.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 1);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Weight", text(holder.itemView, R.id.category_name));
        assertNull(text(holder.itemView, R.id.hint));
    }
}
