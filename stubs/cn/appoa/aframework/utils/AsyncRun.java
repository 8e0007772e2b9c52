// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.utils;

import android.os.Handler;
import android.os.Looper;

public class AsyncRun {

    /** Posts the task to the main thread's queue (callers are mostly OkHttp threads). */
    public static void runInMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
