/*
 * Converts between Celsius and Réaumur by the factor 4/5 and back by 5/4 with no offset; the
 * lowest accepted input is -218.52, which is -273.15 × 4/5.
 */
package reflection.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ReaumurUnitOfMeasure extends TemperatureUnitOfMeasure {
    private static BigDecimal zeroPoint = new BigDecimal("-218.52");
    private static BigDecimal numerator = BigDecimal.valueOf(4);
    private static BigDecimal denominator = BigDecimal.valueOf(5);

    @Override
    public BigDecimal getMinimum() {
        return zeroPoint;
    }

    @Override
    public BigDecimal fromCelsius(BigDecimal t) {
        // e.g. 100 × 4 = 400, / 5 = 80.
        return t.multiply(numerator)
                .divide(denominator, getScale(), RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toCelsius(BigDecimal t) {
        // e.g. 80 × 5 = 400, / 4 = 100.
        return t.multiply(denominator)
                .divide(numerator, getScale(), RoundingMode.HALF_UP);
    }
}
