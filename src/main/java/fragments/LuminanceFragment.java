package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.luminance.LuminanceUnitOfMeasure;
import reflection.luminance.LuminanceUtils;

/**
 * The Fragment for the Luminance converter.
 */
public class LuminanceFragment extends BasicConverterFragment {

    /**
     * Both fields must hold luminance units; otherwise a callback runs and "" is returned.
     */
    @Override
    protected String convertLeftToRight(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof LuminanceUnitOfMeasure)) {
            // Checked before the target so a bad source never reaches the conversion.
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof LuminanceUnitOfMeasure) {
                ret = LuminanceUtils.convert(context, input,
                        (LuminanceUnitOfMeasure) getSourceField().getUnitOfMeasure(),
                        (LuminanceUnitOfMeasure) getTargetField().getUnitOfMeasure());
            } else {
                // A non-luminance target re-applies the current unit instead.
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }

    @Override
    protected String convertRightToLeft(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof LuminanceUnitOfMeasure)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof LuminanceUnitOfMeasure) {
                // Reverse direction: input is in the target field's unit and the result in the
                // source field's.
                ret = LuminanceUtils.convert(context, input,
                        (LuminanceUnitOfMeasure) getTargetField().getUnitOfMeasure(),
                        (LuminanceUnitOfMeasure) getSourceField().getUnitOfMeasure());
            } else {
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }
}
