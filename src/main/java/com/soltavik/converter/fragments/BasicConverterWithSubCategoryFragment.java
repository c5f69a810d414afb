package com.soltavik.converter.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltavik.common.utils.Logger;
import com.soltavik.converter.R;
import com.soltavik.converter.adapter.SubCategoryAdapter;
import com.soltavik.converter.adapter.SpinnerUnitAdapter;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.UnitType;
import com.soltavik.converter.listener.CategorySpinnerListener;
import com.soltavik.converter.listener.ConverterTextWatcher;
import com.soltavik.converter.listener.UnitSpinnerListener;
import com.soltavik.converter.util.AppPrefs;

/**
 * This fragment is used when a category supports sub-categories.
 */
public abstract class BasicConverterWithSubCategoryFragment extends BasicConverterFragment {
    /** sub-category code that was passed when creating this fragment **/
    private String initialSubCategoryCode;
    /** current sub-category code **/
    private String currentSubCategoryCode = "";
    /** current sub-category information **/
    private Category category;

    /** Adapter -> unit data mapper */
    private SpinnerUnitAdapter sourceAdapter;
    private SpinnerUnitAdapter targetAdapter;
    /** Spinner listing the sub-categories **/
    private Spinner subCategorySpinner;

    /**
     * Inflates the layout that holds the sub-category spinner as well as the unit spinners, input
     * and output views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_converter_with_sub_categ, container, false);
    }

    /**
     * Restores the fragment state during re-creation.
     */
    @Override
    protected void restoreState(Bundle savedState) {
        super.restoreState(savedState);
        if (savedState != null) {
            // A missing key, or one stored as null, leaves the current value. So
            // currentSubCategoryCode stays non-null, as hasSubCategoryChanged requires.
            currentSubCategoryCode = savedState.getString(KEY_CURRENT_SUB_CATEGORY_CODE, currentSubCategoryCode);
            initialSubCategoryCode = savedState.getString(KEY_INITIAL_SUB_CATEGORY_CODE, initialSubCategoryCode);
            // getSerializable returns null when the key is absent, so category can be null here.
            // loadSubCategory then falls back to the first sub-category.
            category = (Category) savedState.getSerializable(KEY_SUB_CATEGORY_INFO);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // parentCategory is looked up only when it is not already set. setupSpinner and
        // loadSubCategory both dereference it.
        if (parentCategory == null) {
            parentCategory = CategoryRepository.getInstance(getActivity()).findCategory(getCategoryCode());
        }
        // Get references to all the views
        setupBaseViews(view);
        // The order matters here. loadSubCategory must set category before setupSpinners, because
        // createAdapters builds the unit adapters from category.
        setupSubCategorySpinner(view, R.id.spinner_sub_categ);
        loadSubCategory();
        setupSpinners(view);
        addInputWatcher(view);
        setupOutputViews(view);
        setupAdView(getActivity(), view);

        // bindCategory receives the category chosen by loadSubCategory, which is never null at
        // this point.
        bindCategory(category);
        updateSourceUnitSpinner(getSourceUnit());
        setStatusText(getSourceHint());

        initUnitSelection();
        // The field is assigned only here. Until then syncSubCategorySpinner does nothing, because
        // it checks for null.
        subCategorySpinner = (Spinner) view.findViewById(R.id.spinner_sub_categ);
        syncSubCategorySpinner();

        refreshSourceSpinner();
        refreshTargetSpinner();
    }

    /**
     * This function is needed to reset the view when the sub-category associated
     * with the activity has changed.
     *
     * @param category - category that will replace the current one
     */
    @Override
    public void updateSubCategory(Category category) {
        Logger.log("ConverterBasicWithSubCa", "updateSubCategory() called with: category = [" + category + "]");
        this.category = category;

        // currentSubCategoryCode starts as "", so the first call with any real code resets the
        // view. A call with the same code changes nothing, not even the favourite button.
        if (hasSubCategoryChanged()) {
            // The base shows, selects and reloads units from the sub-category it is bound to.
            bindCategory(this.category);
            // Update and reset units
            this.updateSourceUnit(this.category.getUnit(getSourceUnit().getCode()));
            if (getSourceUnit() == null) this.updateSourceUnit(this.category.getUnits().get(0));
            this.updateTargetUnit(this.category.getUnit(getTargetUnit().getCode()));
            // The target falls back on the first unit other than the source.
            if (getTargetUnit() == null || getTargetUnit() == getSourceUnit()) this.updateTargetUnit(this.category.getUnits().get(
                    getSourceUnit() == this.category.getUnits().get(0) && this.category.getUnits().size() > 1 ? 1 : 0));

            // Update adapters
            sourceAdapter = null;
            targetAdapter = null;
            createAdapters();
            sourceSpinner.setAdapter(sourceAdapter);
            targetSpinner.setAdapter(targetAdapter);
            sourceAdapter.notifyDataSetChanged();
            targetAdapter.notifyDataSetChanged();

            clearUnitSelection();
            refreshSourceSpinner();
            refreshTargetSpinner();
            setResultText(getInputText());

            refreshResults();

            // This is recorded only after the refreshes, so a later call with the same code is
            // treated as unchanged.
            currentSubCategoryCode = this.category.getCode();

            // Check whether this conversion has been marked as favorite
            boolean isFavorite = favoritesManager.contains(getCategoryCode(), getSubCategoryCode(), getSourceUnit().getCode(), getTargetUnit().getCode());
            // Throws ClassCastException if getActivity() returns anything other than a
            // UnitConverterActivity.
            UnitConverterActivity activity = (UnitConverterActivity) getActivity();
            activity.getMenuController().updateFavoriteItem(isFavorite, getContext());
        }
    }

    @Override
    public boolean supportsSubCategories() {
        return true;
    }

    /**
     * @return information about the current sub-category selected
     */
    public Category getSubCategory() {
        return category;
    }

    /**
     * Sets up the sub-category spinner
     */
    private void setupSubCategorySpinner(View rootView, int id) {
        Spinner spinner = (Spinner) rootView.findViewById(id);
        spinner.setOnItemSelectedListener(new CategorySpinnerListener(this));
        spinner.setAdapter(new SubCategoryAdapter(getActivity(), parentCategory));
    }

    private void bindSpinner(View view, Spinner spinner, UnitType type) {
        if (UnitType.SOURCE == type) {
            spinner.setAdapter(sourceAdapter);
        } else {
            spinner.setAdapter(targetAdapter);
        }
        spinner.setOnItemSelectedListener(new UnitSpinnerListener(this, type));
    }

    private String getInputText() {
        return ((TextView) findViewById(R.id.txtInput)).getText().toString();
    }

    /**
     * One preference entry per parent category. For example, parent code "X" gives
     * "uc.subCategory.X". PredefinedConverterWithSubCategoryFragment builds the same key, so both
     * fragments share the saved sub-category.
     */
    private String getSubCategoryKey() {
        return "uc.subCategory." + parentCategory.getCode();
    }

    /**
     * Returns true if the current sub-category differs from the last one shown
     */
    private boolean hasSubCategoryChanged() {
        // Requires category to be non-null.
        return !currentSubCategoryCode.equals(category.getCode());
    }

    /**
     * Loads the last sub-category selected by the user.
     */
    private void loadSubCategory() {
        // Lookup priority is: the explicit initial code, then the saved preference, then the first
        // sub-category. A code whose lookup yields null falls through to the first one.
        if (initialSubCategoryCode != null) {
            category = parentCategory.getSubCategory(initialSubCategoryCode);
        } else {
            String savedSubCategCode = AppPrefs.getString(getActivity(), getSubCategoryKey());
            if (savedSubCategCode != null) {
                category = parentCategory.getSubCategory(savedSubCategCode);
            }
        }

        if (category == null) {
            // Assumes the parent category has at least one sub-category.
            category = parentCategory.getSubCategories().get(0);
        }
    }

    /**
     * Creates unit adapters for source and target spinners
     */
    private void createAdapters() {
        sourceAdapter = new SpinnerUnitAdapter(getActivity(), category, this, UnitType.SOURCE);
        targetAdapter = new SpinnerUnitAdapter(getActivity(), category, this, UnitType.TARGET);
    }

    /**
     * Adds a change listener to update conversion result when input text changes
     *
     * @param rootView view to attach the listener
     */
    private void addInputWatcher(View rootView) {
        TextView input = (TextView) rootView.findViewById(R.id.txtInput);
        input.addTextChangedListener(new ConverterTextWatcher(this));
    }

    private void setupSpinners(View rootView) {
        createAdapters();
        bindSpinner(rootView, sourceSpinner, UnitType.SOURCE);
        bindSpinner(rootView, targetSpinner, UnitType.TARGET);
    }

    /**
     * Saves the currently selected sub-category to persistent storage
     */
    @Override
    public void onPause() {
        // Writes the current sub-category code under the per-parent key. loadSubCategory reads it
        // back whenever no initial code is set.
        super.onPause();
        String key = getSubCategoryKey();
        AppPrefs.putString(getActivity(), key, category.getCode());
    }


    @Override
    public String getSubCategoryCode() {
        // Returns null instead of throwing when no sub-category has been chosen yet.
        return category!=null?category.getCode():null;
    }

    /**
     * Select proper sub-category on the level-0 category on the activity
     */
    public void syncSubCategorySpinner() {
        if(subCategorySpinner!=null) {
            Category selected = (Category) subCategorySpinner.getSelectedItem();
            // The spinner only moves when it shows a different sub-category.
            // category.getPosition() is used directly as the spinner adapter index.
            if (!category.getCode().equals(selected.getCode())) {
                subCategorySpinner.setSelection(category.getPosition(), true);
            }
        }
    }

    /* Keys used for storing/retrieving the current state of this */
    private static final String KEY_CURRENT_SUB_CATEGORY_CODE = "KEY_CURRENT_SUB_CATEGORY_CODE";
    private static final String KEY_INITIAL_SUB_CATEGORY_CODE = "KEY_INITIAL_SUB_CATEGORY_CODE";
    private static final String KEY_SUB_CATEGORY_INFO = "KEY_SUB_CATEGORY_INFO";

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        // These keys mirror the ones read in restoreState.
        outState.putString(KEY_CURRENT_SUB_CATEGORY_CODE, currentSubCategoryCode);
        outState.putString(KEY_INITIAL_SUB_CATEGORY_CODE, initialSubCategoryCode);
        outState.putSerializable(KEY_SUB_CATEGORY_INFO, category);
    }

    /**
     * Only takes effect if called before onViewCreated, which reads it in loadSubCategory. A
     * restored state overwrites it.
     */
    public void setInitialSubCategoryCode(String initialSubCategoryCode) {
        this.initialSubCategoryCode = initialSubCategoryCode;
    }
}
