/*
 * Checks how CurrencyService gets and keeps rates. Each test clears the service singleton and
 * writes a two-line table (EUR at a rate the test picks, GBP at 0.8) to a temp file that
 * RatesServer serves. It points pref_ratesUrl at that server, then calls updateRates or refresh.
 * Downloads run on another thread, so tests poll with within for key_time or for the conversion of
 * 10 USD to change. Rates count units per USD: EUR at 0.5 gives 5, and at 0.25 gives 2.5.
 */
package com.soltavik.converter.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.soltavik.converter.R;
import com.soltavik.converter.rates.RatesServer;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.util.AppPrefs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import reflection.currency.CurrencyUnitOfMeasure;

/** Rates come from the stand-in RatesServer on 127.0.0.1, reached through pref_ratesUrl. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private File table;
    private RatesServer server;
    private CurrencyService service;

    @Before
    public void setUp() throws Exception {
        // Reflection clears the private static instance, so getInstance builds a new service that
        // reads the current settings.
        Field instance = CurrencyService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // each test starts like a fresh app
        table = File.createTempFile("rates", ".txt");
        writeTable("0.5");
        // getUsdUrl gives the address this server answers on, which the service then reads from
        // pref_ratesUrl.
        server = new RatesServer(table, 0);
        AppPrefs.putString(context, "pref_ratesUrl", server.getUsdUrl());
        service = CurrencyService.getInstance(context);
    }

    @After
    public void tearDown() {
        server.stop();
        table.delete();
    }

    private void writeTable(String eurRate) throws Exception {
        FileOutputStream out = new FileOutputStream(table);
        // Each line holds code, numeric code, rate and name, separated by spaces. Only the EUR
        // rate changes between tests.
        out.write(("EUR 978 " + eurRate + " Euro\nGBP 826 0.8 Pound\n").getBytes("UTF-8"));
        out.close();
    }

    /** 10 USD in the given currency, as a number. */
    private BigDecimal tenUsdIn(String code) {
        CurrencyUnitOfMeasure usd = new CurrencyUnitOfMeasure();
        usd.setCurrencyCode("USD");
        CurrencyUnitOfMeasure to = new CurrencyUnitOfMeasure();
        to.setCurrencyCode(code);
        // convertAndFormat returns text. Parsing it lets the tests compare values with compareTo,
        // which ignores scale.
        return new BigDecimal(usd.convertAndFormat(context, "10", to));
    }

    private boolean converts(String expected) {
        return tenUsdIn("EUR").compareTo(new BigDecimal(expected)) == 0;
    }

    private long time() {
        return AppPrefs.getLong(context, "key_time");
    }

    /** The download runs on its own thread: poll for its effect. */
    private static boolean within(long millis, BooleanSupplier condition) throws InterruptedException {
        // Checks every 20 ms and returns false once the deadline passes with the condition still
        // false. Used with assertFalse, it waits the full time to show that nothing changed.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
        return true;
    }

    @Test
    public void updateRatesDownloadsThroughTheSettingAndKeepsTheTime() throws Exception {
        long before = System.currentTimeMillis();
        service.updateRates(context);
        // key_time is stored after a download, so a time at or after the start shows that this
        // call stored it.
        assertTrue(within(5000, () -> time() >= before));
        assertTrue(converts("5"));
        // 10 × 0.8 = 8 GBP.
        assertEquals(0, tenUsdIn("GBP").compareTo(new BigDecimal("8")));
    }

    @Test
    public void updateRatesFollowsTheIntervalAndTheAutoUpdateSetting() throws Exception {
        service.updateRates(context);
        assertTrue(within(5000, () -> time() != 0));
        long first = time();
        writeTable("0.25");
        service.updateRates(context); // within the 12 hours: no download
        // With key_time unchanged for the whole 500 ms, no download happened, and the conversion
        // still uses 0.5.
        assertFalse(within(500, () -> time() != first));
        assertTrue(converts("5"));

        // The interval is one hour and the stored time is moved back two hours, so the interval
        // has passed.
        AppPrefs.putString(context, "pref_currencyRefreshInterval", "1");
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putLong("key_time", first - 2 * 3600 * 1000).commit();
        AppPrefs.putBoolean(context, "pref_autoUpdateCurrency", false);
        service.updateRates(context); // interval passed, but auto update is off
        // With auto update off, the conversion stays at 5 for 500 ms instead of becoming 2.5.
        assertFalse(within(500, () -> converts("2.5")));
        AppPrefs.putBoolean(context, "pref_autoUpdateCurrency", true);
        service.updateRates(context);
        assertTrue(within(5000, () -> converts("2.5")));
    }

    @Test
    public void refreshShowsAChangedRate() throws Exception {
        service.refresh(context);
        assertTrue(within(5000, () -> converts("5")));
        writeTable("0.25");
        service.refresh(context); // forced, within the interval
        assertTrue(within(5000, () -> converts("2.5")));
    }

    @Test
    public void withTheServerStoppedTheLastRatesStay() throws Exception {
        service.refresh(context);
        assertTrue(within(5000, () -> time() != 0));
        long first = time();
        // After the server stops, refresh gets no table, so key_time stays the same and the 0.5
        // rate still applies.
        server.stop();
        service.refresh(context);
        assertFalse(within(500, () -> time() != first));
        assertTrue(converts("5"));
    }

    @Test
    public void fallbackIsTheBundledFileThenTheLastDownload() throws Exception {
        String bundled = CategoryRepository.readRawResource(context, R.raw.currency);
        // Before any download, the EUR rate comes from the raw currency resource bundled with the
        // app.
        BigDecimal eur = new BigDecimal(new JSONObject(bundled).getJSONObject("eur").getString("rate"));
        // at two decimals, as pref_currencyUse2Precision is by default
        assertEquals(0, tenUsdIn("EUR").compareTo(eur.multiply(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP)));
        // After refresh, the downloaded table replaces the bundled rate.
        service.refresh(context);
        assertTrue(within(5000, () -> converts("5")));
    }

    @Test
    public void aBadEntryDoesNotDropTheRest() {
        // Stores an EUR entry and an XXX entry that has only a code, with no rate.
        context.getSharedPreferences("currency", Context.MODE_PRIVATE).edit().putString("KEY_CURRENCY",
                "{\"eur\":{\"code\":\"EUR\",\"alphaCode\":\"EUR\",\"numericCode\":\"978\",\"rate\":0.5,"
                        + "\"date\":\"Mon, 1 Dec 2025 00:00:01 GMT\"},\"xxx\":{\"code\":\"XXX\"}}").commit();
        // USD is present though the stored JSON has no USD entry, and the incomplete XXX entry is
        // dropped without losing EUR.
        assertEquals(new HashSet<>(Arrays.asList("EUR", "USD")), service.getCurrencyCodes(context));
        context.getSharedPreferences("currency", Context.MODE_PRIVATE).edit().putString("KEY_CURRENCY", "{}").commit();
        // An empty object still yields USD.
        assertEquals(new HashSet<>(Arrays.asList("USD")), service.getCurrencyCodes(context));
    }
}
