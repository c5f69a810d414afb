/*
 * Converts dynamic viscosity values between the chosen source and target units with
 * DynamicViscosityUtils.convert. When a selected unit is of another type, the corresponding unit
 * list is reloaded for the category, and the call returns an empty string.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.dynamicviscosity.DynamicViscosityUnitOfMeasure;
import reflection.dynamicviscosity.DynamicViscosityUtils;

public class DynamicViscosityFragment extends BasicConverterFragment {

	@Override
	protected String convertValue(Context context, String fromValue) {
		String retValue = "";
		// Both instanceof checks must pass before the casts in the conversion branch are reached.
		if (!(getSourceUnit().getUnitOfMeasure() instanceof DynamicViscosityUnitOfMeasure)) {
			reloadFromUnits(getCategory());
		} else if (getTargetUnit().getUnitOfMeasure() instanceof DynamicViscosityUnitOfMeasure) {
			retValue = DynamicViscosityUtils.convert(context, fromValue,
					(DynamicViscosityUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
					(DynamicViscosityUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
		} else {
			reloadToUnits(getCategory());
		}
		return retValue;
	}

	/**
	 * The target unit becomes the from-unit here, so a value on the result side converts back to
	 * the source unit.
	 */
	@Override
	protected String convertValueBack(Context context, String fromValue) {
		String retValue = "";
		if (!(getSourceUnit().getUnitOfMeasure() instanceof DynamicViscosityUnitOfMeasure)) {
			reloadFromUnits(getCategory());
		} else if (getTargetUnit().getUnitOfMeasure() instanceof DynamicViscosityUnitOfMeasure) {
			retValue = DynamicViscosityUtils.convert(context, fromValue,
					(DynamicViscosityUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
					(DynamicViscosityUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
		} else {
			reloadToUnits(getCategory());
		}
		return retValue;
	}

}
