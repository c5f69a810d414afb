/*
 * Spinner adapter over a category's sub-categories, showing each by its name string resource in
 * both the closed spinner and the drop-down rows. Both views reuse convertView when given and look
 * items up by position in category.getSubCategories(), the same list handed to the superclass.
 */
package com.soltavik.converter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.model.Category;

public class SubCategoryAdapter extends ArrayAdapter<Category> {
    private final Context context;
    private final Category category;

    public SubCategoryAdapter(Context context, Category category) {
        super(context, android.R.layout.simple_list_item_1, category.getSubCategories());
        this.context = context;
        this.category = category;
    }

    @Override
    public int getCount() {
        // Read each time, so the count tracks the current sub-category list.
        return category.getSubCategories().size();
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // A missing recycled view is inflated once; later binds only change the text.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.list_item_unit_converter_menu, parent, false);
        }
        TextView name = view.findViewById(R.id.name);
        Category subCategory = category.getSubCategories().get(position);
        // Sub-category names come from resources, so getNameId must be a valid string id.
        name.setText(context.getResources().getString(subCategory.getNameId()));
        return view;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The closed spinner uses the compact unit-converter layout, the drop-down the menu
            // layout.
            view = inflater.inflate(R.layout.list_item_unit_converter, parent, false);
        }
        TextView alias = view.findViewById(R.id.alias);
        Category subCategory = category.getSubCategories().get(position);

        alias.setText(context.getResources().getString(subCategory.getNameId()));

        return view;
    }
}
