package cn.miratix.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved key/value data (login state and the user's profile).
 */
public class SpUtils {

    private static final String FILE_NAME = "sp_data";

    private SpUtils() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A Boolean is stored as a boolean and anything else as its String; null removes the key.
     */
    public static void putData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * The stored value with the type it was stored with, or defaultValue when the key is absent.
     */
    public static Object getData(Context context, String key, Object defaultValue) {
        Object value = preferences(context).getAll().get(key);
        return value != null ? value : defaultValue;
    }

    /**
     * Removes every key (log-out).
     */
    public static void clearData(Context context) {
        preferences(context).edit().clear().apply();
    }
}
