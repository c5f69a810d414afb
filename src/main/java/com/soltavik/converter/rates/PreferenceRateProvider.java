package com.soltavik.converter.rates;

import android.content.Context;
import android.preference.PreferenceManager;

import com.soltavik.common.utils.Logger;
import com.soltavik.converter.currency.CurrencyService;
import com.soltavik.converter.currency.entity.CurrencyEntity;
import com.soltavik.converter.util.AppPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Download from cloud and save to shared preference
 */

public class PreferenceRateProvider extends RateProvider {
    @Override
    public synchronized long getLastUpdateTime(Context context) {
        return AppPrefs.getLong(context, "key_time");
    }

    @Override
    public void loadRates(Context context) {
        // The new map replaces the old one only once it is full, so a reader on another thread
        // never sees it half filled. An entry that fails to parse is skipped, and USD is added
        // after any failure.
        HashMap<String, CurrencyEntity> loaded = new HashMap<>();
        try {
            String savedCurrency = CurrencyService.getSavedCurrency(context);
            ArrayList<CurrencyEntity> list = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(savedCurrency);
            // With org.json, names() is null for an empty object. That ends in the catch and
            // leaves only USD.
            JSONArray names = jsonObject.names();

            for (int i = 0; i < names.length(); i++) {
                try {
                    // The entry's key is only used for lookup. The map id comes from the "code" field.
                    JSONObject object = jsonObject.getJSONObject(names.getString(i));
                    CurrencyEntity entity = new CurrencyEntity();
                    entity.setId(object.getString("code"));
                    entity.setRate(object.getString("rate"));
                    entity.setDate(object.getString("date"));
                    entity.setNumericCode(object.getString("numericCode"));
                    entity.setAlphaCode(object.getString("alphaCode"));
                    list.add(entity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            for (CurrencyEntity entity : list) {
                loaded.put(entity.getId(), entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // add USD
        CurrencyEntity entity = new CurrencyEntity("USD", "1");
        loaded.put(entity.getId(), entity);
        rates = loaded;
    }

    @Override
    public void fetchRates(final Context context) {
        // The download runs on a background thread and this method returns at once. The map is
        // replaced later, from that thread, once the new one is full.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = null;
                try {
                    jsonObject = RatesDownloader.fetchUsdRates(context);
                    if (Logger.DEBUG) {
                        Logger.log("FirebaseCurrencyProvide", "jsonObject = " + jsonObject);
                    }
                    // apply updates the in-memory preferences at once and writes them to disk
                    // later.
                    context.getSharedPreferences("currency", Context.MODE_PRIVATE)
                            .edit().putString("KEY_CURRENCY", jsonObject.toString()).apply();
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .edit().putLong("key_time", System.currentTimeMillis()).apply();
                    loadRates(context);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
