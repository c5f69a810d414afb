package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.fuel.FuelUnitOfMeasure;
import reflection.fuel.FuelUtils;

/**
 * The Fragment for the Fuel converter.
 */
public class FuelFragment extends BasicConverterFragment {

    /**
     * Returns "" unless both the source and target fields hold fuel units.
     */
    @Override
    protected String convertLeftToRight(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof FuelUnitOfMeasure)) {
            // A non-fuel source is a mismatch; the target is not checked in that case.
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof FuelUnitOfMeasure) {
                ret = FuelUtils.convert(context, input,
                        (FuelUnitOfMeasure) getSourceField().getUnitOfMeasure(),
                        (FuelUnitOfMeasure) getTargetField().getUnitOfMeasure());
            } else {
                // The target alone differs, so the current unit is re-applied.
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }

    @Override
    protected String convertRightToLeft(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof FuelUnitOfMeasure)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof FuelUnitOfMeasure) {
                // Swapped units turn this into the target-to-source conversion; keep the order
                // opposite to convertLeftToRight.
                ret = FuelUtils.convert(context, input,
                        (FuelUnitOfMeasure) getTargetField().getUnitOfMeasure(),
                        (FuelUnitOfMeasure) getSourceField().getUnitOfMeasure());
            } else {
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }
}
