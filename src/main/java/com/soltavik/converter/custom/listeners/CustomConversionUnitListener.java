/*
 * Turns a click on a unit row into a call to the owning activity's editUnit with that row's unit.
 */
package com.soltavik.converter.custom.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.soltavik.converter.activities.CustomConversionsManagerDetailsActivity;
import com.soltavik.converter.custom.converter.model.CustomConversionUnit;

public class CustomConversionUnitListener implements AdapterView.OnItemClickListener {
    CustomConversionsManagerDetailsActivity activity;

    public CustomConversionUnitListener(CustomConversionsManagerDetailsActivity owner) {
        activity = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The adapter must hold a CustomConversionUnit at every position, or this cast throws
        // ClassCastException.
        activity.editUnit((CustomConversionUnit) parent.getItemAtPosition(position));
    }

}
