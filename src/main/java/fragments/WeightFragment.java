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
    protected String convertForward(Context context, String value) {
        // A wrong from unit stops the call before the to check, so only one error shows; "" is
        // returned.
        if (!(getFromInput().getUnitOfMeasure() instanceof WeightUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof WeightUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        WeightUnitOfMeasure uom1 = (WeightUnitOfMeasure) getFromInput().getUnitOfMeasure();
        WeightUnitOfMeasure uom2 = (WeightUnitOfMeasure) getToInput().getUnitOfMeasure();
        return WeightUtils.convert(context, value, uom1, uom2);
    }


    @Override
    protected String convertBackward(Context context, String value) {
        if (!(getFromInput().getUnitOfMeasure() instanceof WeightUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof WeightUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        // Swapped compared with convertForward: the value typed on the to side converts back into
        // the from unit.
        WeightUnitOfMeasure uom1 = (WeightUnitOfMeasure) getToInput().getUnitOfMeasure();
        WeightUnitOfMeasure uom2 = (WeightUnitOfMeasure) getFromInput().getUnitOfMeasure();
        return WeightUtils.convert(context, value, uom1, uom2);
    }

}
