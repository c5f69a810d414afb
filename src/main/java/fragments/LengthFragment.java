package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.length.LengthUOM;
import reflection.length.LengthUtils;

/**
 * The Fragment for the Length converter.
 */
public class LengthFragment extends BasicConverterFragment {


    /**
     * Converts input from the source length unit to the target one; "" if either is not a length
     * unit.
     */
    @Override
    protected String convertLeftToRight(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof LengthUOM)) {
            // A non-length source is reported and conversion is skipped.
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof LengthUOM) {
                ret = LengthUtils.convert(context, input,
                        (LengthUOM) getSourceField().getUnitOfMeasure(),
                        (LengthUOM) getTargetField().getUnitOfMeasure());
            } else {
                // Only the target differs: re-apply the current unit.
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }

    @Override
    protected String convertRightToLeft(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof LengthUOM)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof LengthUOM) {
                // Arguments swapped so the value moves from the target unit to the source unit.
                ret = LengthUtils.convert(context, input,
                        (LengthUOM) getTargetField().getUnitOfMeasure(),
                        (LengthUOM) getSourceField().getUnitOfMeasure());
            } else {
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }
}
