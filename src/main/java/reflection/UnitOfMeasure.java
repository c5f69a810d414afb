/*
 * Base for units that convert through a common base value. Its own toBase and fromBase return ONE
 * whatever the input, setFactor does nothing and isNumeric accepts every string, so subclasses
 * supply the real behavior.
 */
package reflection;

import android.content.Context;

import java.io.Serializable;
import java.math.BigDecimal;

public abstract class UnitOfMeasure implements Serializable, Cloneable {
    private boolean valid = true;
    /**
     * Decimal places that subclasses use when dividing; left at 0, divided results round to whole
     * numbers.
     */
    private int scale = 0;

    public BigDecimal toBase(BigDecimal bigDecimal) {
        return BigDecimal.ONE;
    }

    public BigDecimal fromBase(BigDecimal bigDecimal) {
        return BigDecimal.ONE;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public boolean isNumeric(String value) {
        return true;
    }

    public int getScale() {
        return scale;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public void setFactor(BigDecimal factor) {

    }

    /**
     * Converts value from this unit into the given target unit and formats the result.
     */
    public abstract String convertAndFormat(Context context, String value, UnitOfMeasure target);
}
