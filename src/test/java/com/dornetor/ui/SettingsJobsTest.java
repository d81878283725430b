/*
 * Checks the system settings screen, the customer service and business consulting contact screens,
 * and the feedback form against a stub backend. The seeded user is logged in before every test.
 * Each test builds a screen, clicks through it, and waits for backend replies with awaitText,
 * awaitToast or Backend.await. It then follows the Intent each screen queued into the next screen.
 */
package com.dornetor.ui;

import static com.dornetor.Backend.awaitText;
import static com.dornetor.Backend.awaitToast;
import static com.dornetor.Backend.click;
import static com.dornetor.Backend.confirmCallDialog;
import static com.dornetor.Backend.labelled;
import static com.dornetor.Backend.nextStartedActivity;
import static com.dornetor.ui.CommunityJobsTest.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.dornetor.Backend;
import com.dornetor.R;
import com.dornetor.util.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** System settings, customer service and business consulting, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // Every test starts logged in, so the settings screen shows its logout entry.
        Backend.logInSeededUser();
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    @Test
    public void settingsUpdateCheckClearCacheAboutAndLogout() throws Exception {
        // Putting 4096 bytes in the cache directory makes the cache size read "4.00KB" (4096 /
        // 1024 = 4). Clearing the cache later brings it to "0K".
        new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache")).write(new byte[4096]);
        final SyssettingActivity settings = Robolectric.buildActivity(SyssettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.tvBack.getVisibility());
        assertEquals("V1.0", settings.tvCheck.getText().toString());

        click(settings.rlCheck);
        // The update check is asynchronous, so this waits until an AlertDialog is current. Only
        // then are the red marker and the release notes checked.
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                return dialog() instanceof AlertDialog;
            }
        });
        assertEquals(View.VISIBLE, settings.tvCheckRed.getVisibility());
        assertEquals("修复已知问题，优化体验飞行预约流程", shadowOf((AlertDialog) dialog()).getMessage().toString());
        // Accepting the update must show a toast that names the APK file.
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("tonghang-2.0.0.apk"));

        assertEquals("4.00KB", settings.textView38.getText().toString());
        click(settings.tv1);
        awaitText(settings.textView38, "0K");

        // About is reached by its label text, and its version line must agree with the settings
        // screen's V1.0.
        click(labelled(settings, "关于我们"));
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class, nextStartedActivity(settings, AboutMeActivity.class))
                .setup().get();
        assertEquals("飞行邦 V1.0", about.version.getText().toString());

        // Tapping logout clears userid already, before the dialog's OK is pressed. After
        // confirming, a newly built settings screen hides the logout button.
        click(settings.tvBack);
        Dialog bye = dialog();
        assertTrue(bye.isShowing());
        assertEquals("", PreferencesUtil.getString("userid"));
        bye.findViewById(R.id.tv_clear_logout_ok).performClick();
        assertEquals(View.GONE, Robolectric.buildActivity(SyssettingActivity.class).setup().get().tvBack.getVisibility());
    }

    @Test
    public void customerServiceAndBusinessConsultingDial() {
        SyssettingActivity settings = Robolectric.buildActivity(SyssettingActivity.class).setup().get();
        // The contact details arrive from the backend, so the phone label is awaited before the QQ
        // and email fields are read.
        click(labelled(settings, "联系客服"));
        KfActivity service = Robolectric.buildActivity(KfActivity.class, nextStartedActivity(settings, KfActivity.class))
                .setup().get();
        awaitText(service.btCall, "400-880-6688");
        assertEquals("800066880", service.tvQq.getText().toString());
        assertEquals("service@tonghang.example", service.tvEmail.getText().toString());
        click(service.btCall);
        confirmCallDialog(service, "400-880-6688");

        // Business consulting is reached from the Me tab of a MainActivity built with consent
        // preset, and its call button goes through the same confirm step.
        MainActivity main = ProfileJobsTest.main().get();
        click(labelled(main, "我的"));
        click(labelled(main, "商务合作"));
        ConsultingActivity consulting = Robolectric.buildActivity(ConsultingActivity.class,
                nextStartedActivity(main, ConsultingActivity.class)).setup().get();
        awaitText(consulting.consultingTel, "010-81234567");
        assertEquals("王经理", consulting.consultingContact.getText().toString());
        click(consulting.consultingTelll);
        confirmCallDialog(consulting, "010-81234567");
    }

    @Test
    public void feedbackNeedsTextThenIsSent() {
        // An empty question is refused synchronously, so the latest toast is read directly. With
        // text filled in, the request is sent and the screen finishes after the confirmation
        // toast.
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        click(opinion.btSend);
        assertEquals("请输入您的问题或建议", ShadowToast.getTextOfLatestToast());
        opinion.etQs.setText("希望增加夜航体验");
        opinion.lianxifangshi.setText("13800000000");
        click(opinion.btSend);
        awaitToast("问题已反馈");
        assertTrue(opinion.isFinishing());
    }
}
