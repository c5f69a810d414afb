/*
 * Adds a conversion entry point that also takes a source unit and a subcategory string.
 */
package reflection;

import android.content.Context;

abstract public class UnitOfMeasureWithSubCategory extends UnitOfMeasure {
    public abstract String convertAndFormatWithSubCategory(Context context, String value, UnitOfMeasure source, String subCategory);
}
