/*
 * Lists the user's custom conversion categories, loaded once in onCreate from the
 * CustomConversionManager singleton, and starts CustomConversionsManagerDetailsActivity under
 * request code 12 either to create a category or, through openCategory, to edit one. When that
 * screen returns RESULT_OK, the uc.customConversionsUpdated preference is set, the list is redrawn
 * and updateView recomputes the free-tier texts, the Get Pro button and whether New is enabled.
 * The OK button and the done menu item both end the screen with RESULT_OK and an empty intent.
 */
package com.soltavik.converter.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.soltavik.common.purchase.CommonActivity;
import com.soltavik.common.purchase.StatusChecker;
import com.soltavik.converter.R;
import com.soltavik.converter.custom.converter.CustomConversionManager;
import com.soltavik.converter.custom.converter.model.CustomConversionCategory;
import com.soltavik.converter.custom.listeners.CustomConversionCategoryListener;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.converter.util.ThemeColors;

import java.util.List;

public class CustomConversionsManagerActivity extends CommonActivity
        implements View.OnClickListener {
    /**
     * The two texts and the Get Pro button are free-tier views; updateView sets their visibility
     * and the New button's enabled state from the category count and purchase state.
     */
    private TextView limitReachedText;
    private TextView remainingFreeText;
    private Button newCategoryButton;
    private Button getProButton;
    private ListView categoryList;
    private CategoryAdapter categoryAdapter;
    /**
     * Filled by loadCategories; the adapter is built on this same reference, and updateView and
     * the count helpers read it.
     */
    private List<CustomConversionCategory> categories;

    /**
     * Must run after setContentView, since findViewById finds nothing before the layout is set;
     * each click then goes through onClick.
     */
    private void bindClickListeners() {
        findViewById(R.id.btnClickNewCategory).setOnClickListener(this);

        findViewById(R.id.btnOK).setOnClickListener(this);

        findViewById(R.id.btnClickGetPro).setOnClickListener(this);
    }

    /**
     * The caller gets an empty result intent.
     */
    private void finishWithResult() {
        Intent intent = new Intent();

        setResult(RESULT_OK, intent);
        finish();
    }

    // The free version allows at most 3 custom categories
    private int getRemainingFreeConversions() {
        // Null counts as zero categories. Example: with 2 categories this returns 3 - 2 = 1;
        // updateView shows it only while there are 1 or 2 categories, so the shown number is 1 or
        // 2.
        int size = this.categories != null ? this.categories.size() : 0;

        return 3 - size;
    }

    private Intent newCategoryIntent() {
        return new Intent(this, CustomConversionsManagerDetailsActivity.class);
    }

    /**
     * True when StatusChecker reports the user as not premium; updateView and isFreeLimitReached
     * branch on this result.
     */
    private boolean isProPurchased() {
        return !StatusChecker.isPremiumUser(this);
    }

    /**
     * Holds only in that case and with a loaded list of 3 or more; with exactly 3 categories it is
     * true and New gets disabled.
     */
    private boolean isFreeLimitReached() {
        return (isProPurchased())
                && (this.categories != null) && (this.categories.size() >= 3);
    }

    private void loadCategories() {
        // Called once from onCreate; onActivityResult does not call it again.
        this.categories = CustomConversionManager.getInstance(getApplicationContext()).getConversion()
                .getCategories();
    }

    private void setupCategoryList() {

        // The adapter overrides getView with its own row layout, so the simple_list_item_1
        // resource is not used for drawing rows.
        categoryAdapter = new CategoryAdapter(this,
                android.R.layout.simple_list_item_1, categories);

        categoryList.setAdapter(this.categoryAdapter);
        categoryList.setOnItemClickListener(new CustomConversionCategoryListener(this));

        // Single choice mode lets the list keep one row checked at a time.
        categoryList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);


    }

    private void updateView() {


        // Enabled first so that only the limit branch below can disable it; a screen that had hit
        // the limit becomes usable again once the count drops.
        this.newCategoryButton.setEnabled(true);


        // Unlike the count helpers this has no null check, so categories must be loaded first.
        // Empty list: show the empty-history view and hide every free-tier view, Get Pro included,
        // whatever the purchase state.
        if (this.categories.isEmpty()) {

            findViewById(R.id.empty_search_history).setVisibility(View.VISIBLE);


            this.limitReachedText.setVisibility(View.GONE);


            this.remainingFreeText.setVisibility(View.GONE);


            this.getProButton.setVisibility(View.GONE);

            return;
        }

        findViewById(R.id.empty_search_history).setVisibility(View.GONE);

        // A free-tier user with at least one category always sees Get Pro plus either the limit
        // message or the remaining count.
        if (isProPurchased()) {
            this.getProButton.setVisibility(View.VISIBLE);

            if (isFreeLimitReached()) {

                this.newCategoryButton.setEnabled(false);

                this.limitReachedText.setVisibility(View.VISIBLE);

                this.remainingFreeText.setVisibility(View.GONE);
            } else {
                this.limitReachedText.setVisibility(View.GONE);

                this.remainingFreeText.setVisibility(View.VISIBLE);
                // Example: with 1 category the text is the localized label, two spaces, then 2.
                this.remainingFreeText.setText(getResources().getString(R.string.ccm_remained_free_conversions) + "  "
                        + String.valueOf(getRemainingFreeConversions()));
            }

        } else {

            // Premium users see none of the free-tier views.
            this.limitReachedText.setVisibility(View.GONE);

            this.remainingFreeText.setVisibility(View.GONE);

            this.getProButton.setVisibility(View.GONE);
        }
    }

    public void openCategory(CustomConversionCategory category) {
        Intent intent = newCategoryIntent();

        // The details screen reads isNewConversion to choose edit mode and looks the category up
        // by this code.
        intent.putExtra("isNewConversion", false);
        intent.putExtra("customConversionCategoryCode",
                category.getCode());

        // Same request code as the New button, so onActivityResult handles edits and creations
        // alike.
        startActivityForResult(intent, 12);
    }

    /**
     * The View parameter is unused, which lets onClick pass null to this and the other btnClick
     * handlers.
     */
    public void btnClickGetPro(View view) {
        purchasePremium();
    }

    public void btnClickNewCategory(View view) {
        Intent intent = newCategoryIntent();

        // No category code is sent; the details screen builds a fresh category in create mode.
        intent.putExtra("isNewConversion", true);

        startActivityForResult(intent, 12);
    }

    public void btnClickOK(View view) {
        finishWithResult();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            default:
                break;


            // Only request code 12 is handled, and only on RESULT_OK; leaving the details screen
            // without that result changes nothing here.
            case 12:
                if (resultCode == RESULT_OK) {

                    // Marks custom conversions as changed; onCreate resets this flag to false on a new visit.
                    AppPrefs.putBoolean(this, "uc.customConversionsUpdated", true);

                    // Nothing is reloaded from the manager; the adapter and updateView re-read the
                    // list fetched in onCreate.
                    this.categoryAdapter.notifyDataSetChanged();
                    updateView();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Routes each wired button to its handler; any other id does nothing.
        switch (view.getId()) {
            case R.id.btnClickNewCategory:
                btnClickNewCategory(null);
                break;
            case R.id.btnOK:
                btnClickOK(null);
                break;
            case R.id.btnClickGetPro:
                btnClickGetPro(null);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts each visit with the change flag cleared; it is set again only when a category is
        // saved or deleted. A screen recreated within the visit, as on rotation, keeps it.
        if (savedInstanceState == null) {
            AppPrefs.putBoolean(this, "uc.customConversionsUpdated", false);
        }

        setContentView(R.layout.activity_custom_conversions_manager);
        setupToolbar();

        // Views are looked up before the list is loaded and drawn, because setupCategoryList and
        // updateView use these fields.
        this.limitReachedText = ((TextView) findViewById(R.id.limit_reached_text));

        this.remainingFreeText = ((TextView) findViewById(R.id.remaining_free_text));

        this.newCategoryButton = ((Button) findViewById(R.id.btnClickNewCategory));

        this.getProButton = ((Button) findViewById(R.id.btnClickGetPro));

        this.categoryList = ((ListView) findViewById(R.id.history));

        // loadCategories must come before setupCategoryList, which wraps the list in the adapter,
        // and before updateView, which reads its size.
        loadCategories();
        setupCategoryList();
        updateView();
        bindClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ccm_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The done item finishes exactly as the OK button does.
            case R.id.action_ccm_done:
                finishWithResult();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /**
     * Draws each category name in its own row layout with alternating backgrounds, over the same
     * list reference the activity holds.
     */
    private class CategoryAdapter extends ArrayAdapter<CustomConversionCategory> {
        private final Context context;
        private final List<CustomConversionCategory> categories;

        public CategoryAdapter(Context context, int textViewResourceId,
                               List<CustomConversionCategory> categories) {
            super(context, textViewResourceId, categories);

            this.context = context;
            this.categories = categories;
        }

        @Override
        public int getCount() {
            // Counts the held list directly, so notifyDataSetChanged picks up its current size.
            return this.categories.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A new row is inflated on every call and convertView is ignored, so rows are never
            // reused.
            View rowView = inflater.inflate(
                    R.layout.custom_conversions_manager_categories_single_line,
                    parent, false);

            // Even positions get the list background and odd ones the alternate color: rows 0, 2,
            // 4 match; rows 1, 3 differ.
            if (position % 2 == 0)
                rowView.findViewById(R.id.custom_category_history_view)
                        .setBackgroundColor(
                                ThemeColors
                                        .getListBackgroundColor(this.context));
            else {
                rowView.findViewById(R.id.custom_category_history_view)
                        .setBackgroundColor(
                                ThemeColors
                                        .getBindBackgroundColor(this.context));
            }

            TextView textView = (TextView) rowView
                    .findViewById(R.id.custom_category_history_item_1);

            textView.setText(this.categories.get(position).getName());

            return rowView;
        }
    }
}
