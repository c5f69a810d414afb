/*
 * Celsius is the pivot of the temperature conversions, so both directions return the input
 * unchanged and only the -273.15 minimum limits input.
 */
package reflection.temperature;

import java.math.BigDecimal;

public class CelsiusUnitOfMeasure extends TemperatureUnitOfMeasure {
    private static final BigDecimal absoluteZero = new BigDecimal("-273.15");

    @Override
    public BigDecimal getMinimum() {
        return absoluteZero;
    }

    @Override
    public BigDecimal fromCelsius(BigDecimal t) {
        return t;
    }

    @Override
    public BigDecimal toCelsius(BigDecimal t) {
        return t;
    }
}
