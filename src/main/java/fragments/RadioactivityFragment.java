package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.radioactivity.RadioactivityUnitOfMeasure;
import reflection.radioactivity.RadioactivityUtils;

/**
 * Converts radioactivity; both sides must hold a RadioactivityUnitOfMeasure in either direction,
 * otherwise an error is shown and "" is returned.
 */
public class RadioactivityFragment extends BasicConverterFragment {

    @Override
    protected String convertForward(Context context, String value) {
        // Checking from before to means only one error appears when both units are wrong.
        if (!(getFromInput().getUnitOfMeasure() instanceof RadioactivityUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof RadioactivityUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        RadioactivityUnitOfMeasure uom1 = (RadioactivityUnitOfMeasure) getFromInput().getUnitOfMeasure();
        RadioactivityUnitOfMeasure uom2 = (RadioactivityUnitOfMeasure) getToInput().getUnitOfMeasure();
        return RadioactivityUtils.convert(context, value, uom1, uom2);
    }


    @Override
    protected String convertBackward(Context context, String value) {
        if (!(getFromInput().getUnitOfMeasure() instanceof RadioactivityUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof RadioactivityUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        // uom1 is the to unit here, unlike in convertForward, so the value goes from the to field
        // back into the from unit.
        RadioactivityUnitOfMeasure uom1 = (RadioactivityUnitOfMeasure) getToInput().getUnitOfMeasure();
        RadioactivityUnitOfMeasure uom2 = (RadioactivityUnitOfMeasure) getFromInput().getUnitOfMeasure();
        return RadioactivityUtils.convert(context, value, uom1, uom2);
    }

}
