/*
 * Shows the user's profile page. The name and round avatar come from stored preferences; balance,
 * integral and coupon counts and the three daily task states come from server calls. initView and
 * onResume fill the header. setUserVisibleHint(true) refills it and then calls init,
 * getUserBalance and getUserTask, which post a Gson-encoded HomeIn through Retrofit and write
 * results into the bound views. A posted UserDataEvent can overwrite the same counters.
 * onViewClicked sends most taps to NewsLoginActivity when userId is empty and otherwise opens the
 * matching screen; the sign-in tap calls getSign. Registration with EventBus and with the view
 * binder is paired with unregistration in onDestroy and onDestroyView.
 */
package com.dornetor.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.MineBalance;
import com.dornetor.bean.UserDataEvent;
import com.dornetor.bean.UserTaskbean;
import com.dornetor.ui.CertificationActivity;
import com.dornetor.ui.CircleActivity;
import com.dornetor.ui.ConsultingActivity;
import com.dornetor.ui.CouponActivity;
import com.dornetor.ui.FlightMoneyActivity;
import com.dornetor.ui.MeRecruitActivity;
import com.dornetor.ui.MoneybagActivity;
import com.dornetor.ui.MyCollectActivity;
import com.dornetor.ui.NewsLoginActivity;
import com.dornetor.ui.OpinionActivity;
import com.dornetor.ui.OrderActivity;
import com.dornetor.ui.PersonSettingActivity;
import com.dornetor.ui.RwxtFlightBActivity;
import com.dornetor.ui.ShareEwmActivity;
import com.dornetor.ui.SyssettingActivity;
import com.dornetor.ui.base.BaseFragment;
import com.dornetor.util.CommonUtil;
import com.dornetor.util.GlideCacheUtil;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.zxing.activity.CaptureActivity;
import com.saileikeji.wllibrary.util.LogUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * *****************************************************************************
 * * des： 个人中心
 */
public class NewMeFragment extends BaseFragment {
    /**
     * Filled by NewMeFragment$$ViewBinder from these ids, and each type must match the view in
     * fragment_new_mine or the cast fails. The fields are null before binding and after
     * onDestroyView, which the network callbacks check.
     */
    @Bind(R.id.iv_head)
    RoundedImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_renzhengs)
    TextView tvRenzhengs;
    @Bind(R.id.tv_renzheng)
    TextView tvRenzheng;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_balance_name)
    TextView tvBalanceName;
    @Bind(R.id.tv_flight_currency)
    TextView tvFlightCurrency;
    @Bind(R.id.tv_name_flght)
    TextView tvNameFlght;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.tv_name_coupon)
    TextView tvNameCoupon;
    @Bind(R.id.tv_my_order)
    TextView tvMyOrder;
    @Bind(R.id.tv_my_publish)
    TextView tvMyPublish;
    @Bind(R.id.tv_my_collect)
    TextView tvMyCollect;
    @Bind(R.id.tv_my_invitation)
    TextView tvMyInvitation;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.task_more)
    TextView taskMore;
    @Bind(R.id.iv_sign)
    ImageView ivSign;
    @Bind(R.id.tv_today_sign)
    TextView tvTodaySign;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_share_hy)
    TextView tvShareHy;
    @Bind(R.id.iv_shaimood)
    ImageView ivShaimood;
    @Bind(R.id.tv_shaishai)
    TextView tvShaishai;
    @Bind(R.id.img_business)
    ImageView imgBusiness;
    @Bind(R.id.ll_business)
    RelativeLayout llBusiness;
    @Bind(R.id.img_yz)
    ImageView imgYz;
    @Bind(R.id.textView48)
    TextView textView48;
    @Bind(R.id.ll_yz)
    RelativeLayout llYz;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.img_fk)
    ImageView imgFk;
    @Bind(R.id.textView49)
    TextView textView49;
    @Bind(R.id.ll_fk)
    RelativeLayout llFk;
    @Bind(R.id.img_sz)
    ImageView imgSz;
    @Bind(R.id.textView50)
    TextView textView50;
    @Bind(R.id.ll_sz)
    RelativeLayout llSz;
    /**
     * Made visible by init only when the stored usertype is "2".
     */
    @Bind(R.id.mine_scan)
    ImageView mineScan;
    /**
     * Rows around the balance, integral and coupon counters; taps on them open the same screens as
     * taps on the counter texts.
     */
    @Bind(R.id.tv_balancell)
    LinearLayout tvBalancell;
    @Bind(R.id.tv_flight_currencyll)
    LinearLayout tvFlightCurrencyll;
    @Bind(R.id.tv_couponll)
    LinearLayout tvCouponll;
    /**
     * Copies of the stored nickname and headimage URL, read again in initView and onResume and
     * reused by setUserVisibleHint.
     */
    private String nickname;
    private String photo;
    private String signstate;
    /**
     * Each request method builds a new HomeIn, so this holds only the body of the most recent
     * request.
     */
    private HomeIn homeIn;
    /**
     * Data from the last SUCCESS response of getUserBalance; null until one arrives.
     */
    private MineBalance.DataBean mineBalance;
    /**
     * Task flags set by getUserTask. For share, show and signIn, "1" means done and "0" lets
     * onViewClicked start the task. They are null until a response with a body arrives.
     */
    private String share, show, signIn, showCommit, type;
    private static final String ARG_C = "content";

    /**
     * Stores content in the argument Bundle under ARG_C, which the framework keeps when it
     * recreates the fragment with its no-argument constructor.
     */
    public static NewMeFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(ARG_C, content);
        NewMeFragment fragment = new NewMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers only when not already registered, because EventBus throws on a second register of
     * the same subscriber. This happens when the view is created again before onDestroy.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //还是得register
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        // Runs the visible-hint path right after binding, so the header, init and both requests
        // run once the fields they touch are set.
        setUserVisibleHint(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Pairs with the register in onCreateView; events posted after this no longer reach test.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * When the page becomes visible, it redraws the header from the nickname and photo last read,
     * reloads the flags through init and starts both requests. Hiding the page does nothing beyond
     * super.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!nickname.isEmpty()) {
                tvName.setText(nickname);
            }
            if (!photo.isEmpty() && !"".equals(photo)) {
                // Glide decodes a centre-cropped bitmap, and setResource wraps it in a circular
                // RoundedBitmapDrawable. The default icon shows while loading and on error.
                Glide.with(context).load(photo).asBitmap().
                        placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).centerCrop().
                        into(new BitmapImageViewTarget(ivHead) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                ivHead.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            } else {
                // Without a URL, the RoundedImageView itself clips the default icon to an oval.
                ivHead.setOval(true);
                ivHead.setImageResource(R.mipmap.default_icon);
            }
            init();
            getUserBalance();
            getUserTask();
        }
    }

    /**
     * Layout the base class inflates; it must contain every id bound above, since the binder
     * requires each one.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_new_mine;
    }

    /**
     * EventBus delivers this on the main thread. It copies balance, integral and coupon count from
     * the event into the counters; an integral of 12, for example, shows as "12".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void test(UserDataEvent userDataEvent) {
        tvBalance.setText(String.valueOf(userDataEvent.getBalance()));
        tvFlightCurrency.setText(String.valueOf(userDataEvent.getIntegral()));
        tvCoupon.setText(String.valueOf(userDataEvent.getCouponCount()));
    }


    /**
     * Clears Glide's memory cache so a changed avatar behind the same URL is fetched again, not
     * shown from memory. It initialises PreferencesUtil with the context before the reads below,
     * then fills the header.
     */
    @Override
    public void initView(View rootView) {
        GlideCacheUtil cacheUtil = new GlideCacheUtil();
        cacheUtil.clearImageMemoryCache(context);
        PreferencesUtil.init(context);
        nickname = PreferencesUtil.getString("nickname");
        photo = PreferencesUtil.getString("headimage");
        // userId is inherited. An empty value is what onViewClicked treats as logged out.
        userId = PreferencesUtil.getString("userid");
        LogUtil.e("头像地址" + photo);
        if (!nickname.isEmpty()) {
            tvName.setText(nickname);
        }
        if (!photo.isEmpty() && !"".equals(photo)) {
            Glide.with(context).load(photo).asBitmap().
                    placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).centerCrop().
                    into(new BitmapImageViewTarget(ivHead) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            ivHead.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else {
            ivHead.setOval(true);
            ivHead.setImageResource(R.mipmap.default_icon);
        }

    }

    /**
     * Builds a HomeIn from userId and the stored usertype, serialises it with Gson and posts the
     * JSON text as the body of getUserInfoById. The view updates happen only inside the
     * asynchronous callback.
     */
    private void getUserBalance() {
        homeIn = new HomeIn();
        // TextUtils.isEmpty covers both null and "", so a logged-out user is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setLoginType(PreferencesUtil.getString("usertype"));

        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<MineBalance> call = apiService.getUserInfoById(body);
        call.enqueue(new Callback<MineBalance>() {
            @Override
            public void onResponse(Call<MineBalance> call, Response<MineBalance> response) {
                // tvBalance is null once ButterKnife.unbind has run, so a response arriving after
                // the view is destroyed writes nothing.
                if (response.body() != null && tvBalance != null) {
                    // Only a SUCCESS result updates the counters; any other result leaves the
                    // previous numbers shown.
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        mineBalance = response.body().getData();
                        tvBalance.setText(mineBalance.getBalance());
                        tvFlightCurrency.setText(String.valueOf(mineBalance.getIntegral()));
                        tvCoupon.setText(String.valueOf(mineBalance.getCouponCount()));
                    }
                }
            }

            @Override
            public void onFailure(Call<MineBalance> call, Throwable t) {
                t.toString();
            }
        });
    }

    /**
     * Runs on every return to the fragment, such as back from PersonSettingActivity. It reloads
     * the flags and the name and photo from preferences but does not refresh the counters.
     * dontAnimate swaps the new avatar in without a crossfade.
     */
    @Override
    public void onResume() {
        super.onResume();
        init();
        GlideCacheUtil cacheUtil = new GlideCacheUtil();
        cacheUtil.clearImageMemoryCache(getActivity());
        nickname = PreferencesUtil.getString("nickname");
        photo = PreferencesUtil.getString("headimage");
        if (!nickname.isEmpty()) {
            tvName.setText(nickname);
        }
        if (photo.isEmpty()) {
            ivHead.setImageResource(R.mipmap.default_icon);
        } else {
            Glide.with(context).load(photo).asBitmap().
                    placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).centerCrop().dontAnimate().
                    into(new BitmapImageViewTarget(ivHead) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            ivHead.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    /**
     * Reloads the inherited userId, userType and auditState and the signstate field from
     * preferences. Views are updated here only from usertype and auditState.
     */
    private void init() {
        userId = PreferencesUtil.getString("userid");
        signstate = PreferencesUtil.getString("signstate");
        userType = PreferencesUtil.getString("usertype");
        auditState = PreferencesUtil.getString("auditState");
        // Only usertype "2" shows the scan button; any other value removes it from the layout.
        if (userType.equals("2")) {
            mineScan.setVisibility(View.VISIBLE);
        } else {
            mineScan.setVisibility(View.GONE);
        }
        // auditState "1" shows the completed label and disables it, so taps no longer reach
        // onViewClicked. Any other value shows the other text and keeps the label tappable.
        if (auditState.equals("1")) {
            tvRenzhengs.setText("已认证");
            tvRenzhengs.setEnabled(false);
        } else {
            tvRenzhengs.setText("未认证");
            tvRenzhengs.setEnabled(true);
        }

    }

    /**
     * Posts only userId to getUserTask and copies the four flags from the response body.
     */
    public void getUserTask() {
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<UserTaskbean> call = apiService.getUserTask(body);
        call.enqueue(new Callback<UserTaskbean>() {
            @Override
            public void onResponse(Call<UserTaskbean> call, Response<UserTaskbean> response) {
                // With a null body the flags keep their previous values, so the views below are
                // redrawn from the last good response.
                if (response.body() != null) {
                    share = response.body().getShare();
                    show = response.body().getShow();
                    showCommit = response.body().getShowCommit();
                    signIn = response.body().getSignIn();
                }
                // Returns before touching views when any flag used below is missing or the views
                // were unbound, which is when tvTodaySign is null.
                if (signIn == null || show == null || share == null || tvTodaySign == null) {
                    return;
                }
                // For each task, "1" selects both label and icon and shows the done text. Any
                // other value clears the selection and shows the prompt text.
                if (signIn.equals("1")) {
                    tvTodaySign.setSelected(true);
                    ivSign.setSelected(true);
                    tvTodaySign.setText("签到成功");
                } else {
                    tvTodaySign.setSelected(false);
                    ivSign.setSelected(false);
                    tvTodaySign.setText("签到");
                }
                if (show.equals("1")) {
                    tvShaishai.setSelected(true);
                    ivShaimood.setSelected(true);
                    tvShaishai.setText("已完成");
                } else {
                    tvShaishai.setSelected(false);
                    tvShaishai.setText("去完成");
                    ivShaimood.setSelected(false);
                }
                if (share.equals("1")) {
                    ivShare.setSelected(true);
                    tvShareHy.setSelected(true);
                    tvShareHy.setText("已完成");
                } else {
                    tvShareHy.setSelected(false);
                    tvShareHy.setText("去完成");
                    ivShare.setSelected(false);
                }

            }

            @Override
            public void onFailure(Call<UserTaskbean> call, Throwable t) {
                t.toString();
            }
        });
    }

    /**
     * Holder for a user id and a login type, with getters and setters.
     */
    class TestUD {
        String userId;
        String loginType;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getLoginType() {
            return loginType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }
    }

    /**
     * After this, every bound field is null. The callbacks' null checks on tvBalance and
     * tvTodaySign rely on that.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Handles every id listed here, matching the listeners the binder attaches. Most cases share
     * one guard: with an empty userId they store islogin "1", commit it, show a toast, open
     * NewsLoginActivity and break early. Otherwise they open the case's screen. mine_scan and
     * ll_sz skip the guard.
     */
    @OnClick({R.id.tv_shaishai, R.id.tv_share_hy, R.id.iv_head, R.id.tv_coupon, R.id.mine_scan, R.id.tv_renzhengs,
            R.id.tv_balance, R.id.tv_flight_currency, R.id.tv_couponll, R.id.tv_my_order, R.id.tv_my_publish, R.id.tv_my_collect,
            R.id.tv_my_invitation, R.id.task_more, R.id.tv_today_sign, R.id.ll_business, R.id.ll_fk, R.id.ll_sz, R.id.tv_balancell,
            R.id.tv_flight_currencyll, R.id.tv_name, R.id.ll_yz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shaishai:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    // Only show "0" opens CircleActivity. "1", or null before getUserTask has
                    // answered, leaves the tap without effect.
                    if (show != null) {
                        if (show.equals("0")) {
                            startActivity(new Intent(context, CircleActivity.class));
                        }
                    }
                }
                break;
            case R.id.tv_share_hy:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    if (share != null) {
                        if (share.equals("0")) {
                            startActivity(new Intent(context, ShareEwmActivity.class));
                        }
                    }
                }
                break;
            case R.id.iv_head:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    startActivity(new Intent(getActivity(), PersonSettingActivity.class));
                }

                break;
            case R.id.tv_coupon:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    // coupon_state is stored and committed before CouponActivity starts, so the
                    // value is already saved when that screen opens.
                    PreferencesUtil.putString("coupon_state", "1");
                    PreferencesUtil.commit();
                    startActivity(new Intent(context, CouponActivity.class));
                }
                break;
            case R.id.mine_scan:
                // Without camera access the scanner is not started, and a toast asks for the
                // permission.
                boolean cameraCanUse = CommonUtil.isCameraCanUse();
                if (cameraCanUse) {
                    // Request code 1 is the only one onActivityResult acts on.
                    startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 1);
                } else
                    Toast.makeText(getActivity(), "请打开此应用的摄像头权限！", Toast.LENGTH_SHORT).show();

                break;
            case R.id.tv_renzhengs:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    // Request code 100 is not handled in onActivityResult. The label state is
                    // refreshed by init in onResume when the user returns.
                    startActivityForResult(new Intent(getActivity(), CertificationActivity.class), 100);
                }

                break;
            case R.id.tv_balancell:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    // MoneybagActivity and FlightMoneyActivity share request code 200, so the code
                    // alone cannot tell their results apart.
                    startActivityForResult(new Intent(getActivity(), MoneybagActivity.class), 200);

                }
                break;
            case R.id.tv_balance:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    startActivityForResult(new Intent(getActivity(), MoneybagActivity.class), 200);

                }
                break;
            case R.id.tv_flight_currencyll:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    startActivityForResult(new Intent(getActivity(), FlightMoneyActivity.class), 200);
                }

                break;
            case R.id.tv_flight_currency:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    startActivityForResult(new Intent(getActivity(), FlightMoneyActivity.class), 200);
                }

                break;
            case R.id.tv_couponll:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    PreferencesUtil.putString("coupon_state", "1");
                    PreferencesUtil.commit();
                    startActivity(new Intent(context, CouponActivity.class));
                }

                break;
            case R.id.tv_my_order:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    startActivity(new Intent(getActivity(), OrderActivity.class));
                }
                break;
            case R.id.tv_my_publish:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    startActivity(new Intent(getActivity(), MeRecruitActivity.class));
                }
                break;
            case R.id.tv_my_collect:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    startActivity(new Intent(getActivity(), MyCollectActivity.class));
                }
                break;
            case R.id.tv_my_invitation:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    startActivity(new Intent(getActivity(), ShareEwmActivity.class));
                }
                break;
            case R.id.task_more:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    startActivity(new Intent(getActivity(), RwxtFlightBActivity.class));
                }
                break;
            case R.id.tv_today_sign:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    // Only signIn "0" triggers getSign. After a successful sign-in, or before task
                    // data arrives, the tap does nothing.
                    if (signIn != null) {
                        if (signIn.equals("0")) {
                            getSign();
                        }
                    }
                }
                break;
            case R.id.ll_business:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    startActivity(new Intent(context, ConsultingActivity.class));
                }
                break;
            case R.id.ll_fk:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(getActivity(), "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), NewsLoginActivity.class));
                    break;
                } else {
                    startActivity(new Intent(getActivity(), OpinionActivity.class));
                }
                break;
            // Settings open without the login guard, so they are reachable while logged out.
            case R.id.ll_sz:
                startActivity(new Intent(getActivity(), SyssettingActivity.class));
                break;
        }
    }

    /**
     * Acts only when CaptureActivity returns result code 2 for request 1, showing its
     * capturemessage extra in a dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == 1) {
            String message = data.getStringExtra("capturemessage");
            new android.support.v7.app.AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).show();
        }
    }

    /**
     * Shows the loading dialog, then posts userId to getSignIn. The dialog is dismissed on every
     * path: null body, non-SUCCESS result, success and network failure.
     */
    public void getSign() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getSignIn(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // A null body only closes the dialog; the sign-in label stays tappable.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        tvTodaySign.setSelected(true);
                        tvTodaySign.setText("已签到");
                        // Stops further taps on the label from reaching onViewClicked, even though
                        // signIn still holds "0" until the next getUserTask.
                        tvTodaySign.setClickable(false);
                        ivSign.setSelected(true);
                        // Stores signstate "1" so init reads the signed state on its next run.
                        PreferencesUtil.putString("signstate", "1");
                        PreferencesUtil.commit();
                        mLoadingDialog.dismiss();
                        Toast.makeText(context, "已签到", Toast.LENGTH_SHORT).show();
                        new android.support.v7.app.AlertDialog.Builder(context).setMessage("每日签到飞行币+1").setPositiveButton("确定", null).show();
                        // Adds one to the integral already displayed instead of fetching it again;
                        // for example "7" becomes "8". The label must hold a plain integer, since
                        // Integer.valueOf throws on anything else.
                        tvFlightCurrency.setText(String.valueOf(Integer.valueOf(tvFlightCurrency.getText().toString()) + 1));
                    } else {
                        mLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                t.toString();
            }
        });
    }
}
