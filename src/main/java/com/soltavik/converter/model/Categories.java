/*
 * Plain holder for the category list; getCategories returns whatever list setCategories last
 * stored, or null if it was never set.
 */
package com.soltavik.converter.model;

import java.util.ArrayList;

/**
 * The root of res/raw/categories.json: {"categories": [...]}.
 */
public class Categories {
    private ArrayList<Category> categories;

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }
}
