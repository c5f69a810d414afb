/*
 * Forwards a category spinner's selection to the converter fragment: the selected adapter item is
 * cast to Category and passed to updateSubCategory, and clearing the selection changes nothing.
 */
package com.soltavik.converter.listener;

import android.view.View;
import android.widget.AdapterView;

import com.soltavik.converter.fragments.BaseConverterFragment;
import com.soltavik.converter.model.Category;

public class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    private final BaseConverterFragment presenter;

    public CategorySpinnerListener(BaseConverterFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The adapter behind this spinner must hold Category items, or this cast fails.
        Category category = (Category) parent.getItemAtPosition(position);
        presenter.updateSubCategory(category);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No impl.
    }
}
