/*
 * Converts luminance values between the source and target units in both directions. Each override
 * reads the source unit and reloads it through reloadFromUnits if it is not a
 * LuminanceUnitOfMeasure. Otherwise it checks the target unit the same way before calling
 * LuminanceUtils.convert. convertValueBack repeats these checks unchanged and only reverses the
 * unit arguments, so the input is read in the target unit.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.luminance.LuminanceUnitOfMeasure;
import reflection.luminance.LuminanceUtils;

/**
 * The Fragment for the Luminance converter.
 */
public class LuminanceFragment extends BasicConverterFragment {

    /**
     * Both fields must hold luminance units; otherwise the unit is reloaded and "" is returned.
     */
    @Override
    protected String convertValue(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof LuminanceUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof LuminanceUnitOfMeasure) {
                // Forward conversion passes the Context, the raw input, then the source and target
                // units.
                ret = LuminanceUtils.convert(context, input,
                        (LuminanceUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                        (LuminanceUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
            } else {
                // A non-luminance target reloads the target unit instead.
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }

    @Override
    protected String convertValueBack(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof LuminanceUnitOfMeasure)) {
            // A source mismatch in the back direction also reloads the source side first.
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof LuminanceUnitOfMeasure) {
                ret = LuminanceUtils.convert(context, input,
                        (LuminanceUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                        (LuminanceUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
            } else {
                // Non-luminance target: reload the target unit and return empty.
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }
}
