package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.electricity.ElectricCurrentUnitOfMeasure;
import reflection.electricity.ElectricCurrentUtils;

/**
 * The Fragment for the Electric Current converter.
 */
public class ElectricCurrentFragment extends BasicConverterFragment {

    /**
     * Returns an empty string unless both fields hold electric current units.
     */
    @Override
    protected String convertLeftToRight(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof ElectricCurrentUnitOfMeasure)) {
            // Source of another kind: report a mismatch and skip conversion.
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof ElectricCurrentUnitOfMeasure) {
                ret = ElectricCurrentUtils.convert(context, input,
                        (ElectricCurrentUnitOfMeasure) getSourceField().getUnitOfMeasure(),
                        (ElectricCurrentUnitOfMeasure) getTargetField().getUnitOfMeasure());
            } else {
                // Only the target is of another kind here, so the current unit is re-applied
                // instead.
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }

    @Override
    protected String convertRightToLeft(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof ElectricCurrentUnitOfMeasure)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof ElectricCurrentUnitOfMeasure) {
                // Units are passed swapped, so input is read in the target field's unit and
                // converted into the source field's.
                ret = ElectricCurrentUtils.convert(context, input, (ElectricCurrentUnitOfMeasure)getTargetField().getUnitOfMeasure(), (ElectricCurrentUnitOfMeasure)getSourceField().getUnitOfMeasure());
            } else {
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }
}
