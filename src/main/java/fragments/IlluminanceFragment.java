package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.illuminance.IlluminanceUnitOfMeasure;
import reflection.illuminance.IlluminanceUtils;

/**
 * The Fragment for the Illuminance converter.
 */
public class IlluminanceFragment extends BasicConverterFragment {

    /**
     * Source-to-target conversion. An empty string comes back when either field holds a unit that
     * is not an illuminance unit.
     */
    @Override
    protected String convertLeftToRight(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof IlluminanceUnitOfMeasure)) {
            // Source of the wrong kind: report a mismatch and stop.
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof IlluminanceUnitOfMeasure) {
                ret = IlluminanceUtils.convert(context, input,
                        (IlluminanceUnitOfMeasure) getSourceField().getUnitOfMeasure(),
                        (IlluminanceUnitOfMeasure) getTargetField().getUnitOfMeasure());
            } else {
                // Wrong target kind: re-apply the current unit rather than convert.
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }

    @Override
    protected String convertRightToLeft(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof IlluminanceUnitOfMeasure)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof IlluminanceUnitOfMeasure) {
                // Opposite argument order to the left-to-right call, so input is in the target
                // unit.
                ret = IlluminanceUtils.convert(context, input,
                        (IlluminanceUnitOfMeasure) getTargetField().getUnitOfMeasure(),
                        (IlluminanceUnitOfMeasure) getSourceField().getUnitOfMeasure());
            } else {
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }
}
