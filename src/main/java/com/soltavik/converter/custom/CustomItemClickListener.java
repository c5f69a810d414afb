/*
 * Opens the converter for a custom category picked from a list: the clicked item is read as a
 * CustomConversionCategory, and its code goes to the activity's showFragment along with
 * MainActivity's pending text.
 */
package com.soltavik.converter.custom;

import android.view.View;
import android.widget.AdapterView;

import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.custom.converter.model.CustomConversionCategory;
import com.soltavik.main.MainActivity;

public class CustomItemClickListener implements AdapterView.OnItemClickListener {
    private UnitConverterActivity activity;

    CustomItemClickListener(UnitConverterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomConversionCategory category = (CustomConversionCategory) parent.getItemAtPosition(position);
        activity.showFragment(category.getCode(), null, null, null, MainActivity.getPendingText());
        // Cleared only after showFragment has received it, so the pending text is handed over
        // once.
        MainActivity.clearPendingText();
    }
}
