/*
 * Lets the user pick a date, one of two time slots and a quantity of one of three packages
 * (single, double, three), then either hands the selection on to payment or submits a date change
 * for an existing order. onCreate reads the three prices and the order state from the intent, then
 * calls defaultSelect, initAddAndSubtract and initDate in that order. The counts, totalPrice and
 * pickType are shared by these steps and by the click handlers. The slot flag, the slot text and
 * the start and end times are kept by the click and date-change handlers. The OK branch of
 * onViewClicked reads all of them.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.util.ToastUtil;
import com.saileikeji.wllibrary.view.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeAndPackageActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate; they are null before that call and
     * after unbind.
     */
    @Bind(R.id.tAp_back)
    ImageView tApBack;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.tAp_datepicker)
    DatePicker tApDatepicker;
    @Bind(R.id.tAp_time1)
    TextView tApTime1;
    @Bind(R.id.tAp_time2)
    TextView tApTime2;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.tAp_priceSingle)
    TextView tApPriceSingle;
    @Bind(R.id.subtract_single)
    TextView subtractSingle;
    @Bind(R.id.single_count)
    TextView singleCount;
    @Bind(R.id.add_single)
    TextView addSingle;
    @Bind(R.id.tAp_priceDouble)
    TextView tApPriceDouble;
    @Bind(R.id.subtract_double)
    TextView subtractDouble;
    @Bind(R.id.double_count)
    TextView doubleCount;
    @Bind(R.id.add_double)
    TextView addDouble;
    @Bind(R.id.tAp_priceThree)
    TextView tApPriceThree;
    @Bind(R.id.subtract_three)
    TextView subtractThree;
    @Bind(R.id.three_count)
    TextView threeCount;
    @Bind(R.id.add_three)
    TextView addThree;
    @Bind(R.id.total_price)
    TextView totalPriceTv;
    @Bind(R.id.people_num)
    TextView peopleNum;
    @Bind(R.id.tAp_ok)
    TextView tApOk;
    /**
     * Set to true by a slot click and back to false on every date change; checked() blocks
     * confirmation while it is false.
     */
    boolean selecte = false;
    /**
     * Package prices from the intent extras, 0 when an extra is missing. A price of 0 disables
     * that package's add and subtract buttons in initAddAndSubtract. The fields are boxed Doubles,
     * so comparisons with 0 unbox them.
     */
    Double singlePrice;
    Double doublePrice;
    Double threePrice;
    /**
     * Quantity per package. While one of them is above zero, initAddAndSubtract disables the other
     * packages' buttons, so in normal use only one is non-zero at a time.
     */
    int count1 = 0;
    int count2 = 0;
    int count3 = 0;

    /**
     * pickType is set to 1, 7 or 8 when the single, double or three package was changed last.
     * count is filled only when OK is pressed, and timehour is the hour of day captured once in
     * initDate.
     */
    int selectDay, mYear, mMonth, mDay, timehour, minute, pickType , count;
    /**
     * Price of the last changed package times its count, e.g. 150.0 × 2 = 300.0.
     */
    Double totalPrice;
    /**
     * startTime and endTime are "year:month:day" strings, and only endTime is zero-padded. state
     * comes from the "order_state" extra and selects the OK behaviour.
     */
    String startTime, endTime, state;
    /**
     * Label text of the clicked slot; null until a slot is clicked and again after each date
     * change.
     */
    String time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_and_package);
        ButterKnife.bind(this);
        PreferencesUtil.init(this);
        StatusBarUtil.setColor(this,Color.parseColor("#3365F2"), 0);
        // Sent as the user id of a date-change request, replaced by "0" when empty.
        userId = PreferencesUtil.getString("userid");
        state = PreferencesUtil.getString("order_state");
        state = getIntent().getStringExtra("order_state");
        // getDoubleExtra returns the given default 0 when an extra is absent, which leaves that
        // package disabled.
        singlePrice = getIntent().getDoubleExtra("single_price", 0);
        doublePrice = getIntent().getDoubleExtra("double_price", 0);
        threePrice = getIntent().getDoubleExtra("three_price", 0);
        // The price is concatenated as a Double, so 199.0 shows as "¥199.0".
        tApPriceSingle.setText("¥" + singlePrice);
        tApPriceDouble.setText("¥" + doublePrice);
        tApPriceThree.setText("¥" + threePrice);
        // defaultSelect has to come before initAddAndSubtract, because the button states are
        // derived from count1 and the prices.
        defaultSelect();
        initAddAndSubtract();
        initDate();
    }

    /**
     * Preselects one single ticket, when the single package has a price, so the total is filled
     * on entry. It must run before
     * initAddAndSubtract, which reads count1 to decide which buttons are enabled.
     */
    private void defaultSelect() {

        // With singlePrice 199.0, count1 becomes 1 and the total shows "¥199.0"; with a price of
        // 0, count1 stays 0 and the total shows "¥0.0".
        count1 = singlePrice != 0 ? 1 : 0;
        singleCount.setText(count1 + "");
        totalPrice = singlePrice * count1;
        totalPriceTv.setText("¥" + totalPrice);
        peopleNum.setText("单人");
        pickType = 1;
    }

    /**
     * Hides the picker header, limits the picker to dates from now on and records today as both
     * start and end. It then installs the listener that rebuilds endTime and the slot states on
     * each date change. Last, it disables the slots whose cutoff hour has passed today.
     */
    private void initDate() {
        hideDatePickerHeader(tApDatepicker);
        SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DATE, 0);
        Date date = today.getTime();
        long mincur_time = date.getTime();
        Log.e("getTime", time + "");
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // mMonth is 1-based here, so the picker, which counts months from 0, is given mMonth - 1
        // below.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        timehour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        // For month 3 and day 5, startTime ends in ":3:5" while the padded endTime below ends in
        // ":03:05".
        startTime = mYear + ":" + mMonth + ":" + mDay; // 获取开始时间
        // The minimum is one second before now, so today itself stays selectable.
        tApDatepicker.setMinDate(today.getTimeInMillis() - 1000);
        // The four branches pad month and day separately: a value below 10 gets a leading "0".
        if (mDay < 10 && mMonth < 10) {
            endTime = mYear + ":0" + mMonth + ":0" + mDay;
        } else if (mDay < 10 && mMonth >= 10) {
            endTime = mYear + ":" + mMonth + ":0" + mDay;
        } else if (mDay >= 10 && mMonth < 10) {
            endTime = mYear + ":0" + mMonth + ":" + mDay;
        } else {
            endTime = mYear + ":" + mMonth + ":" + mDay;
        }
        Log.e("hour", timehour + "");
        // The picker starts on today. The listener turns the picker's 0-based monthOfYear back to
        // 1-based with monthOfYear + 1.
        tApDatepicker.init(mYear, mMonth - 1, mDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // startTime is rebuilt from today's stored values, not from the picked date; only
                // endTime follows the picked date.
                selectDay = dayOfMonth;
                startTime = mYear + ":" + mMonth + ":" + mDay;
                if ( dayOfMonth < 10 && (monthOfYear + 1) < 10) {
                    endTime = year + ":0" + (monthOfYear + 1) + ":0" + dayOfMonth; // 获取结束时间
                } else if (dayOfMonth < 10 && (monthOfYear + 1) >= 10) {
                    endTime = year + ":" + (monthOfYear + 1) + ":0" + dayOfMonth; // 获取结束时间
                } else if (dayOfMonth >= 10 && (monthOfYear + 1) < 10) {
                    endTime = year + ":0" + (monthOfYear + 1) + ":" + dayOfMonth; // 获取结束时间
                } else {
                    endTime = year + ":" + (monthOfYear + 1) + ":" + dayOfMonth; // 获取结束时间
                }
                Log.e("selectDay",selectDay+"");
                Log.e("mDay",mDay+"");
                // Every date change clears the selection of both slots, including selecte and
                // time.
                selecte = false;
                time = null;
                tApTime1.setEnabled(true);
                tApTime2.setEnabled(true);
                tApTime1.setSelected(false);
                tApTime2.setSelected(false);
                tApTime1.setTextColor(getResources().getColor(R.color.black3333));
                tApTime2.setTextColor(getResources().getColor(R.color.black3333));
                // In the current month and year, a day difference below 1 means today, since the
                // minimum date excludes earlier days. The hour cutoffs apply then: with timehour
                // 14, slot 1 (cutoff 11) is disabled and slot 2 (cutoff 17) stays enabled.
                // timehour is not refreshed after initDate.
                if (mMonth == (monthOfYear+1) && year == mYear) {
                    if (selectDay-mDay < 1) {
                        if ((timehour - 11) >= 0) {
                            tApTime1.setEnabled(false);
                        } else {
                            tApTime1.setEnabled(true);
                        }
                        if ((timehour - 17) >= 0) {
                            tApTime2.setEnabled(false);
                        } else {
                            tApTime2.setEnabled(true);
                        }
                    } else if ((selectDay-mDay) >= 1) {
                        tApTime1.setEnabled(true);
                        tApTime2.setEnabled(true);
                        tApTime1.setSelected(false);
                        tApTime2.setSelected(false);
                        tApTime1.setTextColor(getResources().getColor(R.color.black3333));
                        tApTime2.setTextColor(getResources().getColor(R.color.black3333));
                    }
                }else {
                    tApTime1.setEnabled(true);
                    tApTime2.setEnabled(true);
                    tApTime1.setSelected(false);
                    tApTime2.setSelected(false);
                    tApTime1.setTextColor(getResources().getColor(R.color.black3333));
                    tApTime2.setTextColor(getResources().getColor(R.color.black3333));
                }
            }
        });
        // Sets the initial slot states for today: from hour 11 slot 1 is disabled, and from hour
        // 17 both are.
        if ((timehour - 11) >= 0) {
            tApTime1.setEnabled(false);
        } else {
            tApTime1.setEnabled(true);
        }
        if ((timehour - 17) >= 0) {
            tApTime2.setEnabled(false);
        } else {
            tApTime2.setEnabled(true);
        }
    }

    /**
     * Recomputes which add and subtract buttons are enabled from the three counts and prices, and
     * greys a count that is zero. It runs after every count change. The blocks run in a fixed
     * order, so a later block overrides an earlier one. Example: with count2 = 2 and the others 0,
     * only add and subtract double stay enabled.
     */
    private void initAddAndSubtract() {
        // At zero, subtract is disabled so the count cannot go negative, and the number takes the
        // textenable colour.
        if (count1 == 0) {
            subtractSingle.setEnabled(false);
            singleCount.setTextColor(getResources().getColor(R.color.textenable));
        } else if (count1 > 0) {
            singleCount.setTextColor(getResources().getColor(R.color.black3333));
            addSingle.setEnabled(true);
            subtractSingle.setEnabled(true);
            addDouble.setEnabled(false);
            subtractDouble.setEnabled(false);
            addThree.setEnabled(false);
            subtractThree.setEnabled(false);
        }
        if (count2 == 0) {
            doubleCount.setTextColor(getResources().getColor(R.color.textenable));
            subtractDouble.setEnabled(false);
        } else if (count2 > 0) {
            doubleCount.setTextColor(getResources().getColor(R.color.black3333));
            addSingle.setEnabled(false);
            subtractSingle.setEnabled(false);
            addDouble.setEnabled(true);
            subtractDouble.setEnabled(true);
            addThree.setEnabled(false);
            subtractThree.setEnabled(false);
        }
        if (count3 == 0) {
            threeCount.setTextColor(getResources().getColor(R.color.textenable));
            subtractThree.setEnabled(false);
        } else if (count3 > 0) {
            threeCount.setTextColor(getResources().getColor(R.color.black3333));
            addSingle.setEnabled(false);
            subtractSingle.setEnabled(false);
            addDouble.setEnabled(false);
            subtractDouble.setEnabled(false);
            addThree.setEnabled(true);
            subtractThree.setEnabled(true);
        }
        // With all counts at zero, every add button is enabled again so any package can be chosen.
        if (count1 == 0 && count2 == 0 && count3 == 0) {
            addSingle.setEnabled(true);
            addDouble.setEnabled(true);
            addThree.setEnabled(true);
        }
        // These checks come last so that a zero-priced package stays disabled whatever the blocks
        // above enabled.
        if (singlePrice== 0) {
            addSingle.setEnabled(false);
            subtractSingle.setEnabled(false);
        }
        if (doublePrice== 0) {
            addDouble.setEnabled(false);
            subtractDouble.setEnabled(false);
        }
        if (threePrice== 0) {
            addThree.setEnabled(false);
            subtractThree.setEnabled(false);
        }
    }

    /**
     * Walks the platform DatePicker's view tree by child index and compares ids looked up by name
     * in the "android" package; it returns early if the tree lacks the expected children. When the
     * header is day_picker_selector_layout, it is hidden and the root, its second child and that
     * child's first child are set to width -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
     * Otherwise a header with the date_picker_header id is only hidden.
     */
    private void hideDatePickerHeader(DatePicker datePicker) {
        ViewGroup rootView = (ViewGroup) datePicker.getChildAt(0);
        if (rootView == null) return;
        View headerView = rootView.getChildAt(0);
        if (headerView == null) return;
        int headerId = context.getResources().getIdentifier("day_picker_selector_layout", "id", "android");
        if (headerId == headerView.getId()) {
            headerView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParamsRoot = rootView.getLayoutParams();
            layoutParamsRoot.width = -2;
            rootView.setLayoutParams(layoutParamsRoot);
            ViewGroup animator = (ViewGroup) rootView.getChildAt(1);
            ViewGroup.LayoutParams layoutParamsAnimator = animator.getLayoutParams();
            layoutParamsAnimator.width = -2;
            animator.setLayoutParams(layoutParamsAnimator);
            View child = animator.getChildAt(0);
            ViewGroup.LayoutParams layoutParamsChild = child.getLayoutParams();
            layoutParamsChild.width = -2;
            child.setLayoutParams(layoutParamsChild);
        } else {
            headerId = context.getResources().getIdentifier("date_picker_header", "id", "android");
            if (headerId == headerView.getId()) {
                headerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns whether a slot has been clicked since the last date change; when none has, it shows
     * a short toast asking for a booking time and returns false.
     */
    public boolean checked() {
        if (!selecte) {
            ToastUtil.showShort(this, "请选择预约时间或不在预约时间内");
            return false;
        }
        return true;
    }

    //改签
    public void getFlightExperienceChangeDate() {
        // Shows the loading dialog and sends the order's new date and slot as a Gson JSON body. On
        // a "SUCCESS" result it opens OrderActivity and finishes; any other result toasts the
        // server message. Each path through both callbacks dismisses the dialog.
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setOrderId(PreferencesUtil.getString("orderid"));
        // Writes the dashed form back into the field, so "…:03:05" becomes "…-03-05"; a repeated
        // call finds no colons left.
        endTime = endTime.replace(":", "-");
        homeIn.setAppointment("" + endTime);
        // time is the text of the clicked slot (checked() comes first).
        homeIn.setAppointment2("" + time);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getFlightExperienceChangeDate(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // Retrofit gives a null body for an unsuccessful HTTP response, and that case only
                // dismisses the dialog, with no message.
                if (response.body() != null) {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        Toast.makeText(TimeAndPackageActivity.this, "改签成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(TimeAndPackageActivity.this, OrderActivity.class));
                        finish();
                        mLoadingDialog.dismiss();
                    } else {
                        Toast.makeText(TimeAndPackageActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    }
                } else {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                String s = t.toString();
            }
        });
    }


    /**
     * Handles all ten clickable views, told apart by id.
     */
    @OnClick({R.id.subtract_single, R.id.add_single, R.id.subtract_double, R.id.add_double, R.id.subtract_three, R.id.add_three, R.id.tAp_back, R.id.tAp_time1, R.id.tAp_time2, R.id.tAp_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subtract_single:
                // A subtract click lowers the count but never below zero. It then recomputes the
                // buttons, the total, the people label and pickType. Example: count1 going from 2
                // to 1 at 100.0 shows "¥100.0".
                if (count1 > 0) {
                    --count1;
                } else {
                    count1 = 0;
                }
                singleCount.setText(count1 + "");
                initAddAndSubtract();
                totalPrice = singlePrice * count1;
                totalPriceTv.setText("¥" + totalPrice);
                peopleNum.setText("单人");
                pickType = 1;
                break;
            case R.id.add_single:
                // An add click has no upper bound. It disables the other packages' buttons
                // directly, then runs the full recompute. Example: count1 going from 0 to 1 at
                // 199.0 shows "¥199.0".
                ++count1;
                singleCount.setText(count1 + "");
                addDouble.setEnabled(false);
                addThree.setEnabled(false);
                subtractSingle.setEnabled(true);
                subtractDouble.setEnabled(false);
                subtractThree.setEnabled(false);
                initAddAndSubtract();
                totalPrice = singlePrice * count1;
                totalPriceTv.setText("¥" + totalPrice);
                peopleNum.setText("单人");
                pickType = 1;
                break;
            case R.id.subtract_double:
                if (count2 > 0) {
                    --count2;
                } else {
                    count2 = 0;
                }
                doubleCount.setText(count2 + "");
                initAddAndSubtract();
                totalPrice = doublePrice * count2;
                totalPriceTv.setText("¥" + totalPrice);
                peopleNum.setText("双人");
                pickType = 7;
                break;
            case R.id.add_double:
                // Example: count2 going from 0 to 1 at 150.0 shows "¥150.0", sets the double label
                // and sets pickType to 7.
                ++count2;
                doubleCount.setText(count2 + "");
                addSingle.setEnabled(false);
                addThree.setEnabled(false);
                subtractSingle.setEnabled(false);
                subtractDouble.setEnabled(true);
                subtractThree.setEnabled(false);
                initAddAndSubtract();
                totalPrice = doublePrice * count2;
                totalPriceTv.setText("¥" + totalPrice);
                peopleNum.setText("双人");
                pickType = 7;
                break;
            case R.id.subtract_three:
                if (count3 > 0) {
                    --count3;
                } else {
                    count3 = 0;
                }
                threeCount.setText(count3 + "");
                initAddAndSubtract();
                totalPrice = threePrice * count3;
                totalPriceTv.setText("¥" + totalPrice);
                peopleNum.setText("三人");
                pickType = 8;
                break;
            case R.id.add_three:
                // Same steps for the three package, which sets pickType to 8.
                ++count3;
                threeCount.setText(count3 + "");
                addSingle.setEnabled(false);
                addDouble.setEnabled(false);
                subtractSingle.setEnabled(false);
                subtractDouble.setEnabled(false);
                subtractThree.setEnabled(true);
                initAddAndSubtract();
                totalPrice = threePrice * count3;
                totalPriceTv.setText("¥" + totalPrice);
                peopleNum.setText("三人");
                pickType = 8;
                break;
            case R.id.tAp_back:
                finish();
                break;
            case R.id.tAp_time1:
                // Selecting one slot deselects the other; white text marks the selected one, and
                // its label text becomes time.
                tApTime1.setSelected(true);
                tApTime2.setSelected(false);
                tApTime1.setTextColor(getResources().getColor(R.color.white));
                tApTime2.setTextColor(getResources().getColor(R.color.black3333));
                selecte = true;
                time = tApTime1.getText().toString();
                break;
            case R.id.tAp_time2:
                tApTime1.setSelected(false);
                tApTime2.setSelected(true);
                tApTime1.setTextColor(getResources().getColor(R.color.black3333));
                tApTime2.setTextColor(getResources().getColor(R.color.white));
                selecte = true;
                time = tApTime2.getText().toString();
                break;
            case R.id.tAp_ok:
                // count takes the last non-zero of the three counts. If all are zero, the booking
                // is not confirmed; a date change does not use the count.
                count = 0;
                if (count1 != 0){
                    count=count1;
                }
                if (count2 != 0){
                    count=count2;
                }
                if (count3 != 0){
                    count=count3;
                }
                // state "1", from the "order_state" extra, saves the selection to preferences,
                // returns it with result code 2 and opens the payment screen once a slot has been
                // clicked. Any other value, including null, submits the date change instead, once a
                // slot has been clicked.
                if ("1".equals(state)) {
                    // The toast asks for a package and the break leaves before anything is saved.
                    if (count == 0) {
                        ToastUtil.showShort(this, "请选择套餐");
                        break;
                    }
                    // The preferences and the result are written before checked() runs. Without a
                    // clicked slot they are still saved, with time null, and only the payment
                    // screen is not opened.
                    Intent intent = new Intent();
                    PreferencesUtil.init(this);
                    PreferencesUtil.putString("pick_type", pickType+"");
                    PreferencesUtil.putString("pick_count", count+"");
                    PreferencesUtil.putString("pick_price", totalPrice+"");
                    PreferencesUtil.putString("time", time);
                    PreferencesUtil.putString("start_time", startTime);
                    PreferencesUtil.putString("end_time", endTime);
                    // commit writes the values put above.
                    PreferencesUtil.commit();
                    intent.putExtra("pick_type", pickType);
                    intent.putExtra("pick_count", count);
                    intent.putExtra("pick_price", totalPrice);
                    intent.putExtra("pick_date", time);
                    intent.putExtra("start_time", startTime);
                    intent.putExtra("end_time", endTime);
                    // Result code 2 with these extras reaches the calling activity only when this
                    // activity finishes.
                    setResult(2, intent);
                    if (checked()){
                        startActivity(new Intent(TimeAndPackageActivity.this, FlightPayActivity.class));
                    }
                } else if (checked()) {
                    getFlightExperienceChangeDate();
                }
                break;
        }
    }
}
