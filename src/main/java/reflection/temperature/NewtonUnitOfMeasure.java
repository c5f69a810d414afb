/*
 * Converts between Celsius and Newton by the ratio 33/100 with no offset, so 0 maps to 0 in both
 * directions; inputs below -90.14 are rejected.
 */
package reflection.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NewtonUnitOfMeasure extends TemperatureUnitOfMeasure {
    private static BigDecimal zeroPoint = new BigDecimal("-90.14");
    private static BigDecimal denominator = BigDecimal.valueOf(100);
    private static BigDecimal numerator = BigDecimal.valueOf(33);

    @Override
    public BigDecimal getMinimum() {
        return zeroPoint;
    }

    @Override
    public BigDecimal fromCelsius(BigDecimal t) {
        // e.g. 100 × 33 = 3300, / 100 = 33, rounded HALF_UP to the scale from getScale().
        return t.multiply(numerator)
                .divide(denominator, getScale(), RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toCelsius(BigDecimal t) {
        // e.g. 33 × 100 = 3300, / 33 = 100.
        return t.multiply(denominator)
                .divide(numerator, getScale(), RoundingMode.HALF_UP);
    }
}
