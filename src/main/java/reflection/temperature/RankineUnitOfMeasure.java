/*
 * Converts Celsius to Rankine by shifting to Kelvin and scaling by 9/5; the reverse subtracts
 * 491.67, which is 273.15 × 9/5, so both directions agree on where absolute zero lies.
 */
package reflection.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RankineUnitOfMeasure extends TemperatureUnitOfMeasure {
    private static BigDecimal zero = BigDecimal.ZERO;
    private static BigDecimal kelvinOffset = new BigDecimal("273.15");
    private static BigDecimal rankineOffset = new BigDecimal("491.67");
    private static BigDecimal ratioDenominator = BigDecimal.valueOf(5);
    private static BigDecimal ratioNumerator = BigDecimal.valueOf(9);

    @Override
    public BigDecimal getMinimum() {
        return zero;
    }

    @Override
    public BigDecimal fromCelsius(BigDecimal t) {
        // e.g. 0 °C: 0 + 273.15 = 273.15, × 9 = 2458.35, / 5 = 491.67.
        return t.add(kelvinOffset)
                .multiply(ratioNumerator)
                .divide(ratioDenominator, getScale(), RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toCelsius(BigDecimal t) {
        // Subtracting 491.67 first undoes the Kelvin shift already expressed in Rankine degrees,
        // e.g. 491.67 − 491.67 = 0 °C.
        return t.subtract(rankineOffset)
                .multiply(ratioDenominator)
                .divide(ratioNumerator, getScale(), RoundingMode.HALF_UP);
    }
}
