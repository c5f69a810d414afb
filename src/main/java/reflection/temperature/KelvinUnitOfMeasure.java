/*
 * Kelvin differs from Celsius only by the 273.15 offset, so both conversions are exact additions
 * or subtractions with no rounding, and zero is the lowest accepted input.
 */
package reflection.temperature;

import java.math.BigDecimal;

public class KelvinUnitOfMeasure extends TemperatureUnitOfMeasure {
    private static BigDecimal zero = BigDecimal.ZERO;
    private static BigDecimal offset = new BigDecimal("273.15");

    @Override
    public BigDecimal getMinimum() {
        return zero;
    }

    @Override
    public BigDecimal fromCelsius(BigDecimal t) {
        return t.add(offset);
    }

    @Override
    public BigDecimal toCelsius(BigDecimal t) {
        return t.subtract(offset);
    }
}
