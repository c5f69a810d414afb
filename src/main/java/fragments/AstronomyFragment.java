/*
 * Converts astronomical quantities between the selected source and target units through
 * AstronomyUtils.convert. Both directions share one guard. A source of the wrong type reloads the
 * from-units, a target of the wrong type reloads the to-units, and in either case the empty string
 * is returned instead of a value.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.astronomy.AstronomyUnitOfMeasure;
import reflection.astronomy.AstronomyUtils;

public class AstronomyFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String fromValue) {
        String retValue = "";
        // The casts in the next branch rely on this check and the one after it; removing either
        // would let a ClassCastException through.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof AstronomyUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof AstronomyUnitOfMeasure) {
            retValue = AstronomyUtils.convert(context, fromValue,
                    (AstronomyUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                    (AstronomyUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

    /**
     * The argument order is reversed from convertValue, giving the value in the source unit for a
     * value in the target unit.
     */
    @Override
    protected String convertValueBack(Context context, String fromValue) {
        String retValue = "";
        if (!(getSourceUnit().getUnitOfMeasure() instanceof AstronomyUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof AstronomyUnitOfMeasure) {
            retValue = AstronomyUtils.convert(context, fromValue,
                    (AstronomyUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                    (AstronomyUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

}
