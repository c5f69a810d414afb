/*
 * Stores recent search queries for the platform's search suggestions, set up in the constructor
 * with the fixed authority and query-only mode that the static getters expose.
 */
package com.soltavik.converter.activities;

import android.content.SearchRecentSuggestionsProvider;

public class ConverterRecentSuggestionsProvider extends SearchRecentSuggestionsProvider {

    public ConverterRecentSuggestionsProvider() {
        setupSuggestions(getAuthority(), getMode());
    }

    public static String getAuthority() {
        return "com.soltavik.converter.activities.unit.converter.custom.ConverterRecentSuggestionsProvider";
    }

    public static int getMode() {
        return DATABASE_MODE_QUERIES;
    }
}
