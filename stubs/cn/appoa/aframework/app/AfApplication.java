// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.app;

import android.app.Application;

public abstract class AfApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initApplication();
    }

    public abstract void initApplication();
}
