/*
 * Shows an order confirmation for an experience booking and submits the reservation. onCreate
 * reads the package type, count, price, time and phone saved in PreferencesUtil, plus the
 * passenger list passed in the Intent, displays them, and starts an asynchronous request for the
 * user's coin balance. The payable total lives in BigDecimal fields: bd1 is the base price,
 * amountyouhuiquan the price after a coupon, and amount the current total, which both the coin
 * switch and the coupon result in onActivityResult rewrite. Pressing pay turns these values into
 * an ExperienceReserveIn, posts it as JSON through ApiService, and on success stores the order in
 * preferences and opens the payment screen.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.ExperienceReserveIn;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.IntegralByIdBean;
import com.dornetor.bean.PassengerBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.ui.fragment.PayShuomingActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.view.PayCouponActivity;
import com.solo.library.SlideRecyclerViewBaseAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//预约体验订单确认
public class FlightPayActivity extends BaseActivity {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.flightpay_img)
    ImageView flightpayImg;
    @Bind(R.id.flightpay_title)
    TextView flightpayTitle;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.flightpay_time)
    TextView flightpayTime;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.flightpay_type)
    TextView flightpayType;
    @Bind(R.id.flightpay_shuoming)
    TextView flightpayShuoming;
    @Bind(R.id.flightpay_xuzhi)
    TextView flightpayXuzhi;
    @Bind(R.id.flightpay_addperson)
    ImageView flightpayAddperson;
    @Bind(R.id.flightpay_recycler)
    RecyclerView flightpayRecycler;
    @Bind(R.id.flightpay_name)
    EditText flightpayName;
    @Bind(R.id.flightpay_areaCode)
    TextView flightpayAreaCode;
    @Bind(R.id.flightpay_selectCode)
    TextView flightpaySelectCode;
    @Bind(R.id.flightpay_phoneNum)
    TextView flightpayPhoneNum;
    @Bind(R.id.flightpay_coupons)
    TextView flightpayCoupons;
    @Bind(R.id.flightpay_pay)
    TextView flightpayPay;
    @Bind(R.id.flightpay_price)
    TextView flightpayPrice;
    @Bind(R.id.flightpay_feixingbbi)
    TextView flightpayFeixingbbi;
    @Bind(R.id.flightpay_switch)
    Switch flightpaySwitch;
    /**
     * The row delete handler in the adapter reaches the adapter through this field.
     */
    RcyBdapter adapter;
    /**
     * Reused by onViewClicked for each screen it opens; onCreate declares a local of the same
     * name.
     */
    Intent intent;
    String type;
    String count;
    String price;
    String image;
    /**
     * After onCreate this holds the Intent's passenger list, and the adapter keeps the same
     * reference, so deleting a row also drops that passenger from the ids sent on pay.
     */
    List<PassengerBean.DataBean> list = new ArrayList<>();
    /**
     * Set from the area code picker's result; 0 until one is chosen.
     */
    int areaCodeId = 0;
    /**
     * Coupon discount in yuan from the coupon screen; null until a coupon result arrives, and
     * passed back to that screen when it is opened again.
     */
    Double minusMoney;
    /**
     * bd1 is the base price at scale 2, bd2 the coupon amount, amountyouhuiquan is bd1 minus the
     * coupon, amountfeixingbi the total after coins, and amount the total shown and sent, replaced
     * on each switch change and coupon result.
     */
    BigDecimal bd1, bd2, amount, amountfeixingbi, amountyouhuiquan;
    /**
     * Coin value in yuan, the balance divided by 10; null until the balance request succeeds, and
     * the switch handler may lower it to 20.0.
     */
    Double flightib;
    /**
     * Coin deduction sent as IntegralSubAmount; "0" whenever no coins are applied.
     */
    String feixingbi = "0";
    /**
     * User coupon id from the coupon screen; sent as "0" while null.
     */
    String couponId = null;
    String selectPosition = null;
    ExperienceReserveIn experienceIn;
    String experiencePackageType;
    /**
     * Comma-separated passenger ids built on pay; keeps its previous value if list is null.
     */
    String pid = "";
    List<String> pids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_pay);
        ButterKnife.bind(this);
        // Preferences must be initialised before any getString below, including the userId read
        // that getIntegralById uses.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        // Starts the balance request and shows the loading dialog, which its callback dismisses on
        // every path; the rest of onCreate runs without waiting for it.
        getIntegralById();
        titleText.setText("订单确认");
        titleShare.setVisibility(View.GONE);
        Intent intent = getIntent();
        // The clear acts on the initial empty list; the next line replaces the reference with the
        // Intent's list, which is null when the extra is missing, and the adapter then shows zero
        // rows.
        list.clear();
        list = (List<PassengerBean.DataBean>) intent.getSerializableExtra("favorlist");
        adapter = new RcyBdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        flightpayRecycler.setLayoutManager(linearLayoutManager);
        flightpayRecycler.setAdapter(adapter);
        adapter.setupRecyclerView(flightpayRecycler);
        type = PreferencesUtil.getString("pick_type");
        count = PreferencesUtil.getString("pick_count");
        price = PreferencesUtil.getString("pick_price");
        image = PreferencesUtil.getString("image");
        // The price arrives from preferences as text and must be a plain number for BigDecimal;
        // for example "199.9" becomes 199.90 after the half-up rounding below.
        bd1 = new BigDecimal(price);
        bd1 = bd1.setScale(2, BigDecimal.ROUND_HALF_UP);
        // All three totals start at the base price, so with no coupon and the switch off they are
        // equal.
        amount = bd1;
        amountyouhuiquan = bd1;
        amountfeixingbi = bd1;
        flightpaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Until the coin balance has answered, flightib is null and no coins are applied.
                if (b && flightib != null) {
                    // A deduction is made only when the coins are worth less than the total. With
                    // amount 100.00 and flightib 15.0 it applies in full: 100 minus 15 gives
                    // 85.00, and feixingbi becomes "15.0".
                    if (amount.doubleValue() > flightib && flightib <= 20) {
                        // new BigDecimal(double) keeps the binary expansion of the difference, so
                        // the setScale on the next line is what produces a two-decimal figure.
                        BigDecimal bd2 = new BigDecimal(amount.doubleValue() - flightib);
                        bd2 = bd2.setScale(2, BigDecimal.ROUND_HALF_UP);
                        amountfeixingbi = bd2;
                    } else if (amount.doubleValue() > flightib && flightib > 20) {
                        // Caps the deduction at 20 yuan and stores the cap in the field, so later
                        // toggles also use 20.0. Example: a balance of 350 coins gives flightib
                        // 35.0, lowered here to 20.0, and a total of 100.00 becomes 80.00.
                        flightib = 20.0;
                        BigDecimal bd2 = new BigDecimal(amount.doubleValue() - flightib);
                        bd2 = bd2.setScale(2, BigDecimal.ROUND_HALF_UP);
                        amountfeixingbi = bd2;
                    } else {
                        // When the coins are worth at least the total, nothing is deducted: amount
                        // 12.00 with flightib 15.0 stays 12.00.
                        amountfeixingbi = amount;
                    }
                    flightpayFeixingbbi.setTextColor(getResources().getColor(R.color.black3333));
                    // Equal totals mean nothing was taken off, so the request then carries "0"
                    // instead of the coin value.
                    feixingbi = amountfeixingbi.compareTo(amount) == 0 ? "0" : flightib + "";
                    // Turning the switch on again starts from the current amount, which the off
                    // branch has reset to the coupon-only total, so coin deductions do not stack.
                    amount = amountfeixingbi;
                    flightpayPrice.setText("¥" + amount);
                } else {
                    flightpayFeixingbbi.setTextColor(getResources().getColor(R.color._9));
                    // Switching off drops only the coin deduction by falling back to the
                    // coupon-only total; any coupon stays applied.
                    amountfeixingbi = bd1;
                    amount = amountyouhuiquan;
                    flightpayPrice.setText("¥" + amountyouhuiquan);
                    feixingbi = "0";
                }
            }
        });
        // Colons in end_time become dashes for display; getFlightExperienceTickets repeats the
        // same conversion for the request.
        String time = PreferencesUtil.getString("end_time").replace(":", "-");
        flightpayTitle.setText(PreferencesUtil.getString("experience_title"));
        flightpayTime.setText(time + " " + PreferencesUtil.getString("time"));
        // type must be an integer string or parseInt throws; only 1, 7 and 8 get a label, and
        // other values leave the layout's own text.
        if (Integer.parseInt(type) == 1) {//体验之旅的个数
            flightpayType.setText("体验之旅×" + count);
        }
        if (Integer.parseInt(type) == 7) {
            flightpayType.setText("经典之旅×" + count);
        }
        if (Integer.parseInt(type) == 8) {
            flightpayType.setText("尊贵之旅×" + count);
        }
        flightpayPhoneNum.setText(PreferencesUtil.getString("phone"));
        // Shows the raw preference text rather than the rounded bd1, so "199.9" appears as ¥199.9
        // until a switch or coupon change redraws the price.
        if (price != null) {
            flightpayPrice.setText("¥" + price);
        } else {
            flightpayPrice.setText("¥0.0");
        }
        // The image is center-cropped, then given rounded corners with radius 16 and margin 0;
        // default_error is shown both while loading and on failure.
        Glide.with(this)
                .load(image)
                .dontAnimate()
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0))
                .into(flightpayImg);
    }

    //立即预约
    private void getFlightExperienceTickets() {
        // Shown here and dismissed in every branch of both callbacks.
        mLoadingDialog.show();
        if (list != null) {
            pids.clear();
            for (int i = 0; i < list.size(); i++) {
                pids.add(list.get(i).getPassengerId());
            }
            // List.toString gives "[a, b]"; removing the brackets leaves "a, b", with a space
            // after each comma, as the pIds value.
            pid = pids.toString();
            pid = pid.replace("[", "");
            pid = pid.replace("]", "");
        }
        String time = PreferencesUtil.getString("end_time").replace(":", "-");
        // Appends the first two characters of the time slot, then removes every dash: end_time
        // "12:34" with a time starting "09" gives "12-34", then "123409". The time value needs at
        // least two characters or substring throws.
        String time1 = (time + PreferencesUtil.getString("time").substring(0, 2)).replace("-", "");
        experienceIn = new ExperienceReserveIn();
        experienceIn.seteId(PreferencesUtil.getString("experienceId"));
        experienceIn.setUserId(userId);
        experienceIn.setTitle(PreferencesUtil.getString("experience_title"));
        experienceIn.setTime(time1);
        experienceIn.setBrand(PreferencesUtil.getString("experience_brand"));
        experienceIn.setTickets(count);
        // amount is rounded half-up to two places before it is turned into a double.
        experienceIn.setAmount2(amount.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        experienceIn.setContactNumber(PreferencesUtil.getString("phone"));
        experienceIn.setAppointment(time);
        experienceIn.setAppointment2(PreferencesUtil.getString("time"));
        experienceIn.setpIds(pid);
        if (couponId == null)
            experienceIn.setCouponUserId("0");
        else
            experienceIn.setCouponUserId(couponId);
        experienceIn.setPackageType(type);//1=体验 7=经典 8=尊贵
        experienceIn.setYuId(PreferencesUtil.getString("userid"));
        // Carries the coin deduction set by the switch, "0" when none was applied.
        experienceIn.setIntegralSubAmount(feixingbi);
        experienceIn.setYuName(" ");
        Gson gson = new Gson();
        String route = gson.toJson(experienceIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The Gson output is posted as UTF-8 text under a text/html media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getFlightExperienceReserve(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    // Only a result of "SUCCESS" moves on; any other result shows the server's
                    // message and stays on this screen.
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        // Stores the returned total and order id, blanks coupon_ip and
                        // coupon_money and sets pay_state to "1"; commit writes them before
                        // NewPaymentActivity starts.
                        PreferencesUtil.putString("totalMoney", response.body().getAmount2());
                        PreferencesUtil.putString("orderid", response.body().getOrderId());
                        PreferencesUtil.putString("coupon_ip", "");
                        PreferencesUtil.putString("coupon_money", "");
                        PreferencesUtil.putString("pay_state", "1");
                        PreferencesUtil.commit();
                        startActivity(new Intent(FlightPayActivity.this, NewPaymentActivity.class));
                        // Finishing removes this screen from the back stack, so going back from
                        // payment does not return here.
                        FlightPayActivity.this.finish();
                        mLoadingDialog.dismiss();
                    } else {
                        Toast.makeText(FlightPayActivity.this, response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                t.toString();
                mLoadingDialog.dismiss();
                // Any transport failure ends in this toast; the request is not retried.
                Toast.makeText(FlightPayActivity.this, "预约失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area code picker answers request 1 with result 2; its name and number are joined
        // with no separator, and its id is kept in areaCodeId.
        if (resultCode == 2 && requestCode == 1) {
            flightpayAreaCode.setText(data.getStringExtra("areacode_name") + data.getStringExtra("areacode_num"));
            areaCodeId = data.getIntExtra("areacode_id", 0);
        }
        // The coupon screen answers request 11 with result 22.
        if (resultCode == 22 && requestCode == 11) {
            minusMoney = data.getDoubleExtra("minusmoney", 0);
            selectPosition = data.getStringExtra("selectposition");
            couponId = data.getStringExtra("paycouponid");
            // new BigDecimal(double) keeps the binary form of minusMoney; rounding to two places
            // turns 10.0 into 10.00.
            bd2 = new BigDecimal(minusMoney);
            bd2 = bd2.setScale(2, BigDecimal.ROUND_HALF_UP);
            // Subtracts from bd1 every time, so choosing another coupon replaces the earlier
            // discount instead of adding to it. Example: bd1 100.00 with coupon 10.0 gives 90.00.
            amountyouhuiquan = bd1.subtract(bd2);
            // With the switch on, the stored coin deduction is taken off again, so 90.00 minus
            // "15.0" gives 75.00; feixingbi is not recomputed against the new total.
            amount = flightpaySwitch.isChecked() ? amountyouhuiquan.subtract(new BigDecimal(feixingbi)) : amountyouhuiquan;
            flightpayCoupons.setText("-¥" + minusMoney);
            flightpayPrice.setText("¥" + amount.setScale(2, BigDecimal.ROUND_HALF_UP));
        }
    }

    private void getIntegralById() {
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        // An empty or null userId is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setPageNo("0");
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<IntegralByIdBean> call = apiService.getIntegralById(body);
        call.enqueue(new Callback<IntegralByIdBean>() {
            @Override
            public void onResponse(Call<IntegralByIdBean> call, Response<IntegralByIdBean> response) {
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else {
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            mLoadingDialog.dismiss();
                            // The balance must parse as a double; if anything in this block
                            // throws, the catch below only dismisses the dialog and leaves
                            // flightib as it was.
                            flightib = Double.valueOf(response.body().getIntegral().toString());
                            // Above 200 coins the label shows the 200-coin, 20-yuan cap that the
                            // switch handler enforces; otherwise it shows the balance divided by
                            // 10, so 150 coins read as 15.0 yuan.
                            if (flightib > 200) {
                                flightpayFeixingbbi.setText("可用200个飞行币抵扣20.0元");
                            } else {
                                flightpayFeixingbbi.setText("可用" + response.body().getIntegral().toString() + "个飞行币抵扣" + flightib / 10 + "元");
                            }
                            // From here flightib is in yuan at 10 coins per yuan; a balance of 350
                            // becomes 35.0, which the switch handler later caps at 20.0.
                            flightib = flightib / 10;
                        } else {
                            mLoadingDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<IntegralByIdBean> call, Throwable t) {
                t.toString();
                mLoadingDialog.dismiss();
            }
        });

    }


    /**
     * Shows each passenger with a check box and a delete button, keeping the list object it is
     * given, so a removal here also changes the activity's list.
     */
    public class RcyBdapter extends SlideRecyclerViewBaseAdapter {
        /**
         * Check state is keyed by adapter position; a position never set reads as false.
         */
        private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
        List<PassengerBean.DataBean> list;

        public RcyBdapter(List<PassengerBean.DataBean> list) {
            this.list = list;
        }

        @Override
        public int[] getBindOnClickViewsIds() {
            return new int[]{R.id.btn_del};
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null root ignores the layout_ attributes on the item layout's root
            // view.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_yes, null);
            return new MyViewHolder(v);
        }

        public void setItemChecked(int position, boolean isChecked) {
            mSelectedPositions.put(position, isChecked);
        }

        private boolean isItemChecked(int position) {
            return mSelectedPositions.get(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            // Re-applies the stored state on each bind, because holders are reused for other
            // positions.
            viewHolder.ck.setChecked(isItemChecked(position));
            String type = null;
            // Only card type "0" gets a label; any other type shows the name alone.
            if (list.get(position).getCardType().equals("0")) {
                type = "身份证";
            }
            // tvName is the tv_number view and tv is the tv_name view, so the name and label go
            // into tv_number and the card number into tv_name.
            viewHolder.tvName.setText(list.get(position).getName() + (type != null ? " (" + type + ")" : ""));
            viewHolder.tv.setText(list.get(position).getCardNum());
            viewHolder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time; after the removal the whole
                    // list is redrawn and the adapter set again, which rebinds every row with its
                    // new position.
                    adapter.setItemChecked(position, false);
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                    flightpayRecycler.setAdapter(adapter);
                    Log.e("list.size", list.size() + "");
                }
            });
            viewHolder.ck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check box and the whole row toggle the same state; the background flips
                    // between unselected and unselected_b, and notifyItemChanged rebinds the row
                    // so setChecked follows the map.
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                        viewHolder.ck.setBackgroundResource(R.drawable.unselected);
                    } else {
                        setItemChecked(position, true);
                        viewHolder.ck.setBackgroundResource(R.drawable.unselected_b);
                    }
                    notifyItemChanged(position);
                }
            });
            viewHolder.rr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                        viewHolder.ck.setBackgroundResource(R.drawable.unselected);
                    } else {
                        setItemChecked(position, true);
                        viewHolder.ck.setBackgroundResource(R.drawable.unselected_b);
                    }
                    notifyItemChanged(position);
                }
            });
        }


        @Override
        public int getItemCount() {
            // Returns 0 when the Intent carried no passenger list.
            return list != null ? list.size() : 0;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv, tvName, tvPersonType;
            CheckBox ck;
            RelativeLayout rr;
            Button del;

            /**
             * Looks up each child view once per holder, so binds reuse the references.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                tv = ((TextView) itemView.findViewById(R.id.tv_name));
                tvName = ((TextView) itemView.findViewById(R.id.tv_number));
                tvPersonType = ((TextView) itemView.findViewById(R.id.tv_person_type));
                ck = ((CheckBox) itemView.findViewById(R.id.select_checkbox));
                rr = ((RelativeLayout) itemView.findViewById(R.id.rr));
                del = (Button) itemView.findViewById(R.id.btn_del);
            }
        }
    }


    /**
     * The same seven ids are the ones the binder attaches debounced listeners to.
     */
    @OnClick({R.id.title_back, R.id.flightpay_shuoming, R.id.flightpay_xuzhi, R.id.flightpay_addperson, R.id.flightpay_selectCode, R.id.flightpay_coupons, R.id.flightpay_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.flightpay_shuoming:
                intent = new Intent(this, PayShuomingActivity.class);
                // Both shuoming and xuzhi open PayShuomingActivity; only the paytag extra differs.
                intent.putExtra("paytag", "shuoming");
                startActivity(intent);
                break;
            case R.id.flightpay_xuzhi:
                intent = new Intent(this, PayShuomingActivity.class);
                intent.putExtra("paytag", "xuzhi");
                startActivity(intent);
                break;
            case R.id.flightpay_addperson:
                // Finishes before starting NewPersonActivity, so this confirmation is not kept on
                // the back stack.
                FlightPayActivity.this.finish();//销毁此activity直接跳转下一个
                startActivity(new Intent(FlightPayActivity.this, NewPersonActivity.class));
                break;
            case R.id.flightpay_selectCode:
                startActivityForResult(new Intent(FlightPayActivity.this, AreaCodeActivity.class), 1);//返回结果的activity
                break;
            case R.id.flightpay_coupons:
                intent = new Intent(this, PayCouponActivity.class);
                // Passes the raw price string rather than the current total, together with the
                // previous selection and discount; the coupon screen's answer comes back in
                // onActivityResult under request 11.
                intent.putExtra("amount", price);
                intent.putExtra("orderid", PreferencesUtil.getString("orderid"));
                intent.putExtra("selectposition", selectPosition);
                intent.putExtra("minusmoney", minusMoney);
                startActivityForResult(intent, 11);//返回结果的activity
                break;
            case R.id.flightpay_pay:
                // Each accepted tap sends a new reservation request.
                getFlightExperienceTickets();
                break;
        }
    }
}
