/*
 * Converts force values between the source and target units in both directions. The two overrides
 * share one pattern: read the source unit and reload it with reloadFromUnits if it is not a
 * ForceUnitOfMeasure. Otherwise they read the target unit and either reload it with reloadToUnits
 * or pass both units to ForceUtils.convert. Only the order of the unit arguments differs between
 * the directions.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.force.ForceUnitOfMeasure;
import reflection.force.ForceUtils;

/**
 * The Fragment for the Force converter.
 */
public class ForceFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String input) {
        // An empty string is what the caller gets after either reload.
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof ForceUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof ForceUnitOfMeasure) {
                ret = ForceUtils.convert(context, input, (ForceUnitOfMeasure)getSourceUnit().getUnitOfMeasure(), (ForceUnitOfMeasure)getTargetUnit().getUnitOfMeasure());
            } else {
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }

    @Override
    protected String convertValueBack(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof ForceUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof ForceUnitOfMeasure) {
                // Target unit goes first here, the reverse of convertValue, so the value is
                // converted from target to source.
                ret = ForceUtils.convert(context, input,
                        (ForceUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                        (ForceUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
            } else {
                // A non-force target reloads the target unit instead.
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }
}
