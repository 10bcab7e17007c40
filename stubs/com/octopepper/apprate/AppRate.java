/*
 * Small replacement for AppRate of com.octopepper.apprate (not served here): counts the app's launches in its
 * preferences and, once enough launches and days have passed, shows the given rating dialog until it is answered.
 */
package com.octopepper.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import java.util.concurrent.TimeUnit;

public class AppRate {
    private static final String PREFS_NAME = "apprate_prefs";
    private static final String KEY_LAUNCHES = "launch_count";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_ANSWERED = "answered";

    private final Activity activity;
    private AlertDialog.Builder dialogBuilder;
    private long minDaysUntilPrompt;
    private long minLaunchesUntilPrompt;

    public AppRate(Activity activity) {
        this.activity = activity;
    }

    public AppRate setCustomDialog(AlertDialog.Builder builder) {
        dialogBuilder = builder;
        return this;
    }

    public AppRate setMinDaysUntilPrompt(long days) {
        minDaysUntilPrompt = days;
        return this;
    }

    public AppRate setMinLaunchesUntilPrompt(long launches) {
        minLaunchesUntilPrompt = launches;
        return this;
    }

    /** Counts this launch and shows the dialog once both minimums are reached, unless it was answered. */
    public void init() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_ANSWERED, false)) {
            return;
        }
        long now = System.currentTimeMillis();
        long launches = prefs.getLong(KEY_LAUNCHES, 0) + 1;
        long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, now);
        prefs.edit().putLong(KEY_LAUNCHES, launches).putLong(KEY_FIRST_LAUNCH, firstLaunch).apply();
        if (launches >= minLaunchesUntilPrompt && now - firstLaunch >= TimeUnit.DAYS.toMillis(minDaysUntilPrompt)) {
            showDialog(prefs);
        }
    }

    /** Any answer ends the prompts; the positive one also opens the app's store page. */
    private void showDialog(final SharedPreferences prefs) {
        final AlertDialog dialog = dialogBuilder.show();
        View.OnClickListener answer = new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                prefs.edit().putBoolean(KEY_ANSWERED, true).apply();
                if (button == dialog.getButton(DialogInterface.BUTTON_POSITIVE)) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                dialog.dismiss();
            }
        };
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
            dialog.getButton(which).setOnClickListener(answer);
        }
    }
}
