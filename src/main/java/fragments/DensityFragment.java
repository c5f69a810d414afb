/*
 * Converts density values between two selected units via DensityUtils.convert. Both methods verify
 * that the source and the target hold DensityUnitOfMeasure before casting. A failed check reloads
 * that side's unit list for the current category and leaves the result as an empty string.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.density.DensityUnitOfMeasure;
import reflection.density.DensityUtils;

public class DensityFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String fromValue) {
        String retValue = "";
        // When the source is stale, the from-units are reloaded and the method returns "" without
        // converting.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof DensityUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof DensityUnitOfMeasure) {
            retValue = DensityUtils.convert(context, fromValue,
                    (DensityUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                    (DensityUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

    /**
     * The back conversion reverses the unit arguments and keeps the same guard and reload order as
     * convertValue.
     */
    @Override
    protected String convertValueBack(Context context, String fromValue) {
        String retValue = "";
        if (!(getSourceUnit().getUnitOfMeasure() instanceof DensityUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof DensityUnitOfMeasure) {
            retValue = DensityUtils.convert(context, fromValue,
                    (DensityUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                    (DensityUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }
}
