package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.magnetism.MagneticFieldUnitOfMeasure;
import reflection.magnetism.MagneticFieldUtils;

/**
 * The Fragment for the Magnetic Field converter.
 */
public class MagneticFieldFragment extends BasicConverterFragment {

    /**
     * Converts from the source unit to the target unit; empty when either is not a magnetic field
     * unit.
     */
    @Override
    protected String convertLeftToRight(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof MagneticFieldUnitOfMeasure)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof MagneticFieldUnitOfMeasure) {
                // The casts re-read each field's unit and depend on it still being the one checked
                // above.
                ret = MagneticFieldUtils.convert(context, input,
                        (MagneticFieldUnitOfMeasure) getSourceField().getUnitOfMeasure(),
                        (MagneticFieldUnitOfMeasure) getTargetField().getUnitOfMeasure());
            } else {
                // Target of another kind: re-apply the current unit.
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }

    @Override
    protected String convertRightToLeft(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof MagneticFieldUnitOfMeasure)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof MagneticFieldUnitOfMeasure) {
                // Unit order is reversed relative to convertLeftToRight, so this converts from the
                // target unit to the source unit.
                ret = MagneticFieldUtils.convert(context, input,
                        (MagneticFieldUnitOfMeasure) getTargetField().getUnitOfMeasure(),
                        (MagneticFieldUnitOfMeasure) getSourceField().getUnitOfMeasure());
            } else {
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }
}
