/*
 * Represents a currency by its code, set through setCurrencyCode. Conversion is delegated to the
 * singleton CurrencyService. The two helper methods move amounts through USD.
 */
package reflection.currency;

import android.content.Context;

import com.soltavik.converter.currency.CurrencyService;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitOfMeasure;

public class CurrencyUnitOfMeasure extends UnitOfMeasure {

    private String currencyCode;

    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure targetUOM) {
        return CurrencyService.getInstance(context)
                .convert(context, value, this, (CurrencyUnitOfMeasure) targetUOM);
    }

    @Override
    public boolean isNumeric(String value) {
        return ResultFormatter.isNumeric(value);
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal divideAmount(BigDecimal amountInUsd, BigDecimal usdRateToTarget) {
        // Rounds half up to getScale(). For example, 11 USD / 0.9 at scale 2 gives 12.22.
        return amountInUsd.divide(usdRateToTarget, getScale(), RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyAmount(BigDecimal amountInNative, BigDecimal nativeRateToUsd) {
        // Exact product with no rounding. For example, 10 × 1.1 gives 11 USD.
        return amountInNative.multiply(nativeRateToUsd);
    }
}
