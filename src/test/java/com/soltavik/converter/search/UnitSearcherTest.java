package com.soltavik.converter.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import android.widget.EditText;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnitSearcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private List<String> recentQueries() throws InterruptedException {
        List<String> queries = new ArrayList<>();
        // the suggestion is written on a thread of its own
        for (int wait = 0; wait < 50 && queries.isEmpty(); wait++) {
            Thread.sleep(20);
            Cursor cursor = context.getContentResolver().query(Uri.parse("content://"
                    + ConverterRecentSuggestionsProvider.getAuthority() + "/suggestions"),
                    SearchRecentSuggestions.QUERIES_PROJECTION_1LINE, null, null, null);
            while (cursor.moveToNext()) {
                queries.add(cursor.getString(SearchRecentSuggestions.QUERIES_PROJECTION_QUERY_INDEX));
            }
            cursor.close();
        }
        return queries;
    }

    @Test
    public void inchFindsTheInchUnitsAndOpensOne() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("inch");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        RecyclerView list = search.findViewById(R.id.search_result_list);
        assertTrue(list.getChildCount() > 3);
        assertEquals(View.GONE, search.findViewById(R.id.empty_view).getVisibility());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertTrue((text(row, R.id.name) + text(row, R.id.symbol) + text(row, R.id.category))
                    .toLowerCase().contains("inch"));
        }
        int position = 0;
        while (!text(row(list, position), R.id.name).equals("Inch")) {
            position++;
        }
        View inch = row(list, position);
        Spanned name = (Spanned) ((TextView) inch.findViewById(R.id.name)).getText();
        assertEquals(1, name.getSpans(0, name.length(), StyleSpan.class).length);
        assertEquals(Collections.singletonList("inch"), recentQueries());

        inch.findViewById(R.id.unit_root_layout).performClick();
        assertTrue(search.isFinishing());
        Intent next = shadowOf(search).getNextStartedActivity();
        UnitConverterActivity converter = Robolectric.buildActivity(UnitConverterActivity.class, next).setup().get();
        Unit source = converter.getFragmentSelector().getCategoryFragment().getSourceUnit();
        assertEquals("length", source.getCategory().getCode());
        assertEquals("inch", source.getCode());
    }

    @Test
    public void theSearchIntentBringsItsQueryAndNoMatchShowsTheEmptyView() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "zzz")).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("zzz", next.getStringExtra("searchQuery"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_view).getVisibility());

        // name, symbol or category title, whatever the case
        UnitSearcher searcher = new UnitSearcher(context);
        Category weight = CategoryRepository.getInstance(context).findSortedCategory("weight");
        assertTrue(searcher.search("KILOGRAM").contains(weight.getUnit("kg")));
        Category volume = CategoryRepository.getInstance(context).findSortedCategory("volume");
        assertTrue(searcher.search("FT³").contains(volume.getUnit("cubicFoot")));
        assertEquals(weight.getUnits().size(), searcher.search("weigh").size());
    }
}
