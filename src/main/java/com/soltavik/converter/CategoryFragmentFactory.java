/*
 * Builds the converter fragment for a category name. It looks the category up in the repository,
 * instantiates by reflection the fragment class that the category names, and passes it the
 * category code. It returns null when the name is unknown or when any step throws, such as a
 * missing class, a class without an accessible no-arg constructor, or one that is not a
 * BaseConverterFragment.
 */
package com.soltavik.converter;

import android.content.Context;

import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.fragments.BaseConverterFragment;
import com.soltavik.converter.model.Category;

public class CategoryFragmentFactory {

    public static BaseConverterFragment createFragment(Context context, String categoryName) {
        BaseConverterFragment fragment = null;
        try {
            CategoryRepository categoryRepository = CategoryRepository.getInstance(context);
            Category category = categoryRepository.findCategory(categoryName);
            if (category == null) {
                return null;
            }
            Class<?> fragmentClass = Class.forName(category.getFragmentClassName());
            fragment = (BaseConverterFragment) fragmentClass.newInstance();
            fragment.setCategoryCode(category.getCode());
        } catch (Exception e) {
            e.printStackTrace();
            fragment = null;
        }

        return fragment;
    }
}
