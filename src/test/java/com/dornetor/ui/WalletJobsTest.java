/*
 * Exercises wallet, flight-coin, coupon and collection screens under Robolectric against a
 * StubServer that is started fresh and logged in as a seeded user before each test. Each test
 * builds real activities, waits on the asynchronous loads with the Backend await helpers, and
 * drives the UI through clicks. Where the UI cannot finish a step by itself, such as paying for an
 * order, the test calls the API through post() and then checks both the screens and the server's
 * replies.
 */
package com.dornetor.ui;

import static com.dornetor.Backend.awaitRows;
import static com.dornetor.Backend.awaitText;
import static com.dornetor.Backend.awaitToast;
import static com.dornetor.Backend.click;
import static com.dornetor.Backend.fragment;
import static com.dornetor.Backend.nextStartedActivity;
import static com.dornetor.Backend.post;
import static com.dornetor.Backend.row;
import static com.dornetor.Backend.text;
import static com.dornetor.ui.CommunityJobsTest.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dornetor.Backend;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.util.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Wallet recharge and balance history, flight coins and sign-in, coupons, collections. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Created in setUp and stopped in tearDown; its baseUrl() builds the expected page URLs, and
     * post() sends requests straight to it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.logInSeededUser();
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the server is stopped after every test.
        Backend.stop(server);
    }

    @Test
    public void rechargeStaysUnpaidAndBalanceHistoryListsPayments() {
        MoneybagActivity wallet = Robolectric.buildActivity(MoneybagActivity.class).setup().get();
        // The balance arrives asynchronously, so the test waits for it; 5000 matches the balance
        // field that getIntegralById returns below.
        awaitText(wallet.tvPoin, "¥5000");
        assertTrue(wallet.tvPoin.isShown());
        String recharge = shadowOf(wallet.moneyWeb).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "f/wallet/explanation/recharge", recharge);
        Backend.assertPage(recharge);
        click(wallet.moneyPay);
        Dialog pay = dialog();
        // With no amount chosen, the toast is read right away rather than awaited, so it must
        // appear without a server round trip.
        click(pay.findViewById(R.id.tv_yinlian));
        assertEquals("请选择金额", ShadowToast.getTextOfLatestToast());
        click(wallet.ll1);
        assertTrue(wallet.tv1.isSelected());
        click(pay.findViewById(R.id.tv_yinlian));
        // Once an amount is picked, payment goes on until it needs the payment plug-in, which is
        // not installed, so the test waits for the AlertDialog that offers to install it.
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
        assertEquals("完成购买需要安装银联支付控件，是否安装？", shadowOf((AlertDialog) dialog()).getMessage().toString());
        // The balance is still 5000, so the recharge stayed unpaid.
        assertTrue(post(server, "getIntegralById", "{\"userId\":\"1\"}").contains("\"balance\":\"5000\""));

        String order = post(server, "getFlightExperienceReserve",
                "{\"userId\":\"1\",\"eId\":\"1\",\"packageType\":\"1\",\"tickets\":\"1\",\"appointment\":\"2030-01-01\"}");
        // Pulls the digits out of "orderId":"<n>"; for example a reply holding "orderId":"42"
        // gives "42". If nothing matches, replaceAll leaves the whole reply unchanged.
        String orderId = order.replaceAll(".*\"orderId\":\"(\\d+)\".*", "$1");
        // Pays the order through the API with payType 0 and the password, so the history screen
        // has one payment row to show.
        post(server, "getPayForExperience", "{\"userId\":\"1\",\"orderId\":\"" + orderId + "\",\"payType\":\"0\",\"payPassword\":\"123456\"}");
        click(wallet.topbarTvTitlea);
        MoneyBagDetailActivity history = Robolectric.buildActivity(MoneyBagDetailActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        awaitRows(history.recyclerview, 1);
        View paid = row(history.recyclerview, 0);
        assertEquals("预约飞行：北京八达岭空中游览", text(paid, R.id.tv_title));
        assertEquals("-1280元", text(paid, R.id.tv_money));
        // The balance after payment: 5000 - 1280 = 3720.
        assertEquals("余额：3720元", text(paid, R.id.tv_flightb));

        // auditState "0" is committed before the click, so the pay button now opens
        // CertificationActivity instead of the payment dialog.
        PreferencesUtil.putString("auditState", "0");
        PreferencesUtil.commit();
        click(wallet.moneyPay);
        nextStartedActivity(wallet, CertificationActivity.class);
    }

    @Test
    public void rechargeOfATypedAmount() {
        MoneybagActivity wallet = Robolectric.buildActivity(MoneybagActivity.class).setup().get();
        awaitText(wallet.tvPoin, "¥5000");
        click(wallet.ll5);
        // ll5 is the typed-amount choice; with 200 entered, the flow reaches the same install
        // prompt.
        wallet.etMoney1.setText("200");
        click(wallet.moneyPay);
        click(dialog().findViewById(R.id.tv_yinlian));
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
    }

    @Test
    public void dailySignInEarnsCoinsOnceAndShowsInHistory() {
        FlightMoneyActivity coins = Robolectric.buildActivity(FlightMoneyActivity.class).setup().get();
        RecyclerView log = coins.flightmoneyRecycler;
        // Before sign-in, the history has 3 rows and the balance is 30 coins.
        awaitRows(log, 3);
        assertEquals("30", coins.flightmoneySuch.getText().toString());
        click(coins.flightSign);
        // This intent is kept and used again below to open a second copy of the task screen.
        Intent tasks = shadowOf(coins).getNextStartedActivity();
        RwxtFlightBActivity task = Robolectric.buildActivity(RwxtFlightBActivity.class, tasks).setup().get();
        awaitText(task.tvSign, "立即签到");
        click(task.tvSign);
        awaitToast("已签到");
        assertEquals("已签到", task.tvSign.getText().toString());
        // 30 + 1 = 31 coins after one sign-in.
        assertTrue(post(server, "getIntegralById", "{\"userId\":\"1\"}").contains("\"integral\":\"31\""));

        // A second screen built from the same intent already shows the signed-in state; the click
        // on it must earn nothing, which the 31 coins and 4 rows below confirm.
        RwxtFlightBActivity again = Robolectric.buildActivity(RwxtFlightBActivity.class, tasks).setup().get();
        awaitText(again.tvSign, "已签到");
        click(again.tvSign);

        final FlightMoneyActivity after = Robolectric.buildActivity(FlightMoneyActivity.class).setup().get();
        awaitRows(after.flightmoneyRecycler, 4);
        assertEquals("31", after.flightmoneySuch.getText().toString());
        // The new sign-in row comes first in the list, ahead of the 3 older rows.
        assertEquals("签到", text(row(after.flightmoneyRecycler, 0), R.id.tv_title));
        assertEquals("+1币", text(row(after.flightmoneyRecycler, 0), R.id.tv_money));
        click(after.flightmoneyShuoming);
        FlightBDetailActivity rules = Robolectric.buildActivity(FlightBDetailActivity.class,
                shadowOf(after).getNextStartedActivity()).setup().get();
        assertEquals(Api.BASEURL + "f/meibang/mbfxExplanation/integral", shadowOf(rules.wbHelp).getLastLoadedUrl());
        Backend.assertPage(shadowOf(rules.wbHelp).getLastLoadedUrl());
        // The sign-in entry opens the task screen again, this time to reach its share-to-register
        // link.
        click(after.flightSign);
        RwxtFlightBActivity invite = Robolectric.buildActivity(RwxtFlightBActivity.class,
                shadowOf(after).getNextStartedActivity()).setup().get();
        click(invite.findViewById(R.id.tv_share_register));
        ShareEwmActivity page = Robolectric.buildActivity(ShareEwmActivity.class,
                nextStartedActivity(invite, ShareEwmActivity.class)).setup().get();
        // The share page's URL text must itself load as a page.
        Backend.assertPage(text(page, R.id.shareewm_url));
    }

    @Test
    public void couponsListedRedeemedByCodeAndUsed() {
        PreferencesUtil.putString("coupon_state", "1");
        PreferencesUtil.commit();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        View tab = fragment(coupons, com.dornetor.ui.fragment.CouponFragment.class).getView();
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.rc_collection);
        awaitRows(list, 1);
        assertEquals("满1000减100元优惠券", text(row(list, 0), R.id.coupon_manjian));

        EditText code = (EditText) tab.findViewById(R.id.et_ma);
        // An empty code gives a toast that is read at once, without waiting on the server.
        click(tab.findViewById(R.id.tv_ma));
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        // Three codes in turn: an unknown one, an expired one, and a valid one that adds a second
        // coupon, taking the list from 1 row to 2.
        code.setText("NOPE");
        click(tab.findViewById(R.id.tv_ma));
        awaitToast("兑换码无效");
        code.setText("OLD50");
        click(tab.findViewById(R.id.tv_ma));
        awaitToast("优惠券已过期");
        code.setText("fly300");
        click(tab.findViewById(R.id.tv_ma));
        awaitToast("兑换成功");
        awaitRows(list, 2);
        // The field still holds fly300, so a second redeem is refused as already claimed.
        click(tab.findViewById(R.id.tv_ma));
        awaitToast("您已领取过该优惠券");

        // The first row's use button leads to AirAroundActivity.
        click(row(list, 0).findViewById(R.id.coupon_use));
        nextStartedActivity(coupons, AirAroundActivity.class);
        click(coupons.topbarTvTitlea);
        IntroduceDetailActivity notes = Robolectric.buildActivity(IntroduceDetailActivity.class,
                nextStartedActivity(coupons, IntroduceDetailActivity.class)).setup().get();
        Backend.assertPage(shadowOf(notes.wbHelp).getLastLoadedUrl());
    }

    @Test
    public void collectNewsSeeItInMyCollectionsAndUncollect() {
        NewsDetailActivity article = CommunityJobsTest.newsArticle("2", "全国通用机场数量突破400个", server.baseUrl() + "h5/news2.html");
        click(article.tvCollect);
        awaitToast("已收藏");

        MyCollectActivity mine = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        // Six tabs; index 4 holds news collections, and its fragment is looked up only after
        // switching to it.
        assertEquals(6, mine.viewpager.getAdapter().getCount());
        mine.viewpager.setCurrentItem(4);
        RecyclerView news = (RecyclerView) fragment(mine, com.dornetor.ui.fragment.CollectZxFragment.class)
                .getView().findViewById(R.id.rc_collection);
        awaitRows(news, 1);
        assertEquals("全国通用机场数量突破400个", text(row(news, 0), R.id.tv_content));
        click(row(news, 0));
        // The article opened from the collection shows the collect button as selected.
        article = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        assertTrue(article.tvCollect.isSelected());
        click(article.tvCollect);
        awaitToast("取消收藏");
        // After uncollecting, the type 4 list returned by the API holds no newsId at all.
        assertFalse(post(server, "getMyNewsList", "{\"userId\":\"1\",\"type\":\"4\"}").contains("newsId"));
    }
}
