package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.electricity.ElectricPotentialUOM;
import reflection.electricity.ElectricPotentialUtils;

/**
 * The Fragment for the Electric Potential converter.
 */
public class ElectricPotentialFragment extends BasicConverterFragment {

    /**
     * Converts from the source field's unit to the target field's; the result stays empty if
     * either is not an electric potential unit.
     */
    @Override
    protected String convertLeftToRight(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof ElectricPotentialUOM)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof ElectricPotentialUOM) {
                ret = ElectricPotentialUtils.convert(context, input, (ElectricPotentialUOM)getSourceField().getUnitOfMeasure(), (ElectricPotentialUOM)getTargetField().getUnitOfMeasure());
            } else {
                // A target of another kind re-applies the current unit rather than converting.
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }

    @Override
    protected String convertRightToLeft(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof ElectricPotentialUOM)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof ElectricPotentialUOM) {
                // Target comes first here, reversing the direction: input is in the target unit,
                // output in the source unit.
                ret = ElectricPotentialUtils.convert(context, input,
                        (ElectricPotentialUOM) getTargetField().getUnitOfMeasure(),
                        (ElectricPotentialUOM) getSourceField().getUnitOfMeasure());
            } else {
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }
}
