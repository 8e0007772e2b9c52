/*
 * Covers the account screens reached from tab 5 against the test backend: resetting and changing
 * the log-in password, log-out, nickname and avatar, real-name verification, the pay password,
 * payment methods, unfreezing a frozen account, and the update prompt. Helpers follow the usual
 * route: splash, log-in, tab 5, then settings opened from the nickname panel. verify() fills the
 * real-name form with a code read back from the backend, and several tests need it before payment
 * methods or identity changes are allowed. Results are checked on screen and in the backend
 * account record, whose fields such as tradpassword, wxpay and frozen hold string flags like "0"
 * and "1".
 */
package cn.miratix.app;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.miratix.app.ui.Fifth.activity.AccountCancelActivity;
import cn.miratix.app.ui.Fifth.activity.AddAlipayActivity;
import cn.miratix.app.ui.Fifth.activity.AddWechatActivity;
import cn.miratix.app.ui.Fifth.activity.AuthenticationActivity;
import cn.miratix.app.ui.Fifth.activity.AuthenticationInfoActiivity;
import cn.miratix.app.ui.Fifth.activity.ForgetLoginPwdActivity;
import cn.miratix.app.ui.Fifth.activity.ForgetPayPwdActivity;
import cn.miratix.app.ui.Fifth.activity.LoginActivity;
import cn.miratix.app.ui.Fifth.activity.PayPwdActivity;
import cn.miratix.app.ui.Fifth.activity.PaymentMethodActivity;
import cn.miratix.app.ui.Fifth.activity.SeetingActivity;
import cn.miratix.app.ui.Fifth.activity.UpdateAuthenticationInfoActivity;
import cn.miratix.app.ui.Fifth.activity.UpdateLoginPwdActivity;
import cn.miratix.app.ui.Fifth.activity.UpdatePayPwdActivity;
import cn.miratix.app.ui.Fifth.activity.UserInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account and profile jobs: passwords, log-out, profile, real name, payment methods, unfreeze, version. */
public class ProfileTest extends AppTest {

    /**
     * SEED starts without a verified name and is not frozen. FROZEN starts frozen. NEW does not
     * exist until registerToTab5() registers it.
     */
    private static final String SEED = "13800000000", FROZEN = "13800000001", NEW = "13912345678";

    /**
     * Only types and taps, so the caller must already be on the log-in screen. It is also used to
     * retry after a refused attempt.
     */
    private void login(String phone, String pwd) {
        app.type("et_login_phone", phone).type("et_login_pwd", pwd).click("tv_login");
    }

    /** Splash, log-in screen, then tab 5. */
    private void toTab5(String phone) {
        // The 2500 ms wait lets the splash hand over to the log-in screen.
        app.launch().waitFor(2500);
        login(phone, "a123456");
        app.click("btn_main_tab5");
    }

    private void openSettings() {
        // The nickname opens a panel; animate(500) lets it slide in before tv_setting is tapped.
        app.click("tv_nickname").animate(500).click("tv_setting");
        assertEquals(SeetingActivity.class, app.top().getClass());
    }

    /** From tab 5 through the real-name form (the bank-reserved phone gets the code); ends on the pay-password screen. */
    private void verify() {
        // The code goes to the number typed into et_phone, so it is read back from the backend for
        // that number.
        app.click("tv_author");
        assertEquals(AuthenticationActivity.class, app.top().getClass());
        // A complete, valid form. tv_confirm only becomes enabled once a code is typed, as
        // realNameFormNeedsEveryFieldAndTheSentCode shows.
        app.type("et_name", "张三丰").type("et_card", "110101199001011234")
                .type("et_bank_code", "6222021234567890123").type("et_bank", "工商银行")
                .type("et_phone", "13700000000").click("tv_get_code")
                .type("et_code", backend.lastCode("13700000000")).click("tv_confirm");
    }

    /**
     * Fills the trade-password dialog and submits; several tests call it twice, first with a wrong
     * value.
     */
    private void tradePwd(String pwd) {
        app.type("et_pwd", pwd).click("tv_ok");
    }

    @Test
    public void forgottenLoginPasswordIsReset() {
        app.launch().waitFor(2500).click("tv_forget_pwd");
        assertEquals(ForgetLoginPwdActivity.class, app.top().getClass());
        // The code the backend sent to SEED is read back and typed in, with the same new password
        // twice.
        app.type("et_phone", SEED).click("tv_get_code")
                .type("et_code", backend.lastCode(SEED)).type("et_pwd", "b654321").type("et_confirm_pwd", "b654321")
                .click("tv_confirm");

        // Success returns to the log-in screen. After that the old password is refused and the new
        // one gets in.
        assertEquals(LoginActivity.class, app.top().getClass());
        assertEquals("密码修改成功", app.toast());
        login(SEED, "a123456");
        assertEquals("账号或密码错误", app.toast());
        login(SEED, "b654321");
        assertEquals(MainActivity.class, app.top().getClass());
    }

    @Test
    public void forgottenLoginPasswordNeedsMatchingPasswordsAndTheSentCode() {
        app.launch().waitFor(2500).click("tv_forget_pwd");
        app.type("et_phone", SEED).click("tv_get_code")
                .type("et_code", backend.lastCode(SEED)).type("et_pwd", "b654321").type("et_confirm_pwd", "b654322")
                .click("tv_confirm");
        assertEquals("两次密码输入不一致", app.toast());

        // A wrong code with matching passwords is refused without leaving the screen, and the old
        // password still works afterwards.
        app.type("et_code", "000000").type("et_confirm_pwd", "b654321").click("tv_confirm");
        assertEquals(ForgetLoginPwdActivity.class, app.top().getClass());
        app.back();
        login(SEED, "a123456");
        assertEquals(MainActivity.class, app.top().getClass());
    }

    @Test
    public void changedLoginPasswordLogsInAndTheOldIsRefused() {
        toTab5(SEED);
        openSettings();
        app.click("tv_login_pwd");
        assertEquals(UpdateLoginPwdActivity.class, app.top().getClass());
        // The phone field is prefilled with the logged-in number.
        assertEquals(SEED, app.text("et_phone"));
        app.click("tv_code").type("et_code", backend.lastCode(SEED))
                .type("et_pwd", "c111111").type("et_confirm_pwd", "c111111").click("tv_confirm");

        // Changing the password ends the session on the log-in screen.
        assertEquals(LoginActivity.class, app.top().getClass());
        login(SEED, "a123456");
        assertEquals("账号或密码错误", app.toast());
        login(SEED, "c111111");
        assertEquals(MainActivity.class, app.top().getClass());
    }

    @Test
    public void logOutReturnsToLoginAndForgetsTheUser() {
        toTab5(SEED);
        openSettings();
        app.click("tv_login_out");
        // Confirms the log-out dialog.
        app.click("tv_hint_confirm");

        assertEquals(LoginActivity.class, app.top().getClass());
        assertEquals("退出成功", app.toast());
        // Relaunching still lands on the log-in screen, so the stored session was cleared.
        app.launch().waitFor(2500);
        assertEquals(LoginActivity.class, app.top().getClass());
    }

    @Test
    public void newNicknameAndAvatarShowOnTab5() {
        toTab5(SEED);
        openSettings();
        assertEquals("V1.0.0", app.text("tv_version"));
        // pickImage() answers the avatar chooser with a picture.
        app.click("ll_avatar").pickImage();
        app.type("et_nickname", "小明").clickText("保存");

        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("修改成功", app.toast());
        assertEquals("小明", app.text("tv_nickname"));
        // The backend now stores the avatar as a .jpg file name.
        assertTrue(backend.account(SEED).getString("icon").endsWith(".jpg"));
    }

    @Test
    public void nicknameMustBeOneToTenCharacters() {
        toTab5(SEED);
        openSettings();
        // An empty name and an 11-character name are both refused, and the screen stays open.
        app.type("et_nickname", "").clickText("保存");
        assertEquals("昵称不能为空", app.toast());
        app.type("et_nickname", "一二三四五六七八九十一").clickText("保存");
        assertEquals("请输入10个字符以内的昵称", app.toast());

        assertEquals(SeetingActivity.class, app.top().getClass());
        // The backend keeps the seeded nickname.
        assertEquals("平台", backend.account(SEED).getString("nickname"));
    }

    @Test
    public void profileShowsTheVerifiedDetails() {
        toTab5(SEED);
        assertEquals("未冻结", app.text("tv_frozen"));
        verify();
        app.back();
        // tv_id copies the ID to the clipboard with its "ID:" prefix.
        app.click("tv_nickname").animate(500).click("tv_id");
        assertEquals("复制成功", app.toast());
        assertEquals("ID:888888", ((ClipboardManager) app.top().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        app.click("ll_user");
        assertEquals(UserInfoActivity.class, app.top().getClass());
        assertEquals("已认证", app.text("tv_state"));
        assertEquals("张三丰", app.text("tv_nickname"));
        // The phone keeps its first 3 and last 4 digits. The 18-character ID number keeps its
        // first 4 and last 4 with 10 stars between.
        assertEquals("138****0000", app.text("tv_account"));
        assertEquals("1101**********1234", app.text("tv_certificates_member"));
        assertEquals("ID:888888", app.text("tv_id"));

        // Back from the profile, then the panel animates before settings are opened again.
        app.back().animate(500);
        openSettings();
        assertEquals("已认证", app.text("tv_state"));
        app.click("ll_authentication");
        assertEquals(AuthenticationInfoActiivity.class, app.top().getClass());
        assertEquals("张三丰", app.text("tv_nickname"));
        // Only the bank card's last 4 digits are shown.
        assertEquals("**** **** **** 0123", app.text("tv_bank_code"));
        assertEquals("工商银行", app.text("tv_bank_name"));
    }

    @Test
    public void realNameVerificationLeadsToThePayPassword() {
        toTab5(SEED);
        verify();

        // Verification goes straight on to setting the pay password.
        assertEquals(PayPwdActivity.class, app.top().getClass());
        assertEquals("认证成功", app.toast());
        assertEquals("张三丰", backend.account(SEED).getString("realname"));
        // bankpay "1" marks the bank card as a payment method, shown as 已添加 in
        // addedAndChangedPaymentMethodsAreListed.
        assertEquals("1", backend.account(SEED).getString("bankpay"));
    }

    @Test
    public void realNameFormNeedsEveryFieldAndTheSentCode() {
        toTab5(SEED);
        app.click("tv_nickname").animate(500).click("ll_user");
        assertEquals("去认证", app.text("tv_state"));
        // Asking for a code before the phone is filled is refused first.
        app.click("tv_state").click("tv_get_code");
        assertEquals("请输入银行预留手机号", app.toast());
        app.type("et_name", "张三丰").type("et_card", "110101199001011234")
                .type("et_bank_code", "6222021234567890123").type("et_bank", "工商银行")
                .type("et_phone", "13700000000");
        // Every field but the code is filled, and confirm stays disabled.
        assertFalse(app.view("tv_confirm").isEnabled());

        app.type("et_code", "000000");
        assertTrue(app.view("tv_confirm").isEnabled());
        app.click("tv_confirm");
        assertEquals("验证码错误", app.toast());
        assertEquals(AuthenticationActivity.class, app.top().getClass());
        // After the refusal no name is stored.
        assertEquals("", backend.account(SEED).getString("realname"));
    }

    @Test
    public void newUserSetsAPayPassword() {
        registerToTab5(NEW);
        openSettings();
        app.click("tv_pay_pwd");
        // With no pay password the button reads 设置密码 and the forget link is hidden. After one is
        // set, it reads 修改密码 and the link shows.
        assertEquals("设置密码", app.text("tv_update_pwd"));
        assertFalse(app.top().findViewById(R.id.tv_forget_pwd).isShown());
        app.click("tv_update_pwd");
        assertEquals(UpdatePayPwdActivity.class, app.top().getClass());
        app.click("tv_code").type("et_code", backend.lastCode(NEW))
                .type("et_pwd", "654321").type("et_confirm_pwd", "654321").click("tv_confirm");

        assertEquals(SeetingActivity.class, app.top().getClass());
        // tradpassword becomes the flag "1" once a pay password is set.
        assertEquals("1", backend.account(NEW).getString("tradpassword"));
        app.click("tv_pay_pwd");
        assertEquals("修改密码", app.text("tv_update_pwd"));
        assertTrue(app.view("tv_forget_pwd").isShown());
    }

    /** A new account (no pay password yet) registered through the screens, then logged in on tab 5. */
    private void registerToTab5(String phone) {
        // Registers through the screens so the account has no pay password.
        app.launch().waitFor(2500).click("tv_register");
        app.type("et_register_phone", phone).click("tv_get_code");
        app.type("et_code", backend.lastCode(phone)).type("et_register_pwd", "a123456")
                .type("et_invite_code", "888888").click("tv_register");
        login(phone, "a123456");
        app.click("btn_main_tab5");
    }

    @Test
    public void forgottenPayPasswordIsReplacedAndTheNewOneUnfreezes() {
        toTab5(FROZEN);
        openSettings();
        // FROZEN replaces its pay password through the forgot flow, with a code sent to its own
        // phone.
        app.click("tv_pay_pwd").click("tv_forget_pwd");
        assertEquals(ForgetPayPwdActivity.class, app.top().getClass());
        assertEquals(FROZEN, app.text("tv_phone"));
        app.click("tv_code").type("et_code", backend.lastCode(FROZEN))
                .type("et_pwd", "777777").type("et_confirm_pwd", "777777").click("tv_confirm");
        assertEquals(PayPwdActivity.class, app.top().getClass());
        assertEquals("交易密码设置成功", app.toast());

        // Two backs return to tab 5.
        app.back();
        app.back();
        // ll_lock opens the unfreeze screen, and tv_confirm starts self-unfreezing with the trade
        // password. The old 123456 is now refused and the new 777777 works.
        app.click("ll_lock");
        app.click("tv_confirm");
        tradePwd("123456");
        assertEquals("交易密码错误", app.toast());
        app.click("tv_confirm");
        tradePwd("777777");
        assertEquals("解冻成功", app.toast());
    }

    @Test
    public void addedAndChangedPaymentMethodsAreListed() {
        toTab5(SEED);
        verify();
        app.back();
        app.click("tv_collection");
        assertEquals(PaymentMethodActivity.class, app.top().getClass());
        // Verification already added the bank card; Alipay is not added yet.
        assertEquals("已添加", app.text("tv_bank_state"));
        assertEquals("未添加", app.text("tv_alipay_state"));

        app.click("ll_alipay");
        assertEquals(AddAlipayActivity.class, app.top().getClass());
        assertEquals("张三丰", app.text("tv_name"));
        // An account text and a picked picture enable saving, which then asks for the trade
        // password.
        app.type("et_account", "ali@example.com").click("iv_add_pic").pickImage();
        assertTrue(app.view("tv_save").isEnabled());
        app.click("tv_save");
        tradePwd("123456");
        assertEquals(PaymentMethodActivity.class, app.top().getClass());
        assertEquals("已添加", app.text("tv_alipay_state"));

        app.click("ll_wechat");
        assertEquals(AddWechatActivity.class, app.top().getClass());
        app.type("et_account", "wx_zhang").click("iv_add_pic").pickImage().click("tv_save");
        tradePwd("123456");
        assertEquals("已添加", app.text("tv_weixin_state"));

        // Reopening an added method shows the saved account; saving another one replaces it.
        app.click("ll_alipay");
        assertEquals("ali@example.com", app.text("et_account"));
        app.type("et_account", "ali2@example.com").click("iv_add_pic").pickImage().click("tv_save");
        tradePwd("123456");
        assertEquals(PaymentMethodActivity.class, app.top().getClass());
        app.click("ll_alipay");
        assertEquals("ali2@example.com", app.text("et_account"));
    }

    @Test
    public void paymentMethodsNeedTheRealNameAndTheTradePassword() {
        toTab5(SEED);
        app.click("tv_collection").click("ll_alipay");
        // Without real-name verification, a dialog offers to go and verify.
        assertEquals("您还未进行实名认证，是否前往认证？", app.text("tv_hint_message"));
        app.click("tv_hint_confirm");
        assertEquals(AuthenticationActivity.class, app.top().getClass());
        // Backs out of the form and then the payment method screen, back to tab 5.
        app.back();
        app.back();

        verify();
        app.back();
        app.click("tv_collection").click("ll_wechat");
        app.type("et_account", "wx_zhang").click("iv_add_pic").pickImage().click("tv_save");
        // A wrong trade password saves nothing, so wxpay stays "0".
        tradePwd("000000");
        assertEquals("交易密码错误", app.toast());
        assertEquals(AddWechatActivity.class, app.top().getClass());
        assertEquals("0", backend.account(SEED).getString("wxpay"));
    }

    @Test
    public void paymentMethodWithoutAPayPasswordAsksForOneFirst() {
        registerToTab5(NEW);
        verify();
        app.back();
        app.click("tv_collection").click("ll_wechat");
        // A verified account with no pay password is sent to set one first. Afterwards it returns
        // to the payment method screen and can open the form.
        assertEquals(UpdatePayPwdActivity.class, app.top().getClass());
        app.click("tv_code").type("et_code", backend.lastCode(NEW))
                .type("et_pwd", "654321").type("et_confirm_pwd", "654321").click("tv_confirm");

        assertEquals(PaymentMethodActivity.class, app.top().getClass());
        app.click("ll_wechat");
        assertEquals(AddWechatActivity.class, app.top().getClass());
    }

    @Test
    public void frozenAccountIsUnfrozenWithAFriendsCode() {
        toTab5(FROZEN);
        assertEquals("已冻结", app.text("tv_frozen"));
        app.click("ll_lock");
        assertEquals(AccountCancelActivity.class, app.top().getClass());
        // The friend-assisted option is page 1 of the pager.
        app.clickText("好友协助解冻");
        assertEquals(1, ((ViewPager) app.view("viewPager")).getCurrentItem());
        // The prompts come in order: the friend's phone, then the friend's code, then the user's
        // own trade password.
        app.click("tv_start");
        assertEquals("请输入好友的手机号", app.toast());
        app.type("et_login_phone", SEED).click("tv_start");
        assertEquals("请输入好友的验证码", app.toast());

        // The code is sent to the friend, SEED, and read back for that number.
        app.click("tv_get_code").type("et_code", backend.lastCode(SEED)).click("tv_start");
        tradePwd("123456");

        assertEquals("解冻成功", app.toast());
        assertEquals(MainActivity.class, app.top().getClass());
        // The backend's frozen flag is cleared to "0".
        assertEquals("0", backend.account(FROZEN).getString("frozen"));
    }

    @Test
    public void frozenAccountUnfreezesItselfWithTheTradePassword() {
        toTab5(FROZEN);
        // Self-unfreezing needs only the trade password.
        app.click("ll_lock").click("tv_confirm");
        assertEquals("12.5 SZET", app.text("tv_bonus"));
        tradePwd("123456");

        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("0", backend.account(FROZEN).getString("frozen"));
    }

    @Test
    public void olderVersionIsOfferedTheUpdate() {
        // Sets the installed versionName to 0.9.0 before launch, so the app's version check after
        // log-in finds a newer version.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9.0";
        app.launch().waitFor(2500);
        login(SEED, "a123456");

        // The update prompt is a platform AlertDialog whose message is the backend's change notes.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1. 修复已知问题\n2. 优化使用体验", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's queued work so the activity start from the click is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The started intent views an address ending in the APK download path.
        assertTrue(view.getDataString().endsWith("/download/miratix.apk"));
    }

    @Test
    public void currentVersionIsNotOfferedAnUpdate() {
        app.launch().waitFor(2500);
        login(SEED, "a123456");

        assertEquals(MainActivity.class, app.top().getClass());
        // The last dialog is either not an AlertDialog or not showing.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void verifiedIdentityDetailsAreChanged() {
        toTab5(SEED);
        verify();
        // Opens the identity change screen directly by intent, without going through tab 5.
        app.open(new Intent(app.top(), UpdateAuthenticationInfoActivity.class));
        assertEquals("张三丰", app.text("et_name"));
        // The name is prefilled; only the bank card number and bank are changed.
        app.type("et_bank_code", "6217009876543210987").type("et_bank", "建设银行").click("tv_confirm");
        // A wrong password is refused, tv_confirm asks again, and the right one saves.
        tradePwd("000000");
        assertEquals("交易密码错误", app.toast());
        app.click("tv_confirm");
        tradePwd("123456");

        assertEquals("修改成功", app.toast());
        assertEquals(PayPwdActivity.class, app.top().getClass());
        // The new bank and card number are stored in the deposite and bankno fields.
        assertEquals("建设银行", backend.account(SEED).getString("deposite"));
        assertEquals("6217009876543210987", backend.account(SEED).getString("bankno"));
    }

    @Test
    public void identityDetailsNeedAName() {
        toTab5(SEED);
        verify();
        app.open(new Intent(app.top(), UpdateAuthenticationInfoActivity.class));
        // Clears the name before confirming, which is refused before any password is asked.
        app.type("et_name", "").click("tv_confirm");
        assertEquals("请输入姓名", app.toast());
    }
}
