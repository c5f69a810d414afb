package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.CommonConverterUtils;
import reflection.UnitOfMeasure;
import reflection.energy.EnergyUnitOfMeasure;

/**
 * The Fragment for the Energy converter.
 */
public class EnergyFragment extends BasicConverterFragment {

    /**
     * Empty result when either field holds a non-energy unit; a callback handles that case
     * instead.
     */
    @Override
    protected String convertLeftToRight(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof EnergyUnitOfMeasure)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof EnergyUnitOfMeasure) {
                // The common converter takes plain units, so the instanceof checks above are what
                // keep this to energy units.
                ret = CommonConverterUtils.convert2(context, input, getSourceField().getUnitOfMeasure(), getTargetField().getUnitOfMeasure());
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
        if (!(sourceUOM instanceof EnergyUnitOfMeasure)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof EnergyUnitOfMeasure) {
                // Arguments swapped: converts from the target field's unit back into the source
                // field's.
                ret = CommonConverterUtils.convert2(context, input, getTargetField().getUnitOfMeasure(), getSourceField().getUnitOfMeasure());
            } else {
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }
}
