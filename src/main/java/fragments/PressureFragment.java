/*
 * Converts pressure values between the selected from and to units, in both directions, as a
 * BasicConverterFragment subclass. Each direction first requires both selections to hold a
 * PressureUnitOfMeasure. On a mismatch it calls reloadFromUnits or reloadToUnits with
 * getCategory() and returns "" without converting. Otherwise PressureUtils.convert produces the
 * result, taking the units as (from, to) going forward and (to, from) going back.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.pressure.PressureUnitOfMeasure;
import reflection.pressure.PressureUtils;

public class PressureFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String value) {
        // The from check runs first, so when both units are wrong only the from unit is reloaded and
        // "" is returned.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof PressureUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof PressureUnitOfMeasure)) {
            // This is reached only after the from unit has passed, so this path reloads just the
            // to side.
            reloadToUnits(getCategory());
            return "";
        }
        PressureUnitOfMeasure fromUnit = (PressureUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        PressureUnitOfMeasure toUnit = (PressureUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        return PressureUtils.convert(context, value, fromUnit, toUnit);
    }


    @Override
    protected String convertValueBack(Context context, String value) {
        if (!(getSourceUnit().getUnitOfMeasure() instanceof PressureUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof PressureUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        // Swapped against convertValue, so text typed on the to side is read in the to unit and
        // written out in the from unit.
        PressureUnitOfMeasure uom1 = (PressureUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        PressureUnitOfMeasure uom2 = (PressureUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        return PressureUtils.convert(context, value, uom1, uom2);
    }

}
