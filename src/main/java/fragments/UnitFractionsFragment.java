package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.unit.UnitFractionsUnitOfMeasure;
import reflection.unit.UnitFractionsUtils;

/**
 * Converts unit fractions; both sides must be UnitFractionsUnitOfMeasure in either direction, or
 * an error is shown and "" is returned.
 */
public class UnitFractionsFragment extends BasicConverterFragment {

    @Override
    protected String convertForward(Context context, String value) {
        // The from check precedes the to check, so at most one error is shown per call.
        if (!(getFromInput().getUnitOfMeasure() instanceof UnitFractionsUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof UnitFractionsUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        UnitFractionsUnitOfMeasure uom1 = (UnitFractionsUnitOfMeasure) getFromInput().getUnitOfMeasure();
        UnitFractionsUnitOfMeasure uom2 = (UnitFractionsUnitOfMeasure) getToInput().getUnitOfMeasure();
        return UnitFractionsUtils.convert(context, value, uom1, uom2);
    }


    @Override
    protected String convertBackward(Context context, String value) {
        if (!(getFromInput().getUnitOfMeasure() instanceof UnitFractionsUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof UnitFractionsUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        // uom1 is the to unit here, which reverses the order used in convertForward.
        UnitFractionsUnitOfMeasure uom1 = (UnitFractionsUnitOfMeasure) getToInput().getUnitOfMeasure();
        UnitFractionsUnitOfMeasure uom2 = (UnitFractionsUnitOfMeasure) getFromInput().getUnitOfMeasure();
        return UnitFractionsUtils.convert(context, value, uom1, uom2);
    }

}
