/*
 * Converts volume values between the selected from and to units, in both directions, on a
 * BasicConverterFragment screen. Each call requires both selections to hold a VolumeUnitOfMeasure.
 * A mismatch calls reloadFromUnits or reloadToUnits for getCategory() and returns "" in place of a
 * result. When both checks pass, VolumeUtils.convert receives the text, with (from, to) going
 * forward and (to, from) going back.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.volume.VolumeUnitOfMeasure;
import reflection.volume.VolumeUtils;

public class VolumeFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String value) {
        // From is checked first; if both units are wrong only the from unit is reloaded, and "" is
        // returned.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof VolumeUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof VolumeUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        VolumeUnitOfMeasure uom1 = (VolumeUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        VolumeUnitOfMeasure uom2 = (VolumeUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        return VolumeUtils.convert(context, value, uom1, uom2);
    }


    @Override
    protected String convertValueBack(Context context, String value) {
        if (!(getSourceUnit().getUnitOfMeasure() instanceof VolumeUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        // A null to unit also fails this instanceof, so it is reloaded here rather than passed on
        // to the converter.
        if (!(getTargetUnit().getUnitOfMeasure() instanceof VolumeUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        // The pair is reversed against convertValue: the value entered on the to side comes out in
        // the from unit.
        VolumeUnitOfMeasure uom1 = (VolumeUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        VolumeUnitOfMeasure uom2 = (VolumeUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        return VolumeUtils.convert(context, value, uom1, uom2);
    }

}
