/*
 * Converts mineralization values between the source and target units in both directions.
 * convertValue and convertValueBack share one guard sequence: the source unit must be a
 * MineralizationUnitOfMeasure, and then the target unit must be one too. The first failed check
 * reloads that side with the current category. When both pass, MineralizationUtils.convert is
 * called, with the source unit first going forward and the target unit first going back.
 */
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

    @Override
    protected String convertValue(Context context, String input) {
        // Left empty whenever a reload runs instead of the conversion.
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof MineralizationUnitOfMeasure)) {
            // A non-mineralization source is reloaded and conversion is skipped.
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof MineralizationUnitOfMeasure) {
                ret = MineralizationUtils.convert(context, input,
                        (MineralizationUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                        (MineralizationUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
            } else {
                // Reloads the target unit when only the target is of another kind.
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }

    @Override
    protected String convertValueBack(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof MineralizationUnitOfMeasure)) {
            // A non-mineralization source is reloaded here as well, and the target goes unchecked.
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof MineralizationUnitOfMeasure) {
                // Target first: input read in the target unit comes back in the source unit.
                ret = MineralizationUtils.convert(context, input,
                        (MineralizationUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                        (MineralizationUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
            } else {
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }
}
