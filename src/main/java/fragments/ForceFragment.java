package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.force.ForceUnitOfMeasure;
import reflection.force.ForceUtils;

/**
 * The Fragment for the Force converter.
 */
public class ForceFragment extends BasicConverterFragment {

    /**
     * Left-to-right conversion; yields "" whenever a field does not hold a force unit.
     */
    @Override
    protected String convertLeftToRight(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof ForceUnitOfMeasure)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof ForceUnitOfMeasure) {
                // The casts re-read each field's unit and rely on it matching the instanceof
                // checks just above.
                ret = ForceUtils.convert(context, input, (ForceUnitOfMeasure)getSourceField().getUnitOfMeasure(), (ForceUnitOfMeasure)getTargetField().getUnitOfMeasure());
            } else {
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }

    @Override
    protected String convertRightToLeft(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof ForceUnitOfMeasure)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof ForceUnitOfMeasure) {
                // Target unit first, source second: the reverse of the left-to-right call.
                ret = ForceUtils.convert(context, input,
                        (ForceUnitOfMeasure) getTargetField().getUnitOfMeasure(),
                        (ForceUnitOfMeasure) getSourceField().getUnitOfMeasure());
            } else {
                // A non-force target re-applies the current unit instead.
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }
}
