/*
 * Converts cooking quantities between units, passing the chosen sub-category along with the two
 * units to CookingUtils.convert. A unit of another type causes the from-unit or to-unit list to be
 * reloaded for the category, and an empty result is returned for that call.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterWithSubCategoryFragment;

import reflection.cooking.CookingUnitOfMeasure;
import reflection.cooking.CookingUtils;

public class CookingFragment extends BasicConverterWithSubCategoryFragment {

    @Override
    protected String convertValue(Context context, String fromValue) {
        String retValue = "";
        if (!(getSourceUnit().getUnitOfMeasure() instanceof CookingUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof CookingUnitOfMeasure) {
            // The current sub-category code goes in as a fourth argument and is read afresh on
            // each call.
            retValue = CookingUtils.convert(context, fromValue,
                    (CookingUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                    (CookingUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                    getSubCategory().getCode());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

    /**
     * The back conversion swaps the two units but passes the same sub-category code as the forward
     * conversion.
     */
    @Override
    protected String convertValueBack(Context context, String fromValue) {
        String retValue = "";
        if (!(getSourceUnit().getUnitOfMeasure() instanceof CookingUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof CookingUnitOfMeasure) {
            retValue = CookingUtils.convert(context, fromValue,
                    (CookingUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                    (CookingUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                    getSubCategory().getCode());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

}
