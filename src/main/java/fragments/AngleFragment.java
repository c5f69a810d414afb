/*
 * Converts values between angle units for the converter screen it inherits. If the chosen source
 * or target unit is not an angle unit, the matching unit list is reloaded and an empty string is
 * returned. Otherwise AngleUtils.convert does the arithmetic.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.angle.AngleUnitOfMeasure;
import reflection.angle.AngleUtils;

public class AngleFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String fromValue) {
        String retValue = "";
        // A wrong source type is handled before a wrong target type: the from-units are reloaded,
        // and the to-units wait for a later call.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof AngleUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof AngleUnitOfMeasure) {
            retValue = AngleUtils.convert(context, fromValue,
                    (AngleUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                    (AngleUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }


    /**
     * The target unit is passed as the from-unit and the source unit as the to-unit, so one helper
     * serves both directions.
     */
    @Override
    protected String convertValueBack(Context context, String fromValue) {
        String retValue = "";
        if (!(getSourceUnit().getUnitOfMeasure() instanceof AngleUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof AngleUnitOfMeasure) {
            retValue = AngleUtils.convert(context, fromValue,
                    (AngleUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                    (AngleUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }
}
