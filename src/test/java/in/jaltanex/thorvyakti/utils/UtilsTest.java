/*
 * Checks the utilities against Robolectric's application. The application holder stores the font
 * and night settings in the lastposition preferences. SharedPrefUtils keeps strings in a separate
 * book_app file. convertStreamToString normalises line endings and closes its stream.
 * createHttpConnection returns an unopened connection with default settings.
 */
package in.jaltanex.thorvyakti.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void applicationKeepsFontAndNightInLastPosition() {
        ApplicationContextHolder app = ApplicationContextHolder.getAppInstance();
        // The holder is the same application instance that Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), app);
        // Both settings read 0 before anything is saved.
        assertEquals(0, app.getFont());
        assertEquals(0, app.getNight());
        app.saveFont(3);
        app.saveNight(1);
        assertEquals(3, app.getFont());
        assertEquals(1, app.getNight());
        // The font is stored under the key font in lastposition, so other code reading that file
        // sees it.
        assertEquals(3, app.getSharedPreferences("lastposition", Context.MODE_PRIVATE).getInt("font", 0));
    }

    @Test
    public void sharedPrefUtilsKeepsStringsInBookApp() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("none", SharedPrefUtils.getFromSharedPreference(app, SharedPrefUtils.SHPREF_USER_COINS, "none"));
        SharedPrefUtils.saveToSharedPreference(app, SharedPrefUtils.SHPREF_USER_COINS, "12");
        assertEquals("12", SharedPrefUtils.getFromSharedPreference(app, SharedPrefUtils.SHPREF_USER_COINS, "none"));
        assertEquals("12", app.getSharedPreferences("book_app", Context.MODE_PRIVATE).getString("user_coins", null));
        // SharedPrefUtils writes only to book_app, never to lastposition.
        assertFalse(app.getSharedPreferences("lastposition", Context.MODE_PRIVATE).contains("user_coins"));
    }

    @Test
    public void convertStreamToStringEndsEveryLineAndClosesTheStream() {
        boolean[] closed = {false};
        ByteArrayInputStream stream = new ByteArrayInputStream("a\r\nb".getBytes()) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        // The CRLF input comes out with \n after each line, including the last line, which had no
        // terminator.
        assertEquals("a\nb\n", Utility.convertStreamToString(stream));
        assertTrue(closed[0]);
    }

    @Test
    public void createHttpConnectionIsUnconnectedWithItsSettings() throws Exception {
        // Nothing listens on port 1: connecting would throw.
        HttpURLConnection connection = Utility.createHttpConnection("http://localhost:1/topics");
        assertEquals("http://localhost:1/topics", connection.getURL().toString());
        assertTrue(connection.getDoInput());
        assertTrue(connection.getUseCaches());
        assertTrue(connection.getInstanceFollowRedirects());
        // Zero means no timeout was set; HttpURLConnection treats 0 as waiting without limit.
        assertEquals(0, connection.getConnectTimeout());
        assertEquals(0, connection.getReadTimeout());
    }
}
