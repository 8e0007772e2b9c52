/*
 * Drives the account screens end to end through the app driver and the test backend, both supplied
 * by AppTest. A test starts at the launcher and asserts that login comes up. Registration fills
 * the form with the verification code the backend recorded for the phone. Each test checks which
 * activity ends on top, and the wrong-password test also checks the toast.
 */
package cn.miratix.app;

import org.junit.Test;

import cn.miratix.app.ui.Fifth.activity.LoginActivity;
import cn.miratix.app.ui.Fifth.activity.RegisterActivity;

import static org.junit.Assert.assertEquals;

public class AccountTest extends AppTest {

    private void toLogin() {
        // Advances the main looper's clock by 2.5 s so delayed posts run before the top activity
        // is checked.
        app.launch().waitFor(2500);
        assertEquals(LoginActivity.class, app.top().getClass());
    }

    private void register(String phone, String pwd, String inviteCode) {
        app.click("tv_register");
        assertEquals(RegisterActivity.class, app.top().getClass());
        // The code must be requested before lastCode can return one for this phone.
        app.type("et_register_phone", phone).click("tv_get_code");
        app.type("et_code", backend.lastCode(phone))
                .type("et_register_pwd", pwd)
                .type("et_invite_code", inviteCode)
                .click("tv_register");
    }

    private void login(String phone, String pwd) {
        app.type("et_login_phone", phone).type("et_login_pwd", pwd).click("tv_login");
    }

    @Test
    public void registeredUserLogsIn() {
        toLogin();
        register("13912345678", "abc12345", "888888");
        // A successful registration finishes RegisterActivity, which brings LoginActivity back on
        // top.
        assertEquals(LoginActivity.class, app.top().getClass());

        login("13912345678", "abc12345");

        assertEquals(MainActivity.class, app.top().getClass());
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        toLogin();
        login("13800000000", "wrong123");

        assertEquals(LoginActivity.class, app.top().getClass());
        assertEquals("账号或密码错误", app.toast());
    }

    @Test
    public void refusedRegistrationStaysOpen() {
        toLogin();
        // Same phone and password as the passing case; only the invite code differs, and the
        // register screen stays open.
        register("13912345678", "abc12345", "000000");

        assertEquals(RegisterActivity.class, app.top().getClass());
    }
}
