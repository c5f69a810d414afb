/*
 * Converts area values between the two selected units through AreaUtils.convert. When either unit
 * does not hold an AreaUnitOfMeasure, the affected list is reloaded for the category. No
 * conversion is done on that call, and the empty result is returned.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.area.AreaUnitOfMeasure;
import reflection.area.AreaUtils;

public class AreaFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String fromValue) {
        String retValue = "";
        // If the source unit is of another type, the target unit is not examined at all.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof AreaUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof AreaUnitOfMeasure) {
            retValue = AreaUtils.convert(context, fromValue,
                    (AreaUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                    (AreaUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

    /**
     * The back direction feeds the target unit in as the from-unit, so a value typed on the result
     * side is converted to the source unit.
     */
    @Override
    protected String convertValueBack(Context context, String fromValue) {
        String retValue = "";
        if (!(getSourceUnit().getUnitOfMeasure() instanceof AreaUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof AreaUnitOfMeasure) {
            retValue = AreaUtils.convert(context, fromValue,
                    (AreaUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                    (AreaUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

}
