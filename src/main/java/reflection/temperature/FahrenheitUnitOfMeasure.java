/*
 * Converts between Celsius and Fahrenheit as F = C × 9/5 + 32 and rejects inputs below -459.67
 * through getMinimum.
 */
package reflection.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FahrenheitUnitOfMeasure extends TemperatureUnitOfMeasure {
    private static BigDecimal absoluteZero = new BigDecimal("-459.67");
    private static BigDecimal offset = BigDecimal.valueOf(32);
    private static BigDecimal ratioNumerator = BigDecimal.valueOf(5);
    private static BigDecimal ratioDenominator = BigDecimal.valueOf(9);

    @Override
    public BigDecimal getMinimum() {
        return absoluteZero;
    }

    @Override
    public BigDecimal fromCelsius(BigDecimal t) {
        // Multiplying before dividing leaves the HALF_UP division as the only rounding step, e.g.
        // 100 × 9 = 900, / 5 = 180, + 32 = 212.
        return t.multiply(ratioDenominator)
                .divide(ratioNumerator, getScale(), RoundingMode.HALF_UP)
                .add(offset);
    }

    @Override
    public BigDecimal toCelsius(BigDecimal t) {
        // The inverse order removes the offset first, e.g. 212 − 32 = 180, × 5 = 900, / 9 = 100.
        return t.subtract(offset)
                .multiply(ratioNumerator)
                .divide(ratioDenominator, getScale(), RoundingMode.HALF_UP);
    }
}
