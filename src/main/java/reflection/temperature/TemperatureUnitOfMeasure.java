package reflection.temperature;

import android.content.Context;

import java.math.BigDecimal;

import reflection.ResultFormatter;
import reflection.UnitOfMeasure;

public abstract class TemperatureUnitOfMeasure extends UnitOfMeasure {
    @Override
    public String convertAndFormat(Context context, String v, UnitOfMeasure m) {
        // The cast requires the target to be a temperature unit; any other UnitOfMeasure throws
        // ClassCastException.
        return TemperatureUtils.convert(
                context, v, this, (TemperatureUnitOfMeasure) m
        );
    }

    @Override
    public boolean isNumeric(String v) {
        // A value below this unit's absolute zero counts as invalid. The && ensures new BigDecimal
        // only parses strings that passed isNumeric.
        return ResultFormatter.isNumeric(v)
                && new BigDecimal(v).compareTo(getMinimum()) >= 0;
    }

    // Lowest valid value (absolute zero) in this unit.
    public abstract BigDecimal getMinimum();

    // Converts a Celsius value into this unit.
    public abstract BigDecimal fromCelsius(BigDecimal t);

    // Converts a value in this unit into Celsius.
    public abstract BigDecimal toCelsius(BigDecimal t);
}
