/*
 * Tests the home page, sightseeing flights by city, flight detail, booking and passenger
 * management. Setup only starts the stub server and initialises preferences, so users begin logged
 * out and each test that needs one logs in. Screens mostly pass choices through PreferencesUtil
 * keys such as experienceId, newsid or company_id, which the tests assert right after a tap.
 * Pickers are started for a result that the tests deliver by hand with receiveResult or
 * onActivityResult. The booking test traces one price from detail through time and package choice,
 * coupon and coins to the order saved on the server.
 */
package com.dornetor.ui;

import static com.dornetor.Backend.awaitFinish;
import static com.dornetor.Backend.awaitRows;
import static com.dornetor.Backend.awaitToast;
import static com.dornetor.Backend.click;
import static com.dornetor.Backend.confirmCallDialog;
import static com.dornetor.Backend.count;
import static com.dornetor.Backend.findView;
import static com.dornetor.Backend.nextStartedActivity;
import static com.dornetor.Backend.postForObject;
import static com.dornetor.Backend.row;
import static com.dornetor.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.dornetor.Backend;
import com.dornetor.R;
import com.dornetor.bean.PassengerBean;
import com.dornetor.util.PreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

/** Home page, experience flights by city, flight detail, booking, passengers. */
@RunWith(RobolectricTestRunner.class)
public class FlightJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // Preferences are read and written directly by these tests, with no login in setup.
        PreferencesUtil.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    @Test
    public void homePageListsFlightsAndTrainingAndOpensTheirScreens() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView flights = (RecyclerView) main.findViewById(R.id.rh_flight);
        final RecyclerView training = (RecyclerView) main.findViewById(R.id.rh_news);
        final RecyclerView news = (RecyclerView) main.findViewById(R.id.rh_flight_news);
        // All three home lists load separately; all must reach their seeded counts before any tap.
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                return count(flights) == 3 && count(training) == 2 && count(news) == 3;
            }
        });
        // The privacy consent screen started on launch is drained first, so later checks see only
        // the intents started by taps.
        shadowOf(main).getNextStartedActivity(); // privacy consent

        click(row(flights, 1));
        nextStartedActivity(main, NewFlightDetailActivity.class);
        // Row 1 stores its id and city in preferences for the detail screen.
        assertEquals("2", PreferencesUtil.getString("experienceId"));
        assertEquals("三亚", PreferencesUtil.getString("experience_city"));

        click(row(training, 0));
        nextStartedActivity(main, SchoolActivity.class);
        assertEquals("1", PreferencesUtil.getString("trainId"));

        // News rows: the first two are news items (layout_type_new), the third a weekly one.
        click(row(news, 0));
        nextStartedActivity(main, NewsDetailActivity.class);
        assertEquals("1", PreferencesUtil.getString("newsid"));
        click(row(news, 2));
        nextStartedActivity(main, NewsDetailActivity.class);
        assertEquals("3", PreferencesUtil.getString("newsid"));

        click(main.findViewById(R.id.fl_commerce_chartered_airplane_fragment_home));
        nextStartedActivity(main, AirAroundActivity.class);

        // Community "more" needs a login: the logged-out user is sent to the login screen.
        click(main.findViewById(R.id.flight_mores));
        nextStartedActivity(main, NewsLoginActivity.class);
        // Being sent to login also stores islogin "1".
        assertEquals("1", PreferencesUtil.getString("islogin"));

        Intent banner = new Intent(main, BannerDetailActivity.class).putExtra("bannerUrl", server.baseUrl() + "h5/act1.html");
        BannerDetailActivity detail = Robolectric.buildActivity(BannerDetailActivity.class, banner).setup().get();
        assertEquals(server.baseUrl() + "h5/act1.html", shadowOf(detail.mWebView).getLastLoadedUrl());
    }

    @Test
    public void sightseeingListFiltersByPickedCityAndSearchAndOpensDetail() {
        // Granted before building the screen, so its setup does not stop to request them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        final AirAroundActivity air = Robolectric.buildActivity(AirAroundActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        click(air.schoolCityll);
        // The city picker is started for a result and built here from that same intent.
        Intent pick = shadowOf(air).getNextStartedActivityForResult().intent;
        assertEquals(CityActivity.class.getName(), pick.getComponent().getClassName());
        CityActivity city = Robolectric.buildActivity(CityActivity.class, pick).setup().get();
        city.cityEt.setText("北京");
        RecyclerView cities = findView(city.indexableLayout, RecyclerView.class);
        // Rows: the header grid, the letter title "B", then 北京市.
        click(row(cities, 2));
        assertTrue(city.isFinishing());
        // 1002 is the result code the screen that started the picker receives.
        assertEquals(1002, shadowOf(city).getResultCode());
        Intent result = shadowOf(city).getResultIntent();
        assertTrue(result.getStringExtra("school_city").contains("北京"));

        // Robolectric does not return results between activities, so the picker's result is
        // delivered to the sightseeing screen by hand.
        shadowOf(air).receiveResult(pick, 1002, result);
        awaitRows(air.rlFlightAir, 1);
        assertTrue(air.schoolCity.getText().toString().contains("北京"));

        // A hot city in the header grid answers the same way.
        click(air.schoolCityll);
        pick = shadowOf(air).getNextStartedActivityForResult().intent;
        CityActivity hot = Robolectric.buildActivity(CityActivity.class, pick).setup().get();
        // The header grid sits in the list's row 0; item 3 picks a hot city that answers "四川省",
        // which has no flights.
        findView(row(findView(hot.indexableLayout, RecyclerView.class), 0), GridView.class).performItemClick(null, 3, 3);
        assertEquals(1002, shadowOf(hot).getResultCode());
        shadowOf(air).receiveResult(pick, 1002, shadowOf(hot).getResultIntent());
        Backend.settle();
        assertEquals("四川省", air.schoolCity.getText().toString());
        assertEquals(0, count(air.rlFlightAir));

        // "全国" lists every flight; the search box filters them by title.
        air.onActivityResult(1001, 1002, new Intent().putExtra("school_city", "全国"));
        awaitRows(air.rlFlightAir, 3);
        air.schoolEt.setText("三亚");
        // The search filters at once on text change, with no server round trip to await.
        assertEquals(1, count(air.rlFlightAir));
        click(row(air.rlFlightAir, 0));
        nextStartedActivity(air, NewFlightDetailActivity.class);
        assertEquals("2", PreferencesUtil.getString("experienceId"));
    }

    /**
     * Shared entry to the detail screen: the id goes through preferences, then the wait holds
     * until singlePrice is set, which marks the detail data as loaded.
     */
    private NewFlightDetailActivity openDetail(String experienceId) {
        PreferencesUtil.putString("experienceId", experienceId);
        PreferencesUtil.commit();
        final NewFlightDetailActivity detail = Robolectric.buildActivity(NewFlightDetailActivity.class).setup().get();
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                return detail.singlePrice != null;
            }
        });
        return detail;
    }

    @Test
    public void flightDetailShowsPackagesReviewsAndCallsTheOperator() {
        Backend.logInSeededUser();
        NewFlightDetailActivity detail = openDetail("1");
        assertEquals("北京八达岭空中游览", detail.mTvDesTitle.getText().toString());
        assertEquals("¥1280.0", detail.tApPriceSingle.getText().toString());
        assertEquals("¥2380.0", detail.tApPriceDouble.getText().toString());
        assertEquals(View.VISIBLE, detail.mRlCommentView.getVisibility());
        assertEquals("飞行员很专业，风景绝佳！", detail.mTvComment.getText().toString());

        click(detail.lookMore);
        nextStartedActivity(detail, OrderPinglunListActivity.class);
        assertEquals("1", PreferencesUtil.getString("eid"));
        // The reviews screen takes the flight id from the eid preference stored by the tap, not
        // from an intent.
        final OrderPinglunListActivity reviews = Robolectric.buildActivity(OrderPinglunListActivity.class).setup().get();
        awaitRows(reviews.rcCollection, 1);

        click(detail.llConsultCallPhoneActivityFlightDetailNew);
        confirmCallDialog(detail, "010-69123456");

        assertEquals(View.VISIBLE, detail.companyLl.getVisibility());
        awaitRows(detail.companyRecycler, 1);
        click(row(detail.companyRecycler, 0));
        nextStartedActivity(detail, CompanyDetailActivity.class);
        assertEquals("1", PreferencesUtil.getString("company_id"));
    }
    @Test
    public void bookingPicksDatePackageCouponAndCoinsThenSubmitsTheOrder() {
        Backend.logInSeededUser();
        NewFlightDetailActivity detail = openDetail("1");
        click(detail.newflightDate);
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        // The detail screen passes its single price to the picker as a double extra.
        assertEquals(1280.0, pick.intent.getDoubleExtra("single_price", 0), 0);
        TimeAndPackageActivity time = Robolectric.buildActivity(TimeAndPackageActivity.class, pick.intent).setup().get();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        // Two days ahead, so the date stays in the future whenever the test runs.
        time.tApDatepicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(time.addSingle);
        // One tap on add-single gives 2 × 1280 = 2560, and add-double is then disabled.
        assertEquals("¥2560.0", time.totalPriceTv.getText().toString());
        assertFalse(time.addDouble.isEnabled());
        click(time.tApTime2);
        click(time.tApOk);
        // The picker ends with result code 2, which is delivered to the detail screen to show the
        // chosen date.
        assertEquals(2, shadowOf(time).getResultCode());
        shadowOf(detail).receiveResult(pick.intent, 2, shadowOf(time).getResultIntent());
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        assertTrue(detail.tApShow.getText().toString().contains(date));

        // The order screen is started by the time picker, not by the detail screen.
        final FlightPayActivity order = Robolectric.buildActivity(FlightPayActivity.class,
                nextStartedActivity(time, FlightPayActivity.class)).setup().get();
        // flightib is set once the order data has loaded.
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                return order.flightib != null;
            }
        });
        assertEquals("体验之旅×2", order.flightpayType.getText().toString());
        assertTrue(order.flightpayTime.getText().toString().startsWith(date));

        Backend.pickFirstCoupon(order, order.flightpayCoupons);
        assertEquals("-¥100.0", order.flightpayCoupons.getText().toString());
        order.flightpaySwitch.setChecked(true); // 30 coins take 3 yuan off
        // 2560 − 100 coupon − 3 for the coins = 2457.
        assertEquals("¥2457.00", order.flightpayPrice.getText().toString());
        Backend.pickFirstCoupon(order, order.flightpayCoupons); // the same coupon again takes nothing more off
        assertEquals("¥2457.00", order.flightpayPrice.getText().toString());

        click(order.flightpayPay);
        awaitFinish(order);
        nextStartedActivity(order, NewPaymentActivity.class);
        // Paying finishes the order screen, starts payment and stores the rounded total and pay
        // state.
        assertEquals("2457", PreferencesUtil.getString("totalMoney"));
        assertEquals("1", PreferencesUtil.getString("pay_state"));
        JsonObject saved = postForObject(server, "getOrderByUserIdTwo", "{\"userId\":\"1\",\"state\":\"1\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(PreferencesUtil.getString("orderid"), saved.get("orderId").getAsString());
        assertEquals("2457", saved.get("amount").getAsString());
        assertEquals("1", saved.get("couponUserId").getAsString());
        // The 30 coins were spent on this order, leaving 0.
        assertEquals("0", postForObject(server, "getIntegralById", "{\"userId\":\"1\"}").get("integral").getAsString());
        // The saved appointment is the date picked two days ahead.
        assertEquals(date, saved.get("appointment").getAsString());
    }

    @Test
    public void bookingNeedsLoginTicketsAndATimeSlot() {
        NewFlightDetailActivity guest = openDetail("1");
        // A logged-out user booking is sent to login rather than to a toast.
        click(guest.newflightOk);
        nextStartedActivity(guest, NewsLoginActivity.class);
        assertEquals("1", PreferencesUtil.getString("islogin"));

        Backend.logInSeededUser();
        NewFlightDetailActivity detail = openDetail("1");
        click(detail.newflightOk);
        assertEquals("请选择购票数量", ShadowToast.getTextOfLatestToast());
        // With no tickets chosen, the toast replaces any navigation.
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Built straight from the extras the picker expects, to test its own check without going
        // through the detail screen.
        Intent intent = new Intent().putExtra("order_state", "1").putExtra("single_price", 1280.0);
        TimeAndPackageActivity time = Robolectric.buildActivity(TimeAndPackageActivity.class, intent).setup().get();
        click(time.tApOk);
        assertEquals("请选择预约时间或不在预约时间内", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(time).getNextStartedActivity());
    }

    @Test
    public void passengersAreAddedEditedRemovedAndCarriedToTheOrder() {
        Backend.logInSeededUser();
        // The passenger screen reads the chosen ticket type, count and price from these keys.
        PreferencesUtil.putString("pick_type", "1");
        PreferencesUtil.putString("pick_count", "1");
        PreferencesUtil.putString("pick_price", "1280.0");
        PreferencesUtil.commit();
        // The controller is kept so the list can be reloaded later through pause and resume.
        ActivityController<NewPersonActivity> controller = Robolectric.buildActivity(NewPersonActivity.class).setup();
        final NewPersonActivity people = controller.get();
        awaitRows(people.rhFlight, 2);

        click(people.tvNewPerson);
        nextStartedActivity(people, AddPersonActivity.class);
        // Built with no intent, it opens in add mode.
        final AddPersonActivity add = Robolectric.buildActivity(AddPersonActivity.class).setup().get();
        assertEquals("添加乘机人", add.topbarTvTitle.getText().toString());
        click(add.topbarTvTitlea);
        assertEquals("输入乘客姓名", ShadowToast.getTextOfLatestToast());
        add.etPersonName.setText("王五");
        add.etPersonNumber.setText("110105198506150021");
        click(add.topbarTvTitlea);
        // The first ID number is refused with the auth-failure toast and the screen stays open;
        // the second is accepted.
        awaitToast("身份证认证失败");
        assertFalse(add.isFinishing());
        add.etPersonNumber.setText("110105198506150022");
        click(add.topbarTvTitlea);
        awaitFinish(add);
        // Pausing and resuming the passenger screen refetches its list, which now shows the third
        // passenger.
        controller.pause().resume();
        awaitRows(people.rhFlight, 3);

        click(row(people.rhFlight, 2).findViewById(R.id.btn_change));
        nextStartedActivity(people, AddPersonActivity.class);
        // Also built with no intent, yet it opens in edit mode with the tapped passenger filled
        // in, so that choice travels outside the intent.
        AddPersonActivity edit = Robolectric.buildActivity(AddPersonActivity.class).setup().get();
        assertEquals("修改乘机人", edit.topbarTvTitle.getText().toString());
        assertEquals("110105198506150022", edit.etPersonNumber.getText().toString());
        edit.etPersonWeight.setText("65");
        click(edit.topbarTvTitlea);
        awaitFinish(edit);

        click(row(people.rhFlight, 1).findViewById(R.id.btn_del));
        // Deleting row 1 moves 王五 up to row 1; the server's second passenger carries the edited
        // weight.
        awaitRows(people.rhFlight, 2);
        assertEquals("王五 (身份证)", text(row(people.rhFlight, 1), R.id.tv_number));
        JsonObject wangwu = postForObject(server, "getPassenger", "{\"userId\":\"1\"}").getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals("65", wangwu.get("personWeight").getAsString());

        // Selecting one row and confirming returns it to the order screen as the serializable
        // favorlist extra.
        click(row(people.rhFlight, 1).findViewById(R.id.rr));
        click(people.topbarTvTitlea);
        Intent back = nextStartedActivity(people, FlightPayActivity.class);
        @SuppressWarnings("unchecked")
        List<PassengerBean.DataBean> chosen = (List<PassengerBean.DataBean>) back.getSerializableExtra("favorlist");
        assertEquals(1, chosen.size());
        assertEquals("王五", chosen.get(0).getName());
        FlightPayActivity order = Robolectric.buildActivity(FlightPayActivity.class, back).setup().get();
        assertEquals(1, count(order.flightpayRecycler));
    }
}
