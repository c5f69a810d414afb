package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.mineralization.MineralizationUnitOfMeasure;
import reflection.mineralization.MineralizationUtils;

/**
 * The Fragment for the Mineralization converter.
 */
public class MineralizationFragment extends BasicConverterFragment {

    /**
     * Converts from the source field's unit to the target field's. An empty string is returned
     * when either is not a mineralization unit.
     */
    @Override
    protected String convertLeftToRight(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof MineralizationUnitOfMeasure)) {
            // A non-mineralization source is reported as a mismatch and conversion is skipped.
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof MineralizationUnitOfMeasure) {
                ret = MineralizationUtils.convert(context, input,
                        (MineralizationUnitOfMeasure) getSourceField().getUnitOfMeasure(),
                        (MineralizationUnitOfMeasure) getTargetField().getUnitOfMeasure());
            } else {
                // Re-applies the current unit when only the target is of another kind.
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }

    @Override
    protected String convertRightToLeft(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof MineralizationUnitOfMeasure)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof MineralizationUnitOfMeasure) {
                // Reversed argument order gives the target-to-source direction.
                ret = MineralizationUtils.convert(context, input,
                        (MineralizationUnitOfMeasure) getTargetField().getUnitOfMeasure(),
                        (MineralizationUnitOfMeasure) getSourceField().getUnitOfMeasure());
            } else {
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }
}
