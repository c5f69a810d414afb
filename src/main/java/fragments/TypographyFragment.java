package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.CommonConverterUtils;
import reflection.typography.TypographyUOM;

/**
 * Typography converter built on the shared convert2; units are passed uncast after the type
 * checks.
 */
public class TypographyFragment extends BasicConverterFragment {

    @Override
    protected String convertForward(Context context, String value) {
        // From is checked before to: a wrong from unit returns "" without checking the to side.
        if (!(getFromInput().getUnitOfMeasure() instanceof TypographyUOM)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof TypographyUOM)) {
            showToError(getErrorContext());
            return "";
        }
        return CommonConverterUtils.convert2(context, value,
                getFromInput().getUnitOfMeasure(),
                getToInput().getUnitOfMeasure());
    }


    @Override
    protected String convertBackward(Context context, String value) {
        if (!(getFromInput().getUnitOfMeasure() instanceof TypographyUOM)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof TypographyUOM)) {
            showToError(getErrorContext());
            return "";
        }
        // The to unit comes first, turning the to field's value back into the from unit.
        return CommonConverterUtils.convert2(context, value,
                getToInput().getUnitOfMeasure(),
                getFromInput().getUnitOfMeasure());
    }

}
