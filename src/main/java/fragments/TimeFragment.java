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
    protected String convertValue(Context context, String value) {
        // From is validated first, so a bad from unit is reloaded before any to check; both failures return "".
        if (!(getSourceUnit().getUnitOfMeasure() instanceof TimeUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof TimeUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        TimeUnitOfMeasure fromUnit = (TimeUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        TimeUnitOfMeasure toUnit = (TimeUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        return TimeUtils.convert(context, value, fromUnit, toUnit);
    }


    @Override
    protected String convertValueBack(Context context, String value) {
        if (!(getSourceUnit().getUnitOfMeasure() instanceof TimeUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof TimeUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        // The order is reversed from convertValue: the to unit is the source and the from unit
        // is the target.
        TimeUnitOfMeasure uom1 = (TimeUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        TimeUnitOfMeasure uom2 = (TimeUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        return TimeUtils.convert(context, value, uom1, uom2);
    }

}
