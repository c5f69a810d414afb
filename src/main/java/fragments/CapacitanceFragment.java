/*
 * Converts capacitance values between the two units chosen on the inherited converter screen. The
 * selected units must both hold CapacitanceUnitOfMeasure. A mismatch reloads the relevant unit
 * list for the category and returns an empty string, and a matching pair is passed to
 * CapacitanceUtils.convert.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.electricity.CapacitanceUnitOfMeasure;
import reflection.electricity.CapacitanceUtils;

public class CapacitanceFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String fromValue) {
        // Remains "" when either reload branch runs, which callers receive as the conversion
        // result.
        String retValue = "";
        if (!(getSourceUnit().getUnitOfMeasure() instanceof CapacitanceUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof CapacitanceUnitOfMeasure) {
            retValue = CapacitanceUtils.convert(context, fromValue,
                    (CapacitanceUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                    (CapacitanceUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

    /**
     * Same guard as convertValue; only the unit order passed to CapacitanceUtils.convert is
     * reversed.
     */
    @Override
    protected String convertValueBack(Context context, String fromValue) {
        String retValue = "";
        if (!(getSourceUnit().getUnitOfMeasure() instanceof CapacitanceUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof CapacitanceUnitOfMeasure) {
            retValue = CapacitanceUtils.convert(context, fromValue,
                    (CapacitanceUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                    (CapacitanceUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

}
