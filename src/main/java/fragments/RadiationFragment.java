package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.CommonConverterUtils;
import reflection.radiation.RadiationUOM;

/**
 * Radiation converter built on the shared convert2 rather than a per-type utility; units are
 * passed uncast.
 */
public class RadiationFragment extends BasicConverterFragment {

    @Override
    protected String convertForward(Context context, String value) {
        // These type checks guard convert2, which receives plain units; the from side is checked
        // first and "" is returned on failure.
        if (!(getFromInput().getUnitOfMeasure() instanceof RadiationUOM)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof RadiationUOM)) {
            showToError(getErrorContext());
            return "";
        }
        return CommonConverterUtils.convert2(context, value,
                getFromInput().getUnitOfMeasure(),
                getToInput().getUnitOfMeasure());
    }


    @Override
    protected String convertBackward(Context context, String value) {
        if (!(getFromInput().getUnitOfMeasure() instanceof RadiationUOM)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof RadiationUOM)) {
            showToError(getErrorContext());
            return "";
        }
        // The arguments swap so that the to unit is the source.
        return CommonConverterUtils.convert2(context, value,
                getToInput().getUnitOfMeasure(),
                getFromInput().getUnitOfMeasure());
    }

}
