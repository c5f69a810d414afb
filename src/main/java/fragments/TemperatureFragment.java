package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.temperature.TemperatureUnitOfMeasure;
import reflection.temperature.TemperatureUtils;

/**
 * Converts temperature; both sides must hold a TemperatureUnitOfMeasure in either direction.
 */
public class TemperatureFragment extends BasicConverterFragment {


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This stays ahead of setInputText so the base class sets up the view first.
        super.onViewCreated(view, savedInstanceState);
        // Seeds the input with "0" each time the view is created.
        setInputText("0");
    }

    @Override
    public String convertForward(Context context, String value) {
        // Returns "" after showing the error when either unit has the wrong type; the from side is
        // checked first.
        if (!(getFromInput().getUnitOfMeasure() instanceof TemperatureUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof TemperatureUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        TemperatureUnitOfMeasure uom1 = (TemperatureUnitOfMeasure) getFromInput().getUnitOfMeasure();
        TemperatureUnitOfMeasure uom2 = (TemperatureUnitOfMeasure) getToInput().getUnitOfMeasure();
        return TemperatureUtils.convert(context, value, uom1, uom2);
    }


    @Override
    public String convertBackward(Context context, String value) {
        if (!(getFromInput().getUnitOfMeasure() instanceof TemperatureUnitOfMeasure)) {
            showFromError(getErrorContext());
            return "";
        }
        if (!(getToInput().getUnitOfMeasure() instanceof TemperatureUnitOfMeasure)) {
            showToError(getErrorContext());
            return "";
        }
        // Swapped: the to unit is the source and the from unit is the target.
        TemperatureUnitOfMeasure uom1 = (TemperatureUnitOfMeasure) getToInput().getUnitOfMeasure();
        TemperatureUnitOfMeasure uom2 = (TemperatureUnitOfMeasure) getFromInput().getUnitOfMeasure();
        return TemperatureUtils.convert(context, value, uom1, uom2);
    }

}
