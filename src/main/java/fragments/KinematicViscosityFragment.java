/*
 * Converts kinematic viscosity values between the source and target units in both directions. Both
 * overrides check each unit against KinematicViscosityUOM and, when both pass, call the shared
 * CommonConverterUtils.convert with the uncast units. The back direction passes the target unit
 * first. A unit of another kind is reloaded with the current category and an empty string is
 * returned.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.CommonConverterUtils;
import reflection.UnitOfMeasure;
import reflection.kinematicviscosity.KinematicViscosityUOM;

/**
 * The Fragment for the Kinematic Viscosity converter.
 */
public class KinematicViscosityFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof KinematicViscosityUOM)) {
            // Reload the source unit; nothing is converted.
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            // Because CommonConverterUtils.convert is given plain UnitOfMeasure values, this check
            // is what limits the conversion to viscosity units.
            if (targetUOM instanceof KinematicViscosityUOM) {
                ret = CommonConverterUtils.convert(context, input, getSourceUnit().getUnitOfMeasure(), getTargetUnit().getUnitOfMeasure());
            } else {
                // Target mismatch: only the target unit is reloaded.
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }

    @Override
    protected String convertValueBack(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof KinematicViscosityUOM)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof KinematicViscosityUOM) {
                ret = CommonConverterUtils.convert(context, input, getTargetUnit().getUnitOfMeasure(), getSourceUnit().getUnitOfMeasure());
            } else {
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }
}
