/*
 * Converts electric current values between the selected source and target units, in both
 * directions. Both overrides of BasicConverterFragment read each unit and require it to be an
 * ElectricCurrentUnitOfMeasure. Only then do they hand the input to ElectricCurrentUtils.convert
 * with a Context, and convertValueBack passes the two units in reverse order. A unit of another
 * kind triggers the matching reload with the current category and leaves the result empty.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.electricity.ElectricCurrentUnitOfMeasure;
import reflection.electricity.ElectricCurrentUtils;

/**
 * The Fragment for the Electric Current converter.
 */
public class ElectricCurrentFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String input) {
        // Stays empty unless both unit checks pass.
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof ElectricCurrentUnitOfMeasure)) {
            // Source of another kind: reload the source unit and skip conversion.
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof ElectricCurrentUnitOfMeasure) {
                ret = ElectricCurrentUtils.convert(context, input,
                        (ElectricCurrentUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                        (ElectricCurrentUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
            } else {
                // Only the target is of another kind here, so the target unit is reloaded
                // instead.
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }

    @Override
    protected String convertValueBack(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        // Same checks as convertValue: source first, then target.
        if (!(sourceUOM instanceof ElectricCurrentUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof ElectricCurrentUnitOfMeasure) {
                // Units are swapped relative to convertValue, so the input is read in the target
                // unit and returned in the source unit.
                ret = ElectricCurrentUtils.convert(context, input, (ElectricCurrentUnitOfMeasure)getTargetUnit().getUnitOfMeasure(), (ElectricCurrentUnitOfMeasure)getSourceUnit().getUnitOfMeasure());
            } else {
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }
}
