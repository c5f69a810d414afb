package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.unit.UnitFractionsUnitOfMeasure;
import reflection.unit.UnitFractionsUtils;

/**
 * Converts unit fractions; both sides must be UnitFractionsUnitOfMeasure in either direction, or
 * the unit is reloaded and "" is returned.
 */
public class UnitFractionsFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String value) {
        // The from check precedes the to check, so at most one unit is reloaded per call.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitFractionsUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof UnitFractionsUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        UnitFractionsUnitOfMeasure uom1 = (UnitFractionsUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        UnitFractionsUnitOfMeasure uom2 = (UnitFractionsUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        return UnitFractionsUtils.convert(context, value, uom1, uom2);
    }


    @Override
    protected String convertValueBack(Context context, String value) {
        if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitFractionsUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof UnitFractionsUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        // uom1 is the to unit here, which reverses the order used in convertValue.
        UnitFractionsUnitOfMeasure uom1 = (UnitFractionsUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        UnitFractionsUnitOfMeasure uom2 = (UnitFractionsUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        return UnitFractionsUtils.convert(context, value, uom1, uom2);
    }

}
