// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.CrashUtils): writes the stack trace of an uncaught
// exception to a file in the given folder, then hands the exception on to the handler that was there before.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CrashUtils {

    private CrashUtils() {
    }

    public static void init(final File crashDir) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                writeLog(crashDir, thread, throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    private static void writeLog(File crashDir, Thread thread, Throwable throwable) {
        Date now = new Date();
        String name = "crash_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(now) + ".txt";
        if (!FileUtils.createOrExistsDir(crashDir)) {
            return;
        }
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(crashDir, name)))) {
            out.println("Time: " + now);
            Context context = Utils.getContext();
            if (context != null) {
                try {
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    out.println("App: " + context.getPackageName() + " " + info.versionName + " (" + info.versionCode + ")");
                } catch (PackageManager.NameNotFoundException ignored) {
                    out.println("App: " + context.getPackageName());
                }
            }
            out.println("Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
            out.println("Thread: " + thread.getName());
            throwable.printStackTrace(out);
        } catch (IOException ignored) {
            // Nowhere to report it; the previous handler still gets the exception.
        }
    }
}
