package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.power.PowerUnitOfMeasure;
import reflection.power.PowerUtils;

/**
 * Converts power values; each direction needs a PowerUnitOfMeasure on both sides.
 */
public class PowerFragment extends BasicConverterFragment {

    @Override
    protected String convertForward(Context context, String value) {
        // The from side is checked first, so only its error shows when both units are wrong, and
        // "" replaces the result.
        if (!(getFromInput().getUnitOfMeasure() instanceof PowerUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof PowerUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        PowerUnitOfMeasure fromUnit = (PowerUnitOfMeasure) getFromInput().getUnitOfMeasure();
        PowerUnitOfMeasure toUnit = (PowerUnitOfMeasure) getToInput().getUnitOfMeasure();
        return PowerUtils.convert(context, value, fromUnit, toUnit);
    }


    @Override
    protected String convertBackward(Context context, String value) {
        if (!(getFromInput().getUnitOfMeasure() instanceof PowerUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof PowerUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        // Roles swap here: the to unit is the source and the from unit is the target.
        PowerUnitOfMeasure uom1 = (PowerUnitOfMeasure) getToInput().getUnitOfMeasure();
        PowerUnitOfMeasure uom2 = (PowerUnitOfMeasure) getFromInput().getUnitOfMeasure();
        return PowerUtils.convert(context, value, uom1, uom2);
    }

}
