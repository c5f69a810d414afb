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
    protected String convertValue(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof FuelUnitOfMeasure)) {
            // A non-fuel source is reloaded; the target is not checked in that case.
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof FuelUnitOfMeasure) {
                ret = FuelUtils.convert(context, input,
                        (FuelUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                        (FuelUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
            } else {
                // The target alone differs, so the target unit is reloaded.
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }

    @Override
    protected String convertValueBack(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof FuelUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof FuelUnitOfMeasure) {
                // Swapped units turn this into the target-to-source conversion; keep the order
                // opposite to convertValue.
                ret = FuelUtils.convert(context, input,
                        (FuelUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                        (FuelUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
            } else {
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }
}
