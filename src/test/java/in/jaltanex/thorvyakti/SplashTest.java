/*
 * Checks SplashActivity's timer. The main screen starts, and the splash finishes, only after eight
 * seconds, and the ad log records the ad as shown at that moment. Pressing back and destroying the
 * splash before that leaves nothing started and no ad shown.
 */
package in.jaltanex.thorvyakti;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensMainAfterEightSecondsAndShowsItsAd() throws Exception {
        Activity splash = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // 7900 ms falls just short of the delay; the next 200 ms crosses it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(7900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertFalse(shown());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(shown());
    }

    @Test
    public void backBeforeTheDelayOpensNothing() {
        // Started without AppHost's parcel round trip, since no extras are involved.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Idles past the eight-second point after destruction, so a timer left pending would have
        // fired by now.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(8100));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(shown());
    }

    private static boolean shown() {
        // Looks for the exact shown message among the log entries under the splash ad tag.
        return ShadowLog.getLogsForTag("DRSAdmobSplash").stream().anyMatch(log -> log.msg.equals("The ad was shown."));
    }
}
