/*
 * Robolectric tests that drive the order screens against a stub backend started fresh for each
 * test. Orders are booked and paid through direct backend posts, then screens are built, tapped
 * and checked against toasts, row labels, started intents and the backend's own order and balance
 * records. The server field and the PreferencesUtil keys are shared between the helpers and the
 * screens. setUp must start the server and log in the seeded user before any test body runs.
 * Screens that fetch data show a LoadingDialog, so tests call awaitLoaded after building one and
 * before reading its views.
 */
package com.dornetor.ui;

import static com.dornetor.Backend.awaitFinish;
import static com.dornetor.Backend.awaitRows;
import static com.dornetor.Backend.awaitToast;
import static com.dornetor.Backend.click;
import static com.dornetor.Backend.confirmCallDialog;
import static com.dornetor.Backend.nextStartedActivity;
import static com.dornetor.Backend.imageWidth;
import static com.dornetor.Backend.pickPhotos;
import static com.dornetor.Backend.post;
import static com.dornetor.Backend.postForObject;
import static com.dornetor.Backend.row;
import static com.dornetor.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dornetor.Backend;
import com.dornetor.R;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.saileikeji.wllibrary.view.loadingview.LoadingDialog;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import stubserver.StubServer;

/** Pay an order and its result, my orders, refund, change date, review, invoice. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Replaced in setUp and again by the review test after it stops the server, so tearDown always
     * stops whichever server is current.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.logInSeededUser();
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    /** Books experience 1 on the backend for user 1 and returns the order id. */
    private String book(String packageType, int tickets) {
        // The JSON is built by string concatenation, so packageType and tickets are sent as
        // strings, with a fixed appointment day and slot. The order id is read from the response's
        // orderId field. For example, book("8", 3) books three tickets of package 8, which costs
        // 10140 and is more than the seeded balance.
        return postForObject(server, "getFlightExperienceReserve", "{\"userId\":\"1\",\"eId\":\"1\",\"packageType\":\"" + packageType
                + "\",\"tickets\":\"" + tickets + "\",\"appointment\":\"2030-05-01\",\"appointment2\":\"9:00-17:00\",\"pIds\":\"1\"}")
                .get("orderId").getAsString();
    }

    private void payWithBalance(String orderId) {
        // payType 0 is a balance payment, using the same pay password that the pay screen accepts
        // in the first test. After this call the order's row shows 待核销.
        post(server, "getPayForExperience", "{\"userId\":\"1\",\"orderId\":\"" + orderId + "\",\"payType\":\"0\",\"payPassword\":\"123456\"}");
    }

    private JsonObject order(String state, int index) {
        // Returns the order at position index of the data array for the given state filter. It
        // throws if the backend lists fewer orders. The tests use filter 1 for an unpaid order,
        // filter 2 for a paid one and filter 4 for a completed one.
        return postForObject(server, "getOrderByUserIdTwo", "{\"userId\":\"1\",\"state\":\"" + state + "\"}")
                .getAsJsonArray("data").get(index).getAsJsonObject();
    }

    /** Waits until no loading dialog is showing any more. */
    static void awaitLoaded() {
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                // getShownDialogs also returns dialogs that have since been dismissed, so only a
                // LoadingDialog that is still showing counts as loading.
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d instanceof LoadingDialog && d.isShowing()) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    private NewPaymentActivity payScreen(String orderId, String money) {
        // The keys are committed before the activity is built, because the screen shows the total
        // it finds there, as the first test's 1280 check shows.
        PreferencesUtil.putString("pay_state", "1");
        PreferencesUtil.putString("orderid", orderId);
        PreferencesUtil.putString("totalMoney", money);
        PreferencesUtil.commit();
        NewPaymentActivity pay = Robolectric.buildActivity(NewPaymentActivity.class).setup().get();
        awaitLoaded();
        return pay;
    }

    /** The experience-order list of OrderActivity's first tab ("全部"). */
    private RecyclerView ordersOf(OrderActivity orders, int rows) {
        // Reads the first page of contentAdapter and waits until its list holds exactly the given
        // number of rows. The seeded user already has one completed order, so one booking gives 2
        // rows and no booking gives 1.
        RecyclerView list = (RecyclerView) orders.contentAdapter.getItem(0).getView().findViewById(R.id.rc_collection);
        awaitRows(list, rows);
        return list;
    }

    /** A button the row shows (a hidden one can't be tapped). */
    private static View button(RecyclerView list, int position, int id) {
        View button = row(list, position).findViewById(id);
        // Fails the test on a hidden button instead of letting click tap a view the user could not
        // reach.
        assertEquals(View.VISIBLE, button.getVisibility());
        return button;
    }

    private static String label(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    private static void awaitLabel(final RecyclerView list, final int position, final int id, final String text) {
        // Polls, because a row's label changes only after the backend answers the tap.
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                return text.equals(label(list, position, id));
            }
        });
    }

    /** Robolectric's keyboard is never active; the area picker opens only while it is (after typing). */
    @Implements(InputMethodManager.class)
    public static class ActiveKeyboard extends ShadowInputMethodManager {
        @Implementation
        protected boolean isActive() {
            // Always reports an active keyboard. The invoice test turns this shadow on through
            // @Config so that tapping tvLoction opens the picker.
            return true;
        }
    }

    @Test
    public void balancePaymentChecksThePayPasswordAndShowsTheResult() {
        String orderId = book("1", 1);
        NewPaymentActivity pay = payScreen(orderId, "1280");
        assertEquals("1280", pay.newpayTotal.getText().toString());
        click(pay.newpayPay);
        // Tapping pay before choosing a method sends nothing to the backend and only shows a
        // toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        click(pay.newpayYue);
        click(pay.newpayPay);
        EditText password = (EditText) pay.dialog.findViewById(R.id.mEtPassword);
        password.setText("000000");
        click(pay.dialog.findViewById(R.id.mTvOk));
        awaitToast("支付密码错误");
        // A wrong password leaves the order unpaid: filter 1 still lists it, with state 0.
        assertEquals(0, order("1", 0).get("state").getAsInt());

        password.setText("123456");
        click(pay.dialog.findViewById(R.id.mTvOk));
        awaitFinish(pay);
        nextStartedActivity(pay, NewApplyActivity.class);
        // The seeded balance is 5000, and 5000 − 1280 = 3720.
        assertEquals("3720", postForObject(server, "getIntegralById", "{\"userId\":\"1\"}").get("balance").getAsString());

        // Robolectric only records a started intent and does not launch the activity, so each next
        // screen is built by hand after its intent has been checked.
        NewApplyActivity result = Robolectric.buildActivity(NewApplyActivity.class).setup().get();
        awaitLoaded();
        assertEquals("支付成功", result.titleText.getText().toString());
        assertEquals("余额支付", result.newapplyPay.getText().toString());
        assertEquals(orderId, result.newapplyOrdercode.getText().toString());
        click(result.bottomRight);
        nextStartedActivity(result, NewOrderDetailActivity.class);
        NewOrderDetailActivity detail = Robolectric.buildActivity(NewOrderDetailActivity.class).setup().get();
        awaitLoaded();
        assertEquals("余额支付", text(detail, R.id.neworderdetail_pay));
    }

    @Test
    public void lowBalanceWechatAndClosingLeaveTheOrderUnpaid() {
        String big = book("8", 3); // 3 × 3380 > balance 5000
        NewPaymentActivity poor = payScreen(big, "10140");
        click(poor.newpayYue);
        click(poor.newpayPay);
        // The dialog that asks the user to top up a short balance; confirming it starts
        // MoneybagActivity.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        nextStartedActivity(poor, MoneybagActivity.class);

        String orderId = book("1", 1);
        NewPaymentActivity pay = payScreen(orderId, "1280");
        click(pay.newpayWx);
        click(pay.newpayPay);
        awaitFinish(pay);
        assertEquals(1, order("1", 0).get("state").getAsInt()); // waiting for WeChat

        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        awaitLoaded();
        // errCode −2 is the WeChat SDK's user-cancel code. onResp is called directly, acting as
        // the SDK callback.
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        wx.onResp(cancelled);
        assertEquals("支付失败", text(wx, R.id.newapply_titlestate));
        click(wx.findViewById(R.id.bottom_left));
        nextStartedActivity(wx, OrderActivity.class);

        NewPaymentActivity alipay = payScreen(orderId, "1280");
        click(alipay.newpayZfb);
        click(alipay.newpayPay);
        awaitToast("支付失败,取消订单"); // no Alipay app or service here
        awaitFinish(alipay);
        // The failed Alipay attempt also leaves the order waiting, with state 1.
        assertEquals(1, order("1", 0).get("state").getAsInt());

        NewPaymentActivity again = payScreen(orderId, "1280");
        click(again.newpayCancle);
        // Cancelling needs a second tap on the confirm view of the dialog that opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.finishorder_confirm));
        awaitFinish(again);
        // Once cancelled, the order shows state 3 under filter 0.
        assertEquals(3, order("0", 0).get("state").getAsInt());
        NewApplyActivity result = Robolectric.buildActivity(NewApplyActivity.class).setup().get();
        awaitLoaded();
        assertEquals("支付失败", result.titleText.getText().toString());
        click(result.bottomLeft);
        nextStartedActivity(result, OrderActivity.class);
    }

    @Test
    public void myOrdersListPayCancelOpenAndDelete() {
        String orderId = book("1", 1);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The newly booked unpaid order comes first, and the seeded completed order comes second.
        RecyclerView list = ordersOf(orders, 2);
        assertEquals("待付款", label(list, 0, R.id.tv_state));
        assertEquals("订单完成", label(list, 1, R.id.tv_state));

        click(button(list, 0, R.id.bt_pay));
        nextStartedActivity(orders, NewPaymentActivity.class);
        // The pay button writes the same preference keys that payScreen sets, so
        // NewPaymentActivity opens on this order and its total.
        assertEquals(orderId, PreferencesUtil.getString("orderid"));
        assertEquals("1280", PreferencesUtil.getString("totalMoney"));

        click(button(list, 0, R.id.bt_cancel));
        // Cancelling updates the row in place rather than removing it.
        awaitLabel(list, 0, R.id.tv_state, "订单关闭");

        click(row(list, 0));
        nextStartedActivity(orders, NewOrderDetailActivity.class);
        assertEquals(orderId, PreferencesUtil.getString("orderid"));

        click(button(list, 1, R.id.bt_detail)); // "删除订单" on the completed order
        awaitToast("订单已删除");
        awaitRows(list, 1);
        // Only the completed order was deleted, so the booked order is the first one left under
        // filter 0.
        assertEquals(orderId, order("0", 0).get("orderId").getAsString());

        click(orders.orderTypell);
        // OrderTypeActivity is started for a result, so it is recorded separately from the plain
        // intents that nextStartedActivity reads.
        assertEquals(OrderTypeActivity.class.getName(), shadowOf(orders).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void refundOfAPaidOrderReturnsTheBalanceAndShowsItsDetail() {
        String orderId = book("1", 1);
        payWithBalance(orderId);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = ordersOf(orders, 2);
        assertEquals("待核销", label(list, 0, R.id.tv_state));
        // On a paid order, the bt_detail button is the refund button.
        assertEquals("退款", label(list, 0, R.id.bt_detail));
        click(button(list, 0, R.id.bt_detail));
        nextStartedActivity(orders, RefundActivity.class);

        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class).setup().get();
        ((EditText) refund.findViewById(R.id.refund_why)).setText("行程有变");
        click(refund.findViewById(R.id.refund_submit));
        awaitFinish(refund);
        nextStartedActivity(refund, RefundStateActivity.class);
        RefundStateActivity state = Robolectric.buildActivity(RefundStateActivity.class).setup().get();
        assertEquals("申请退款成功", state.refundStateText.getText().toString());
        // The refund credits the 1280 straight back: 3720 + 1280 = 5000.
        assertEquals("5000", postForObject(server, "getIntegralById", "{\"userId\":\"1\"}").get("balance").getAsString());

        // A second refund of the same order is refused.
        RefundActivity twice = Robolectric.buildActivity(RefundActivity.class).setup().get();
        click(twice.findViewById(R.id.refund_submit));
        awaitFinish(twice);
        assertEquals("申请退款失败", Robolectric.buildActivity(RefundStateActivity.class).setup().get()
                .refundStateText.getText().toString());

        OrderActivity again = Robolectric.buildActivity(OrderActivity.class).setup().get();
        list = ordersOf(again, 2);
        // The refund completes at once, and tapping the row now opens the refund detail instead of
        // the order detail.
        assertEquals("退款完成", label(list, 0, R.id.tv_state));
        click(row(list, 0));
        nextStartedActivity(again, RefundDetailActivity.class);
        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class).setup().get();
        awaitLoaded();
        assertEquals("行程有变", detail.refunddetailWhy.getText().toString());
        assertEquals("¥1280", detail.refunddetailMoney.getText().toString());
        click(detail.refunddetailCall);
        // The detail's call button must offer this service number.
        confirmCallDialog(detail, "400-880-6688");
    }

    @Test
    public void aRowThatShowedAPaidOrderShowsTheNextUnpaidOneWithoutThePaidLook() {
        payWithBalance(book("1", 1));
        ActivityController<OrderActivity> screen = Robolectric.buildActivity(OrderActivity.class).setup();
        RecyclerView list = ordersOf(screen.get(), 2);
        // A paid order's row gives bt_cancel a background, since there it is the change-date
        // button.
        assertNotNull(row(list, 0).findViewById(R.id.bt_cancel).getBackground());
        book("1", 1);
        // The test relies on resuming the screen to refetch the list, which then holds 3 rows with
        // the new unpaid order first.
        screen.pause().resume();
        awaitRows(list, 3);
        assertEquals("待付款", label(list, 0, R.id.tv_state));
        assertNull(row(list, 0).findViewById(R.id.bt_cancel).getBackground());
    }

    @Test
    public void dateOfAPaidOrderChangesOnlyOnce() {
        String orderId = book("1", 1);
        payWithBalance(orderId);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = ordersOf(orders, 2);
        assertEquals("改签", label(list, 0, R.id.bt_cancel));
        click(button(list, 0, R.id.bt_cancel));
        Intent open = nextStartedActivity(orders, TimeAndPackageActivity.class);
        assertEquals(orderId, PreferencesUtil.getString("orderid"));

        TimeAndPackageActivity time = Robolectric.buildActivity(TimeAndPackageActivity.class, open).setup().get();
        // Uses a day three days ahead, so it stays in the future whenever the test runs.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        time.tApDatepicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(time.tApOk);
        // Without a chosen time slot the date is refused, and a toast is shown.
        assertEquals("请选择预约时间或不在预约时间内", ShadowToast.getTextOfLatestToast());
        // settle lets any request that was sent finish, so changeFlag still being 0 shows that
        // nothing reached the backend.
        Backend.settle();
        assertEquals("0", order("2", 0).get("changeFlag").getAsString());
        click(time.tApTime1);
        click(time.tApOk);
        awaitToast("改签成功");
        assertTrue(time.isFinishing());
        // Back to the order list, with no booking's order page opened on the way.
        nextStartedActivity(time, OrderActivity.class);
        assertNull(shadowOf(time).getNextStartedActivity());
        JsonObject changed = order("2", 0);
        // The saved appointment is the picked day, in yyyy-MM-dd form; changeFlag 1 marks that the
        // one allowed change has been used.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), changed.get("appointment").getAsString());
        assertEquals("1", changed.get("changeFlag").getAsString());

        OrderActivity again = Robolectric.buildActivity(OrderActivity.class).setup().get();
        list = ordersOf(again, 2);
        assertEquals("已改签", label(list, 0, R.id.bt_cancel));
        click(button(list, 0, R.id.bt_cancel));
        // Once changeFlag is 1, the button shows a toast and starts no activity.
        assertEquals("只能改签一次", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void reviewOfACompletedOrderWithAPhotoIsShownBack() {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Only the seeded completed order is listed, and its bt_pay is the review button.
        RecyclerView list = ordersOf(orders, 1);
        assertEquals("评价", label(list, 0, R.id.bt_pay));
        click(button(list, 0, R.id.bt_pay));
        nextStartedActivity(orders, OrderCommentActivity.class);

        OrderCommentActivity comment = Robolectric.buildActivity(OrderCommentActivity.class).setup().get();
        click(comment.tvSubmmit);
        // An empty review is refused with the content field's own hint used as the toast.
        assertEquals(comment.etContent.getHint().toString(), ShadowToast.getTextOfLatestToast());
        // A submit that fails for the network can be tried again.
        comment.etContent.setText("长城真美");
        server.stop();
        click(comment.tvSubmmit);
        awaitToast("评价失败");
        // The reset clears the first toast, so the second awaitToast can only pass on a toast from
        // the retry.
        ShadowToast.reset();
        click(comment.tvSubmmit);
        awaitToast("评价失败");
        // The new server is kept in the field so that tearDown stops it.
        server = Backend.start();

        pickPhotos(comment, comment.gridView, 30, 40);
        // Two photos, 30 and 40 pixels wide, are picked, and the grid shows one more cell than the
        // photos picked.
        assertEquals(3, comment.gridView.getAdapter().getCount());
        comment.etContent.setText("长城真美");
        comment.rate.setStar(4);
        click(comment.tvSubmmit);
        awaitFinish(comment);
        // After the review, the order's state is 5 under filter 4, and its button turns into the
        // view-review button.
        assertEquals(5, order("4", 0).get("state").getAsInt());

        OrderActivity again = Robolectric.buildActivity(OrderActivity.class).setup().get();
        list = ordersOf(again, 1);
        assertEquals("查看评价", label(list, 0, R.id.bt_pay));
        click(button(list, 0, R.id.bt_pay));
        nextStartedActivity(again, OrderPinglunActivity.class);
        OrderPinglunActivity mine = Robolectric.buildActivity(OrderPinglunActivity.class).setup().get();
        awaitLoaded();
        assertEquals("长城真美", mine.tvContent.getText().toString());
        assertEquals(4, (int) mine.rate.getStar());
        // Both uploaded photos come back in the order they were picked, with their widths
        // unchanged.
        assertEquals(2, mine.recycleaHome.getAdapter().getCount());
        assertEquals(30, imageWidth((String) mine.recycleaHome.getAdapter().getItem(0)));
        assertEquals(40, imageWidth((String) mine.recycleaHome.getAdapter().getItem(1)));
    }

    @Test
    @Config(shadows = ActiveKeyboard.class)
    public void invoiceNeedsEveryFieldAndIsRequestedOnce() {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = ordersOf(orders, 1);
        // On a completed order, bt_cancel is the invoice button.
        assertEquals("开具发票", label(list, 0, R.id.bt_cancel));
        click(button(list, 0, R.id.bt_cancel));
        nextStartedActivity(orders, InvoiceActivity.class);

        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        assertEquals("¥1280", invoice.tvMoney.getText().toString());
        click(invoice.tvSubmit);
        // Submitting checks the fields and uses the hint of the first empty one as the toast.
        assertEquals(invoice.etInvoiceWrite.getHint().toString(), ShadowToast.getTextOfLatestToast());
        invoice.etInvoiceWrite.setText("北京蓝天科技有限公司");
        invoice.etShuihao.setText("91110000123456789X");
        invoice.etPerson.setText("张三");
        invoice.etPhone.setText("13800000000");
        click(invoice.tvLoction);
        // Confirms the picker with its default choice, which must fill tvLoction with the area
        // shown below.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("山东省-青岛市-市北区", invoice.tvLoction.getText().toString());
        invoice.etLocation.setText("辽宁路100号");
        invoice.etKhh.setText("工商银行");
        invoice.etKhzh.setText("6222000011112222");
        invoice.etTel.setText("010-88886666");
        click(invoice.tvSubmit);
        // With every other field filled, the only one still empty is etMore, so its hint is shown.
        assertEquals(invoice.etMore.getHint().toString(), ShadowToast.getTextOfLatestToast());
        invoice.etMore.setText("山东省青岛市市北区辽宁路100号");
        click(invoice.tvSubmit);
        awaitFinish(invoice);
        nextStartedActivity(invoice, MainActivity.class);

        OrderActivity again = Robolectric.buildActivity(OrderActivity.class).setup().get();
        list = ordersOf(again, 1);
        assertEquals("已开发票", label(list, 0, R.id.bt_cancel));
        click(button(list, 0, R.id.bt_cancel));
        // A second invoice request shows a toast and opens no screen.
        assertEquals("开票信息已提交", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /**
     * Walks the view tree depth-first and clicks every TextView whose text equals label exactly,
     * not only the first one. A view that is neither a TextView nor a ViewGroup is skipped.
     */
    private static void clickText(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            click(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), label);
            }
        }
    }
}
