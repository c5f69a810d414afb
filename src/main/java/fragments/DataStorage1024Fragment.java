/*
 * Converts data storage sizes between DataStorage1024UOM units through DataStorage1024Utils. The
 * forward direction follows the usual check-reload-or-convert pattern. The back direction tests
 * the source unit first and, when only the target has the wrong type, reloads the to-units and
 * still goes on to convert.
 */
package fragments;

import android.content.Context;

import com.soltavik.converter.fragments.BasicConverterFragment;

import reflection.datastorage1024.DataStorage1024UOM;
import reflection.datastorage1024.DataStorage1024Utils;

public class DataStorage1024Fragment extends BasicConverterFragment {

    @Override
    protected String convertValue(Context context, String fromValue) {
        String retValue = "";
        // The forward direction returns "" after either reload and converts only when both units
        // match.
        if (!(getSourceUnit().getUnitOfMeasure() instanceof DataStorage1024UOM)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof DataStorage1024UOM) {
            retValue = DataStorage1024Utils.convert(context, fromValue,
                    (DataStorage1024UOM) getSourceUnit().getUnitOfMeasure(),
                    (DataStorage1024UOM) getTargetUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

    @Override
    protected String convertValueBack(Context context, String fromValue) {
        String retValue = "";
        // A source of another type reloads the from-units and returns empty, while a matching
        // source always reaches the conversion below.
        if (getSourceUnit().getUnitOfMeasure() instanceof DataStorage1024UOM) {
            if (!(getTargetUnit().getUnitOfMeasure() instanceof DataStorage1024UOM)) {
                reloadToUnits(getCategory());
            }
            // After a reload, getTargetUnit is read again for the cast, so the conversion uses
            // whatever target unit the reload left selected.
            retValue = DataStorage1024Utils.convert(context, fromValue,
                    (DataStorage1024UOM) getTargetUnit().getUnitOfMeasure(),
                    (DataStorage1024UOM) getSourceUnit().getUnitOfMeasure());
        } else {
            reloadFromUnits(getCategory());
        }
        return retValue;
    }
}
