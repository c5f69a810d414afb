/*
 * Converts energy values between the source and target units in both directions. Both overrides
 * confirm that each unit is an EnergyUnitOfMeasure and then call the shared
 * CommonConverterUtils.convert, which takes plain UnitOfMeasure values, so no casts are needed.
 * The back conversion only swaps the unit arguments.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.CommonConverterUtils;
import reflection.UnitOfMeasure;
import reflection.energy.EnergyUnitOfMeasure;

/**
 * The Fragment for the Energy converter.
 */
public class EnergyFragment extends BasicConverterFragment {

    /**
     * Empty result when either field holds a non-energy unit; that unit is reloaded
     * instead.
     */
    @Override
    protected String convertValue(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof EnergyUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof EnergyUnitOfMeasure) {
                // The instanceof checks are what keep other unit kinds out here, since
                // CommonConverterUtils.convert is given plain UnitOfMeasure values.
                ret = CommonConverterUtils.convert(context, input, getSourceUnit().getUnitOfMeasure(), getTargetUnit().getUnitOfMeasure());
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
        if (!(sourceUOM instanceof EnergyUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof EnergyUnitOfMeasure) {
                // Target and source are swapped, so input read in the target unit is returned in
                // the source unit.
                ret = CommonConverterUtils.convert(context, input, getTargetUnit().getUnitOfMeasure(), getSourceUnit().getUnitOfMeasure());
            } else {
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }
}
