/*
 * Checks the main screen once its topics have loaded. Each drawer item must start the right page
 * or intent and close the drawer. Two back presses inside the time window must finish the
 * activity. FancyToast must pair each type with its background and icon. The select helper drives
 * the drawer the way a tap does and returns whatever activity the item started.
 */
package in.jaltanex.thorvyakti;

import static android.os.Looper.getMainLooper;
import static in.jaltanex.thorvyakti.TopicsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import in.jaltanex.thorvyakti.utils.FancyToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Store page address expected both in the rate intent's data and at the end of the share text.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=in.jaltanex.thorvyakti";

    @Test
    public void drawerItemsOpenTheirPagesAndCloseTheDrawer() throws Exception {
        MainActivity main = AppHost.startMain();
        // The home item starts MainActivity itself.
        assertEquals(MainActivity.class.getName(), select(main, R.id.nav_home).getComponent().getClassName());
        // The about page is really started through AppHost, so its version text can be read.
        View about = AppHost.start(select(main, R.id.nav_about)).getWindow().getDecorView();
        assertEquals("आवृत्ती 1.0.01", text(about, R.id.tv_version));
        Intent rate = select(main, R.id.nav_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        Intent chooser = select(main, R.id.nav_share);
        // The share item wraps the send intent in a chooser; the inner intent is read back from
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Check out थोर व्यक्ती!!! " + STORE, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://play.google.com/store/apps/developer?id=DRS%20Apps", select(main, R.id.nav_more).getDataString());
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesTheScreen() throws Exception {
        MainActivity main = AppHost.startMain();
        main.onBackPressed();
        assertEquals("बाहेर पाडण्यासाठी पुन्हा प्रेस करा!", text(ShadowToast.getLatestToast().getView(), R.id.toast_text));
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // After 2000 ms the first press's window has passed, so the next press counts only as a
        // new first press and the screen stays open.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // 1900 ms after the previous press is inside the window, so this press finishes the
        // activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void fancyToastGivesEachTypeItsHeaderAndIcon() {
        // Each row holds the type constant, the background drawable expected on the type view, and
        // the expected icon drawable. An icon of 0 means the type has no icon and the icon view is
        // gone.
        int[][] types = {
                {FancyToast.SUCCESS, R.drawable.success_shape, R.drawable.ic_check_black_24dp},
                {FancyToast.WARNING, R.drawable.warning_shape, R.drawable.ic_pan_tool_black_24dp},
                {FancyToast.ERROR, R.drawable.error_shape, R.drawable.ic_clear_black_24dp},
                {FancyToast.INFO, R.drawable.info_shape, R.drawable.ic_info_outline_black},
                {FancyToast.CONFUSING, R.drawable.confusing_shape, R.drawable.ic_refresh_black_24dp},
                {FancyToast.DEFAULT, R.drawable.default_shape, 0}};
        for (int[] type : types) {
            View toast = FancyToast.makeText(RuntimeEnvironment.getApplication(), "x", Toast.LENGTH_SHORT, type[0], true).getView();
            View icon = toast.findViewById(R.id.toast_icon);
            // Passing false for the icon flag hides the icon for every type.
            View hidden = FancyToast.makeText(RuntimeEnvironment.getApplication(), "x", Toast.LENGTH_SHORT, type[0], false).getView();
            assertEquals(View.GONE, hidden.findViewById(R.id.toast_icon).getVisibility());
            assertEquals(type[1], shadowOf(toast.findViewById(R.id.toast_type).getBackground()).getCreatedFromResId());
            assertEquals(type[2] == 0 ? View.GONE : View.VISIBLE, icon.getVisibility());
            if (type[2] != 0) {
                assertEquals(type[2], shadowOf(((android.widget.ImageView) icon).getDrawable()).getCreatedFromResId());
            }
        }
    }

    /** Picks a drawer item the way a tap does; the drawer closes and the page it opens is returned. */
    private static Intent select(MainActivity main, int item) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opens without animation, so the menu can be used at once.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Twenty frames of 50 ms, each with a draw, let the drawer's close animation run to the
        // end before it is checked.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(new Canvas());
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return shadowOf(main).getNextStartedActivity();
    }
}
