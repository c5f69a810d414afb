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
    protected String convertValue(Context context, String value) {
        // From is checked before to, so only the from unit is reloaded when both are wrong, and ""
        // comes back instead of a result.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof SpeedUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof SpeedUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        SpeedUnitOfMeasure uom1 = (SpeedUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        SpeedUnitOfMeasure uom2 = (SpeedUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        return SpeedUtils.convert(context, value, uom1, uom2);
    }


    @Override
    protected String convertValueBack(Context context, String value) {
        if (!(getSourceUnit().getUnitOfMeasure() instanceof SpeedUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof SpeedUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        // uom1 and uom2 swap meaning compared with convertValue: the source is the to unit.
        SpeedUnitOfMeasure uom1 = (SpeedUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        SpeedUnitOfMeasure uom2 = (SpeedUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        return SpeedUtils.convert(context, value, uom1, uom2);
    }

}
