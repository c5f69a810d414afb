/*
 * Converts a cooking amount, given as text, between two CookingUnitOfMeasure instances and returns
 * it formatted by ResultFormatter. The value moves to grams or millilitres and then to the target
 * unit. When one side is mass and the other is volume, it is multiplied or divided by a density
 * chosen by an ingredient key.
 */
package reflection.cooking;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;

public class CookingUtils {

    /**
     * Multipliers from millilitres to grams, applied through scaleByDensity and divideByDensity.
     */
    private static final BigDecimal waterDensity = new BigDecimal("0.9977");
    private static final BigDecimal flourDensity = new BigDecimal("0.550");
    private static final BigDecimal butterDensity = new BigDecimal("0.911");
    private static final BigDecimal honeyDensity = new BigDecimal("1.36");
    private static final BigDecimal oliveOilDensity = new BigDecimal("0.918");
    private static final BigDecimal saltDensity = new BigDecimal("2.16");
    private static final BigDecimal sugarDensity = new BigDecimal("0.95");
    private static final BigDecimal coffeeInstantDensity = new BigDecimal("0.23");
    private static final BigDecimal coffeeGroundDensity = new BigDecimal("0.38");

    public static String convert(Context context, String valueStr, CookingUnitOfMeasure srcUnit, CookingUnitOfMeasure dstUnit, String key) {
        // Empty input gives an empty string rather than an error.
        if (StringUtils.isEmpty(valueStr)) {
            return "";
        }
        if (!ResultFormatter.isNumeric(valueStr)) {
            throw new ConversionException(-1);
        }

        BigDecimal value = new BigDecimal(valueStr);
        // Compares references, so the same instance skips all arithmetic and is only formatted.
        if (srcUnit != dstUnit) {
            BigDecimal result;
            if (srcUnit.isVolume()) {
                result = srcUnit.toBaseVolume(value);
            } else {
                result = srcUnit.toBaseMass(value);
            }
            if (!sameKind(srcUnit, dstUnit)) {
                if (srcUnit.isVolume()) {
                    // Volume to mass: 250 ml flour × 0.550 = 137.500 g.
                    result = scaleByDensity(result, key);
                } else {
                    // Mass to volume divides at the source unit's scale. For example, 100 g sugar
                    // / 0.95 = 105.26… ml.
                    result = divideByDensity(result, key, srcUnit.getScale());
                }
            }

            if (dstUnit.isVolume()) {
                value = dstUnit.fromBaseVolume(result);
            } else {
                value = dstUnit.fromBaseMass(result);
            }
        }
        // A zero carrying a scale, such as 0.000, compares equal to ZERO and is replaced so it
        // formats as a plain zero.
        value = BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
        return ResultFormatter.formatDecimal(context, value);
    }

    private static BigDecimal densityOf(String key) {
        if ("water".equals(key))
            return waterDensity;
        if ("flour".equals(key))
            return flourDensity;
        if ("butter".equals(key))
            return butterDensity;
        if ("honey".equals(key))
            return honeyDensity;
        if ("oliveOil".equals(key))
            return oliveOilDensity;
        if ("salt".equals(key))
            return saltDensity;
        if ("sugar".equals(key))
            return sugarDensity;
        if ("coffeeInstant".equals(key))
            return coffeeInstantDensity;
        if ("coffeeGround".equals(key))
            return coffeeGroundDensity;
        // An unknown or null key means a density of 1, so grams and millilitres are swapped 1:1.
        return BigDecimal.ONE;
    }

    private static BigDecimal scaleByDensity(BigDecimal value, String key) {
        return value.multiply(densityOf(key));
    }

    private static BigDecimal divideByDensity(BigDecimal value, String key, int scale) {
        return value.divide(densityOf(key), scale, RoundingMode.HALF_UP);
    }

    private static boolean sameKind(CookingUnitOfMeasure leftUOM, CookingUnitOfMeasure rightUOM) {
        return leftUOM.isVolume() && rightUOM.isVolume() || leftUOM.isMass() && rightUOM.isMass();
    }
}
