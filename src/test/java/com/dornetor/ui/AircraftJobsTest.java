/*
 * Drives the aircraft-service screens end to end under Robolectric, against a stub server that
 * each test starts fresh with the seeded user logged in. Each test opens a list or landing screen
 * and waits for rows or text loaded from the server. It then taps through to a detail screen,
 * building each new activity from the intent the previous one started, so extras carry over as in
 * the app. Finally it fills a request form. A first submit with a required field left empty must
 * toast that field's hint. A full submit must toast success and finish the form.
 */
package com.dornetor.ui;

import static com.dornetor.Backend.awaitRows;
import static com.dornetor.Backend.awaitText;
import static com.dornetor.Backend.awaitToast;
import static com.dornetor.Backend.click;
import static com.dornetor.Backend.confirmCallDialog;
import static com.dornetor.Backend.count;
import static com.dornetor.Backend.nextStartedActivity;
import static com.dornetor.Backend.pullUp;
import static com.dornetor.Backend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dornetor.Backend;
import com.dornetor.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Business charter, aircraft purchase consultation, lease, hosting, maintenance and repair. */
@RunWith(RobolectricTestRunner.class)
public class AircraftJobsTest {

    /**
     * Fresh stub backend per test; pages load from its base URL and it records the request bodies
     * the app sends.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // Done before any activity in the tests is built, so every screen here starts with a
        // logged-in user.
        Backend.logInSeededUser();
    }

    @After
    public void tearDown() {
        // Stops this test's server so it does not outlive the test.
        Backend.stop(server);
    }

    /** Confirms the TimeSelector's date dialog with its preset time. */
    static void pickTime() {
        // Reads the most recent alert dialog, so it must run right after the tap that opens the
        // time picker; accepting the preset fills the field with a "yyyy-MM-dd HH:mm" value.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Shared end check for every form here: the success toast must appear, and the form must have
     * called finish.
     */
    static void submitted(Activity form) {
        awaitToast("信息提交成功");
        assertTrue(form.isFinishing());
    }

    @Test
    public void charterABusinessFlight() {
        NewShangwuActivity offers = Robolectric.buildActivity(NewShangwuActivity.class).setup().get();
        // Waits for three offers from the server before row 1 can be tapped.
        awaitRows(offers.newshangwuRecycler, 3);
        click(row(offers.newshangwuRecycler, 1).findViewById(R.id.rr));
        // nextStartedActivity returns the intent the offers screen started, after checking it
        // targets CharterActivity, so the charter screen gets the same extras.
        CharterActivity charter = Robolectric.buildActivity(CharterActivity.class,
                nextStartedActivity(offers, CharterActivity.class)).setup().get();
        // The charter type picked from row 1 fills both the type field and the title.
        assertEquals("医疗救援", charter.charterType.getText().toString());
        assertEquals("医疗救援", charter.titleText.getText().toString());

        charter.charterArea.setText("北京-三亚");
        click(charter.charterSubmit);
        // Submitting without a time toasts exactly the time field's hint, so changing that hint
        // changes the validation message.
        assertEquals(charter.charterTimenor.getHint().toString(), ShadowToast.getTextOfLatestToast());
        click(charter.charterTime);
        pickTime();
        assertTrue(charter.charterTimenor.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        charter.charterName.setText("王飞");
        charter.charterTel.setText("13800000000");
        click(charter.charterSubmit);
        submitted(charter);
    }

    @Test
    public void aircraftPurchaseConsultation() {
        NewConsultActivity sales = Robolectric.buildActivity(NewConsultActivity.class).setup().get();
        awaitRows(sales.newconsultRecycler, 2);
        click(row(sales.newconsultRecycler, 0));
        NewConsultSubmitActivity detail = Robolectric.buildActivity(NewConsultSubmitActivity.class,
                nextStartedActivity(sales, NewConsultSubmitActivity.class)).setup().get();
        // The price arrives asynchronously, so awaitText polls until it shows.
        awaitText(detail.prive, "320万");
        assertEquals("塞斯纳 C172S", detail.titleText.getText().toString());
        click(detail.titleCollect);
        awaitToast("已收藏");
        click(detail.telLinear);
        // Tapping the phone row must raise a call dialog for this number.
        confirmCallDialog(detail, "13911112222");

        click(detail.wantBtn);
        GjzxSubmitActivity form = Robolectric.buildActivity(GjzxSubmitActivity.class,
                nextStartedActivity(detail, GjzxSubmitActivity.class)).setup().get();
        click(form.tvSubmit);
        // With every field empty, the name field is the first one checked.
        assertEquals(form.etXm.getHint().toString(), ShadowToast.getTextOfLatestToast());
        form.etXm.setText("王飞");
        form.etLxdh.setText("13800000000");
        // Choosing the second chip of the time flow layout is what later shows up as businessUse
        // "2" in the sent body.
        click(form.timeFlowlayout.getChildAt(1));
        form.etFxqy.setText("华北");
        form.etYwsj.setText("2025年");
        click(form.tvSubmit);
        submitted(form);
        // The body of the last call the stub server recorded under "requests", which shows exactly
        // what the form sent.
        JsonObject sent = server.last("requests");
        assertEquals("2", sent.get("businessUse").getAsString());
        assertEquals("华北", sent.get("area").getAsString());
        assertEquals("2025年", sent.get("time").getAsString());
    }

    @Test
    public void aircraftLease() {
        NewLeaseListActivity leases = Robolectric.buildActivity(NewLeaseListActivity.class).setup().get();
        awaitRows(leases.newleaseRecycler, 2);
        // Pulling up past the last page loads nothing more: the app toasts and the row count stays
        // at 2.
        pullUp(leases.newleaseRefresh);
        awaitToast("没有更多");
        assertEquals(2, count(leases.newleaseRecycler));
        click(row(leases.newleaseRecycler, 1));
        NewLeaseActivity detail = Robolectric.buildActivity(NewLeaseActivity.class,
                nextStartedActivity(leases, NewLeaseActivity.class)).setup().get();
        awaitText(detail.newleaseName, "空客H125直升机租赁");
        assertEquals("四川省成都市新津机场", detail.newleaseAddress.getText().toString());
        click(detail.newleaseCollect);
        awaitToast("已收藏");

        click(detail.newleaseWantLease);
        LeaseSubmitActivity form = Robolectric.buildActivity(LeaseSubmitActivity.class,
                nextStartedActivity(detail, LeaseSubmitActivity.class)).setup().get();
        form.etName.setText("王飞");
        form.etPhone.setText("13800000000");
        click(form.tvSubmit);
        // Lease type is checked after name and phone and has its own fixed message rather than a
        // hint.
        assertEquals("请选择干租还是湿租", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.select_leasetype));
        // The assertions below pin which text each dialog button id sets: dialog_long in the type
        // dialog and dialog_short in the time dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_long));
        click(form.findViewById(R.id.select_leasetime));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_short));
        assertEquals("湿租", form.etLeasetype.getText().toString());
        assertEquals("长租", form.etLeasetime.getText().toString());
        click(form.tvSubmit);
        submitted(form);
    }

    @Test
    public void aircraftHostingRequest() {
        NewTrusteeshipActivity hosting = Robolectric.buildActivity(NewTrusteeshipActivity.class).setup().get();
        awaitText(hosting.tvLocation, "河北省石家庄市栾城机场东侧机库");
        click(hosting.llPhone);
        confirmCallDialog(hosting, "0311-85671234");

        click(hosting.tvWantRepair);
        FaultDescriptionActivity form = Robolectric.buildActivity(FaultDescriptionActivity.class,
                nextStartedActivity(hosting, FaultDescriptionActivity.class)).setup().get();
        form.etJx.setText("C172");
        form.etFdjxh.setText("IO-360");
        form.etJl.setText("5年");
        click(form.tvSubmit);
        // Submitting without a date toasts that date field's hint.
        assertEquals(form.etCcrq.getHint().toString(), ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.sel_ccrq));
        pickTime();
        form.etCd.setText("美国");
        form.etXm.setText("王飞");
        form.etLxfs.setText("13800000000");
        form.etDz.setText("北京市顺义区");
        click(form.tvSubmit);
        submitted(form);
    }

    @Test
    public void maintenanceTechniciansRepairRequestAndPlatform() {
        NewRepairActivity repair = Robolectric.buildActivity(NewRepairActivity.class).setup().get();
        awaitText(repair.newrepairAddress, "天津市滨海新区空港经济区维修基地");
        click(repair.newrepairTel);
        confirmCallDialog(repair, "022-58761234");
        click(row(repair.newrepairJishiList, 1).findViewById(R.id.rr));
        RepairPersonActivity person = Robolectric.buildActivity(RepairPersonActivity.class,
                nextStartedActivity(repair, RepairPersonActivity.class)).setup().get();
        assertEquals("刘海", person.tvName.getText().toString());
        assertEquals("航电工程师", person.tvZhiwei.getText().toString());
        // The technician page is served by the stub server; the loaded URL is also checked through
        // Backend.assertPage.
        assertEquals(server.baseUrl() + "h5/tech2.html", shadowOf(person.wbHelp).getLastLoadedUrl());
        Backend.assertPage(shadowOf(person.wbHelp).getLastLoadedUrl());

        // The request button lives on the repair screen, not the technician screen, so the next
        // started intent is taken from repair.
        click(repair.newrepairWant);
        RepairDescriptionActivity form = Robolectric.buildActivity(RepairDescriptionActivity.class,
                nextStartedActivity(repair, RepairDescriptionActivity.class)).setup().get();
        form.etWxlx.setText("定检");
        form.etJx.setText("C172");
        form.etPp.setText("塞斯纳");
        form.etZch.setText("B-1234");
        click(form.tvSubmit);
        assertEquals(form.etCcsjnor.getHint().toString(), ShadowToast.getTextOfLatestToast());
        click(form.etCcsj);
        pickTime();
        form.etFxsj.setText("800小时");
        form.etGzms.setText("发动机抖动");
        form.etXm.setText("王飞");
        form.etLxfs.setText("13800000000");
        form.etDz.setText("北京市顺义区");
        click(form.tvSubmit);
        submitted(form);

        // The H5 platform's address is a setting; here it points at this machine.
        String fixed = RepairPlatformActivity.PLATFORM_URL;
        // The static URL is swapped only around setup, where the activity loads it, and then
        // restored so later tests see the original value.
        RepairPlatformActivity.PLATFORM_URL = server.baseUrl() + "repair/";
        RepairPlatformActivity platform = Robolectric.buildActivity(RepairPlatformActivity.class).setup().get();
        RepairPlatformActivity.PLATFORM_URL = fixed;
        assertEquals(server.baseUrl() + "repair/", shadowOf(platform.platformWb).getLastLoadedUrl());
        // Calls the WebView client directly with a tel: link, as a page tap would; the screen must
        // answer by starting an ACTION_VIEW intent for that link.
        shadowOf(platform.platformWb).getWebViewClient().shouldOverrideUrlLoading(platform.platformWb, "tel:4008806688");
        Intent call = shadowOf(platform).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:4008806688", call.getDataString());
    }
}
