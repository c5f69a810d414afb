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
     * Returns "" unless both fields hold MetricsUOM units; otherwise only a callback runs.
     */
    @Override
    protected String convertLeftToRight(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof MetricsUOM)) {
            // Source mismatch: report it; the target is never checked.
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof MetricsUOM) {
                ret = MetricsUtils.convert(context, input,
                        (MetricsUOM) getSourceField().getUnitOfMeasure(),
                        (MetricsUOM) getTargetField().getUnitOfMeasure());
            } else {
                // Target mismatch: re-apply the current unit.
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }

    @Override
    protected String convertRightToLeft(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceField().getUnitOfMeasure();
        if (!(sourceUOM instanceof MetricsUOM)) {
            onUnitMismatch(getCurrentUnit());
        } else {
            UnitOfMeasure targetUOM = getTargetField().getUnitOfMeasure();
            if (targetUOM instanceof MetricsUOM) {
                // Target unit first: input is read in the target unit and converted to the source
                // unit.
                ret = MetricsUtils.convert(context, input,
                        (MetricsUOM) getTargetField().getUnitOfMeasure(),
                        (MetricsUOM) getSourceField().getUnitOfMeasure());
            } else {
                onUnitChanged(getCurrentUnit());
            }
        }
        return ret;
    }
}
