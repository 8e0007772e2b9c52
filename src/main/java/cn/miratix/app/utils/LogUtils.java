package cn.miratix.app.utils;

import android.util.Log;

/**
 * Error-level log; safe from any thread.
 */
public class LogUtils {

    private LogUtils() {
    }

    /**
     * A null message is logged as "null".
     */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
