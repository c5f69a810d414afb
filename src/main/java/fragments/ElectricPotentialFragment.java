/*
 * Converts electric potential values between the source and target units in either direction.
 * convertValue and convertValueBack both check that each unit is an ElectricPotentialUOM before
 * calling ElectricPotentialUtils.convert, with the unit arguments in opposite orders. A source of
 * another kind is reloaded through reloadFromUnits without the target being examined. An empty
 * string comes back whenever no conversion ran.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.UnitOfMeasure;
import reflection.electricity.ElectricPotentialUOM;
import reflection.electricity.ElectricPotentialUtils;

/**
 * The Fragment for the Electric Potential converter.
 */
public class ElectricPotentialFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String input) {
        // Returned unchanged when a reload takes the place of the conversion.
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof ElectricPotentialUOM)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof ElectricPotentialUOM) {
                ret = ElectricPotentialUtils.convert(context, input, (ElectricPotentialUOM)getSourceUnit().getUnitOfMeasure(), (ElectricPotentialUOM)getTargetUnit().getUnitOfMeasure());
            } else {
                // A target of another kind reloads the target unit rather than converting.
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }

    @Override
    protected String convertValueBack(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof ElectricPotentialUOM)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof ElectricPotentialUOM) {
                // Target unit first, source second: the back conversion reads the input in the
                // target unit and turns it into a value in the source unit.
                ret = ElectricPotentialUtils.convert(context, input,
                        (ElectricPotentialUOM) getTargetUnit().getUnitOfMeasure(),
                        (ElectricPotentialUOM) getSourceUnit().getUnitOfMeasure());
            } else {
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }
}
