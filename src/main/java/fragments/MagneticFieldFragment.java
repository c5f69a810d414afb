/*
 * Converts magnetic field values between the source and target units, forward and back. Both
 * overrides of BasicConverterFragment first require the source unit to be a
 * MagneticFieldUnitOfMeasure, reloading it with the current category if not. They then require the
 * same of the target unit, reloading that side on failure. Only with both checks passed is
 * MagneticFieldUtils.convert called; every other path returns an empty string.
 */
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

    @Override
    protected String convertValue(Context context, String input) {
        // Empty unless MagneticFieldUtils.convert runs.
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof MagneticFieldUnitOfMeasure)) {
            // The target is not read when the source is of another kind.
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof MagneticFieldUnitOfMeasure) {
                ret = MagneticFieldUtils.convert(context, input,
                        (MagneticFieldUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                        (MagneticFieldUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
            } else {
                // Target of another kind: reload the target unit.
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }

    @Override
    protected String convertValueBack(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof MagneticFieldUnitOfMeasure)) {
            // Same source-first check as convertValue.
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof MagneticFieldUnitOfMeasure) {
                // Unit order is reversed relative to convertValue, so this converts from the
                // target unit to the source unit.
                ret = MagneticFieldUtils.convert(context, input,
                        (MagneticFieldUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                        (MagneticFieldUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
            } else {
                // Target of another kind: reload it and return empty.
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }
}
