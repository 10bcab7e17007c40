/*
 * Shows a full-screen splash with a spinner while the ad SDKs start and one interstitial loads,
 * then after a fixed delay opens MainActivity and shows the interstitial if it has loaded by then.
 * onCreate runs the steps in order: views, SDK setup, ad load, then the timer. The load callback
 * stores the ad in interstitialAd and attaches a content callback, which clears the field once the
 * ad is dismissed or fails to show. Since showAds is called only when the timer finishes, an ad
 * that loads after the delay is not shown.
 */
package in.jaltanex.thorvyakti;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Splash screen that loads an interstitial ad and shows it when moving on to the main page.
 */
public class SplashActivity extends AppCompatActivity {

    private final String TAG = "DRSAdmobSplash";

    private ProgressBar spinner;
    private ImageView mImageViewLogo;
    private TextView mTextViewApp;
    private TextView mTextViewWB;

    private InterstitialAd interstitialAd;
    private CountDownTimer splashTimer;
    /**
     * In milliseconds. With the 1000 ms tick used in goToMainPage, the timer ticks about eight
     * times, and the ticks do nothing.
     */
    private final int SPLASH_DELAY = 8000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView or the platform throws. Together
        // with the full-screen flag, this hides the title and the status bar on the splash.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        initializeViews();
        initializeAdmob();
        loadAds();
        goToMainPage();
    }

    private void initializeViews() {
        spinner = findViewById(R.id.spinner);
        spinner.setVisibility(View.VISIBLE);
    }

    private void goToMainPage() {
        splashTimer = new CountDownTimer(SPLASH_DELAY, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            // Runs once after SPLASH_DELAY ms: it starts MainActivity, finishes this activity,
            // hides the spinner, then shows the interstitial if one has loaded.
            public void onFinish() {
                Intent mainPageIntent = new Intent(getBaseContext(), MainActivity.class);

                startActivity(mainPageIntent);
                finish();
                spinner.setVisibility(View.GONE);
                showAds();

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay ends opens nothing.
        splashTimer.cancel();
        super.onDestroy();
    }

    /**
     * Starts the Google Mobile Ads SDK, whose callback only logs each adapter's description and
     * latency, registers the configured test device id for ad requests, and starts AppLovin with
     * its own test advertising id. None of these callbacks gate the ad load or the timer, so
     * onCreate calls loadAds right after without waiting.
     */
    private void initializeAdmob() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d(TAG, String.format("Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });

        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add(getString(R.string.testDeviceId));
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The request configuration applies to ad requests made after this call, so it has to come
        // before loadAds.
        MobileAds.setRequestConfiguration(configuration);

        {
            //AppLovin
            AppLovinSdk.getInstance(getApplicationContext()).getSettings().setTestDeviceAdvertisingIds(Collections.singletonList(getString(R.string.device_gaid)));
            AppLovinSdk.initializeSdk(SplashActivity.this, new AppLovinSdk.SdkInitializationListener() {

                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    Log.e(TAG, "Applovin SDK initialized.");
                }
            });
        }

    }

    /**
     * Requests one interstitial with the splash ad unit id. On success the ad is kept and given
     * its content callback; on failure the field is set to null, so showAds later only logs.
     */
    private void loadAds() {
        InterstitialAd.load(this, getString(R.string.admob_splashAd),
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        Log.e(TAG, "onAdLoaded: ");
                        interstitialAd = ad;
                        setCallBack();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e(TAG, "onAdFailedToLoad: " + adError.getMessage());
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Dereferences interstitialAd directly; its only caller is onAdLoaded, right after the field
     * is assigned.
     */
    private void setCallBack() {

        interstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        interstitialAd = null;
                        Log.e(TAG, "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        interstitialAd = null;
                        Log.e(TAG, "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.e(TAG, "The ad was shown.");
                    }
                });
    }

    /**
     * Shows the ad only when one has loaded and has not been cleared by a dismissal or a show
     * failure; otherwise it only logs.
     */
    private void showAds() {
        if (interstitialAd != null) {
            interstitialAd.show(SplashActivity.this);
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
}
