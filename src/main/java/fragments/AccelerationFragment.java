/*
 * Converts a typed value between two acceleration units on the shared converter screen inherited
 * from BasicConverterFragment. Each direction first checks that the selected source and target
 * units hold acceleration units of measure. A side of the wrong type is reloaded for the current
 * category and the result stays empty. Only when both sides match is the work handed to
 * AccelerationUtils.convert.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.acceleration.AccelerationUnitOfMeasure;
import reflection.acceleration.AccelerationUtils;

public class AccelerationFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String fromValue) {
        String retValue = "";
        // The source side is checked first, so when both sides hold the wrong type, only the
        // from-units are reloaded on this call.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof AccelerationUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof AccelerationUnitOfMeasure) {
            retValue = AccelerationUtils.convert(context, fromValue,
                    (AccelerationUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                    (AccelerationUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

    /**
     * The checks are the same as in convertValue, but the units go in reversed, turning a value in
     * the target unit back into the source unit.
     */
    @Override
    protected String convertValueBack(Context context, String fromValue) {
        String retValue = "";
        if (!(getSourceUnit().getUnitOfMeasure() instanceof AccelerationUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof AccelerationUnitOfMeasure) {
            retValue = AccelerationUtils.convert(context, fromValue,
                    (AccelerationUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                    (AccelerationUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }
}
