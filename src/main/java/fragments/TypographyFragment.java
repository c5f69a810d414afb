/*
 * Converts typography values between two chosen units in either direction, guarding each call with
 * TypographyUOM checks on the from and to selections. The from side is checked first. A failing
 * check reloads that side's units for getCategory() and returns "".
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.CommonConverterUtils;
import reflection.typography.TypographyUOM;

/**
 * Typography converter built on the shared convert; units are passed uncast after the type
 * checks.
 */
public class TypographyFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String value) {
        if (!(getSourceUnit().getUnitOfMeasure() instanceof TypographyUOM)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof TypographyUOM)) {
            reloadToUnits(getCategory());
            return "";
        }
        // The instanceof checks above keep a non-typography unit, or a null one, from reaching the
        // shared converter.
        return CommonConverterUtils.convert(context, value,
                getSourceUnit().getUnitOfMeasure(),
                getTargetUnit().getUnitOfMeasure());
    }


    @Override
    protected String convertValueBack(Context context, String value) {
        if (!(getSourceUnit().getUnitOfMeasure() instanceof TypographyUOM)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof TypographyUOM)) {
            reloadToUnits(getCategory());
            return "";
        }
        // The arguments are reversed against convertValue, so the to field's text is converted
        // into the from unit.
        return CommonConverterUtils.convert(context, value,
                getTargetUnit().getUnitOfMeasure(),
                getSourceUnit().getUnitOfMeasure());
    }

}
