// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.manager;

import android.app.Application;

/**
 * The app only calls init(app) at start and never asks whether it is in the foreground, so
 * init keeps the one instance and tracks nothing.
 */
public class Foreground {

    private static Foreground instance;

    public static Foreground init(Application app) {
        if (instance == null) {
            instance = new Foreground();
        }
        return instance;
    }
}
