/*
 * Runs the launcher flow: SplashActivity shows first, and after 2500 ms of looper time the next
 * screen depends on what the device has saved. A fresh install reaches LoginActivity, a stored
 * logged-in user reaches MainActivity with FirstFragment, and back on the splash starts nothing.
 */
package cn.miratix.app;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.ui.Fifth.activity.LoginActivity;
import cn.miratix.app.ui.first.FirstFragment;
import cn.miratix.app.utils.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void newUserGoesFromSplashToLogin() {
        app.launch();
        assertEquals(SplashActivity.class, app.top().getClass());
        app.waitFor(2500);
        assertEquals(LoginActivity.class, app.top().getClass());
    }

    @Test
    public void backOnTheSplashOpensNoOtherScreen() {
        app.launch().back();
        // After back, the same 2500 ms pass, so any start the splash had queued would have run; a
        // null next activity means the back press cancelled it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loggedInUserGoesFromSplashToFirstTab() {
        UserInfoBean.DataResult user = new UserInfoBean().new DataResult();
        user.userid = "10000";
        // The flag and the user record are written before launch, because the splash reads them
        // when it chooses a screen.
        SpUtils.putData(RuntimeEnvironment.getApplication(), "is_login", true);
        user.saveUserInfoData(RuntimeEnvironment.getApplication(), user);

        app.launch().waitFor(2500);

        MainActivity main = (MainActivity) app.top();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main_fragment) instanceof FirstFragment);
    }
}
