/*
 * Converts data storage amounts between two DataStorageUOM units through DataStorageUtils.convert.
 * Each direction checks the source unit and then the target unit, reloading that side's list for
 * the category on a mismatch and returning an empty string instead of a value.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.datastorage.DataStorageUOM;
import reflection.datastorage.DataStorageUtils;

public class DataStorageFragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String fromValue) {
        String retValue = "";
        // Guards the cast below; a source from another category reloads the from-units, and the
        // target is not examined.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof DataStorageUOM)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof DataStorageUOM) {
            retValue = DataStorageUtils.convert(context, fromValue,
                    (DataStorageUOM) getSourceUnit().getUnitOfMeasure(),
                    (DataStorageUOM) getTargetUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

    /**
     * Reverse direction with the same guard: the target unit is the from-unit and the source unit
     * is the to-unit.
     */
    @Override
    protected String convertValueBack(Context context, String fromValue) {
        String retValue = "";
        if (!(getSourceUnit().getUnitOfMeasure() instanceof DataStorageUOM)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof DataStorageUOM) {
            retValue = DataStorageUtils.convert(context, fromValue,
                    (DataStorageUOM) getTargetUnit().getUnitOfMeasure(),
                    (DataStorageUOM) getSourceUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }
}
