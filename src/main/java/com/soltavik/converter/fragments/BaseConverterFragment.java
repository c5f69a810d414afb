package com.soltavik.converter.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Spinner;

import com.soltavik.common.ads.AdHelper;
import com.soltavik.converter.R;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.registry.CategoryRepository;

/**
 * A converter screen for one category. The category code is kept in the arguments, so the
 * fragment can be created by reflection and recreated by the system.
 */
public abstract class BaseConverterFragment extends Fragment {
    private static final String ARG_CATEGORY_CODE = "categoryCode";

    /** The top-level category of this screen, once the view has looked it up. */
    protected Category parentCategory;
    protected Spinner sourceSpinner, targetSpinner;

    public BaseConverterFragment() {
    }

    public void setCategoryCode(String categoryCode) {
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        arguments.putString(ARG_CATEGORY_CODE, categoryCode);
        setArguments(arguments);
    }

    public String getCategoryCode() {
        return getArguments() != null ? getArguments().getString(ARG_CATEGORY_CODE) : null;
    }

    /**
     * Works before the fragment is attached: the repository exists once the factory has used it.
     */
    public Category getCategory() {
        return CategoryRepository.getInstance(getContext()).findCategory(getCategoryCode());
    }

    public String getSubCategoryCode() {
        return null;
    }

    public boolean supportsSubCategories() {
        return false;
    }

    public abstract Unit getSourceUnit();

    public abstract Unit getTargetUnit();

    public abstract void updateSourceUnit(Unit sourceUnit);

    public abstract void updateTargetUnit(Unit targetUnit);

    /**
     * Screens without sub-categories ignore it.
     */
    public void updateSubCategory(Category category) {
    }

    public abstract void refreshSourceSpinner();

    public abstract void refreshTargetSpinner();

    /**
     * Called with the new input text before {@link #updateResult(String)}. Screens without an
     * input have nothing to do.
     */
    public void onValueChanged(String value) {
    }

    public void updateResult(String value) {
    }

    public abstract void setResultText(String value);

    public abstract void setStatusText(String statusText);

    /**
     * @return the converted value as shown, or null on a screen without one
     */
    public String getConvertedValue() {
        return null;
    }

    /**
     * @return the value typed, or null on a screen without one
     */
    public String getSourceValue() {
        return null;
    }

    /**
     * The category's hint (ctg_&lt;code&gt;_hint), or null when it has none.
     */
    public String getSourceHint() {
        Category category = getCategory();
        if (category == null || category.getHintId() <= 0 || getContext() == null) {
            return null;
        }
        return getContext().getString(category.getHintId());
    }

    public String getTargetHint() {
        return null;
    }

    public String getSourceNote() {
        return null;
    }

    public String getTargetNote() {
        return null;
    }

    public void saveState(Bundle outState) {
    }

    protected void restoreState(Bundle savedState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    protected void setupAdView(Context context, View rootView) {
        AdHelper.showBanner(context, rootView.findViewById(R.id.adView),
                rootView.findViewById(R.id.adViewContainer));
    }
}
