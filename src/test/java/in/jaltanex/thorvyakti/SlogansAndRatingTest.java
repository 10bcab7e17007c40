/*
 * Checks two timed behaviours of MainActivity. The slogan changes every five seconds and is back
 * on the first one after 25 seconds in all. The rating prompt appears only on the seventh start,
 * once three days have passed since the first. open starts a fresh MainActivity each time and
 * returns the alert dialog it showed, if any.
 */
package in.jaltanex.thorvyakti;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SlogansAndRatingTest {

    @Test
    public void slogansFollowEachOtherEveryFiveSeconds() throws Exception {
        TextView slogan = AppHost.startMain().findViewById(R.id.animateTextViewWithShuffle);
        assertTrue(slogan.getText().toString().startsWith("स्वच्छता असे जेथे,"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(slogan.getText().toString().startsWith("कचरा कुंडीचा वापर करू,"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(slogan.getText().toString().startsWith("स्वच्छता असे जेथे,"));
    }

    @Test
    @Config(instrumentedPackages = "com.octopepper.apprate") // so that its clock is the one the test moves
    public void ratingDialogShowsOnTheSeventhOpeningThreeDaysAfterTheFirst() throws Exception {
        open();
        ShadowSystemClock.advanceBy(Duration.ofDays(3));
        // Openings two to six show nothing even after the three days, because the launch count has
        // not yet reached seven.
        for (int opening = 2; opening <= 6; opening++) {
            assertNull(open());
        }
        AlertDialog dialog = open();
        assertEquals("थोर व्यक्ती ॲपला रेटिंग द्या", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=in.jaltanex.thorvyakti",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // After the positive button, later openings show no prompt.
        assertNull(open());
    }

    @Test
    public void ratingDialogWaitsThreeDays() throws Exception {
        // Seven openings with the clock unmoved: the count alone does not bring up the prompt.
        for (int opening = 1; opening <= 7; opening++) {
            assertNull(open());
        }
    }

    private static AlertDialog open() throws Exception {
        // Clears the previous dialog record, so a null result means this start showed nothing.
        ShadowAlertDialog.reset();
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
