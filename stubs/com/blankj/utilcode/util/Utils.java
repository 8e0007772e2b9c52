// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.Utils): keeps the application context for the other
// utilities.
package com.blankj.utilcode.util;

import android.content.Context;

public final class Utils {

    private static Context sContext;

    private Utils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    static Context getContext() {
        return sContext;
    }
}
