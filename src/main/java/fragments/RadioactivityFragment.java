package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.radioactivity.RadioactivityUnitOfMeasure;
import reflection.radioactivity.RadioactivityUtils;

/**
 * Converts radioactivity; both sides must hold a RadioactivityUnitOfMeasure in either direction,
 * otherwise the unit is reloaded and "" is returned.
 */
public class RadioactivityFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String value) {
        // Checking from before to means only one unit is reloaded when both units are wrong.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof RadioactivityUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof RadioactivityUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        RadioactivityUnitOfMeasure uom1 = (RadioactivityUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        RadioactivityUnitOfMeasure uom2 = (RadioactivityUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        return RadioactivityUtils.convert(context, value, uom1, uom2);
    }


    @Override
    protected String convertValueBack(Context context, String value) {
        if (!(getSourceUnit().getUnitOfMeasure() instanceof RadioactivityUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof RadioactivityUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        // uom1 is the to unit here, unlike in convertValue, so the value goes from the to field
        // back into the from unit.
        RadioactivityUnitOfMeasure uom1 = (RadioactivityUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        RadioactivityUnitOfMeasure uom2 = (RadioactivityUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        return RadioactivityUtils.convert(context, value, uom1, uom2);
    }

}
