/*
 * Stores and reads string values in the private preferences file book_app, and names the keys
 * callers use there. Writes use commit, so they reach storage before the save method returns.
 */
package in.jaltanex.thorvyakti.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtils {
    public static final String SHPREF_NAME = "book_app";
    public static final String SHPREF_USER_COINS = "user_coins";
    public static final String SHPREF_HAS_USER_AWARDED_FREE_COINS = "has_user_awarded_free_coins";
    public static final String SHPREF_USER_TEXT_SIZE = "user_txt_size";

    public static void saveToSharedPreference(Context context, String key, String value){
        SharedPreferences.Editor editor = context.getSharedPreferences(SHPREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getFromSharedPreference(Context context, String key, String defaultValue){
        // Returns defaultValue when the key has never been saved.
        return context.getSharedPreferences(SHPREF_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
