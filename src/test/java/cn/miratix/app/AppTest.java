package cn.miratix.app;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Base of the app's tests: the backend stand-in on a free port of this machine, the app pointed
 * at it, and a driver that runs the screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;
    protected AppDriver app;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend(0);
        backend.start();
        System.setProperty("server.url", "http://127.0.0.1:" + backend.port());
        app = new AppDriver();
    }

    @After
    public void stopBackend() {
        app.close();
        System.clearProperty("server.url");
        backend.stop();
    }
}
