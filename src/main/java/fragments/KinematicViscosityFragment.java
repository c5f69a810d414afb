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

    /**
     * Empty result if either field is not a kinematic viscosity unit.
     */
    @Override
    protected String convertLeftToRight(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof KinematicViscosityUOM)) {
            // Report the mismatch; nothing is converted.
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof KinematicViscosityUOM) {
                // The common converter accepts any unit, so only the instanceof checks restrict
                // this to kinematic viscosity units.
                ret = CommonConverterUtils.convert2(context, input, getSourceField().getUnitOfMeasure(), getTargetField().getUnitOfMeasure());
            } else {
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }

    @Override
    protected String convertRightToLeft(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof KinematicViscosityUOM)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof KinematicViscosityUOM) {
                // Target unit passed first: converts input from the target field's unit into the
                // source field's.
                ret = CommonConverterUtils.convert2(context, input, getTargetField().getUnitOfMeasure(), getSourceField().getUnitOfMeasure());
            } else {
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }
}
