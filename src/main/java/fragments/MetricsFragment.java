/*
 * Converts values between two MetricsUOM units in both directions. convertValue sends the input
 * from the source unit to the target unit through MetricsUtils.convert, and convertValueBack makes
 * the same call with the units swapped. Both check the source unit type first and then the target
 * unit type. On the first mismatch they call reloadFromUnits or reloadToUnits with the current
 * category instead of converting.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.metrics.MetricsUOM;
import reflection.metrics.MetricsUtils;

/**
 * The Fragment for the Metrics converter.
 */
public class MetricsFragment extends BasicConverterFragment {

    /**
     * Returns "" unless both fields hold MetricsUOM units; otherwise only the unit is reloaded.
     */
    @Override
    protected String convertValue(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof MetricsUOM)) {
            // Source mismatch: reload it; the target is never checked.
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof MetricsUOM) {
                // The Context and the unparsed input string go straight to MetricsUtils.convert.
                ret = MetricsUtils.convert(context, input,
                        (MetricsUOM) getSourceUnit().getUnitOfMeasure(),
                        (MetricsUOM) getTargetUnit().getUnitOfMeasure());
            } else {
                // Target mismatch: reload the target unit.
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }

    @Override
    protected String convertValueBack(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        // Same type checks as convertValue, in the same order.
        if (!(sourceUOM instanceof MetricsUOM)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof MetricsUOM) {
                // Reversed unit order gives the target-to-source conversion.
                ret = MetricsUtils.convert(context, input,
                        (MetricsUOM) getTargetUnit().getUnitOfMeasure(),
                        (MetricsUOM) getSourceUnit().getUnitOfMeasure());
            } else {
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }
}
