/*
 * Application subclass that records itself in a static field when it is constructed. It stores two
 * integer settings, a font value and a night value, in the private preferences file named
 * lastposition. Each getter and setter reopens that file before use, and a missing key reads as 0.
 */
package in.jaltanex.thorvyakti.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

public class ApplicationContextHolder extends Application {

    public static  ApplicationContextHolder instance;
    public SharedPreferences LastPositionHolder;
    /**
     * Returns null until the platform has constructed the application object.
     */
    public static ApplicationContextHolder getAppInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public ApplicationContextHolder() {
        // Set in the constructor, so the instance is available before onCreate runs.
        instance = this;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files at the earliest hook, before any class from them is
        // loaded.
        MultiDex.install(this);
    }

    public void saveFont(int state) {
        LastPositionHolder = getSharedPreferences("lastposition", MODE_PRIVATE);
        SharedPreferences.Editor editor = LastPositionHolder.edit();
        editor.putInt("font", state);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public int getFont() {
        LastPositionHolder = getSharedPreferences("lastposition", MODE_PRIVATE);

        if (LastPositionHolder != null ) {
            return LastPositionHolder.getInt("font", 0);
        } else {
            return 0;
        }

    }


    public void saveNight(int state) {
        LastPositionHolder = getSharedPreferences("lastposition", MODE_PRIVATE);
        SharedPreferences.Editor editor = LastPositionHolder.edit();
        editor.putInt("night", state);
        editor.commit();
    }

    public int getNight() {
        LastPositionHolder = getSharedPreferences("lastposition", MODE_PRIVATE);

        if (LastPositionHolder != null ) {
            return LastPositionHolder.getInt("night", 0);
        } else {
            return 0;
        }

    }
}
