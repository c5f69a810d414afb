/*
 * Converts electric resistance values both ways between the selected source and target units. Each
 * override of BasicConverterFragment reads the source unit first; when it is not an
 * ElectricResistanceUOM, reloadFromUnits is called with the current category and the target is
 * never read. Only when both units pass the check does ElectricResistanceUtils.convert run. The
 * units are ordered source-to-target in convertValue and target-to-source in convertValueBack.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.electricity.ElectricResistanceUOM;
import reflection.electricity.ElectricResistanceUtils;

/**
 * The Fragment for the Electric Resistance converter.
 */
public class ElectricResistanceFragment extends BasicConverterFragment {

    /**
     * Both fields must hold resistance units; otherwise the unit is reloaded and an empty string is
     * returned.
     */
    @Override
    protected String convertValue(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof ElectricResistanceUOM)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof ElectricResistanceUOM) {
                // The Context is passed through to ElectricResistanceUtils.convert along with the
                // raw input string.
                ret = ElectricResistanceUtils.convert(context, input, (ElectricResistanceUOM)getSourceUnit().getUnitOfMeasure(), (ElectricResistanceUOM)getTargetUnit().getUnitOfMeasure());
            } else {
                // Mismatched target only: the target unit is reloaded.
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }

    @Override
    protected String convertValueBack(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof ElectricResistanceUOM)) {
            // Back conversion reloads on the same mismatches as convertValue, with the source
            // still checked first.
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof ElectricResistanceUOM) {
                ret = ElectricResistanceUtils.convert(context, input,
                        (ElectricResistanceUOM) getTargetUnit().getUnitOfMeasure(),
                        (ElectricResistanceUOM) getSourceUnit().getUnitOfMeasure());
            } else {
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }
}
