/*
 * Converts torque values between a from unit and a to unit, forward and back, for a
 * BasicConverterFragment screen. Before any conversion, both selections must hold a
 * TorqueUnitOfMeasure. The first one that fails triggers reloadFromUnits or reloadToUnits for
 * getCategory(), and the call returns "". When both checks pass, the text goes to
 * TorqueUtils.convert as (from, to), or as (to, from) in convertValueBack.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.torque.TorqueUnitOfMeasure;
import reflection.torque.TorqueUtils;

public class TorqueFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String value) {
        // Only the first failing side is reloaded, checking from and then to; the result is ""
        // in that case.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof TorqueUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof TorqueUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        TorqueUnitOfMeasure fromUnit = (TorqueUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        TorqueUnitOfMeasure toUnit = (TorqueUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        return TorqueUtils.convert(context, value, fromUnit, toUnit);
    }


    @Override
    protected String convertValueBack(Context context, String value) {
        // This is the same guard as in convertValue, so a type mismatch is caught in either
        // direction before any cast.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof TorqueUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof TorqueUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        TorqueUnitOfMeasure uom1 = (TorqueUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        TorqueUnitOfMeasure uom2 = (TorqueUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        return TorqueUtils.convert(context, value, uom1, uom2);
    }

}
