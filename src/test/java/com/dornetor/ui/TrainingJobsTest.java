/*
 * Covers the training flows against a stub backend with the seeded user logged in: the training
 * order list, browsing courses, schools and reviews, the audit and pay path, and an older detail
 * and submit pair. Screens are built with Robolectric and linked through the Intents they queue or
 * the results fed back by hand. Asynchronous content is awaited with view, awaitRows, awaitText or
 * Backend.await. field reads private state of a screen when no view shows it. One test restarts
 * the server with a modified seed, so the wallet can cover a course fee.
 */
package com.dornetor.ui;

import static com.dornetor.Backend.assertPage;
import static com.dornetor.Backend.awaitRows;
import static com.dornetor.Backend.awaitText;
import static com.dornetor.Backend.awaitToast;
import static com.dornetor.Backend.click;
import static com.dornetor.Backend.nextStartedActivity;
import static com.dornetor.Backend.post;
import static com.dornetor.Backend.row;
import static com.dornetor.Backend.settle;
import static com.dornetor.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dornetor.Backend;
import com.dornetor.R;
import com.dornetor.util.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** Training orders, browsing courses and schools, applying and paying, the older submit flow. */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // All orders and payments here belong to user 1.
        Backend.logInSeededUser();
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    /**
     * Waits until a view with the id exists under root, then returns it. Pager pages attach their
     * content later, so looking the view up at once could return null.
     */
    static View view(final View root, final int id) {
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                return root.findViewById(id) != null;
            }
        });
        return root.findViewById(id);
    }

    @Test
    public void trainingOrdersListPayCancelDeleteAndDetail() throws Exception {
        // School 2 takes payment offline (enrolled at once), school 1 online (waits for payment).
        post(server, "trainOrder", "{\"userId\":\"1\",\"trainId\":\"2\",\"contact\":\"王飞\",\"contactNumber\":\"13800000000\",\"contactIdCard\":\"110101199003071234\"}");
        // The list shows the online order, posted second, in row 0, so row 0 waits for payment and
        // row 1 is already enrolled.
        post(server, "trainOrder", "{\"userId\":\"1\",\"trainId\":\"1\",\"contact\":\"王飞\",\"contactNumber\":\"13800000000\"}");

        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The order type is picked on a separate screen, and its result is fed back to the order
        // list. Choosing training retitles the list and gives it 3 pages.
        click(orders.orderTypell);
        Intent pick = shadowOf(orders).getNextStartedActivity();
        OrderTypeActivity type = Robolectric.buildActivity(OrderTypeActivity.class, pick).setup().get();
        click(type.typeTrain);
        shadowOf(orders).receiveResult(pick, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
        assertEquals("执照培训订单", orders.topbarTvTitle.getText().toString());
        assertEquals(3, orders.viewpager1.getAdapter().getCount());

        final RecyclerView list = (RecyclerView) view(orders.viewpager1, R.id.rc_collection);
        awaitRows(list, 2);
        assertEquals("等待付款", state(list, 0));
        assertEquals("已报名", state(list, 1));

        // Paying row 0 opens payment with the 98000 total, and its private ordeid field holds
        // order 1001.
        click(row(list, 0).findViewById(R.id.bt_pay));
        NewPaymentActivity payment = Robolectric.buildActivity(NewPaymentActivity.class,
                nextStartedActivity(orders, NewPaymentActivity.class)).setup().get();
        assertEquals("98000", payment.newpayTotal.getText().toString());
        assertEquals("1001", field(payment, "ordeid"));

        // The detail of row 1 shows the ID card that was posted with the offline order.
        click(row(list, 1));
        Intent detail = shadowOf(orders).getNextStartedActivity();
        TrainOrderDetailActivity shown = Robolectric.buildActivity(TrainOrderDetailActivity.class, detail).setup().get();
        assertEquals("直升机私用驾驶员执照", shown.neworderdetailTopname.getText().toString());
        awaitText(shown.neworderdetailBottomcode, "110101199003071234");

        // Cancelling the unpaid order keeps its row with a closed state. The same button on the
        // enrolled row deletes the order, leaving 1 row.
        click(row(list, 0).findViewById(R.id.bt_cancel));
        awaitToast("订单已取消");
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                return "订单已关闭".equals(state(list, 0));
            }
        });
        click(row(list, 1).findViewById(R.id.bt_cancel));
        awaitToast("订单已删除");
        awaitRows(list, 1);
    }

    /**
     * Reads the state label of the row at the given position.
     */
    static String state(RecyclerView list, int position) {
        return text(row(list, position), R.id.tv_state);
    }

    /**
     * Reads a private field by reflection. getDeclaredField looks only at the object's own runtime
     * class, so a field declared in a superclass throws NoSuchFieldException.
     */
    static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void browseCoursesSchoolsAndCourseDetail() {
        // There are 4 courses, and row 0 passes its price of 98000 as train_price to the school
        // list.
        NewTrainListActivity courses = Robolectric.buildActivity(NewTrainListActivity.class).setup().get();
        awaitRows(courses.newtrainRecycler, 4);
        click(row(courses.newtrainRecycler, 0));
        Intent schoolsIntent = shadowOf(courses).getNextStartedActivity();
        assertEquals("98000", schoolsIntent.getStringExtra("train_price"));

        SchoolActivity schools = Robolectric.buildActivity(SchoolActivity.class, schoolsIntent).setup().get();
        assertEquals("固定翼私用驾驶员执照", text(schools, R.id.title_text));
        RecyclerView schoolList = (RecyclerView) schools.findViewById(R.id.school_list);
        awaitRows(schoolList, 2);
        assertEquals("北京蓝天通航飞行学校", text(row(schoolList, 0), R.id.school_name));
        click(row(schoolList, 0));
        Intent detailIntent = shadowOf(schools).getNextStartedActivity();

        final TrainDetailActivity detail = Robolectric.buildActivity(TrainDetailActivity.class, detailIntent).setup().get();
        assertEquals(4, detail.viewpager.getAdapter().getCount());
        TextView title = (TextView) view(detail.viewpager, R.id.school_title_name);
        awaitText(title, "固定翼私用驾驶员执照");
        // The price and company come from the same detail reply, so they are read after the title
        // has arrived.
        assertEquals("¥2000", text(detail, R.id.school_title_price));
        assertEquals("北京蓝天通航飞行学校", text(detail, R.id.company_name));
        assertPage(PreferencesUtil.getString("train_url"));
        // Page 2 holds a WebView. The wait ends once it has loaded any URL, which is then checked
        // with assertPage.
        detail.viewpager.setCurrentItem(2);
        final android.webkit.WebView process = (android.webkit.WebView) view(detail.viewpager, R.id.liucheng_web);
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                return shadowOf(process).getLastLoadedUrl() != null;
            }
        });
        assertPage(shadowOf(process).getLastLoadedUrl());
        // Page 3 shows reviews, and after settle its fragment's view and list exist.
        detail.viewpager.setCurrentItem(3);
        settle();
        View reviewsTab = Backend.fragment(detail, com.dornetor.ui.fragment.PingjiaFragment.class).getView();
        RecyclerView reviews = (RecyclerView) reviewsTab.findViewById(R.id.recyclerview);
        awaitRows(reviews, 2);
        // Pulling for more at the list's end asks for the next page, which holds none.
        reviews.scrollBy(0, 10000);
        Backend.pullUp(reviewsTab.findViewById(R.id.refreshLayoutHome));
        settle();
        // The count must still be 2, and row 1 must carry one image in its grid.
        assertEquals(2, Backend.count(reviews));
        assertEquals("教员很耐心，理论课讲得清楚。", text(row(reviews, 0), R.id.tv_content));
        assertEquals(1, ((GridView) row(reviews, 1).findViewById(R.id.recycleaHome)).getAdapter().getCount());

        // The collect button acts on the state the screen's own detail reply reports.
        settle();
        // Two clicks toggle the state: the first collects the course and the second removes it.
        click(detail.newtraindetailShoucang);
        awaitToast("已收藏");
        click(detail.newtraindetailShoucang);
        awaitToast("取消收藏");

        // The school entry opens the school screen, whose row 1 opens a second course detail
        // priced at ¥500.
        click(detail.findViewById(R.id.school_rl));
        SchoolDetailActivity school = Robolectric.buildActivity(SchoolDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        awaitRows(school.schoolResycler, 2);
        assertEquals("北京市延庆区八达岭机场", school.schoolAddress.getText().toString());
        assertEquals("010-69123456", school.schoolTel.getText().toString());
        click(row(school.schoolResycler, 1));
        TrainDetailActivity course = Robolectric.buildActivity(TrainDetailActivity.class,
                nextStartedActivity(school, TrainDetailActivity.class)).setup().get();
        awaitText((TextView) view(course.viewpager, R.id.school_title_name), "无人机驾驶员培训");
        assertEquals("¥500", text(course, R.id.school_title_price));
    }

    @Test
    public void applyForCourseFailsAuditThenPaysWithBalance() throws Exception {
        // A user rich enough for a course fee (the seeded balance covers none).
        Backend.stop(server);
        // The default seed is copied to a temp file with the first "balance": 5000 raised to
        // 200000. replaceFirst changes only the first match.
        java.io.File seed = java.io.File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        java.nio.file.Files.write(seed.toPath(), new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/stubserver/seed.json")), StandardCharsets.UTF_8)
                .replaceFirst("\"balance\": 5000", "\"balance\": 200000").getBytes(StandardCharsets.UTF_8));
        // The seed path is set only while the server starts and is cleared in finally, so later
        // starts go back to the default seed even if this start throws.
        System.setProperty("stubserver.seed", seed.getPath());
        try {
            server = Backend.start();
        } finally {
            System.clearProperty("stubserver.seed");
        }
        // The detail screen is built without an Intent, so these preferences select course 1 at
        // school 1.
        PreferencesUtil.putString("trainId", "1");
        PreferencesUtil.putString("schoolId", "1");
        PreferencesUtil.commit();

        TrainDetailActivity detail = Robolectric.buildActivity(TrainDetailActivity.class).setup().get();
        click(detail.newtraindetailYuding);
        Intent auditIntent = shadowOf(detail).getNextStartedActivity();
        final AuditActivity audit = Robolectric.buildActivity(AuditActivity.class, auditIntent).setup().get();
        click(audit.auditNext);
        // An empty form is refused with the name hint. A filled form with no gender chosen is
        // refused with its own message. After rbAdult is clicked, the form submits.
        assertEquals(audit.auditName.getHint().toString(), ShadowToast.getTextOfLatestToast());
        audit.auditName.setText("王飞");
        audit.auditCode.setText("110101199003071233");
        audit.auditHeight.setText("200");
        audit.auditWeight.setText("70");
        audit.auditTel.setText("13800000000");
        click(audit.auditNext);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(audit.rbAdult);
        click(audit.auditNext);
        awaitToast("信息已提交");
        FailActivity fail = Robolectric.buildActivity(FailActivity.class, shadowOf(audit).getNextStartedActivity()).setup().get();
        // Height 200 is outside the 150-195 range named in the reason, so FailActivity opens.
        // Changing it to 175 passes and leads to the pay confirmation.
        assertEquals("身高不符合体检要求（150-195cm）", fail.failReason.getText().toString());

        audit.auditHeight.setText("175");
        click(audit.auditNext);
        TrainPayActivity confirm = Robolectric.buildActivity(TrainPayActivity.class,
                nextStartedActivity(audit, TrainPayActivity.class)).setup().get();
        assertEquals("王飞", confirm.flightpayName.getText().toString());
        awaitText(confirm.flightpayTitle, "固定翼私用驾驶员执照");
        assertEquals(View.VISIBLE, confirm.pay2.getVisibility());
        // Worked price: 98000 minus the first coupon gives 97900.00. Turning on coins (30 coins, 3
        // yuan) gives 97897.00, which is also the payment total.
        Backend.pickFirstCoupon(confirm, confirm.flightpayCoupons);
        assertEquals("¥97900.00", confirm.flightpayPrice.getText().toString());
        settle(); // the coin balance
        click(confirm.flightpaySwitch); // 30 coins take 3 yuan off
        assertEquals("¥97897.00", confirm.flightpayPrice.getText().toString());
        confirm.flightpayPhoneNum.setText("13900000001");
        click(confirm.flightpayPay);
        final NewPaymentActivity payment = Robolectric.buildActivity(NewPaymentActivity.class,
                nextStartedActivity(confirm, NewPaymentActivity.class)).setup().get();
        assertEquals("97897.00", payment.newpayTotal.getText().toString());
        // Waits until the private yue field is filled before choosing balance payment. holds()
        // cannot throw checked exceptions, so reflection errors are rethrown as AssertionError.
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                try {
                    return field(payment, "yue") != null;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        click(payment.newpayYue);
        click(payment.newpayPay);
        // The latest dialog is the password prompt. A wrong password is refused, and the same
        // dialog then takes the right one.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.mEtPassword)).setText("654321");
        click(dialog.findViewById(R.id.mTvOk));
        awaitToast("支付密码错误");
        ((TextView) dialog.findViewById(R.id.mEtPassword)).setText("123456");
        click(dialog.findViewById(R.id.mTvOk));
        TrainApplyActivity result = Robolectric.buildActivity(TrainApplyActivity.class,
                nextStartedActivity(payment, TrainApplyActivity.class)).setup().get();
        awaitText(result.newapplyPay, "余额支付");
        assertEquals("已完成报名", result.newapplyTitlestate.getText().toString());
        // Backend state after payment: balance 200000 - 97897 = 102103, integral 0 after the 30
        // coins are spent, the coupon listed under status 1, and the order carrying the changed
        // contact number.
        String wallet = post(server, "getIntegralById", "{\"userId\":\"1\"}");
        assertTrue(wallet, wallet.contains("\"balance\":\"102103") && wallet.contains("\"integral\":\"0\""));
        assertTrue(post(server, "getUserCouponNew", "{\"userId\":\"1\",\"status\":\"1\"}").contains("\"couponUserId\":\"1\""));
        assertTrue(post(server, "getTrainOrderByUserId", "{\"userId\":\"1\",\"state\":\"0\"}").contains("\"contactNumber\":\"13900000001\""));
    }

    @Test
    public void olderCourseDetailAndSubmitFlow() {
        // trainId 3 selects the course this screen loads, and auditState gates booking. At "0" it
        // leads to CertificationActivity; at "1" it opens TrainSubmitActivity.
        PreferencesUtil.putString("trainId", "3");
        PreferencesUtil.putString("auditState", "0");
        PreferencesUtil.commit();
        // Nothing starts this screen any more: it is opened directly.
        NewTrainDetailsActivity detail = Robolectric.buildActivity(NewTrainDetailsActivity.class).setup().get();
        awaitText(detail.titleText, "无人机驾驶员培训");
        assertEquals("8800元", detail.newtraindetailMoney.getText().toString());
        click(detail.newtraindetailYuding);
        nextStartedActivity(detail, CertificationActivity.class);
        PreferencesUtil.putString("auditState", "1");
        PreferencesUtil.commit();
        click(detail.newtraindetailYuding);

        final TrainSubmitActivity submit = Robolectric.buildActivity(TrainSubmitActivity.class,
                nextStartedActivity(detail, TrainSubmitActivity.class)).setup().get();
        assertPage(shadowOf(submit.wbHelp).getLastLoadedUrl());
        click(submit.tvSubmit);
        // Submitting without a license type is refused. The fixed-wing private option in the type
        // dialog fills the label, and the stored order then carries that type.
        assertEquals("请选择执照类型", ShadowToast.getTextOfLatestToast());
        click(submit.newtrainTypesel);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gdysi));
        assertEquals("固定翼私照", submit.newtrainTypetext.getText().toString());
        submit.etName.setText("王飞");
        submit.etPhone.setText("13800000000");
        submit.etLocation.setText("北京市顺义区");
        submit.etCode.setText("110101199003071233");
        click(submit.tvSubmit);
        awaitToast("信息提交成功");
        nextStartedActivity(submit, TrainPayActivity.class);
        assertTrue(post(server, "getTrainOrderByUserId", "{\"userId\":\"1\"}").contains("\"licenseType\":\"固定翼私照\""));
    }
}
