/*
 * Checks that each result format stored under pref_resultFormat groups and separates a number as
 * expected, and that formatPlainText turns the shown text back into the plain number. The stored
 * format is cached by UnitValidator, so each change of preference is followed by clearing that
 * cache, and clearing it again after every test keeps a format from carrying over.
 */
package reflection;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import com.soltavik.converter.settings.UnitValidator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultFormatterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void useFormat(String format) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_resultFormat", format).commit();
        // Without clearing the cache, the newly committed format would not be read.
        UnitValidator.getInstance().clearResultFormatCache();
    }

    @After
    public void clearCache() {
        UnitValidator.getInstance().clearResultFormatCache();
    }

    @Test
    public void eachFormatGroupsAndReadsBack() {
        String[][] cases = {
                {"US_SPACE", "1 234 567.8912"},
                {"US_COMMA", "1,234,567.8912"},
                {"EU_SPACE", "1 234 567,8912"},
                {"EU_DOT", "1.234.567,8912"},
                {"EU_NONE", "1234567,8912"},
        };
        for (String[] c : cases) {
            useFormat(c[0]);
            // 1234567.89123 is cut to four decimals, .8912, and the grouping and decimal marks
            // follow the format. The format name is the assertion message.
            assertEquals(c[0], c[1], ResultFormatter.formatWithLocale(context, "1234567.89123"));
            // Every formatted text must read back to the same plain value with a dot decimal.
            assertEquals(c[0], "1234567.8912", ResultFormatter.formatPlainText(context, c[1]));
        }
    }

    @Test
    public void nonNumbersAndEmptyPassThrough() {
        useFormat("US_COMMA");
        assertEquals("abc", ResultFormatter.formatWithLocale(context, "abc"));
        // An empty text gives null, not an empty string.
        assertEquals(null, ResultFormatter.formatPlainText(context, ""));
    }
}
