/*
 * List adapter that shows every unit of a category with the fragment's current source value
 * converted into that unit. Each row reads the source value and source unit from the fragment at
 * bind time and converts through the source unit's measure. When the fragment is a
 * BasicConverterWithSubCategoryFragment, the sub-category code is passed as well. The result is
 * formatted for the locale, and conversion errors show a message in the value cell instead.
 */
package com.soltavik.converter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.fragments.BaseConverterFragment;
import com.soltavik.converter.fragments.BasicConverterWithSubCategoryFragment;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.converter.util.StringUtils;

import java.util.List;

import reflection.ResultFormatter;
import reflection.UnitOfMeasureWithSubCategory;

public class UnitListAdapter extends ArrayAdapter<Unit> {
    private final Context context;
    private final List<Unit> units;
    private final Category category;
    private final BaseConverterFragment fragment;

    public UnitListAdapter(Context context, int resource, Category category, BaseConverterFragment fragment) {
        super(context, resource, category.getUnits());
        this.context = context;
        this.units = category.getUnits();
        this.category = category;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return units.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflated only when no recycled row is passed in.
        LayoutInflater inflater = LayoutInflater.from(context);
        if (view == null) {
            view = inflater.inflate(R.layout.all_units_single_line_on_main_page, parent, false);
        }

        TextView convertedValueTextView = view.findViewById(R.id.convertedValueTextView);

        Unit unit = units.get(position);

        TextView unitNameTextView = view.findViewById(R.id.unitNameTextView);
        // Row label is the unit name followed by its symbol wrapped per category.
        unitNameTextView.setText(unit.getName(context) + " " + AppPrefs.wrapSymbol(category, unit.getDisplayedSymbol(context)));

        // A recycled row may still show another value, so an empty input shows no result.
        convertedValueTextView.setText("");
        try {
            // An empty source value skips conversion and leaves the cell cleared.
            if (StringUtils.isNotEmpty(fragment.getSourceValue())) {
                Unit sourceUnit = fragment.getSourceUnit();
                // The source unit's measure is cast to UnitOfMeasureWithSubCategory here, so units
                // shown by a sub-category fragment must carry that type.
                if (fragment instanceof BasicConverterWithSubCategoryFragment) {
                    UnitOfMeasureWithSubCategory sourceUnitOfMeasureWithSubCategory =
                            (UnitOfMeasureWithSubCategory) sourceUnit.getUnitOfMeasure();
                    BasicConverterWithSubCategoryFragment sub = (BasicConverterWithSubCategoryFragment) fragment;
                    Category subCategory = sub.getSubCategory();
                    convertedValueTextView.setText(ResultFormatter.formatWithLocale(context, sourceUnitOfMeasureWithSubCategory
                            .convertAndFormatWithSubCategory(context, fragment.getSourceValue(), unit.getUnitOfMeasure(), subCategory.getCode())));
                } else {
                    convertedValueTextView.setText(ResultFormatter.formatWithLocale(context, sourceUnit.getUnitOfMeasure()
                            .convertAndFormat(context, fragment.getSourceValue(), unit.getUnitOfMeasure())));
                }
            }
        } catch (ConversionException e) {
            // Error code -101 shows the no-rate-for-currency message; any other
            // ConversionException shows the generic cannot-convert text.
            if (-101 == e.getErrorCode()) {
                convertedValueTextView.setText(context.getResources().getString(R.string.msg_no_rate_for_currency));
            } else
                convertedValueTextView.setText(context.getResources().getString(R.string.msg_cannot_convert));
        }
        return view;
    }

}
