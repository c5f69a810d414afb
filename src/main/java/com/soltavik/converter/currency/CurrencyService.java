/*
 * Converts amounts between currencies using string rates from a rate provider, and seeds the
 * "currency" preferences file from a raw resource. getInstance builds one shared instance whose
 * constructor runs loadInitialData and then downloadData with the first caller's context. convert
 * parses the amount, fetches both rates, divides by the source rate and lets the target unit apply
 * its rate, then formats the result. refresh, updateRates and fetchRates pass straight to a rate
 * provider.
 */
package com.soltavik.converter.currency;

import android.content.Context;
import android.content.SharedPreferences;

import com.soltavik.common.utils.Logger;
import com.soltavik.converter.R;
import com.soltavik.converter.rates.PreferenceRateProvider;
import com.soltavik.converter.rates.RateProvider;
import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.settings.UnitValidator;
import com.soltavik.converter.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Set;

import reflection.ResultFormatter;
import reflection.currency.CurrencyUnitOfMeasure;

public class CurrencyService {
    /**
     * Created once under the class lock in getInstance and kept for the life of the process.
     */
    private static CurrencyService instance;

    private CurrencyService(Context context) {
        loadInitialData(context);
        downloadData(context);
    }

    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static CurrencyService getInstance(Context context) {
        synchronized (CurrencyService.class) {
            if (instance == null) {
                instance = new CurrencyService(context);
            }
            return instance;
        }
    }

    /**
     * Returns a new PreferenceRateProvider on every call, so convert asks two separate provider
     * objects for its two rates.
     */
    private RateProvider getRateProvider() {
        return new PreferenceRateProvider();
    }

    /**
     * Returns the string stored under KEY_CURRENCY, or an empty string when nothing has been
     * seeded yet.
     */
    public static String getSavedCurrency(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("currency", Context.MODE_PRIVATE);
        return sharedPreferences.getString("KEY_CURRENCY", "");
    }

    public static boolean isAvailable(@SuppressWarnings("unused") Context context) {
        return true;
    }

    private void loadInitialData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("currency", Context.MODE_PRIVATE);
        // Seeds only when the stored value is empty; if reading the raw resource fails, the stack
        // trace is printed and the value stays empty, so the next construction tries again.
        if (sharedPreferences.getString("KEY_CURRENCY", "").isEmpty()) {
            try {
                String data = CategoryRepository.readRawResource(context, R.raw.currency);
                System.out.println("data = " + data);
                sharedPreferences.edit().putString("KEY_CURRENCY", data).apply();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Logs the call and its context and does nothing else.
     */
    private void downloadData(Context context) {
        Logger.debug("CurrencyService", "downloadData() called with: " + "context = [" + context + "]");
    }

    /**
     * Returns an empty string for a blank amount, and throws ConversionException(-1) for a
     * non-numeric amount or rate and ConversionException(-101) when either rate is zero.
     */
    public String convert(Context context, String amount,
                          CurrencyUnitOfMeasure first, CurrencyUnitOfMeasure second) {
        if (StringUtils.isBlank(amount)) {
            return "";
        }
        if (!ResultFormatter.isNumeric(amount)) throw new ConversionException(-1);
        BigDecimal decimalAmount = new BigDecimal(amount);
        // Equal units skip the rate lookup, so the amount only goes through the zero and precision
        // steps below.
        if (!first.equals(second)) {
            String codeFirst = first.getCurrencyCode();
            String rateFirst = getRateProvider().getRate(context, codeFirst);
            String codeSecond = second.getCurrencyCode();
            String rateSecond = getRateProvider().getRate(context, codeSecond);
            if (!ResultFormatter.isNumeric(rateFirst)
                    || !ResultFormatter.isNumeric(rateSecond)) {
                throw new ConversionException(-1);
            }

            BigDecimal rate1 = new BigDecimal(rateFirst);
            BigDecimal rate2 = new BigDecimal(rateSecond);

            // The zero check runs before dividing because divide throws ArithmeticException on a
            // zero divisor. With DECIMAL128, 100 / 4 gives 25, keeping up to 34 significant
            // digits.
            if (BigDecimal.ZERO.compareTo(rate1) == 0
                    || BigDecimal.ZERO.compareTo(rate2) == 0) {
                throw new ConversionException(-101);
            }

            // Order matters: the amount goes through first's rate, then second's rate. The amount
            // in USD keeps its digits (1 JPY is 0.0064… USD); only the result is rounded.
            decimalAmount = decimalAmount.divide(rate1, MathContext.DECIMAL128);

            // final result
            decimalAmount = second.multiplyAmount(decimalAmount, rate2);

        }
        // compareTo ignores scale, so a result such as 0.000 (scale 3) is replaced by plain ZERO
        // and formats without trailing zeros.
        if (BigDecimal.ZERO.compareTo(decimalAmount) == 0) {
            decimalAmount = BigDecimal.ZERO;
        }

        UnitValidator unitValidator = UnitValidator.getInstance();
        // setScale leaves shorter values as they are and rounds longer ones half-up: 1.005 (scale
        // 3) becomes 1.01, while 2.5 stays 2.5.
        if (unitValidator.isCurrencyUse2Precision(context)) {
            // At most two decimals.
            return ResultFormatter.formatDecimal(context,
                    decimalAmount.setScale(Math.min(decimalAmount.scale(), 2), RoundingMode.HALF_UP));
        } else {
            return ResultFormatter.formatDecimal(context, decimalAmount);
        }
    }


    /**
     * Asks the provider to update unconditionally, unlike fetchRates, which calls updateIfNeeded.
     */
    public void refresh(Context context) {
        getRateProvider().forceUpdate(context);
    }

    /**
     * The codes are the key set of the provider's rate map.
     */
    public Set<String> getCurrencyCodes(Context context) {
        return getRateProvider().getRates(context).keySet();
    }

    /**
     * Delegates to fetchRates, so both public update paths end in updateIfNeeded.
     */
    public void updateRates(Context context) {
        fetchRates(context);
    }

    /**
     * Fetch currencies rate
     */
    public void fetchRates(Context context) {
        getRateProvider().updateIfNeeded(context);
    }
}
