package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.weight.WeightUnitOfMeasure;
import reflection.weight.WeightUtils;

/**
 * Converts weight; both sides must hold a WeightUnitOfMeasure in either direction.
 */
public class WeightFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String value) {
        // A wrong from unit stops the call before the to check, so only one unit is reloaded; "" is
        // returned.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof WeightUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof WeightUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        WeightUnitOfMeasure uom1 = (WeightUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        WeightUnitOfMeasure uom2 = (WeightUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        return WeightUtils.convert(context, value, uom1, uom2);
    }


    @Override
    protected String convertValueBack(Context context, String value) {
        if (!(getSourceUnit().getUnitOfMeasure() instanceof WeightUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof WeightUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        // Swapped compared with convertValue: the value typed on the to side converts back into
        // the from unit.
        WeightUnitOfMeasure uom1 = (WeightUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        WeightUnitOfMeasure uom2 = (WeightUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        return WeightUtils.convert(context, value, uom1, uom2);
    }

}
