/*
 * Converts angular speed values between the source and target units selected on the inherited
 * converter screen. Both methods check the two units' types in a fixed order. They reload the
 * from-units or the to-units for the category when a type does not match, and pass matching pairs
 * to AngularSpeedUtils.convert.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.angularspeed.AngularSpeedUnitOfMeasure;
import reflection.angularspeed.AngularSpeedUtils;

public class AngularSpeedFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String fromValue) {
        // Stays empty whenever a unit list is reloaded instead of converted, so a stale selection
        // yields "" rather than a number.
        String retValue = "";
        if (!(getSourceUnit().getUnitOfMeasure() instanceof AngularSpeedUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof AngularSpeedUnitOfMeasure) {
            retValue = AngularSpeedUtils.convert(context, fromValue,
                    (AngularSpeedUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                    (AngularSpeedUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

    /**
     * Mirror of convertValue: the same type checks, with source and target swapped in the call to
     * the helper.
     */
    @Override
    protected String convertValueBack(Context context, String fromValue) {
        String retValue = "";
        if (!(getSourceUnit().getUnitOfMeasure() instanceof AngularSpeedUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof AngularSpeedUnitOfMeasure) {
            retValue = AngularSpeedUtils.convert(context, fromValue,
                    (AngularSpeedUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                    (AngularSpeedUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

}
