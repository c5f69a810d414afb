package com.soltavik.converter.rates;

import android.content.Context;

import com.soltavik.converter.currency.entity.CurrencyEntity;
import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.converter.util.DeviceUtils;

import java.util.Map;

/**
 * Keeps a map of rates keyed by currency code. Subclasses fill it in loadRates and refresh it in
 * fetchRates.
 */
public abstract class RateProvider {


    protected volatile Map<String, CurrencyEntity> rates;

    /**
     * get refreshed and caches if needed
     *
     * @param context - any context
     * @param id      - currency's code
     * @return - String rates
     */
    public String getRate(Context context, String id) {
        // Loaded lazily on the first call. This relies on loadRates always assigning the map.
        if (rates == null) {
            loadRates(context);
        }
        CurrencyEntity entity = rates.get(id);
        // An unknown code may start a refresh before failing, so a later call can succeed.
        // ErrorHandler maps -101 to the no-currency message.
        if (entity == null) {
            updateIfNeeded(context);
            throw new ConversionException(-101);
        }
        return entity.getRate();
    }


    @Deprecated
    public void forceUpdate(Context context) {
        fetchRates(context);
    }

    public Map<String, CurrencyEntity> getRates(Context context) {
        if (rates == null) {
            loadRates(context);
        }
        return rates;
    }

    public abstract long getLastUpdateTime(Context context);

    public abstract void loadRates(Context context);

    public abstract void fetchRates(Context context);

    /**
     * Fetches new rates when auto update is on, the refresh interval (in hours) has passed
     * or the clock went back, and the network is connected
     */
    public void updateIfNeeded(Context context) {
        long currentTime = System.currentTimeMillis();
        long updateTime = getLastUpdateTime(context);

        // Hours to milliseconds. The default "12" gives 12*60*60*1000 = 43,200,000 ms. A
        // non-numeric pref value makes Long.valueOf throw.
        long updateInterval = Long.valueOf(AppPrefs.getStringWithDefault(context, "pref_currencyRefreshInterval", "12")) * 60 * 60 * 1000;
        boolean autoUpdateCurrency = AppPrefs.getBoolean(context, "pref_autoUpdateCurrency", true);
        if (autoUpdateCurrency &&
                (currentTime - updateTime > updateInterval || currentTime < updateTime) && DeviceUtils.isNetworkConnected(context)) {
            fetchRates(context);
        }
    }
}
