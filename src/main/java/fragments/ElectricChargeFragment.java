/*
 * Converts electric charge values between the source and target units picked on the inherited
 * converter screen. Before casting, each method checks that both units hold
 * ElectricChargeUnitOfMeasure. A mismatch on the source side reloads the from-units, a mismatch on
 * the target side reloads the to-units, and either case returns an empty string.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.electricity.ElectricChargeUnitOfMeasure;
import reflection.electricity.ElectricChargeUtils;

public class ElectricChargeFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String fromValue) {
        // Stays "" unless both type checks pass and the helper returns a value.
        String retValue = "";
        if (!(getSourceUnit().getUnitOfMeasure() instanceof ElectricChargeUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof ElectricChargeUnitOfMeasure) {
            retValue = ElectricChargeUtils.convert(context, fromValue,
                    (ElectricChargeUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                    (ElectricChargeUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

    /**
     * Same type guard as convertValue, with the units passed to ElectricChargeUtils.convert in
     * reverse order.
     */
    @Override
    protected String convertValueBack(Context context, String fromValue) {
        String retValue = "";
        if (!(getSourceUnit().getUnitOfMeasure() instanceof ElectricChargeUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof ElectricChargeUnitOfMeasure) {
            retValue = ElectricChargeUtils.convert(context, fromValue,
                    (ElectricChargeUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                    (ElectricChargeUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

}
