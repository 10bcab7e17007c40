/*
 * Checks MainActivity's offline path. With no active network the no-internet dialog appears and
 * ignores back. Its negative button opens the system settings and its positive button finishes the
 * screen. While online, no dialog is created.
 */
package in.jaltanex.thorvyakti;

import static in.jaltanex.thorvyakti.TopicsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoInternetTest {

    @Test
    public void offlineDialogStaysUntilAButtonIsChosen() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is what the start-up check sees as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        assertEquals("इंटरनेट कनेक्शन त्रुटी !", text(content, R.id.title));
        assertEquals("इंटरनेट जोडलेले नाही, इंटरनेटशी कनेक्ट करा आणि पुन्हा प्रयत्न करा.", text(content, R.id.message));

        dialog.onBackPressed();
        // Back leaves the dialog up, so this dialog is not cancellable.
        assertTrue(dialog.isShowing());
        content.findViewById(R.id.negativeBtn).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // The negative button dismissed the dialog, so it is shown again before the positive
        // button is tried.
        dialog.show();
        content.findViewById(R.id.positiveBtn).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void noDialogWhileOnline() throws Exception {
        AppHost.startMain();
        // Null here means startup created no Dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
