package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.time.TimeUnitOfMeasure;
import reflection.time.TimeUtils;

/**
 * Converts time; each direction needs a TimeUnitOfMeasure on both sides.
 */
public class TimeFragment extends BasicConverterFragment {

    @Override
    protected String convertForward(Context context, String value) {
        // From is validated first, so a bad from unit hides any to error; both failures return "".
        if (!(getFromInput().getUnitOfMeasure() instanceof TimeUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof TimeUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        TimeUnitOfMeasure fromUnit = (TimeUnitOfMeasure) getFromInput().getUnitOfMeasure();
        TimeUnitOfMeasure toUnit = (TimeUnitOfMeasure) getToInput().getUnitOfMeasure();
        return TimeUtils.convert(context, value, fromUnit, toUnit);
    }


    @Override
    protected String convertBackward(Context context, String value) {
        if (!(getFromInput().getUnitOfMeasure() instanceof TimeUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof TimeUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        // The order is reversed from convertForward: the to unit is the source and the from unit
        // is the target.
        TimeUnitOfMeasure uom1 = (TimeUnitOfMeasure) getToInput().getUnitOfMeasure();
        TimeUnitOfMeasure uom2 = (TimeUnitOfMeasure) getFromInput().getUnitOfMeasure();
        return TimeUtils.convert(context, value, uom1, uom2);
    }

}
