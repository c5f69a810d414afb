package com.soltavik.converter.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.soltavik.converter.R;
import com.soltavik.converter.adapter.PredefinedResultAdapter;
import com.soltavik.converter.adapter.SubCategoryAdapter;
import com.soltavik.converter.adapter.SpinnerUnitAdapter;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.model.UnitType;
import com.soltavik.converter.listener.CategorySpinnerListener;
import com.soltavik.converter.listener.UnitSpinnerListener;
import com.soltavik.converter.util.AppPrefs;

import java.util.List;

import reflection.PredefinedResultInfo;

/**
 * To create predefined conversions for categories with sub-categories:
 */
public abstract class PredefinedConverterWithSubCategoryFragment extends BaseConverterFragment {

    /**
     * Currently selected units
     **/
    private Unit sourceUnit, targetUnit;

    /**
     * These are the codes last applied to the result list. Comparing against them decides whether
     * the list must be rebuilt.
     */
    private String sourceUnitCode = "", targetUnitCode = "";

    private Category category;
    private String subCategoryCode = "";

    private String getSourceUnitKey() {
        return "uc.sourceUnit." + parentCategory.getCode();
    }

    /**
     * Same key format as BasicConverterWithSubCategoryFragment, so both fragments share the saved
     * sub-category for a parent.
     */
    private String getSubCategoryKey() {
        return "uc.subCategory." + parentCategory.getCode();
    }

    private String getTargetUnitKey() {
        return "uc.targetUnit." + parentCategory.getCode();
    }

    /**
     * Spinner listing the sub-categories
     **/
    private Spinner subCategorySpinner;

    /**
     * Listview containing all the pre-configured results
     **/
    private ListView resultList;
    /**
     * Set whenever a sub-category or unit code changes. Cleared once refreshResults has rebuilt
     * the list.
     */
    private boolean needsRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.converter_details_predef_with_sub_categ, container, false);
    }

    /**
     * Overriding this method is MANDATORY in order to provide the correct list
     * of pre-configured results.
     *
     * @param categoryCode   - code of the sub-category
     * @param sourceUnitCode - code of the source unit
     * @param targetUnitCode - code of the target unit
     */
    protected abstract List<PredefinedResultInfo> getPredefinedResults(String categoryCode, String sourceUnitCode, String targetUnitCode);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (parentCategory == null) {
            parentCategory = CategoryRepository.getInstance(getActivity())
                    .findCategory(getCategoryCode());
        }
        // loadSelections must run first, because the adapters and the predefined results all read
        // category, sourceUnit and targetUnit.
        loadSelections();
        setupSubCategorySpinner(view, R.id.spinner_sub_categ);
        setupUnitSpinners(view);
        setupResultList(view);
        setupAdView(getActivity(), view);

        // bindSpinner finds its spinners by id, but refreshSourceSpinner and refreshTargetSpinner
        // use these fields, so they are assigned before those calls.
        subCategorySpinner = (Spinner) view.findViewById(R.id.spinner_sub_categ);
        sourceSpinner = (Spinner) view.findViewById(R.id.spinner_output_input);
        targetSpinner = (Spinner) view.findViewById(R.id.spinner_output_target);
        syncSubCategorySpinner();

        refreshSourceSpinner();
        refreshTargetSpinner();
    }

    /**
     * Selects the given unit in the spinner
     *
     * @param spinner  spinner display unit
     * @param unitInfo info about the unit
     */
    protected void selectUnit(Spinner spinner, Unit unitInfo) {
        if (spinner != null) {
            // The unit's position is used directly as the spinner adapter index.
            spinner.setSelection(unitInfo.getPosition(), true);
        }
    }

    /**
     * This function is needed to reset the view when the sub-category associated
     * with the activity has changed.
     *
     * @param category - category that will replace the current one
     */
    @Override
    public void updateSubCategory(Category category) {
        this.category = category;
        if (hasSubCategoryChanged()) {
            this.subCategoryCode = this.category.getCode();

            // Update and reset units
            this.sourceUnit = this.category.getUnit(this.sourceUnit.getCode());
            if (this.sourceUnit == null) this.sourceUnit = this.category.getUnits().get(0);
            this.targetUnit = this.category.getUnit(this.targetUnit.getCode());
            // The target falls back on the first unit other than the source.
            if (this.targetUnit == null || this.targetUnit == this.sourceUnit) this.targetUnit = this.category.getUnits().get(
                    this.sourceUnit == this.category.getUnits().get(0) && this.category.getUnits().size() > 1 ? 1 : 0);

            // Update adapters
            sourceAdapter = null;
            targetAdapter = null;
            createAdapters();
            sourceSpinner.setAdapter(sourceAdapter);
            targetSpinner.setAdapter(targetAdapter);
            sourceAdapter.notifyDataSetChanged();
            targetAdapter.notifyDataSetChanged();

            refreshSourceSpinner();
            refreshTargetSpinner();

            needsRefresh = true;
        }
        // Always called, but the list is only rebuilt when needsRefresh was set.
        refreshResults();
    }

    /**
     * Store the source unit and then update if needed.
     *
     * @param sourceUnit - unit to be set as source unit
     */
    @Override
    public void updateSourceUnit(Unit sourceUnit) {
        this.sourceUnit = sourceUnit;
        // Selecting the unit already applied leaves needsRefresh unchanged, so refreshResults does
        // nothing.
        if (hasSourceUnitChanged()) {
            this.sourceUnitCode = this.sourceUnit.getCode();
            needsRefresh = true;
        }
        refreshResults();
    }

    /**
     * @return the currently selected source unit
     */
    @Override
    public Unit getSourceUnit() {
        return sourceUnit;
    }

    @Override
    public String getSourceHint() {
        return null;
    }

    @Override
    public String getTargetHint() {
        return null;
    }

    @Override
    public String getSubCategoryCode() {
        return category!=null?category.getCode():null;
    }

    /**
     * @return the currently selected target unit
     */
    @Override
    public Unit getTargetUnit() {
        return targetUnit;
    }

    @Override
    public String getSourceNote() {
        return null;
    }

    @Override
    public String getTargetNote() {
        return null;
    }

    /**
     * Selects the proper unit in the "source" spinner
     */
    public void refreshSourceSpinner() {
        selectUnit(sourceSpinner, sourceUnit);
    }

    /**
     * Select proper sub-category on the level-0 category on the activity
     */
    public void syncSubCategorySpinner() {
        if(subCategorySpinner!=null){
            Category selected = (Category) subCategorySpinner.getSelectedItem();
            if (!category.getCode().equals(selected.getCode())) {
                subCategorySpinner.setSelection(category.getPosition(), true);
            }
        }
    }

    /**
     * Selects the proper unit in the "target" spinner
     */
    public void refreshTargetSpinner() {
        selectUnit(targetSpinner, targetUnit);
    }

    /**
     * Store the target unit and then update if needed.
     *
     * @param targetUnit - unit to be set as target unit
     */
    @Override
    public void updateTargetUnit(Unit targetUnit) {
        this.targetUnit = targetUnit;
        // Same rule as updateSourceUnit: only a different code marks the list for rebuilding.
        if (hasTargetUnitChanged()) {
            this.targetUnitCode = this.targetUnit.getCode();
            needsRefresh = true;
        }
        refreshResults();
    }

    @Override
    public void setResultText(String value) {
        // Unused
    }

    @Override
    public void setStatusText(String statusText) {
        // Unused
    }

    /**
     * Requires sourceUnit, targetUnit and category to be non-null. loadSelections guarantees this
     * once the view is created. The codes are written before super.onPause() runs.
     */
    @Override
    public void onPause() {
        // Save the source and target units's codes and current sub-category
        AppPrefs.putString(getActivity(), getSourceUnitKey(), sourceUnit.getCode());
        AppPrefs.putString(getActivity(), getTargetUnitKey(), targetUnit.getCode());
        AppPrefs.putString(getActivity(), getSubCategoryKey(), category.getCode());
        super.onPause();
    }

    /**
     * Returns true if the source unit differs from the last one used
     */
    private boolean hasSourceUnitChanged() {
        return !sourceUnitCode.equals(sourceUnit.getCode());
    }

    /**
     * Returns true if the sub-category differs from the last one used
     */
    private boolean hasSubCategoryChanged() {
        return !subCategoryCode.equals(category.getCode());
    }

    /**
     * Returns true if the target unit differs from the last one used
     */
    private boolean hasTargetUnitChanged() {
        return !targetUnitCode.equals(targetUnit.getCode());
    }

    /**
     * Update the currently displayed predefined conversion results list
     */
    private void refreshResults() {
        // Before setupResultList runs, the flag stays set, so the first call after the list exists
        // performs the rebuild.
        if (needsRefresh && resultList != null) {
            // A new adapter is needed because the results depend on the sub-category and on both
            // unit codes.
            predefinedAdapter = null;
            createPredefinedAdapter();
            resultList.setAdapter(predefinedAdapter);
            predefinedAdapter.notifyDataSetChanged();

            needsRefresh = false;
        }
    }

    private SpinnerUnitAdapter sourceAdapter;
    private SpinnerUnitAdapter targetAdapter;

    /**
     * A UnitType other than SOURCE or TARGET gets the listener but no adapter.
     */
    private void bindSpinner(View view, int id, UnitType type) {
        Spinner spinner = (Spinner) view.findViewById(id);
        if (UnitType.SOURCE == type) {
            spinner.setAdapter(sourceAdapter);
        } else if (UnitType.TARGET == type) {
            spinner.setAdapter(targetAdapter);
        }
        spinner.setOnItemSelectedListener(new UnitSpinnerListener(this, type));
    }

    /**
     * Sets up the pair of spinners with the source and target units
     */
    private void setupUnitSpinners(View rootView) {
        createAdapters();
        bindSpinner(rootView, R.id.spinner_output_input, UnitType.SOURCE);
        bindSpinner(rootView, R.id.spinner_output_target, UnitType.TARGET);
    }

    /**
     * Creates unit adapters for source and target spinners
     */
    private void createAdapters() {
        sourceAdapter = new SpinnerUnitAdapter(getActivity(), category, this, UnitType.SOURCE);
        targetAdapter = new SpinnerUnitAdapter(getActivity(), category, this, UnitType.TARGET);
    }

    /**
     * Sets up the sub-category spinner
     */
    private void setupSubCategorySpinner(View rootView, int id) {
        Spinner spinner = (Spinner) rootView.findViewById(id);
        spinner.setOnItemSelectedListener(new CategorySpinnerListener(this));
        spinner.setAdapter(new SubCategoryAdapter(getActivity(), parentCategory));
    }

    /**
     * Setup the listview containing all the resulting preconfigured conversions
     *
     * @param rootView view attach the result
     */
    private void setupResultList(View rootView) {
        resultList = (ListView) rootView.findViewById(R.id.list_predefined_results);
        createPredefinedAdapter();
        resultList.setAdapter(predefinedAdapter);
    }

    /**
     * Loads the last units, sub-category and units selected by the user
     */
    private void loadSelections() {
        // There is no explicit initial code here, unlike BasicConverterWithSubCategoryFragment.
        // The order is the saved sub-category, then the first one.
        String savedSubCateg = AppPrefs.getString(getActivity(), getSubCategoryKey());

        if (savedSubCateg != null) {
            category = parentCategory.getSubCategory(savedSubCateg);
        }
        if (category == null) {
            category = parentCategory.getSubCategories().get(0);
        }

        String savedSource = AppPrefs.getString(getActivity(), getSourceUnitKey());
        if (savedSource != null) {
            sourceUnit = category.getUnit(savedSource);
        }
        if (sourceUnit == null) {
            sourceUnit = category.getUnits().get(0);
        }

        String savedTarget = AppPrefs.getString(getActivity(), getTargetUnitKey());
        if (savedTarget != null) {
            targetUnit = category.getUnit(savedTarget);
        }
        if (targetUnit == null) {
            // Units [a, b, c] give source a and target b, so the pair differs by default. A
            // single-unit category uses the same unit for both.
            if (category.getUnits().size() > 1) {
                // Select the 2nd unit
                targetUnit = category.getUnits().get(1);
            } else {
                // There is only one unit in the category.
                // Select the same as the source unit
                targetUnit = category.getUnits().get(0);
            }
        }
        // Seeds the last-applied codes, so a first update* call with the unit already shown does
        // not count as a change.
        sourceUnitCode = sourceUnit.getCode();
        targetUnitCode = targetUnit.getCode();
        subCategoryCode = category.getCode();
    }

    private PredefinedResultAdapter predefinedAdapter;

    private void createPredefinedAdapter() {
        // Results come from the subclass's getPredefinedResults for the current sub-category and
        // unit codes.
        predefinedAdapter = new PredefinedResultAdapter(getActivity(),
                getPredefinedResults(category.getCode(), sourceUnit.getCode(), targetUnit.getCode()));
    }
}
