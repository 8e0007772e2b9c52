// Stand-in for the Baidu Map SDK (com.baidu.mapapi.SDKInitializer). No map engine exists here, so there is
// nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
