/*
 * Runs the account screens end to end under Robolectric against a stub server that setUp starts
 * and tearDown stops around each test. Each test builds activities directly with start, fills
 * their fields, clicks through Backend and follows the intent each screen starts into the next
 * screen, so the chain of screens is walked without a real activity stack. SMS codes are read back
 * from the server rather than typed from a device, and outcomes are checked in PreferencesUtil,
 * toasts, dialogs, activity results and by posting straight to the server's jUser methods.
 */
package com.dornetor.ui;

import static com.dornetor.Backend.awaitFinish;
import static com.dornetor.Backend.awaitToastShown;
import static com.dornetor.Backend.click;
import static com.dornetor.Backend.fragment;
import static com.dornetor.Backend.nextStartedActivity;
import static com.dornetor.Backend.postForObject;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dornetor.Backend;
import com.dornetor.R;
import com.dornetor.api.ApiConstants;
import com.dornetor.bean.UserDataEvent;
import com.dornetor.ui.fragment.NewMeFragment;
import com.dornetor.util.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubServer;

/** Register, log in (password, SMS code, WeChat/QQ), forgot/reset passwords, pay password, security centre. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Set again before every test. Tests change the seeded user's passwords and others still
     * expect the seeded values, so each test relies on its own server from Backend.start.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // isCheck is a static flag that the fingerprint test switches on. Clearing it here lets
        // that test's assertFalse checks, and any screen that reads the flag, start from off
        // whatever ran before.
        ApiConstants.isCheck = false;
    }

    @After
    public void tearDown() {
        // Backend.stop lets pending OkHttp and Retrofit calls finish before shutting down, so no
        // reply from this test lands in the next one.
        Backend.stop(server);
    }

    // ---- helpers shared with ProfileJobsTest

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume. A null intent gives the
        // screen no extras, as when it is opened with nothing passed in.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the loading dialog the last request showed is gone again. */
    static void awaitAnswer() {
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                // Reads whichever dialog was shown last, so the caller must already have triggered
                // a request that shows its loading dialog. Otherwise this waits on an older
                // dialog, or on none.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    static String awaitCode(final StubServer server, final String phone) {
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                // The code exists only once the screen's send request has reached the server, so
                // this polls per phone until one is recorded.
                return server.lastCode(phone) != null;
            }
        });
        return server.lastCode(phone);
    }

    /** A code that is not the one sent. */
    static String wrongCode(String code) {
        // Returns "111111" for "000000" and "000000" for anything else, so the result never equals
        // the code it is given.
        return code.equals("000000") ? "111111" : "000000";
    }

    /** The pay-password screen's 获取验证码 sends a code to the phone the user signed in with. */
    static void payPasswordCodeGoesTo(final StubServer server, final String phone) {
        // A null intent means the screen finds the phone from the stored login alone. Polling for
        // a code recorded under the "paypwd" purpose for this phone proves that stored phone is
        // the one the server sees.
        click(start(PayPasswordActivity.class, null).tvCode);
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                return server.code(phone, "paypwd") != null;
            }
        });
    }

    /** Logs in through the login screen, privacy box ticked. */
    static NewsLoginActivity logInOnScreen(Intent intent, String phone, String password) {
        // Each call builds a new login screen. Callers that try several logins check only the last
        // screen returned.
        NewsLoginActivity login = start(NewsLoginActivity.class, intent);
        login.etUsername.setText(phone);
        login.etPassword.setText(password);
        // Without the privacy box ticked, the login button only toasts and sends nothing.
        login.loginCheck.setChecked(true);
        // The click returns before the reply arrives. Callers wait for a toast or for the next
        // started screen.
        click(login.btLogin);
        return login;
    }

    @Test
    public void registerWithSmsCodeAndPassword() {
        NewsLoginActivity login = start(NewsLoginActivity.class, null);
        click(login.tvRegis);
        NewRegisActivity first = start(NewRegisActivity.class, nextStartedActivity(login, NewRegisActivity.class));
        first.etPhone.setText("13700000000");
        click(first.btNext);
        Intent intent = nextStartedActivity(first, RegistSecondActivity.class);
        assertEquals("13700000000", intent.getStringExtra("phone"));

        RegistSecondActivity second = start(RegistSecondActivity.class, intent);
        // No button is clicked here. Entering the received code is enough for this screen to move
        // on, as the wait for RegistCompleteActivity below shows.
        second.tvVerycode.setText(awaitCode(server, "13700000000"));
        RegistCompleteActivity complete = start(RegistCompleteActivity.class,
                nextStartedActivity(second, RegistCompleteActivity.class));
        complete.etPassword.setText("abc123");
        complete.etPasswordAgain.setText("abc123");
        click(complete.btnComplete);
        nextStartedActivity(complete, MainActivity.class);
        assertTrue(complete.isFinishing());
        // The new account's username is stored as its phone, the same as for a password login in
        // Backend.logIn.
        assertEquals("13700000000", PreferencesUtil.getString("username"));
        payPasswordCodeGoesTo(server, "13700000000");

        // Proves the chosen password now works on the normal login screen.
        nextStartedActivity(logInOnScreen(null, "13700000000", "abc123"), MainActivity.class);
    }

    @Test
    public void registrationRefusesKnownPhoneWrongCodeAndUnequalPasswords() {
        NewRegisActivity first = start(NewRegisActivity.class, null);
        first.etPhone.setText("13800000000");
        click(first.btNext);
        // The refusal comes from the server's reply, so it is awaited rather than checked at once.
        awaitToastShown("该用户已注册");
        assertNull(shadowOf(first).getNextStartedActivity());

        RegistSecondActivity second = start(RegistSecondActivity.class,
                new Intent().putExtra("phone", "13700000000"));
        awaitCode(server, "13700000000");
        second.tvVerycode.setText(wrongCode(server.lastCode("13700000000")));
        awaitToastShown("验证码错误");
        assertNull(shadowOf(second).getNextStartedActivity());

        RegistCompleteActivity complete = start(RegistCompleteActivity.class,
                new Intent().putExtra("phone", "13700000000"));
        complete.etPassword.setText("abc123");
        complete.etPasswordAgain.setText("abc124");
        click(complete.btnComplete);
        // Checked without waiting: the mismatch is caught on the screen itself before any request
        // is made.
        assertTrue(ShadowToast.showedToast("两次输入的密码不一致"));
        assertFalse(complete.isFinishing());
    }

    public static class Wallet {
        UserDataEvent event;

        @Subscribe
        public void on(UserDataEvent event) {
            this.event = event;
        }
    }

    @Test
    public void logInWithPasswordNeedsPrivacyBoxThenLoadsWallet() {
        NewsLoginActivity login = start(NewsLoginActivity.class, null);
        // The privacy link opens the privacy screen but leaves the box unticked, so the first
        // login below is refused.
        click(login.loginPrivacy);
        nextStartedActivity(login, PrivacyActivity.class);
        login.etUsername.setText("13800000000");
        login.etPassword.setText("123456");
        click(login.btLogin);
        assertTrue(ShadowToast.showedToast("请阅读并勾选《隐私权政策》"));

        final Wallet wallet = new Wallet();
        // Registered before the successful login so the wallet event that follows it is caught.
        // The finally block unregisters it because the default EventBus outlives this test.
        EventBus.getDefault().register(wallet);
        try {
            login.loginCheck.setChecked(true);
            click(login.btLogin);
            nextStartedActivity(login, MainActivity.class);
            assertEquals("1", PreferencesUtil.getString("userid"));
            assertEquals("飞行达人", PreferencesUtil.getString("nickname"));
            assertEquals("1", PreferencesUtil.getString("payPasswordState"));
            Backend.await(new Backend.Condition() {
                @Override
                public boolean holds() {
                    return wallet.event != null;
                }
            });
        } finally {
            EventBus.getDefault().unregister(wallet);
        }
        assertEquals("30", wallet.event.getIntegral());
        assertEquals("1", wallet.event.getCouponCount());
        // startsWith allows any decimal formatting after 5000.
        assertTrue(wallet.event.getBalance().startsWith("5000"));
    }

    @Test
    public void logInRefusesWrongPasswordUnknownUserAndBadPhone() {
        NewsLoginActivity login = logInOnScreen(null, "13800000000", "654321");
        awaitToastShown("密码错误");
        login = logInOnScreen(null, "13600000000", "123456");
        awaitToastShown("该用户未注册");
        login = logInOnScreen(null, "12345", "123456");
        // The malformed phone is refused on the screen, so this toast is checked at once, with no
        // wait.
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));
        assertNull(shadowOf(login).getNextStartedActivity());
        // An empty string means no login was stored by any of the three attempts.
        assertEquals("", PreferencesUtil.getString("userid"));
    }

    @Test
    public void quickLoginWithSmsCodeRegistersANewPhone() {
        NewsLoginActivity login = start(NewsLoginActivity.class, null);
        click(login.tvCodeLogin);
        FastLoginActivity first = start(FastLoginActivity.class, nextStartedActivity(login, FastLoginActivity.class));
        first.etPhone.setText("13600000000");
        click(first.btNext);
        FastLoginCompleteActivity second = start(FastLoginCompleteActivity.class,
                nextStartedActivity(first, FastLoginCompleteActivity.class));
        String code = awaitCode(server, "13600000000");
        // A wrong code is tried first on the same screen. The right one then succeeds there
        // without restarting the flow.
        second.tvVerycode.setText(wrongCode(code));
        awaitToastShown("验证码错误");

        second.tvVerycode.setText(code);
        nextStartedActivity(second, MainActivity.class);
        assertTrue(second.isFinishing());
        assertEquals("13600000000", PreferencesUtil.getString("username"));
        payPasswordCodeGoesTo(server, "13600000000");
        // The server creates the account, so a user id is stored even though the phone was
        // unknown.
        assertFalse(PreferencesUtil.getString("userid").isEmpty());
        // A new account is stored with auditState "0", unlike the seeded user's "1".
        assertEquals("0", PreferencesUtil.getString("auditState"));
    }

    @Test
    public void qqAndWeixinSignInBindANewPhoneWithItsCodeThenSignInStraightAway() {
        signInBindsANewPhoneThenSignsInStraightAway(R.id.tv_qq, "qqOpenId", "QQ用户", "13500000000");
        // Each platform binds a different new phone, so the second run does not collide with the
        // first run's account.
        signInBindsANewPhoneThenSignsInStraightAway(R.id.iv_weixin, "weiOpenId", "微信用户", "13400000000");
    }

    /**
     * The first sign-in of this install binds a new phone with its SMS code and logs in with the nickname
     * and avatar the platform's web service gives (the Me tab shows the nickname); the second goes straight in.
     */
    private void signInBindsANewPhoneThenSignsInStraightAway(int button, String openIdExtra, String nickname, String phone) {
        NewsLoginActivity login = start(NewsLoginActivity.class, null);
        click(login.findViewById(button));
        Intent intent = nextStartedActivity(login, NewBindPhoneActivity.class);
        // The open id travels to the bind screen as an extra whose name depends on the platform.
        String openId = intent.getStringExtra(openIdExtra);
        NewBindPhoneActivity bind = start(NewBindPhoneActivity.class, intent);
        bind.etPhone.setText(phone);
        click(bind.btNext);
        NewBingPhoneCompleteActivity complete = start(NewBingPhoneCompleteActivity.class,
                nextStartedActivity(bind, NewBingPhoneCompleteActivity.class));
        complete.tvVerycode.setText(awaitCode(server, phone));
        nextStartedActivity(complete, MainActivity.class);
        // The expected name is the platform's nickname plus the open id's last four characters.
        // For example, an id ending in "9876" turns "QQ用户" into "QQ用户9876".
        nickname += openId.substring(openId.length() - 4);
        assertEquals(nickname, Backend.text(fragment(ProfileJobsTest.main().get(), NewMeFragment.class).getView(), R.id.tv_name));
        // The stored avatar address must answer 200 with an image that decodes with a positive
        // width.
        assertTrue(Backend.imageWidth(PreferencesUtil.getString("headimage")) > 0);
        // Asks the server directly which phone is now bound to this open id.
        assertEquals(phone, postForObject(server, "getThirdLogin", "{\"openId\":\"" + openId + "\"}")
                .getAsJsonObject("data").get("phone").getAsString());

        // The same install signs in to the same account, now bound: no bind-phone screen.
        login = start(NewsLoginActivity.class, null);
        click(login.findViewById(button));
        // This time the same button goes straight to MainActivity, with no bind-phone screen in
        // between.
        nextStartedActivity(login, MainActivity.class);
    }

    @Test
    public void forgotPasswordWithSmsCodeThenLogInWithTheNewOne() {
        NewsLoginActivity login = start(NewsLoginActivity.class, null);
        click(login.tvForget);
        ForgetPassFirstActivity first = start(ForgetPassFirstActivity.class,
                nextStartedActivity(login, ForgetPassFirstActivity.class));
        first.etPhone.setText("13600000000");
        click(first.btNext);
        // The unknown phone is refused by the server. The same screen then continues with the
        // seeded phone.
        awaitToastShown("此用户不存在");
        first.etPhone.setText("13800000000");
        click(first.btNext);

        ForgetSecondActivity second = start(ForgetSecondActivity.class,
                nextStartedActivity(first, ForgetSecondActivity.class));
        second.tvVerycode.setText(awaitCode(server, "13800000000"));
        ForgetCompleteActivity complete = start(ForgetCompleteActivity.class,
                nextStartedActivity(second, ForgetCompleteActivity.class));
        complete.etPassword.setText("newpw1");
        complete.etPasswordAgain.setText("newpw2");
        click(complete.btnComplete);
        assertTrue(ShadowToast.showedToast("两次输入的密码不一致"));
        complete.etPasswordAgain.setText("newpw1");
        click(complete.btnComplete);

        // The reset password screen hands back to the login screen. The old password is now
        // refused there.
        login = logInOnScreen(nextStartedActivity(complete, NewsLoginActivity.class), "13800000000", "123456");
        awaitToastShown("密码错误");
        nextStartedActivity(logInOnScreen(null, "13800000000", "newpw1"), MainActivity.class);
    }

    @Test
    public void loggedInUserResetsLoginPasswordWithSmsCode() {
        Backend.logInSeededUser();
        // The settings' pay-password row was opened (and left) first.
        PersonSettingActivity settings = start(PersonSettingActivity.class, null);
        click(settings.rlChangePayPassword);
        nextStartedActivity(settings, ForgetActivity.class);
        SecurityCenterActivity centre = start(SecurityCenterActivity.class, null);
        click(centre.rlChangePassword);
        ForgetActivity forget = start(ForgetActivity.class, nextStartedActivity(centre, ForgetActivity.class));
        forget.etUsername.setText("13800000000");
        click(forget.tvCode);
        String code = awaitCode(server, "13800000000");
        forget.etPhonecode.setText(wrongCode(code));
        forget.etPassword.setText("newpw1");
        forget.etPasswordAgain.setText("newpw1");
        click(forget.btRegis);
        // A wrong code gives no toast to wait for, so the test waits for the loading dialog to
        // close before checking that no screen was started.
        awaitAnswer();
        assertNull(shadowOf(forget).getNextStartedActivity());

        forget.etPhonecode.setText(code);
        click(forget.btRegis);
        nextStartedActivity(logInOnScreen(nextStartedActivity(forget, NewsLoginActivity.class),
                "13800000000", "newpw1"), MainActivity.class);
        // The pay password is still the seeded one, so ForgetActivity opened from the security
        // centre changed only the login password, even after the settings' pay-password row had
        // opened the same screen.
        assertEquals("SUCCESS", postForObject(server, "getVerifyPayPassword",
                "{\"userId\":\"1\",\"payPassword\":\"123456\"}").get("result").getAsString());
    }

    @Test
    public void payPasswordRowOfSettingsResetsThePayPassword() {
        Backend.logInSeededUser();
        PersonSettingActivity settings = start(PersonSettingActivity.class, null);
        click(settings.rlChangePayPassword);
        // The same ForgetActivity, reached from the settings' pay-password row, resets the pay
        // password instead.
        ForgetActivity forget = start(ForgetActivity.class, nextStartedActivity(settings, ForgetActivity.class));
        forget.etUsername.setText("13800000000");
        click(forget.tvCode);
        forget.etPhonecode.setText(awaitCode(server, "13800000000"));
        forget.etPassword.setText("654321");
        forget.etPasswordAgain.setText("654321");
        click(forget.btRegis);
        // On success the screen closes itself rather than starting another one.
        awaitFinish(forget);
        assertEquals("SUCCESS", postForObject(server, "getVerifyPayPassword",
                "{\"userId\":\"1\",\"payPassword\":\"654321\"}").get("result").getAsString());
    }

    @Test
    public void setPayPasswordWithSmsCode() {
        // A second user with no pay password yet, so the security centre offers to set one.
        Backend.logIn("2", "13900000000", "蓝天", "0", "0");
        SecurityCenterActivity centre = start(SecurityCenterActivity.class, null);
        click(centre.rlSetPayPassword);
        final PayPasswordActivity pay = start(PayPasswordActivity.class,
                nextStartedActivity(centre, PayPasswordActivity.class));
        click(pay.btnComplete);
        // An empty code is refused with a toast whose text equals the code field's hint.
        assertTrue(ShadowToast.showedToast(pay.etCode.getHint().toString()));

        click(pay.tvCode);
        pay.etCode.setText(awaitCode(server, "13900000000"));
        pay.etPayPassword.setText("654321");
        // The repeat differs in its last digit, so the screen must stay open.
        pay.etPayPasswordre.setText("654320");
        click(pay.btnComplete);
        awaitAnswer();
        assertFalse(pay.isFinishing());

        pay.etPayPasswordre.setText("654321");
        click(pay.btnComplete);
        awaitFinish(pay);
        // The result code and the stored payPasswordState tell the caller that a pay password now
        // exists.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("1", PreferencesUtil.getString("payPasswordState"));
        assertEquals("SUCCESS", postForObject(server, "getVerifyPayPassword",
                "{\"userId\":\"2\",\"payPassword\":\"654321\"}").get("result").getAsString());
    }

    @Test
    public void securityCentreFingerprintSwitchAndPayPasswordCheck() {
        Backend.logInSeededUser();
        SyssettingActivity sys = start(SyssettingActivity.class, null);
        click(sys.rlSecurityCenter);
        Intent intent = nextStartedActivity(sys, SecurityCenterActivity.class);

        // No fingerprint sensor here: the switch says so, closes its prompt and turns back off.
        SecurityCenterActivity centre = start(SecurityCenterActivity.class, intent);
        // Ticking the switch runs its listener. Idling the main looper then runs whatever that
        // listener posted.
        centre.tvSwitch.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(centre.tvSwitch.isChecked());
        // With no sensor, the switch turns back off, the prompt closes and the not-supported
        // string is toasted.
        assertEquals(centre.getString(R.string.fingerprint_recognition_not_support), ShadowToast.getTextOfLatestToast());
        assertFalse(ApiConstants.isCheck);
        centre.finish();

        // A device with an enrolled finger: a recognised finger asks for the pay password.
        ShadowFingerprintManager manager = Shadow.extract(RuntimeEnvironment.getApplication()
                .getSystemService(Context.FINGERPRINT_SERVICE));
        // Gives the shadow fingerprint service hardware and one enrolled finger, so the same
        // switch can now start a scan.
        manager.setIsHardwareDetected(true);
        manager.setDefaultFingerprints(1);
        centre = start(SecurityCenterActivity.class, intent);
        centre.tvSwitch.setChecked(true);
        // The shadow reports a recognised finger to the screen's callback, which opens the
        // pay-password dialog read from centre.dialog.
        manager.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = centre.dialog;
        ((EditText) dialog.findViewById(R.id.mEtPassword)).setText("000000");
        click(dialog.findViewById(R.id.mTvOk));
        // A wrong pay password leaves the flag off once the request's dialog has closed.
        awaitAnswer();
        assertFalse(ApiConstants.isCheck);

        ((EditText) dialog.findViewById(R.id.mEtPassword)).setText("123456");
        click(dialog.findViewById(R.id.mTvOk));
        awaitToastShown("验证成功");
        // Only the correct pay password turns the flag on, labels the switch and closes the
        // dialog.
        assertTrue(ApiConstants.isCheck);
        assertEquals("开", centre.tvSwitch.getText().toString());
        assertFalse(dialog.isShowing());
    }
}
