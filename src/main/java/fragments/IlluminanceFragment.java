/*
 * Converts illuminance values between the source and target units, forward in convertValue and
 * backward in convertValueBack. Both methods test the source unit and then the target unit against
 * IlluminanceUnitOfMeasure. They reload the first side that fails with the current category and
 * leave the result empty in that case. With both units valid, IlluminanceUtils.convert does the
 * conversion on the input string.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.illuminance.IlluminanceUnitOfMeasure;
import reflection.illuminance.IlluminanceUtils;

/**
 * The Fragment for the Illuminance converter.
 */
public class IlluminanceFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String input) {
        // The result stays empty unless IlluminanceUtils.convert is reached.
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof IlluminanceUnitOfMeasure)) {
            // Source of the wrong kind: reload it and stop.
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof IlluminanceUnitOfMeasure) {
                ret = IlluminanceUtils.convert(context, input,
                        (IlluminanceUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                        (IlluminanceUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
            } else {
                // Wrong target kind: reload the target unit rather than convert.
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }

    @Override
    protected String convertValueBack(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        // A bad source is reloaded here without looking at the target, as in convertValue.
        if (!(sourceUOM instanceof IlluminanceUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof IlluminanceUnitOfMeasure) {
                // Swapped arguments: target unit in, source unit out.
                ret = IlluminanceUtils.convert(context, input,
                        (IlluminanceUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                        (IlluminanceUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
            } else {
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }
}
