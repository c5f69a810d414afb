package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.Screens;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.currency.CurrencyService;
import com.soltavik.converter.rates.RatesServer;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** The currency screen: bundled rates, the rate lines, and rates from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyFragmentTest {
    /**
     * The application context. Preferences and the category repository are read and written
     * through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The rates table the local server serves, written anew for each test.
     */
    private File table;
    private RatesServer server;

    @Before
    public void setUp() throws Exception {
        // Reflection clears the private static singleton field, so each test starts from bundled
        // rates. If the field is renamed, setUp fails with NoSuchFieldException.
        Field instance = CurrencyService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // seeds the bundled rates again, like a fresh app
        // Loading the categories first makes the repository's currency list available before any
        // screen opens.
        CategoryRepository.getInstance(context).load(context); // its currencies are the ones with rates
        table = File.createTempFile("rates", ".txt");
        FileOutputStream out = new FileOutputStream(table);
        // One line gives EUR a rate of 0.5 per USD, so after a download 10 USD must convert to 5
        // EUR.
        out.write("EUR 978 0.5 Euro\n".getBytes("UTF-8"));
        out.close();
        // The URL is read back from the server with getUsdUrl rather than built here, so the test
        // need not know the address it serves on.
        server = new RatesServer(table, 0);
        // With the URL saved under pref_ratesUrl, both refresh and auto-update download from the
        // local table.
        AppPrefs.putString(context, "pref_ratesUrl", server.getUsdUrl());
    }

    @After
    public void tearDown() {
        // The server is stopped and the file deleted after every test, so neither is left behind
        // for the next test.
        server.stop();
        table.delete();
    }

    private static UnitConverterActivity open(String from, String to) {
        // Not Screens.open: that turns the rates' auto-update off, and these tests need it on.
        UnitConverterActivity activity = Robolectric.buildActivity(UnitConverterActivity.class,
                Screens.converter("currency", from, to)).setup().get();
        // Idling runs the screen's posted start-up work before the tests read its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Types the value and reads the result. */
    private static String convert(UnitConverterActivity activity, String value) {
        ((TextView) activity.findViewById(R.id.txtInput)).setText(value);
        // The result is read straight after setText, which relies on the screen converting as the
        // text changes.
        return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
    }

    private static String text(UnitConverterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The download runs on its own thread: waits up to 5 s for it to keep a new time. */
    private boolean downloadedAfter(long time) throws InterruptedException {
        // A 5-second deadline with 20 ms polls makes a download that never arrives fail the
        // assertion instead of hanging the test.
        long end = System.currentTimeMillis() + 5000;
        // Any change to the saved time counts as a finished download.
        while (AppPrefs.getLong(context, "key_time") == time) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
        return true;
    }

    @Test
    public void bothRateLinesComeFromTheBundledRates() {
        // With auto-update off, no download can replace the bundled rates while this test runs.
        AppPrefs.putBoolean(context, "pref_autoUpdateCurrency", false);
        UnitConverterActivity activity = open("usd", "eur"); // bundled: 1 USD = 0.8615 EUR
        // 10 × 0.8615 = 8.615, which shows as 8.62 at two decimals.
        assertEquals("8.62", convert(activity, "10"));
        assertEquals("1 USD = 0.86 EUR", text(activity, R.id.textViewCurrencyExchangeRateLine1));
        // The reverse line is the inverse rate: 1 / 0.8615 = 1.1607…, shown as 1.16.
        assertEquals("1 EUR = 1.16 USD", text(activity, R.id.textViewCurrencyExchangeRateLine2));
    }

    @Test
    public void theUsdStepKeepsItsDigitsAndOnlyTheTwoDecimalSettingRoundsTheResult() {
        AppPrefs.putBoolean(context, "pref_autoUpdateCurrency", false);
        // Both currencies go through USD. 1 JPY is 1 / 155.42 USD, and that times 1468.25 gives
        // KRW.
        UnitConverterActivity activity = open("jpy", "krw"); // 1468.25 / 155.42 = 9.44698…
        assertEquals("9.45", convert(activity, "1"));
        AppPrefs.putBoolean(context, "pref_currencyUse2Precision", false);
        // 9.44698… at four decimals is 9.4470, and the trailing zero is dropped from the text.
        assertEquals("9.447", convert(activity, "1")); // at the display's 4 decimals
    }

    @Test
    public void refreshDownloadsTheRatesTheScreenUses() throws Exception {
        AppPrefs.putBoolean(context, "pref_autoUpdateCurrency", false);
        UnitConverterActivity activity = open("usd", "eur");
        assertEquals("8.62", convert(activity, "10"));
        MenuItem refresh = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.refresh);
        assertTrue(refresh.isVisible());
        // Calling the handler directly runs the same path as a tap on the refresh item.
        activity.onOptionsItemSelected(refresh);
        assertEquals(activity.getString(R.string.msg_updating), ShadowToast.getTextOfLatestToast());
        // Passing 0 treats "no download yet" as a saved time of 0. Any saved time ends the wait.
        assertTrue(downloadedAfter(0));
        // The screen now uses the downloaded EUR rate of 0.5: 10 × 0.5 = 5.
        assertEquals("5", convert(activity, "10"));
    }

    @Test
    public void openingAfterTheIntervalDownloads() throws Exception {
        // Writing key_time 13 hours into the past puts the last download beyond the 12-hour
        // interval, so opening the screen should start a download.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putLong("key_time", System.currentTimeMillis() - 13 * 3600 * 1000L).commit();
        // The value is read back through AppPrefs, so the wait below watches the same store the
        // download writes to.
        long before = AppPrefs.getLong(context, "key_time");
        UnitConverterActivity activity = open("usd", "eur"); // auto update is on, every 12 hours
        assertTrue(downloadedAfter(before));
        assertEquals("5", convert(activity, "10"));
    }
}
