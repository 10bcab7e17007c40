/*
 * Shows the about screen and fills its version label from the build's version name through a
 * format string.
 */
package in.jaltanex.thorvyakti;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the app's name and its version.
 */
public class AboutActivity extends RootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.version, BuildConfig.VERSION_NAME));
    }
}
