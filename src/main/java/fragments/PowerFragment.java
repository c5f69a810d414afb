/*
 * Converts power values between a from unit and a to unit, in either direction, for a screen built
 * on BasicConverterFragment. Each method first checks that both selections hold a
 * PowerUnitOfMeasure. If one does not, it calls the matching reload with getCategory() and returns
 * "". Otherwise it passes the text to PowerUtils.convert, with the unit order set by the
 * direction.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.power.PowerUnitOfMeasure;
import reflection.power.PowerUtils;

public class PowerFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String value) {
        // The from side is checked first, so only it is reloaded when both units are wrong, and
        // "" replaces the result.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof PowerUnitOfMeasure)) {
            // instanceof is false for null, so a from unit that is not set also takes this reload
            // path.
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof PowerUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        PowerUnitOfMeasure fromUnit = (PowerUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        PowerUnitOfMeasure toUnit = (PowerUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        return PowerUtils.convert(context, value, fromUnit, toUnit);
    }


    @Override
    protected String convertValueBack(Context context, String value) {
        if (!(getSourceUnit().getUnitOfMeasure() instanceof PowerUnitOfMeasure)) {
            reloadFromUnits(getCategory());
            return "";
        }
        if (!(getTargetUnit().getUnitOfMeasure() instanceof PowerUnitOfMeasure)) {
            reloadToUnits(getCategory());
            return "";
        }
        // The order is reversed here: the to unit is the source, so the to field's text is
        // converted back into the from unit.
        PowerUnitOfMeasure uom1 = (PowerUnitOfMeasure) getTargetUnit().getUnitOfMeasure();
        PowerUnitOfMeasure uom2 = (PowerUnitOfMeasure) getSourceUnit().getUnitOfMeasure();
        return PowerUtils.convert(context, value, uom1, uom2);
    }

}
