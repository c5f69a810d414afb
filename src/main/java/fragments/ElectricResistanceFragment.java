package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.electricity.ElectricResistanceUOM;
import reflection.electricity.ElectricResistanceUtils;

/**
 * The Fragment for the Electric Resistance converter.
 */
public class ElectricResistanceFragment extends BasicConverterFragment {

    /**
     * Both fields must hold resistance units; otherwise a callback fires and an empty string is
     * returned.
     */
    @Override
    protected String convertLeftToRight(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof ElectricResistanceUOM)) {
            // The source check runs first, so a bad source never reaches the target check.
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof ElectricResistanceUOM) {
                ret = ElectricResistanceUtils.convert(context, input, (ElectricResistanceUOM)getSourceField().getUnitOfMeasure(), (ElectricResistanceUOM)getTargetField().getUnitOfMeasure());
            } else {
                // Mismatched target only: the current unit is re-applied.
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }

    @Override
    protected String convertRightToLeft(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof ElectricResistanceUOM)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof ElectricResistanceUOM) {
                // Reverse direction: the target unit is the "from" argument and the source unit
                // the "to".
                ret = ElectricResistanceUtils.convert(context, input,
                        (ElectricResistanceUOM) getTargetField().getUnitOfMeasure(),
                        (ElectricResistanceUOM) getSourceField().getUnitOfMeasure());
            } else {
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }
}
