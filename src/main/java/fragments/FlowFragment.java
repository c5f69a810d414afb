/*
 * Converts flow values between the selected source and target units, forward and back. Each
 * direction requires both units to be FlowUnitOfMeasure before FlowUtils.convert is called with
 * the Context, the input text and the two cast units. Otherwise a reload method runs with the
 * current category and an empty string is returned. convertValueBack differs from convertValue
 * only in passing the target unit first.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.flow.FlowUnitOfMeasure;
import reflection.flow.FlowUtils;

/**
 * The Fragment for the Flow converter.
 */
public class FlowFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String input) {
        // Kept empty on either reload path.
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof FlowUnitOfMeasure)) {
            // Mismatch reloads the source only; the target is not examined then.
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof FlowUnitOfMeasure) {
                ret = FlowUtils.convert(context, input, (FlowUnitOfMeasure)getSourceUnit().getUnitOfMeasure(), (FlowUnitOfMeasure)getTargetUnit().getUnitOfMeasure());
            } else {
                // Target mismatch alone reloads the target unit.
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }

    @Override
    protected String convertValueBack(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof FlowUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof FlowUnitOfMeasure) {
                // Reversed unit order: the input is taken as a target-unit value and converted
                // into the source unit.
                ret = FlowUtils.convert(context, input,
                        (FlowUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                        (FlowUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
            } else {
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }
}
