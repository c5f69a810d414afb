package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.torque.TorqueUnitOfMeasure;
import reflection.torque.TorqueUtils;

/**
 * Converts torque; both sides need a TorqueUnitOfMeasure whichever way the conversion runs.
 */
public class TorqueFragment extends BasicConverterFragment {

    @Override
    protected String convertForward(Context context, String value) {
        // Only the first failing side gets an error, checking from and then to; the result is ""
        // in that case.
        if (!(getFromInput().getUnitOfMeasure() instanceof TorqueUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof TorqueUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        TorqueUnitOfMeasure fromUnit = (TorqueUnitOfMeasure) getFromInput().getUnitOfMeasure();
        TorqueUnitOfMeasure toUnit = (TorqueUnitOfMeasure) getToInput().getUnitOfMeasure();
        return TorqueUtils.convert(context, value, fromUnit, toUnit);
    }


    @Override
    protected String convertBackward(Context context, String value) {
        if (!(getFromInput().getUnitOfMeasure() instanceof TorqueUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof TorqueUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        // Source and target swap, so the value from the to field goes back into the from unit.
        TorqueUnitOfMeasure uom1 = (TorqueUnitOfMeasure) getToInput().getUnitOfMeasure();
        TorqueUnitOfMeasure uom2 = (TorqueUnitOfMeasure) getFromInput().getUnitOfMeasure();
        return TorqueUtils.convert(context, value, uom1, uom2);
    }

}
