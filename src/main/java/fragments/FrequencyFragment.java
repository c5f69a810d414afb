/*
 * Converts frequency values between the chosen source and target units in both directions. Before
 * any conversion, both overrides require the source and then the target to be a
 * FrequencyUnitOfMeasure. The first failing check decides which side is reloaded with the current
 * category, and the method then returns an empty string. When both pass, FrequencyUtils.convert
 * receives the Context, the raw input and the two cast units.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.frequency.FrequencyUnitOfMeasure;
import reflection.frequency.FrequencyUtils;

/**
 * The Fragment for the Frequency converter.
 */
public class FrequencyFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof FrequencyUnitOfMeasure)) {
            // No conversion on a source mismatch; only the source unit is reloaded.
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof FrequencyUnitOfMeasure) {
                // Forward direction: source unit first, target unit second.
                ret = FrequencyUtils.convert(context, input,
                        (FrequencyUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                        (FrequencyUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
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
        // Same check order as convertValue, so a bad source is reloaded even if the target is also
        // of another kind.
        if (!(sourceUOM instanceof FrequencyUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof FrequencyUnitOfMeasure) {
                // Arguments swapped to convert from target to source.
                ret = FrequencyUtils.convert(context, input,
                        (FrequencyUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                        (FrequencyUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
            } else {
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }
}
