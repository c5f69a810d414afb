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

    /**
     * Converts from the source field's unit into the target field's. Both must be frequency units
     * or the result stays empty.
     */
    @Override
    protected String convertLeftToRight(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof FrequencyUnitOfMeasure)) {
            // No conversion on a source mismatch; only the callback runs.
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof FrequencyUnitOfMeasure) {
                ret = FrequencyUtils.convert(context, input,
                        (FrequencyUnitOfMeasure) getSourceField().getUnitOfMeasure(),
                        (FrequencyUnitOfMeasure) getTargetField().getUnitOfMeasure());
            } else {
                // Target mismatch alone re-applies the current unit.
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }

    @Override
    protected String convertRightToLeft(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof FrequencyUnitOfMeasure)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof FrequencyUnitOfMeasure) {
                // The swapped unit order makes input read in the target unit and the result
                // expressed in the source unit.
                ret = FrequencyUtils.convert(context, input,
                        (FrequencyUnitOfMeasure) getTargetField().getUnitOfMeasure(),
                        (FrequencyUnitOfMeasure) getSourceField().getUnitOfMeasure());
            } else {
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }
}
