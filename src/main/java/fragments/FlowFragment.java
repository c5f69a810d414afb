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

    /**
     * Converts source-unit input to the target unit; returns "" if either unit is not a flow unit.
     */
    @Override
    protected String convertLeftToRight(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof FlowUnitOfMeasure)) {
            // Mismatch is reported for the source only; the target is not examined then.
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof FlowUnitOfMeasure) {
                ret = FlowUtils.convert(context, input, (FlowUnitOfMeasure)getSourceField().getUnitOfMeasure(), (FlowUnitOfMeasure)getTargetField().getUnitOfMeasure());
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
        if (!(sourceUOM instanceof FlowUnitOfMeasure)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof FlowUnitOfMeasure) {
                // Reversed call: input is taken in the target unit and returned in the source
                // unit.
                ret = FlowUtils.convert(context, input,
                        (FlowUnitOfMeasure) getTargetField().getUnitOfMeasure(),
                        (FlowUnitOfMeasure) getSourceField().getUnitOfMeasure());
            } else {
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }
}
