/*
 * Base activity that plays the fade-in and fade-out transition on a fresh launch and on later
 * restarts. onCreate sets onStartCount to 1, or to 2 when restoring state. onStart then either
 * raises 1 to 2 or, once the count is above 1, plays the fade.
 */
package in.jaltanex.thorvyakti;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class RootActivity extends AppCompatActivity {
    int onStartCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onStartCount = 1;

        if (savedInstanceState == null) {
            // first time load
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            onStartCount = 2;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (onStartCount > 1) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        } else if (onStartCount == 1) {
            onStartCount++;
        }

    }

}
