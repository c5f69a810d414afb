package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.dynamicviscosity.DynamicViscosityUnitOfMeasure;
import reflection.dynamicviscosity.DynamicViscosityUtils;

/**
 * Dynamic viscosity converter; results are empty strings whenever a unit list has to be reloaded.
 */
public class DynamicViscosityFragment extends BasicConverterFragment {

	@Override
	protected String convertValue(Context context, String fromValue) {
		String retValue = "";
		// The from unit is checked before the to unit, so a stale from list is always reloaded
		// first.
		if (!(getFromUnit().getUnitOfMeasure() instanceof DynamicViscosityUnitOfMeasure)) {
			reloadFromUnits(getCategory());
		} else if (getToUnit().getUnitOfMeasure() instanceof DynamicViscosityUnitOfMeasure) {
			retValue = DynamicViscosityUtils.convert(context, fromValue,
					(DynamicViscosityUnitOfMeasure) getFromUnit().getUnitOfMeasure(),
					(DynamicViscosityUnitOfMeasure) getToUnit().getUnitOfMeasure());
		} else {
			reloadToUnits(getCategory());
		}
		return retValue;
	}

	@Override
	protected String convertValueBack(Context context, String fromValue) {
		String retValue = "";
		if (!(getFromUnit().getUnitOfMeasure() instanceof DynamicViscosityUnitOfMeasure)) {
			reloadFromUnits(getCategory());
		} else if (getToUnit().getUnitOfMeasure() instanceof DynamicViscosityUnitOfMeasure) {
			// Inverse of convertValue, with the to unit as source.
			retValue = DynamicViscosityUtils.convert(context, fromValue,
					(DynamicViscosityUnitOfMeasure) getToUnit().getUnitOfMeasure(),
					(DynamicViscosityUnitOfMeasure) getFromUnit().getUnitOfMeasure());
		} else {
			reloadToUnits(getCategory());
		}
		return retValue;
	}

}
