/*
 * Drives the profile screens under Robolectric against a StubServer, checking both what the
 * screens show and what the backend stores. Each test logs a user in through Backend helpers or
 * the login screen. It then follows the Intents each screen queues with nextStartedActivity and
 * waits on asynchronous replies with the await helpers. account reads a user record back from the
 * server, so UI edits can be compared with persisted fields. main and meTab are also used by other
 * test classes to reach the Me tab without the first-run consent screen.
 */
package com.dornetor.ui;

import static com.dornetor.Backend.awaitToastShown;
import static com.dornetor.Backend.click;
import static com.dornetor.Backend.fragment;
import static com.dornetor.Backend.nextStartedActivity;
import static com.dornetor.Backend.postForObject;
import static com.dornetor.Backend.text;
import static com.dornetor.ui.AccountJobsTest.awaitCode;
import static com.dornetor.ui.AccountJobsTest.logInOnScreen;
import static com.dornetor.ui.AccountJobsTest.start;
import static com.dornetor.ui.AccountJobsTest.wrongCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dornetor.Backend;
import com.dornetor.R;
import com.dornetor.ui.fragment.NewMeFragment;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.zxing.activity.CaptureActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.StubServer;

/** Change the bound phone, edit avatar and nickname, real-name verification, the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Set in setUp and stopped in tearDown, so no backend state carries over from one test to the
     * next.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    /**
     * Fetches the stored user record by logging in against the backend with the given phone and
     * the shared test password, then takes the first element of the reply's data array. Tests use
     * it to confirm that an edit reached the server and not only the local preferences.
     */
    private JsonObject account(String phone) {
        return postForObject(server, "getLoginUser", "{\"loginAccount\":\"" + phone + "\",\"loginPassword\":\"123456\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** The main screen after the first-run privacy consent was given. */
    static ActivityController<MainActivity> main() {
        // Writes isfer=false into the "is" preferences before the activity exists. StartTest shows
        // that with this flag false a new MainActivity starts nothing, so callers'
        // nextStartedActivity checks are not met by the privacy screen first.
        RuntimeEnvironment.getApplication().getSharedPreferences("is", Context.MODE_PRIVATE)
                .edit().putBoolean("isfer", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The Me tab's view; with waitForWallet, once the balance and the daily tasks have arrived from the backend. */
    private static View meTab(MainActivity main, boolean waitForWallet) {
        // The fragment's view is captured once and returned to the caller, so later assertions see
        // refreshes after pause and resume in the same view.
        final View me = fragment(main, NewMeFragment.class).getView();
        if (waitForWallet) {
            // The balance reads "--" until the wallet reply is bound. The extra settle lets the
            // other pending replies finish, so labels such as the sign-in text are final when
            // checked.
            Backend.await(new Backend.Condition() {
                @Override
                public boolean holds() {
                    return !text(me, R.id.tv_balance).equals("--");
                }
            });
            Backend.settle();
        }
        return me;
    }

    @Test
    public void changeBoundPhoneThenLogInWithTheNewNumber() {
        // The seeded user is bound to 13800000000, which the unbind screen must show as the
        // current number.
        Backend.logInSeededUser();
        PersonSettingActivity settings = start(PersonSettingActivity.class, null);
        click(settings.rlUnbindPhone);
        UnbindPhoneActivity unbind = start(UnbindPhoneActivity.class,
                nextStartedActivity(settings, UnbindPhoneActivity.class));
        assertEquals("当前手机号：13800000000", text(unbind.getWindow().getDecorView(), R.id.unbind_phone));
        click(unbind.tvCode);
        // awaitCode reads the code the stub server issued for that number. A wrong code is tried
        // first to show that the next step is gated on the code.
        String code = awaitCode(server, "13800000000");
        unbind.etPhonecode.setText(wrongCode(code));
        click(unbind.findViewById(R.id.unbind_next));
        awaitToastShown("验证码错误");
        unbind.etPhonecode.setText(code);
        click(unbind.findViewById(R.id.unbind_next));

        // The correct code both opens the bind screen and finishes the unbind screen.
        BindNewPhoneActivity bind = start(BindNewPhoneActivity.class,
                nextStartedActivity(unbind, BindNewPhoneActivity.class));
        assertTrue(unbind.isFinishing());
        bind.etUsername.setText("13300000000");
        click(bind.tvCode);
        bind.etPhonecode.setText(awaitCode(server, "13300000000"));
        // Binding the new number ends on the login screen. Logging in with the new number and the
        // old password reaches MainActivity with userid 1, so the same account now answers to the
        // new phone.
        click(bind.btRegis);
        nextStartedActivity(logInOnScreen(nextStartedActivity(bind, NewsLoginActivity.class),
                "13300000000", "123456"), MainActivity.class);
        assertEquals("1", PreferencesUtil.getString("userid"));
    }

    @Test
    public void changeAvatarFromGalleryAndNickname() throws IOException {
        Backend.logInSeededUser();
        ActivityController<PersonSettingActivity> controller =
                Robolectric.buildActivity(PersonSettingActivity.class).setup();
        PersonSettingActivity settings = controller.get();

        // The head image opens a choice dialog, and item 1 leads to a gallery pick sent as
        // ACTION_PICK.
        click(settings.ivHead);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(1);
        Intent pick = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 300x200 PNG on disk is returned as the pick result, so the app's decode and
        // resize path runs on actual bytes.
        File photo = File.createTempFile("avatar", ".png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        awaitToastShown("修改头像成功");
        String icon = PreferencesUtil.getString("headimage");
        assertFalse(icon.isEmpty());
        // The icon saved in local preferences must equal the icon the backend stores for the
        // account.
        assertEquals(icon, account("13800000000").get("icon").getAsString());
        // The app sends its 150x150 copy of the photo as a JPEG.
        assertEquals(150, Backend.imageWidth(icon));

        click(settings.rlNickName);
        NicknameActivity nickname = start(NicknameActivity.class, nextStartedActivity(settings, NicknameActivity.class));
        // Submitting an empty nickname is refused with a toast that reuses the field's hint.
        click(nickname.topbarTvTitlea);
        assertTrue(ShadowToast.showedToast(nickname.etNickname.getHint().toString()));
        nickname.etNickname.setText("云端飞手");
        click(nickname.topbarTvTitlea);
        awaitToastShown("已修改");
        assertTrue(nickname.isFinishing());
        // Pausing and resuming the settings screen makes it show the nickname that was changed in
        // the other activity.
        controller.pause().resume();
        assertEquals("云端飞手", settings.textView25.getText().toString());
        assertEquals("云端飞手", account("13800000000").get("nickName").getAsString());
    }

    @Test
    public void realNameVerificationFromMeTab() {
        // Logs in the 13900000000 account directly; the Me tab then reports it as unverified.
        Backend.logIn("2", "13900000000", "蓝天", "0", "0");
        ActivityController<MainActivity> controller = main();
        View me = meTab(controller.get(), true);
        assertEquals("未认证", text(me, R.id.tv_renzhengs));
        click(me.findViewById(R.id.tv_renzhengs));
        CertificationActivity cert = start(CertificationActivity.class,
                nextStartedActivity(controller.get(), CertificationActivity.class));

        // Submitting with no name is refused with the name field's hint as the toast.
        click(cert.findViewById(R.id.cert_submit));
        assertTrue(ShadowToast.showedToast(cert.certName.getHint().toString()));
        cert.certName.setText("蓝天");
        // The backend rejects this ID number, so the local auditState stays "0".
        cert.certIdcard.setText("110101199003074515");
        click(cert.findViewById(R.id.cert_submit));
        awaitToastShown("身份证认证失败");
        assertEquals("0", PreferencesUtil.getString("auditState"));

        // The accepted number finishes the screen with RESULT_OK and sets the backend's auditState
        // to "1".
        cert.certIdcard.setText("110101199003074514");
        click(cert.findViewById(R.id.cert_submit));
        awaitToastShown("认证成功");
        assertTrue(cert.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cert).getResultCode());
        assertEquals("1", account("13900000000").get("auditState").getAsString());
        // Resuming refreshes the Me tab; the label switches to verified and the entry becomes
        // disabled.
        controller.pause().resume();
        assertEquals("已认证", text(me, R.id.tv_renzhengs));
        assertFalse(me.findViewById(R.id.tv_renzhengs).isEnabled());
    }

    @Test
    public void meTabShowsWalletSignsInAndScansQrCode() {
        // The seeded user of type "2", the one type that sees the scan entry.
        nextStartedActivity(logInOnScreen(null, "13100000000", "123456"), MainActivity.class);
        // main() builds a fresh MainActivity with consent preset. The one started by the login
        // screen is only checked as queued.
        MainActivity main = main().get();
        View me = meTab(main, true);
        // Values come from the backend record of the account logged in on screen: zero coins, zero
        // coupons, verified, and not yet signed in today.
        assertEquals("机场地勤", text(me, R.id.tv_name));
        assertEquals("0", text(me, R.id.tv_flight_currency));
        assertEquals("0", text(me, R.id.tv_coupon));
        assertEquals("已认证", text(me, R.id.tv_renzhengs));
        assertEquals("签到", text(me, R.id.tv_today_sign));

        // Signing in adds one coin. The label changes, and both the shown coin count and the
        // backend integral for user 3 go from 0 to 1.
        click(me.findViewById(R.id.tv_today_sign));
        awaitToastShown("已签到");
        assertEquals("已签到", text(me, R.id.tv_today_sign));
        assertEquals("1", text(me, R.id.tv_flight_currency));
        assertEquals("1", postForObject(server, "getTest", "{\"userId\":\"3\"}").getAsJsonObject("data").get("integral").getAsString());

        assertEquals(View.VISIBLE, me.findViewById(R.id.mine_scan).getVisibility());
        click(me.findViewById(R.id.mine_scan));
        Intent scan = nextStartedActivity(main, CaptureActivity.class);
        // CaptureActivity accepts typed text in place of a camera scan, and OK finishes it with a
        // result.
        CaptureActivity capture = start(CaptureActivity.class, scan);
        ((EditText) capture.findViewById(R.id.capture_text)).setText("https://example.com/qr/42");
        click(capture.findViewById(R.id.capture_ok));
        assertTrue(capture.isFinishing());
        // Robolectric does not deliver results between activities by itself, so the capture result
        // is handed to MainActivity here. The main looper is then idled so the dialog built from
        // that result is shown.
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's message must be exactly the text entered on the capture screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("https://example.com/qr/42",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void meTabSendsLoggedOutUserToLogin() {
        MainActivity main = main().get();
        // Nobody is logged in, so the balance wait is skipped and the tab is used as soon as its
        // view exists.
        View me = meTab(main, false);
        // Signing in while logged out must open the login screen with a please-log-in toast, and
        // the "islogin" preference then reads "1".
        click(me.findViewById(R.id.tv_today_sign));
        nextStartedActivity(main, NewsLoginActivity.class);
        assertEquals("1", PreferencesUtil.getString("islogin"));
        assertTrue(ShadowToast.showedToast("请先登录再进行其他操作"));
    }
}
