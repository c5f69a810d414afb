/*
 * Turns a click on a category row into a call to the owning activity's openCategory with that
 * row's category.
 */
package com.soltavik.converter.custom.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.soltavik.converter.activities.CustomConversionsManagerActivity;
import com.soltavik.converter.custom.converter.model.CustomConversionCategory;

public class CustomConversionCategoryListener implements AdapterView.OnItemClickListener{
	CustomConversionsManagerActivity activity;
	public CustomConversionCategoryListener(CustomConversionsManagerActivity owner){
		activity=owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The adapter must hold a CustomConversionCategory at every position, or this cast throws
		// ClassCastException.
		activity.openCategory((CustomConversionCategory) parent.getItemAtPosition(position));
	}

}
