package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.CommonConverterUtils;
import reflection.radiation.RadiationUOM;

/**
 * Radiation converter built on the shared convert rather than a per-type utility; units are
 * passed uncast.
 */
public class RadiationFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String value) {
        // These type checks guard convert, which receives plain units; the from side is checked
        // first and "" is returned on failure.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof RadiationUOM)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof RadiationUOM)) {
            reloadToUnits(getCategory());
            return "";
        }
        return CommonConverterUtils.convert(context, value,
                getSourceUnit().getUnitOfMeasure(),
                getTargetUnit().getUnitOfMeasure());
    }


    @Override
    protected String convertValueBack(Context context, String value) {
        if (!(getSourceUnit().getUnitOfMeasure() instanceof RadiationUOM)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof RadiationUOM)) {
            reloadToUnits(getCategory());
            return "";
        }
        // The arguments swap so that the to unit is the source.
        return CommonConverterUtils.convert(context, value,
                getTargetUnit().getUnitOfMeasure(),
                getSourceUnit().getUnitOfMeasure());
    }

}
