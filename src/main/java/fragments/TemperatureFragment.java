/*
 * Converts temperatures between two selected units in both directions, and sets the input field to
 * "0" once the view exists. Each conversion checks that both selections hold a
 * TemperatureUnitOfMeasure. On a mismatch it reloads the failing side's units and returns "".
 * Otherwise it hands the text to TemperatureUtils.convert, with the units ordered by direction.
 */
package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.temperature.TemperatureUnitOfMeasure;
import reflection.temperature.TemperatureUtils;

public class TemperatureFragment extends BasicConverterFragment {


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated and has no condition, so "0" is set even when
        // savedInstanceState is non-null.
        setInputText("0");
    }

    /**
     * Declared public, which is wider than the protected overrides in the sibling fragments.
     */
    @Override
    public String convertValue(Context context, String value) {
        // Returns "" after reloading the unit when either unit has the wrong type; the from side is
        // checked first.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof TemperatureUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof TemperatureUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        TemperatureUnitOfMeasure uom1 = (TemperatureUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        TemperatureUnitOfMeasure uom2 = (TemperatureUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        return TemperatureUtils.convert(context, value, uom1, uom2);
    }


    @Override
    public String convertValueBack(Context context, String value) {
        if (!(getSourceUnit().getUnitOfMeasure() instanceof TemperatureUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof TemperatureUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        // The to unit is passed first here, so the result is expressed in the from unit.
        TemperatureUnitOfMeasure uom1 = (TemperatureUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        TemperatureUnitOfMeasure uom2 = (TemperatureUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        return TemperatureUtils.convert(context, value, uom1, uom2);
    }

}
