package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.pressure.PressureUnitOfMeasure;
import reflection.pressure.PressureUtils;

/**
 * Converts pressure; both sides must hold a PressureUnitOfMeasure in either direction.
 */
public class PressureFragment extends BasicConverterFragment {

    @Override
    protected String convertForward(Context context, String value) {
        // The from check runs first, so when both units are wrong only the from error is shown and
        // "" is returned.
        if (!(getFromInput().getUnitOfMeasure() instanceof PressureUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof PressureUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        PressureUnitOfMeasure fromUnit = (PressureUnitOfMeasure) getFromInput().getUnitOfMeasure();
        PressureUnitOfMeasure toUnit = (PressureUnitOfMeasure) getToInput().getUnitOfMeasure();
        return PressureUtils.convert(context, value, fromUnit, toUnit);
    }


    @Override
    protected String convertBackward(Context context, String value) {
        if (!(getFromInput().getUnitOfMeasure() instanceof PressureUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof PressureUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        // Source and target swap, so the value typed in the to field is converted back into the
        // from unit.
        PressureUnitOfMeasure uom1 = (PressureUnitOfMeasure) getToInput().getUnitOfMeasure();
        PressureUnitOfMeasure uom2 = (PressureUnitOfMeasure) getFromInput().getUnitOfMeasure();
        return PressureUtils.convert(context, value, uom1, uom2);
    }

}
