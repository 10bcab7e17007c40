/*
 * Shows the home screen: a drawer of navigation entries, a rotating banner of text lines, and a
 * list of topics read from a bundled JSON asset. onCreate calls initViews first so the topic list
 * and adapter exist, then parses the asset on one background thread and posts the result back to
 * the main thread, where it replaces the list contents, refreshes the adapter and hides the
 * spinner. Tapping a topic opens SubTopicActivity for it, and the drawer items open other screens
 * or outside links. When no network is found at startup, a dialog that cannot be cancelled covers
 * the screen, and back must be pressed twice within two seconds to leave.
 */
package in.jaltanex.thorvyakti;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anupamchugh.fadeslidetextandimageview.AnimateTextView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.octopepper.apprate.AppRate;

import in.jaltanex.thorvyakti.response.Response;
import in.jaltanex.thorvyakti.response.Topic;
import in.jaltanex.thorvyakti.subtopic.SubTopicActivity;
import in.jaltanex.thorvyakti.topic.TopicsAdapter;
import in.jaltanex.thorvyakti.utils.FancyGifDialogListener;
import in.jaltanex.thorvyakti.utils.FancyNoInternet;
import in.jaltanex.thorvyakti.utils.FancyToast;
import in.jaltanex.thorvyakti.utils.Utility;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Acts as both the drawer's item listener and the topic adapter's click listener, so both kinds of
 * selection land in this activity.
 */
public class MainActivity extends RootActivity implements NavigationView.OnNavigationItemSelectedListener, TopicsAdapter.TopicItemClickListener {

    private static final String TAG = MainActivity.class.getSimpleName();

    private RecyclerView rvTopics;
    private TopicsAdapter topicsAdapter;
    private List<Topic> listTopics;
    /**
     * The first back press sets this flag and a delayed task clears it two seconds later; a second
     * press while it is true leaves the screen.
     */
    boolean doubleBackToExitPressedOnce = false;

    SpinKitView spinner;
    private Toolbar tooltext;
    private AdRequest adRequest;
    private Dialog dialog;


    private Handler handler;
    private Runnable runnable;
    /**
     * Kept so that a second back press can cancel the exit hint before leaving.
     */
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* View */
        setContentView(R.layout.activity_main);

        /* Toolbar */
        tooltext = findViewById(R.id.tooltext);
        tooltext.setTitle(R.string.app_name_blank);
        tooltext.setTitleTextColor(Color.WHITE);

        /*Animate The Text View*/
        AnimateTextView animateTextView = findViewById(R.id.animateTextViewWithShuffle);

        // Each entry is one two-line slogan. The view cycles through them at the interval set on
        // the next call.
        animateTextView.setTextArray(new String[]{"स्वच्छता असे जेथे,\n" +
                        "आरोग्य वसे तेथे.",
                "कचरा कुंडीचा वापर करू,\n" +
                        "सुंदर परिसर निर्माण करू.",
                "स्वच्छ सुंदर परिसरातुन,\n" +
                        "सुंदर सुसंस्कृत नागरिक घडतात.",
                "स्वच्छ शाळा करा हातांनी,\n" +
                        "सुंदर गाणी गाऊ मुखांनी.",
                "स्वच्छ सुंदर परिसर,\n" +
                        "जीवन निरोगी निरंतर."});
        animateTextView.setInterval(5, TimeUnit.SECONDS);

        // Must run before the loader below, because it creates listTopics and topicsAdapter, which
        // the background task's result fills and refreshes.
        initViews();

        // Starts the mobile ads SDK. The completion callback is empty, so nothing here waits for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The rating prompt uses this builder. Both buttons get null listeners, so this code
        // attaches no action of its own to them; AppRate receives the builder along with the day
        // and launch thresholds set below.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.appraterTitle))
                .setMessage(getString(R.string.appraterMessage))
                .setPositiveButton(getString(R.string.appraterLike), null)
                .setNeutralButton(getString(R.string.appraterDislike), null);

        new AppRate(this)
                .setCustomDialog(builder)
                .setMinDaysUntilPrompt(3)
                .setMinLaunchesUntilPrompt(7)
                .init();

        /* Navigation bar */
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon. The syncState call after
        // the listener is added puts the icon in step with the drawer's current open or closed
        // state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, tooltext, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);

        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // A single background thread reads and parses the asset. The result goes back through a
        // main-looper handler because the list, adapter and spinner must be touched on the UI thread.
        // The thread ends once that one task is done.
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());

        /* Load the topics from the bundled JSON off the main thread */
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Stays empty if opening the asset fails, and is logged only when parsing
                // succeeds.
                String jsonStrResponse = "";
                // Results are collected in a local list first, so the background thread never
                // touches listTopics, which is read by the adapter on the UI thread.
                final List<Topic> parsedTopics = new ArrayList<>();
                try {
                    InputStream is = getAssets().open("thorvyakti.json");
                    jsonStrResponse = Utility.convertStreamToString(is);

                    Gson gson = new GsonBuilder().create();
                    Response responseBody = gson.fromJson(jsonStrResponse, Response.class);

                    // Topics are copied only after the whole asset has parsed, so a read or parse
                    // failure leaves parsedTopics empty.
                    parsedTopics.addAll(responseBody.getTopics());

                    Log.d("JSON Response", jsonStrResponse);
                } catch (Exception exc) {
                    // A read or parse failure is only logged. No topics are then handed on, and the
                    // post below still runs, so the spinner is hidden either way.
                    Log.d("Error:", exc.getMessage());
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first makes the list equal to parsedTopics instead of appending
                        // to any earlier contents.
                        listTopics.clear();
                        listTopics.addAll(parsedTopics);
                        // A full refresh is used because the whole list was replaced at once.
                        topicsAdapter.notifyDataSetChanged();
                        spinner.setVisibility(View.INVISIBLE);
                    }
                });
            }
        });
        // Called right after execute. Shutdown does not cancel the queued task; it only refuses
        // further submissions.
        executorService.shutdown();

    }

    /**
     * Builds the topic list around an empty backing list that the adapter shares, so later changes
     * to listTopics appear after notifyDataSetChanged. It shows the spinner until the loader hides
     * it, then checks connectivity once and may open the offline dialog.
     */
    private void initViews() {
        rvTopics = findViewById(R.id.rv_topics);
        listTopics = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTopics.setLayoutManager(layoutManager);
        rvTopics.setItemAnimator(new DefaultItemAnimator());
        topicsAdapter = new TopicsAdapter(this, listTopics);
        rvTopics.setAdapter(topicsAdapter);

        /* Spinner view */
        spinner = findViewById(R.id.spinner);
        spinner.setVisibility(View.VISIBLE);

        connectionDialog(isOnline());
    }

    /**
     * True only when an active network exists and is connected or connecting. With no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);//connectivity manager
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
        //Returns true if network available else returns false
    }

    /**
     * Does nothing when status is true. When it is false, this builds and shows a dialog the user
     * cannot cancel: the negative button opens the system settings screen and the positive button
     * finishes this activity. The dialog is kept in a field so the cancel listener can reach it.
     */
    public void connectionDialog(boolean status) {
        if (!status) {
            dialog = new FancyNoInternet.Builder(this)
         .setTitle("इंटरनेट कनेक्शन त्रुटी !")
         .setMessage("इंटरनेट जोडलेले नाही, इंटरनेटशी कनेक्ट करा आणि पुन्हा प्रयत्न करा.")
         .setGifResource(R.drawable.giphy_internet) //pass your custom gif, or resource
         .isCancellable(false)
         .OnNegativeClicked(new FancyGifDialogListener() {
         @Override
         public void OnClick() {
         startActivity(new Intent(Settings.ACTION_SETTINGS));
         }
         })
         .OnPositiveClicked(new FancyGifDialogListener() {
         @Override
         public void OnClick() {
         finish();
         }
         })
         .setOnCancelListener(new FancyGifDialogListener() {
             @Override
             public void OnClick() {
                 // On cancel, if the device is still offline, the same dialog is dismissed and
                 // shown again, so it keeps covering the screen; once online, the cancel is left
                 // to close it.
                 if (!isOnline()) {
                     dialog.dismiss();
                     dialog.show();
                 }
             }
         })
         .build();

            dialog.show();
        }
    }


    @Override
    public void onTopicItemClick(Topic topic) {
        // SubTopicActivity builds its own intent from the chosen topic.
        Intent intent = SubTopicActivity.getIntent(this, topic);
        startActivity(intent);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Home starts MainActivity with a plain intent that carries no flags.
        if (id == R.id.nav_home) {
            Intent intent = new Intent(MainActivity.this, MainActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_about) {
            Intent intent = new Intent(MainActivity.this, AboutActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_rate) {
            // Both the rate and share entries build the store link from this app's package name at
            // run time.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
            startActivity(intent);
        } else if (id == R.id.nav_share) {
            String shareBodyText = "Check out " + getString(R.string.app_name) + "!!! https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

            Intent sentIntent = new Intent(Intent.ACTION_SEND);
            sentIntent.setType("text/plain");
            sentIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);

            // The chooser asks the user to pick a sharing app each time instead of using a saved
            // default.
            Intent shareIntent = Intent.createChooser(sentIntent, "Share via");
            startActivity(shareIntent);
        } else if (id == R.id.nav_more) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=DRS%20Apps"));
            startActivity(intent);
        }

        // Every branch, including an id that matches none of them, ends by closing the drawer and
        // returning true, which marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * An open drawer is closed, but the press still counts toward the exit check below. The first
     * press sets the flag, shows a hint toast and schedules the flag to reset after 2000 ms. A
     * second press inside that window cancels the toast and runs the default back handling. For
     * example, presses at 0 ms and 1500 ms leave the screen, while presses at 0 ms and 2500 ms
     * only show the hint twice.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        if (doubleBackToExitPressedOnce) {
            if (toast != null)
                toast.cancel();
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        toast = FancyToast.makeText(this, "बाहेर पाडण्यासाठी पुन्हा प्रेस करा!", Toast.LENGTH_LONG, FancyToast.SUCCESS, R.drawable.preamble);
        toast.show();

        // A Handler built with no argument uses the calling thread's looper, which here is the
        // main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;

            }
        }, 2000);
        if (handler != null) {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }
}
