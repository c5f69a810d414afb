package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.speed.SpeedUnitOfMeasure;
import reflection.speed.SpeedUtils;

/**
 * Converts speed; each direction needs a SpeedUnitOfMeasure on both sides.
 */
public class SpeedFragment extends BasicConverterFragment {

    @Override
    protected String convertForward(Context context, String value) {
        // From is checked before to, so only the from error shows when both are wrong, and ""
        // comes back instead of a result.
        if (!(getFromInput().getUnitOfMeasure() instanceof SpeedUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof SpeedUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        SpeedUnitOfMeasure uom1 = (SpeedUnitOfMeasure) getFromInput().getUnitOfMeasure();
        SpeedUnitOfMeasure uom2 = (SpeedUnitOfMeasure) getToInput().getUnitOfMeasure();
        return SpeedUtils.convert(context, value, uom1, uom2);
    }


    @Override
    protected String convertBackward(Context context, String value) {
        if (!(getFromInput().getUnitOfMeasure() instanceof SpeedUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof SpeedUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        // uom1 and uom2 swap meaning compared with convertForward: the source is the to unit.
        SpeedUnitOfMeasure uom1 = (SpeedUnitOfMeasure) getToInput().getUnitOfMeasure();
        SpeedUnitOfMeasure uom2 = (SpeedUnitOfMeasure) getFromInput().getUnitOfMeasure();
        return SpeedUtils.convert(context, value, uom1, uom2);
    }

}
