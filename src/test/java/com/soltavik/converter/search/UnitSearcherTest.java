/*
 * Drives SearchActivity and UnitSearcher under Robolectric. Typing a query lists matching units,
 * stores the query in the recent-suggestions provider and marks the match in the unit name, and
 * tapping a row finishes the search and opens the converter with that unit as source. The second
 * test routes an ACTION_SEARCH intent through MainActivity, checks the empty view for a query with
 * no match, and then calls UnitSearcher directly for matches by name, symbol and category title.
 */
package com.soltavik.converter.search;

import static com.soltavik.converter.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.SearchRecentSuggestions;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.activities.ConverterRecentSuggestionsProvider;
import com.soltavik.converter.activities.SearchActivity;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UnitSearcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A RecyclerView only lays out rows near the screen, so the row is scrolled to and idle() is
     * called before the layout manager is asked for it; findViewByPosition gives null for a row
     * that is not laid out.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Whether the query was kept as a recent one; that is written on a thread of its own. */
    private boolean isRecentQuery(String query) throws InterruptedException {
        // Polls up to 50 times, 20 ms apart, about a second in all, and gives false if the row
        // never appears.
        for (int wait = 0; wait < 50; wait++) {
            // Asks the provider's suggestions table for a row whose query equals this one exactly.
            Cursor cursor = context.getContentResolver().query(Uri.parse("content://"
                            + ConverterRecentSuggestionsProvider.getAuthority() + "/suggestions"),
                    SearchRecentSuggestions.QUERIES_PROJECTION_1LINE, "query = ?", new String[]{query}, null);
            boolean found = cursor.moveToFirst();
            cursor.close();
            if (found) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void inchFindsTheInchUnitsAndOpensOne() throws Exception {
        SearchActivity search = launch(SearchActivity.class, null);
        type(search, R.id.search_edit_text, "inch");
        // Advances the main looper by 300 ms so that work posted after typing gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(isRecentQuery("inch"));

        RecyclerView list = search.findViewById(R.id.search_result_list);
        assertTrue(list.getChildCount() > 3);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Every visible row must mention "inch", ignoring case, in its name, symbol or
            // category.
            assertTrue((text(row, R.id.name) + text(row, R.id.symbol) + text(row, R.id.category)).toLowerCase().contains("inch"));
        }
        int position = 0;
        // Steps through positions until a row is named exactly "Inch", scrolling as needed, so the
        // test relies on such a unit being listed.
        while (!text(row(list, position), R.id.name).equals("Inch")) {
            position++;
        }
        Spanned name = (Spanned) ((TextView) row(list, position).findViewById(R.id.name)).getText();
        // The match in the name carries exactly one StyleSpan.
        assertEquals(1, name.getSpans(0, name.length(), StyleSpan.class).length);

        click(row(list, position), R.id.unit_root_layout);
        assertTrue(search.isFinishing());
        Unit source = next(search, UnitConverterActivity.class).getFragmentSelector().getCategoryFragment().getSourceUnit();
        assertEquals("length", source.getCategory().getCode());
        assertEquals("inch", source.getCode());
    }

    @Test
    public void theSearchIntentBringsItsQueryAndNoMatchShowsTheEmptyView() {
        // "zzz" arrives as SearchManager.QUERY and must be passed on to SearchActivity as
        // "searchQuery".
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "zzz"));
        SearchActivity search = next(main, SearchActivity.class);
        assertEquals("zzz", search.getIntent().getStringExtra("searchQuery"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_view).getVisibility());

        // name, symbol or category title, whatever the case
        UnitSearcher searcher = new UnitSearcher(context);
        CategoryRepository repository = CategoryRepository.getInstance(context);
        // "KILOGRAM" matches the kg unit by name and "FT³" matches cubicFoot by symbol, both
        // ignoring case. "weigh" matches through the category title, so the result count equals
        // the number of weight units.
        assertTrue(searcher.search("KILOGRAM").contains(repository.findSortedCategory("weight").getUnit("kg")));
        assertTrue(searcher.search("FT³").contains(repository.findSortedCategory("volume").getUnit("cubicFoot")));
        Category weight = repository.findSortedCategory("weight");
        assertEquals(weight.getUnits().size(), searcher.search("weigh").size());
    }
}
