package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.volume.VolumeUnitOfMeasure;
import reflection.volume.VolumeUtils;

/**
 * Converts volume; each direction needs a VolumeUnitOfMeasure on both sides.
 */
public class VolumeFragment extends BasicConverterFragment {

    @Override
    protected String convertForward(Context context, String value) {
        // From is checked first; if both units are wrong only the from error appears, and "" is
        // returned.
        if (!(getFromInput().getUnitOfMeasure() instanceof VolumeUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof VolumeUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        VolumeUnitOfMeasure uom1 = (VolumeUnitOfMeasure) getFromInput().getUnitOfMeasure();
        VolumeUnitOfMeasure uom2 = (VolumeUnitOfMeasure) getToInput().getUnitOfMeasure();
        return VolumeUtils.convert(context, value, uom1, uom2);
    }


    @Override
    protected String convertBackward(Context context, String value) {
        if (!(getFromInput().getUnitOfMeasure() instanceof VolumeUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof VolumeUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        // Reversed: the to unit is the source and the from unit is the target.
        VolumeUnitOfMeasure uom1 = (VolumeUnitOfMeasure) getToInput().getUnitOfMeasure();
        VolumeUnitOfMeasure uom2 = (VolumeUnitOfMeasure) getFromInput().getUnitOfMeasure();
        return VolumeUtils.convert(context, value, uom1, uom2);
    }

}
