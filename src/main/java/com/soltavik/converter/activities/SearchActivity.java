package com.soltavik.converter.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.SearchRecentSuggestions;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.soltavik.common.ads.AdHelper;
import com.soltavik.converter.R;
import com.soltavik.converter.search.OnUnitClickListener;
import com.soltavik.converter.search.SearchResultAdapter;
import com.soltavik.converter.search.UnitSearcher;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.util.StringUtils;
import com.soltavik.main.BaseActivity;

import java.util.ArrayList;

/**
 * Searches units as the user types, debounced through searchRunnable. Selecting a result replaces
 * this screen with the converter.
 */
public class SearchActivity extends BaseActivity implements TextWatcher {
    private final Handler handler = new Handler();
    private EditText searchEditText;
    private SearchResultAdapter resultAdapter;
    private String query;

    /**
     * Reads the text when it runs, not when the change happened, so a delayed search always uses
     * the latest input.
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            performSearch(searchEditText.getText().toString());
        }
    };

    private void setupAds(Context context) {
        AdHelper.showBanner(context, findViewById(R.id.banner), findViewById(R.id.adView));
    }

    private void performSearch(String query) {
        // The searchQuery extra may be absent, so null is searched as an empty string.
        if (query == null) {
            query = "";
        }
        UnitSearcher searcher = new UnitSearcher(this);
        ArrayList<Unit> unitsFound = searcher.search(query);
        saveRecentQuery(query);

        if (unitsFound.size() == 0) {
            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.empty_view).setVisibility(View.GONE);
        }
        updateResults(query, unitsFound);
    }

    /**
     * Each query searched becomes a recent suggestion of the search box.
     */
    private void saveRecentQuery(String query) {
        if (StringUtils.isNotEmpty(query)) {
            new SearchRecentSuggestions(this, ConverterRecentSuggestionsProvider.getAuthority(),
                    ConverterRecentSuggestionsProvider.getMode()).saveRecentQuery(query, null);
        }
    }

    private void updateResults(String query, ArrayList<Unit> unitsFound) {
        resultAdapter.setQuery(query);
        resultAdapter.setUnits(unitsFound);
    }

    private void setupViews() {
        RecyclerView recyclerView = findViewById(R.id.search_result_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The query is still null here because onCreate reads it afterwards. performSearch sets
        // the real query on the adapter.
        resultAdapter = new SearchResultAdapter(this, new ArrayList<Unit>(), query);
        recyclerView.setAdapter(resultAdapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        resultAdapter.setListener(new OnUnitClickListener() {
            @Override
            public void onUnitSelected(Unit unit) {
                openConverter(unit);
            }
        });

        searchEditText = (EditText) findViewById(R.id.search_edit_text);
        searchEditText.addTextChangedListener(this);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is consumed, and it just hides the keyboard, since typing
                // already triggers the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void onSetupFinished() {
    }

    /**
     * Passes only the category and source unit codes, so the converter opens with no target unit
     * or initial value. This screen finishes without animation before the converter starts.
     */
    public void openConverter(Unit unit) {
        Intent intent = new Intent(this, UnitConverterActivity.class);
        intent.putExtra("selectedCategoryCode", unit.getCategory().getCode());
        intent.putExtra("selectedSourceUnitCode", unit.getCode());

        finish();
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        setupToolbar();
        setupViews();
        query = getIntent().getStringExtra("searchQuery");
        performSearch(query);
        setupAds(this);
        onSetupFinished();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keystrokes less than 300 ms apart keep pushing the search back, so a burst of typing
        // runs one search.
        handler.removeCallbacks(searchRunnable);//Remove any previous callbacks
        handler.postDelayed(searchRunnable, 300);//Wait 300ms before searching again
    }
}
