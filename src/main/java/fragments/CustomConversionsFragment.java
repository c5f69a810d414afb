/*
 * Converts between user-defined units by passing the selected source and target units to
 * CustomConversionUtils.convert in one order or the other.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.custom.CustomConversionUnitOfMeasure;
import reflection.custom.CustomConversionUtils;

public class CustomConversionsFragment extends BasicConverterFragment {

	@Override
	protected String convertValue(Context context, String fromValue) {
		// There is no instanceof check or reload here, so both units must already hold
		// CustomConversionUnitOfMeasure or the cast throws ClassCastException.
		return CustomConversionUtils.convert(context, fromValue,
				(CustomConversionUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
				(CustomConversionUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
	}

	@Override
	protected String convertValueBack(Context context, String fromValue) {
		// Swapping the arguments gives the value in the source unit for a value in the target
		// unit.
		return CustomConversionUtils.convert(context, fromValue,
				(CustomConversionUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
				(CustomConversionUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
	}

}
