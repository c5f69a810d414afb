/*
 * Converts Celsius to Romer as C × 21/40 + 7.5 and reverses it by removing the 7.5 before scaling
 * by 40/21; inputs below -135.90 are rejected.
 */
package reflection.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RomerUnitOfMeasure extends TemperatureUnitOfMeasure {
    private static BigDecimal zeroPoint = new BigDecimal("-135.90");
    private static BigDecimal numerator = BigDecimal.valueOf(21);
    private static BigDecimal denominator = BigDecimal.valueOf(40);
    private static BigDecimal offset = new BigDecimal("7.5");

    @Override
    public BigDecimal getMinimum() {
        return zeroPoint;
    }

    @Override
    public BigDecimal fromCelsius(BigDecimal t) {
        // e.g. 100 × 21 = 2100, / 40 = 52.5, + 7.5 = 60.
        return t.multiply(numerator)
                .divide(denominator, getScale(), RoundingMode.HALF_UP)
                .add(offset);
    }

    @Override
    public BigDecimal toCelsius(BigDecimal t) {
        // The offset must come off before scaling, e.g. 60 − 7.5 = 52.5, × 40 = 2100, / 21 = 100.
        return t.subtract(offset)
                .multiply(denominator)
                .divide(numerator, getScale(), RoundingMode.HALF_UP);
    }
}
