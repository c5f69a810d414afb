/*
 * Converts length values between the selected source and target units in both directions.
 * convertValue and convertValueBack each confirm that both units are LengthUOM, source first. They
 * then call LengthUtils.convert with the Context, the input and the cast units, and the back
 * direction swaps the units. A failing check calls reloadFromUnits or reloadToUnits with the
 * current category and returns an empty string.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.length.LengthUOM;
import reflection.length.LengthUtils;

/**
 * The Fragment for the Length converter.
 */
public class LengthFragment extends BasicConverterFragment {


    @Override
    protected String convertValue(Context context, String input) {
        // Stays empty on both reload paths.
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof LengthUOM)) {
            // A non-length source is reloaded and conversion is skipped.
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof LengthUOM) {
                ret = LengthUtils.convert(context, input,
                        (LengthUOM) getSourceUnit().getUnitOfMeasure(),
                        (LengthUOM) getTargetUnit().getUnitOfMeasure());
            } else {
                // Only the target differs: reload the target unit.
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }

    @Override
    protected String convertValueBack(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof LengthUOM)) {
            // A mismatched source is reloaded before the target is examined.
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof LengthUOM) {
                // Target unit first: a value entered against the target unit is converted into the
                // source unit.
                ret = LengthUtils.convert(context, input,
                        (LengthUOM) getTargetUnit().getUnitOfMeasure(),
                        (LengthUOM) getSourceUnit().getUnitOfMeasure());
            } else {
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }
}
