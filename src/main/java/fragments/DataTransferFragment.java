/*
 * Converts data transfer rates between the selected DataTransferUOM units. A unit of the wrong
 * type reloads the from-units or to-units for the category and returns "", and a matching pair
 * goes to DataTransferUtils.convert.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.datatransfer.DataTransferUOM;
import reflection.datatransfer.DataTransferUtils;

public class DataTransferFragment extends BasicConverterFragment {
	@Override
	protected String convertValue(Context context, String fromValue) {
		String retValue = "";
		// The source check comes first, so a double mismatch reloads only the from-units on this
		// call.
		if (!(getSourceUnit().getUnitOfMeasure() instanceof DataTransferUOM)) {
			reloadFromUnits(getCategory());
		} else if (getTargetUnit().getUnitOfMeasure() instanceof DataTransferUOM) {
			retValue = DataTransferUtils.convert(context, fromValue,
					(DataTransferUOM) getSourceUnit().getUnitOfMeasure(),
					(DataTransferUOM) getTargetUnit().getUnitOfMeasure());
		} else {
			reloadToUnits(getCategory());
		}
		return retValue;
	}

	/**
	 * Identical checks, with the helper's unit arguments swapped so that a target value converts
	 * back to the source unit.
	 */
	@Override
	protected String convertValueBack(Context context, String fromValue) {
		String retValue = "";
		if (!(getSourceUnit().getUnitOfMeasure() instanceof DataTransferUOM)) {
			reloadFromUnits(getCategory());
		} else if (getTargetUnit().getUnitOfMeasure() instanceof DataTransferUOM) {
			retValue = DataTransferUtils.convert(context, fromValue,
					(DataTransferUOM) getTargetUnit().getUnitOfMeasure(),
					(DataTransferUOM) getSourceUnit().getUnitOfMeasure());
		} else {
			reloadToUnits(getCategory());
		}
		return retValue;
	}
}
