/*
 * Relays a unit spinner's selection to the converter fragment, as the source unit or the target
 * unit depending on the UnitType given at construction.
 */
package com.soltavik.converter.listener;

import android.view.View;
import android.widget.AdapterView;

import com.soltavik.converter.fragments.BaseConverterFragment;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.model.UnitType;

public class UnitSpinnerListener implements AdapterView.OnItemSelectedListener {
    private BaseConverterFragment presenter;
    private UnitType unitType;

    public UnitSpinnerListener(BaseConverterFragment presenter, UnitType unitType) {
        this.presenter = presenter;
        this.unitType = unitType;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // A negative position is clamped to 0; if the item at a positive position is null the loop
        // resets to 0 and stops, so it runs at most once.
        int checkPosition = position;
        if (checkPosition < 0) {
            checkPosition = 0;
        }
        // Fall back to the first item when the position holds no unit
        while (parent.getItemAtPosition(checkPosition) == null && checkPosition > 0) {
            checkPosition = 0;
        }
        Unit unit = (Unit) parent.getItemAtPosition(checkPosition);
        // When even the first item is null, no update is sent and the previous unit stays.
        if (unit != null) {
            if (UnitType.SOURCE == unitType) {
                presenter.updateSourceUnit(unit);
            } else {
                presenter.updateTargetUnit(unit);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No impl.
    }
}
