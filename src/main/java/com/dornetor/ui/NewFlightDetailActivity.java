/*
 * Shows one bookable experience item. On creation it posts a JSON request for the item named by
 * the "experienceId" preference. A successful reply fills the banner, prices, rating stars, first
 * review, company list and three HTML sections. The user then picks one of three package types
 * with add and subtract counters, whose shared counts, prices and button rules live in
 * onViewClicked and initAddAndSubtract; a time range can also come back from a picker screen
 * through onActivityResult. The confirm button copies the chosen type, count, total and time range
 * into both preferences and the intent for the payment screen, while favourite, share, dial and
 * map actions hang off the same click handler.
 */
package com.dornetor.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.ExperienceIn;
import com.dornetor.bean.FlightExperienceDetailBean;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.util.ToastUtil;
import com.dornetor.view.StickyScrollView;
import com.dornetor.view.TelDialog;
import com.dornetor.widgit.dialog.ShareDialog;

import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewFlightDetailActivity extends BaseActivity {

    @Bind(R.id.tAp_show)
    TextView tApShow;
    @Bind(R.id.zhinantext)
    TextView zhinantext;
    @Bind(R.id.zhinanline)
    View zhinanline;
    @Bind(R.id.tesetext)
    TextView tesetext;
    @Bind(R.id.teseline)
    View teseline;
    @Bind(R.id.jiaotongtext)
    TextView jiaotongtext;
    @Bind(R.id.jiaotongline)
    View jiaotongline;
    @Bind(R.id.iv_back_activity_flight_detail_new)
    ImageView mIvBack;
    @Bind(R.id.iv_share_activity_flight_detail_new)
    ImageView shareBtn;
    @Bind(R.id.rl_id_one)
    TextView rlIdOne;
    @Bind(R.id.rl_id_tow)
    TextView rlIdTow;
    @Bind(R.id.tv_describe_title_activity_flight_detail_new)
    TextView mTvDesTitle;
    @Bind(R.id.tv_address_activity_flight_detail_new)
    TextView mTvAddress;
    @Bind(R.id.tv_purchase_price_activity_flight_detail_new)
    TextView mTvPurchasePrice;
    @Bind(R.id.tv_current_price_activity_flight_detail_new)
    TextView mTvCurrentPrice;
    @Bind(R.id.tv_sales_volume_month_activity_flight_detail_new)
    TextView mTvSalesVolume;
    @Bind(R.id.iv_company_brand_activity_flight_detail_new)
    ImageView companyIcon;
    @Bind(R.id.tv_company_name_activity_flight_detail_new)
    TextView mTvCompanyName;
    @Bind(R.id.tv_mark_activity_flight_detail_new)
    TextView mTvMark;
    @Bind(R.id.iv_consult_activity_flight_detail_new)
    ImageView ivConsultActivityFlightDetailNew;
    @Bind(R.id.ll_consult_call_phone_activity_flight_detail_new)
    LinearLayout llConsultCallPhoneActivityFlightDetailNew;
    @Bind(R.id.iv_star_one_activity_flight_detail_new)
    ImageView mIvStarOne;
    @Bind(R.id.iv_star_two_activity_flight_detail_new)
    ImageView mIvStarTow;
    @Bind(R.id.iv_star_three_activity_flight_detail_new)
    ImageView mIvStarThree;
    @Bind(R.id.iv_star_four_activity_flight_detail_new)
    ImageView mIvStarFour;
    @Bind(R.id.iv_star_five_activity_flight_detail_new)
    ImageView mIvStarFive;
    @Bind(R.id.tv_look_more_activity_flight_detail_new)
    TextView lookMore;
    @Bind(R.id.iv_head_activity_flight_detail_new)
    ImageView mIvCommentUserHead;
    @Bind(R.id.tv_comment_user_name_activity_flight_detail_new)
    TextView mTvCommentUserName;
    @Bind(R.id.tv_comment_time_activity_flight_detail_new)
    TextView mTvCommentTime;
    @Bind(R.id.tv_comment_activity_flight_detail_new)
    TextView mTvComment;
    @Bind(R.id.iv_comment_pic_one_activity_flight_detail_new)
    ImageView mIvCommentPicOne;
    @Bind(R.id.iv_comment_pic_two_activity_flight_detail_new)
    ImageView mIvCommentPicTwo;
    @Bind(R.id.iv_comment_pic_three_activity_flight_detail_new)
    ImageView mIvCommentPicThree;
    @Bind(R.id.rl_comment_activity_flight_detail_new)
    LinearLayout mRlCommentView;
    @Bind(R.id.roll_view_pager_activity_flight_detail_new)
    RollPagerView mRpvImage;
    /**
     * Created once in onCreate and reused for every consult tap; its yes and no listeners are
     * replaced on each tap.
     */
    TelDialog telDialog;
    @Bind(R.id.add_single)
    TextView addSingle;
    @Bind(R.id.single_count)
    TextView singleCount;
    @Bind(R.id.subtract_single)
    TextView subtractSingle;
    @Bind(R.id.add_double)
    TextView addDouble;
    @Bind(R.id.double_count)
    TextView doubleCount;
    @Bind(R.id.subtract_double)
    TextView subtractDouble;
    @Bind(R.id.add_three)
    TextView addThree;
    @Bind(R.id.three_count)
    TextView threeCount;
    @Bind(R.id.subtract_three)
    TextView subtractThree;
    @Bind(R.id.tAp_priceSingle)
    TextView tApPriceSingle;
    @Bind(R.id.tAp_priceDouble)
    TextView tApPriceDouble;
    @Bind(R.id.tAp_priceThree)
    TextView tApPriceThree;
    @Bind(R.id.zhinanweb)
    WebView zhinanweb;
    @Bind(R.id.teseweb)
    WebView teseweb;
    @Bind(R.id.jiaotongweb)
    WebView jiaotongweb;
    @Bind(R.id.newflight_date)
    LinearLayout newflightDate;
    @Bind(R.id.newflight_address)
    LinearLayout newflightAddress;
    @Bind(R.id.newflight_company)
    LinearLayout newflightCompany;
    @Bind(R.id.image_ll)
    LinearLayout imageLl;
    @Bind(R.id.iv_collection_activity_flight_detail_new)
    ImageView collectionImg;
    @Bind(R.id.ll_collection_activity_flight_detail_new)
    LinearLayout collectionLinear;
    @Bind(R.id.toprl)
    RelativeLayout toprl;
    @Bind(R.id.top_gone_back)
    ImageView topGoneBack;
    @Bind(R.id.top_gone_share)
    ImageView topGoneShare;
    @Bind(R.id.top_gone_linear)
    LinearLayout topGoneLinear;
    @Bind(R.id.star1)
    ImageView star1;
    @Bind(R.id.star2)
    ImageView star2;
    @Bind(R.id.star3)
    ImageView star3;
    @Bind(R.id.star4)
    ImageView star4;
    @Bind(R.id.star5)
    ImageView star5;
    @Bind(R.id.newflight_ok)
    RelativeLayout newflightOk;
    @Bind(R.id.zhinanscroll)
    LinearLayout zhinanscroll;
    @Bind(R.id.tesescroll)
    TextView tesescroll;
    @Bind(R.id.jiaotongscroll)
    TextView jiaotongscroll;
    @Bind(R.id.scrollView)
    StickyScrollView stickyscrollview;
    @Bind(R.id.company_jiaotong)
    LinearLayout companyJiaotong;
    @Bind(R.id.company_zhinan)
    LinearLayout companyZhinan;
    @Bind(R.id.company_tese)
    LinearLayout companyTese;
    @Bind(R.id.company_ll)
    LinearLayout companyLl;
    @Bind(R.id.company_recycler)
    RecyclerView companyRecycler;
    /**
     * Banner image URLs read by RollPagerAdapter. Each successful detail reply appends its three
     * image fields, and getCount reads the size live.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Top star row, filled in order in onCreate; the reply lights stars from index 0 up, using the
     * raw rating as the loop bound.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Second star row, filled from star1 to star5 only when the reply carries at least one review,
     * then lit by the rating rounded half up.
     */
    private List<ImageView> imageViews2 = new ArrayList<>();
    /**
     * Reviews from the reply; only element 0 is shown on this screen.
     */
    private List<FlightExperienceDetailBean.AppraiseBean> appraiseList = new ArrayList<>();
    /**
     * The three review thumbnails in order; position i here is the index passed to the picture
     * viewer for that thumbnail.
     */
    private List<ImageView> mIvCommentPicList = new ArrayList<>();
    /**
     * Image URLs of the first review. The whole list goes to PictureDisplayActivity with the
     * tapped index, so thumbnail i must show data.get(i).
     */
    private List<String> data = new ArrayList<>();
    /**
     * Mirrors the favourite flag from the reply and decides whether a tap on the favourite button
     * adds or removes it.
     */
    private Boolean isColl = false;
    /**
     * Count handed to the payment screen; set on confirm from the nonzero counter, or earlier from
     * the time picker result.
     */
    int count = 0;        // 订票数量
    /**
     * Phone number from the reply; the dial dialog shows whatever value it holds at tap time.
     */
    private String mCallNumber;
    //分享的url
    String shareUrl = "";
    private String pickDate;  //选择的送票日期
    private Double pickPrice;  //选择的包车价格
    private int pickType;      //选择的包车类型
    /**
     * Starts as the default built in getData and is replaced by the time picker result.
     */
    private String startTime;  //订票开始的时间
    /**
     * Has no value until the time picker returns a result.
     */
    private String endTime;    //订票截至的时间
    /**
     * Backing list for CompanyItemAdapter. getItemCount reads its size directly and row clicks
     * index into it, so it must stay the same list given to setNewData.
     */
    private List<FlightExperienceDetailBean.CompanyInfo> companyInfos = new ArrayList<>();
    private CompanyItemAdapter adapter;
    /**
     * Rebuilt by each favourite request and kept only as the last request body.
     */
    private HomeIn homeIn;
    /**
     * Set by getData: mYear is already one past the current year and mMonth is 1-based.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Null until the detail response has set them; the package counters do nothing before that.
     */
    Double singlePrice;
    Double doublePrice;
    Double threePrice;
    /**
     * Unit price of the package touched last multiplied by its count; remains null until a counter
     * is tapped after the reply.
     */
    Double totalPrice;
    /**
     * Main image URL from the reply, also written to the "image" preference.
     */
    String imgUrl;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_detail_new);
        // Every @Bind field is null until this call, so it must run before anything below touches
        // a view.
        ButterKnife.bind(this);

        // Initialises the preferences helper before userId and later getString calls read from it.
        // An empty userId marks a guest, and login-only actions test it with isEmpty.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");

        //获取当前时间
        getData();
        telDialog = new TelDialog(this);
        mTvPurchasePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //     Paint.STRIKE_THRU_TEXT_FLAG设置删除线
        // Order matters: index i of this list is the star lit by loop step i in the rating code.
        imageViews.add(mIvStarOne);
        imageViews.add(mIvStarTow);
        imageViews.add(mIvStarThree);
        imageViews.add(mIvStarFour);
        imageViews.add(mIvStarFive);

        // Same order rule for thumbnails: index i must match data.get(i) and the position sent to
        // the viewer.
        mIvCommentPicList.add(mIvCommentPicOne);
        mIvCommentPicList.add(mIvCommentPicTwo);
        mIvCommentPicList.add(mIvCommentPicThree);
        //设置是否嵌套滚动
        companyRecycler.setNestedScrollingEnabled(true);
        // The adapter must exist before the detail request, because its reply calls
        // adapter.setNewData.
        setManagerAndAdapter();
        getFlightExprerienceDetail();
        // The first section tab starts highlighted.
        setcolor(0);
        stickyscrollview.addScrollChangeListener(new StickyScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                // A tab is highlighted while the scroll offset t lies between its section header's
                // top and the top of its WebView. For example, with header top 800 and WebView top
                // 860, t = 830 selects tab 0. Outside all three bands, including inside a WebView,
                // the previous highlight stays.
                if (t >= zhinanscroll.getTop() && t < zhinanweb.getTop()) {
                    setcolor(0);
                } else if (t >= tesescroll.getTop() && t < teseweb.getTop()) {
                    setcolor(1);
                } else if (t >= jiaotongscroll.getTop() && t < jiaotongweb.getTop()) {
                    setcolor(2);
                }
            }
        });
    }

    /**
     * Builds the default startTime as next year's year, then month and day, each padded to two
     * digits and joined by colons. For example, month 3 and day 7 give the year plus one, then
     * ":03:07".
     */
    private void getData() {

        //获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar nowTime = Calendar.getInstance();
        nowTime.add(Calendar.DATE, 0);
        Date time = nowTime.getTime();
        time.getTime();
        Calendar c = Calendar.getInstance();//
        mYear = c.get(Calendar.YEAR) + 1; // 当前年份加一
        mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号

        // The four branches cover each combination of one- and two-digit month and day, adding a
        // leading 0 only where needed.
        if (mDay < 10 && mMonth < 10) {
            startTime = mYear + ":0" + mMonth + ":0" + mDay;
        } else if (mDay < 10 && mMonth >= 10) {
            startTime = mYear + ":" + mMonth + ":0" + mDay;
        } else if (mDay >= 10 && mMonth < 10) {
            startTime = mYear + ":0" + mMonth + ":" + mDay;
        } else {
            startTime = mYear + ":" + mMonth + ":" + mDay;
        }

    }

    /**
     * Creates the vertical company list. Tapping a row stores that company's id under
     * "company_id", commits it, then opens CompanyDetailActivity with no extras.
     */
    private void setManagerAndAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new CompanyItemAdapter();
        companyRecycler.setLayoutManager(linearLayoutManager);
        companyRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes companyInfos, which is the same list the adapter displays.
                PreferencesUtil.putString("company_id", companyInfos.get(position).getId());
                PreferencesUtil.commit();
                startActivity(new Intent(NewFlightDetailActivity.this, CompanyDetailActivity.class));
            }
        });
    }

    /**
     * Highlights one of the three section tabs. The chosen tab gets the accent colour for both
     * text and underline, and the other two get grey text with a white line. Any value other than
     * 0, 1 or 2 falls back to tab 0.
     */
    private void setcolor(int i) {
        switch (i) {
            case 0://选中第一颜色
                zhinantext.setTextColor(getResources().getColor(R.color.blue_btn));
                zhinanline.setBackgroundColor(getResources().getColor(R.color.blue_btn));

                tesetext.setTextColor(getResources().getColor(R.color.black3333));
                teseline.setBackgroundColor(getResources().getColor(R.color.white));

                jiaotongtext.setTextColor(getResources().getColor(R.color.black3333));
                jiaotongline.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case 1://选中第二颜色
                zhinantext.setTextColor(getResources().getColor(R.color.black3333));
                zhinanline.setBackgroundColor(getResources().getColor(R.color.white));

                tesetext.setTextColor(getResources().getColor(R.color.blue_btn));
                teseline.setBackgroundColor(getResources().getColor(R.color.blue_btn));

                jiaotongtext.setTextColor(getResources().getColor(R.color.black3333));
                jiaotongline.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case 2://选中第三颜色
                zhinantext.setTextColor(getResources().getColor(R.color.black3333));
                zhinanline.setBackgroundColor(getResources().getColor(R.color.white));

                tesetext.setTextColor(getResources().getColor(R.color.black3333));
                teseline.setBackgroundColor(getResources().getColor(R.color.white));

                jiaotongtext.setTextColor(getResources().getColor(R.color.blue_btn));
                jiaotongline.setBackgroundColor(getResources().getColor(R.color.blue_btn));
                break;
            default:
                zhinantext.setTextColor(getResources().getColor(R.color.blue_btn));
                zhinanline.setBackgroundColor(getResources().getColor(R.color.blue_btn));

                tesetext.setTextColor(getResources().getColor(R.color.black3333));
                teseline.setBackgroundColor(getResources().getColor(R.color.white));

                jiaotongtext.setTextColor(getResources().getColor(R.color.black3333));
                jiaotongline.setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * One handler for every bound click, dispatched on view id. The counter cases share count1 to
     * count3, totalPrice and pickType with the confirm case, which reads them when building the
     * payment intent.
     */
    @OnClick({R.id.company_zhinan, R.id.company_tese, R.id.company_jiaotong, R.id.iv_back_activity_flight_detail_new
            , R.id.newflight_address, R.id.newflight_company, R.id.subtract_single, R.id.subtract_double, R.id.subtract_three,
            R.id.add_single, R.id.add_double, R.id.add_three, R.id.iv_share_activity_flight_detail_new, R.id.newflight_ok,
            R.id.newflight_date, R.id.tv_look_more_activity_flight_detail_new, R.id.iv_comment_pic_two_activity_flight_detail_new,
            R.id.iv_comment_pic_one_activity_flight_detail_new, R.id.iv_comment_pic_three_activity_flight_detail_new,
            R.id.ll_collection_activity_flight_detail_new, R.id.ll_consult_call_phone_activity_flight_detail_new
            , R.id.top_gone_back, R.id.top_gone_share})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.company_zhinan:
                setcolor(0);
                // The target offset is read now, but the scroll is posted, so it runs on a later
                // turn of the UI thread rather than inside the click callback. The other two tabs
                // use the same pattern.
                final int zhinan = zhinanscroll.getTop();
                stickyscrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        stickyscrollview.scrollTo(0, zhinan);
                    }
                });
                break;
            case R.id.company_tese:
                setcolor(1);
                final int tese = tesescroll.getTop();
                stickyscrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        stickyscrollview.scrollTo(0, tese);
                    }
                });
                break;
            case R.id.company_jiaotong:
                setcolor(2);
                final int jiaotong = jiaotongscroll.getTop();
                stickyscrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        stickyscrollview.scrollTo(0, jiaotong);
                    }
                });
                break;
            case R.id.iv_back_activity_flight_detail_new:
                finish();
                break;
            case R.id.iv_share_activity_flight_detail_new:
                PreferencesUtil.getString("new_share_url");
                // Title, summary and image come from preference keys; only the link comes from the
                // shareUrl field set by the reply.
                String title = PreferencesUtil.getString("experience_title");
                String content = PreferencesUtil.getString("experience_remarks");
                // fromHtml drops the tags and the leftover "&nbsp" text is then removed from the
                // share summary.
                content = Html.fromHtml(content).toString().replace("&nbsp", "");
                String image = PreferencesUtil.getString("experience_image");

                Log.e("SHARE", shareUrl);
                Log.e("SHARE", title);
                Log.e("SHARE", content);
                Log.e("SHARE", image);

                // The title also passes through fromHtml, so any markup in the stored title is
                // stripped before it is shown.
                ShareDialog shareDialog = new ShareDialog(this, "1", "" + Html.fromHtml(title), content, shareUrl, image);
                Window window = shareDialog.getWindow();
                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
                p.width = d.getWidth();    //宽度设置为屏幕宽度
                window.setAttributes(p);     //设置生效
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.mystyle);
                shareDialog.show();
                break;
            case R.id.newflight_address:
                // Item 0 launches the first navigation app and any other index the second; both
                // take the text shown in mTvAddress as the destination.
                new AlertDialog.Builder(this).setItems(new String[]{"百度导航", "高德导航"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            invokingBD();
                        } else {
                            invokingGD();
                        }
                    }
                }).show();
                break;
            case R.id.newflight_date:
                // Guests get the "islogin" flag set to 1, a toast and the login screen. Signed-in
                // users open TimeAndPackageActivity with the three prices, and its result for
                // request 1 with code 2 is handled in onActivityResult.
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, NewsLoginActivity.class));
                } else {
                    Intent intent2 = new Intent(this, TimeAndPackageActivity.class);
                    PreferencesUtil.putString("order_state", "1");
                    intent2.putExtra("order_state", "1");
                    intent2.putExtra("single_price", singlePrice);
                    intent2.putExtra("double_price", doublePrice);
                    intent2.putExtra("three_price", threePrice);
                    startActivityForResult(intent2, 1);
                }
                break;
            case R.id.newflight_company:
                startActivity(new Intent(this, CompanyDetailActivity.class));
                break;
            case R.id.subtract_single:
                if (singlePrice == null) {
                    break;
                }
                // The count never drops below 0. At 0 a tap leaves it at 0, and totalPrice becomes
                // the price times 0, which is 0.0.
                if (count1 > 0) {
                    count1--;
                } else {
                    count1 = 0;
                }
                singleCount.setText(count1 + "");
                initAddAndSubtract();
                // For example, singlePrice 199.0 with count1 at 2 gives totalPrice 398.0.
                totalPrice = singlePrice * count1;
                // Each package writes its own type code: 1 here, 7 for double and 8 for three. The
                // confirm case forwards whichever code was written last.
                pickType = 1;
                break;
            case R.id.add_single:
                if (singlePrice == null) {
                    break;
                }
                count1++;
                singleCount.setText(count1 + "");
                // Adding to one package disables the other packages' buttons, so only one type
                // carries a nonzero count. initAddAndSubtract then reapplies the full rule set,
                // including the zero-price rule.
                addDouble.setEnabled(false);
                addThree.setEnabled(false);
                subtractSingle.setEnabled(true);
                subtractDouble.setEnabled(false);
                subtractThree.setEnabled(false);
                initAddAndSubtract();
                totalPrice = singlePrice * count1;
                pickType = 1;
                break;

            case R.id.subtract_double:
                if (doublePrice == null) {
                    break;
                }
                if (count2 > 0) {
                    count2--;
                } else {
                    count2 = 0;
                }
                doubleCount.setText(count2 + "");
                initAddAndSubtract();
                totalPrice = doublePrice * count2;
                pickType = 7;
                break;
            case R.id.add_double:
                if (doublePrice == null) {
                    break;
                }
                count2++;
                doubleCount.setText(count2 + "");
                addSingle.setEnabled(false);
                addThree.setEnabled(false);
                subtractSingle.setEnabled(false);
                subtractDouble.setEnabled(true);
                subtractThree.setEnabled(false);
                initAddAndSubtract();
                // For example, doublePrice 300.0 with count2 at 2 gives 600.0.
                totalPrice = doublePrice * count2;
                pickType = 7;
                break;
            case R.id.subtract_three:
                if (threePrice == null) {
                    break;
                }
                if (count3 > 0) {
                    count3--;
                } else {
                    count3 = 0;
                }

                threeCount.setText(count3 + "");
                initAddAndSubtract();
                totalPrice = threePrice * count3;
                pickType = 8;
                break;
            case R.id.add_three:
                if (threePrice == null) {
                    break;
                }
                // Same pattern as the single and double cases, using count3 and type 8.
                count3++;
                threeCount.setText(count3 + "");
                addSingle.setEnabled(false);
                addDouble.setEnabled(false);
                subtractSingle.setEnabled(false);
                subtractDouble.setEnabled(false);
                subtractThree.setEnabled(true);
                initAddAndSubtract();
                totalPrice = threePrice * count3;
                pickType = 8;
                break;
            case R.id.tv_look_more_activity_flight_detail_new:
                // Copies the current experience id into the "eid" key and commits it before
                // opening OrderPinglunListActivity.
                PreferencesUtil.putString("eid", PreferencesUtil.getString("experienceId"));
                PreferencesUtil.commit();
                startActivity(new Intent(this, OrderPinglunListActivity.class));
                break;
            case R.id.iv_comment_pic_one_activity_flight_detail_new:
                Intent intentPicDisplayOne = new Intent(getApplication(), PictureDisplayActivity.class);
                // Each thumbnail opens the viewer at its own index within the full list data,
                // which may hold more images than the three shown.
                intentPicDisplayOne.putExtra("position", 0);
                intentPicDisplayOne.putStringArrayListExtra("enlargeImage", (ArrayList<String>) data);
                startActivity(intentPicDisplayOne);
                break;
            case R.id.iv_comment_pic_two_activity_flight_detail_new:
                Intent intentPicDisplayTwo = new Intent(getApplication(), PictureDisplayActivity.class);
                intentPicDisplayTwo.putExtra("position", 1);
                intentPicDisplayTwo.putStringArrayListExtra("enlargeImage", (ArrayList<String>) data);
                startActivity(intentPicDisplayTwo);
                break;
            case R.id.iv_comment_pic_three_activity_flight_detail_new:
                Intent intentPicDisplayThree = new Intent(getApplication(), PictureDisplayActivity.class);
                intentPicDisplayThree.putExtra("position", 2);
                intentPicDisplayThree.putStringArrayListExtra("enlargeImage", (ArrayList<String>) data);
                startActivity(intentPicDisplayThree);

                break;
            case R.id.newflight_ok:
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, NewsLoginActivity.class));
                } else {
                    // The button rules keep at most one counter above 0, so these checks select
                    // that one; if several were set, count3 would override count2, which overrides
                    // count1. When all are 0, count keeps its earlier value.
                    if (count1 != 0) {
                        count = count1;
                    }
                    if (count2 != 0) {
                        count = count2;
                    }
                    if (count3 != 0) {
                        count = count3;
                    }
                    Intent intent = new Intent(this, FlightPayActivity.class);

                    PreferencesUtil.init(this);
                    // The same values go to preferences as strings and to the intent as typed
                    // extras. For example, totalPrice 398.0 is stored as "398.0".
                    PreferencesUtil.putString("pick_type", pickType + "");
                    PreferencesUtil.putString("pick_count", count + "");
                    PreferencesUtil.putString("pick_price", totalPrice + "");
                    // The time window text is fixed at 9:00-17:00. It is written to "time" and
                    // sent as the pick_date extra.
                    PreferencesUtil.putString("time", 9 + ":" + "00-" + 17 + ":" + "00");
                    PreferencesUtil.putString("start_time", startTime);
                    PreferencesUtil.putString("end_time", endTime);

                    PreferencesUtil.commit();

                    intent.putExtra("pick_type", pickType);   // 包车类型
                    intent.putExtra("pick_count", count);   // 包机数量
                    intent.putExtra("pick_price", totalPrice);        // 包机总价
                    intent.putExtra("pick_date", 9 + ":" + "00" + "-" + 17 + ":" + "00");      // 用车日期
                    intent.putExtra("start_time", startTime); // 订单开始日期
                    intent.putExtra("end_time", endTime);  //订单截至日期
                    Log.e("NEWFLIGHTDATA=======>时间", startTime);
                    Log.e("NEWFLIGHTDATA=======>总价", totalPrice + "");
                    // The zero check comes after the writes. With all counts at 0, the values are
                    // still stored and committed, and only the payment screen is withheld.
                    if (count1 == 0 && count2 == 0 && count3 == 0) {
                        ToastUtil.showShort(this, "请选择购票数量");
                    } else {
                        startActivity(intent);
                    }

                }
                break;
            case R.id.ll_collection_activity_flight_detail_new:

                // Guests are sent to login. Otherwise the current isColl chooses add or remove,
                // and the flag and icon change only when the server answers SUCCESS.
                if (userId.isEmpty()) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    ToastUtil.showShort(this, "请先登录再进行其他操作");
                    startActivity(new Intent(this, NewsLoginActivity.class));
                } else if (!isColl) {
                    getCollect();

                } else {
                    getDelCollection();
                }
                break;
            case R.id.ll_consult_call_phone_activity_flight_detail_new:
                // 联系电话
                telDialog.setTitle("联系电话");
                telDialog.setMessage(mCallNumber);
                //拨打

                telDialog.setYesOnclickListener("拨打", new TelDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mCallNumber));
                        call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(call);
                        telDialog.dismiss();
                    }
                });
                telDialog.setNoOnclickListener("取消", new TelDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        telDialog.dismiss();
                    }
                });
                telDialog.show();


                break;

            default:
                break;
        }
    }


    // 将位图裁剪为圆形
    public static class CircleTransform extends BitmapTransformation {
        /**
         * Glide transformation that keeps the centre square of the bitmap and draws it as a
         * circle. getId returns the class name, which Glide uses as this transformation's cache
         * key, so all instances count as the same transformation.
         */
        public CircleTransform(Context context) {
            super( context );
        }
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return circleCrop( pool, toTransform );
        }
        /**
         * Example: a 200x100 source gives size 100 and offsets x = 50, y = 0. The middle 100x100
         * square is kept and drawn as a circle of radius 50 centred at (50, 50). A null source
         * returns null.
         */
        private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null)
                return null;
            int size = Math.min( source.getWidth(), source.getHeight() );
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap( source,x,y,size, size
            );
            // Reuses a pooled bitmap of the right size when one is available, else allocates one.
            // The outWidth and outHeight Glide requests are not used, so the result is as big as
            // the source's shorter side.
            Bitmap result = pool.get( size, size, Bitmap.Config.ARGB_8888
            );
            if (result == null) {
                result = Bitmap.createBitmap( size, size, Bitmap.Config.ARGB_8888
                );
            }
            Canvas canvas = new Canvas( result);
            Paint paint = new Paint();
            // The CLAMP shader paints the square's pixels, and drawCircle with anti-aliasing
            // limits drawing to a smooth circle; only pixels inside the circle are drawn.
            paint.setShader( new BitmapShader( squared,
                    BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP
            ));
            paint.setAntiAlias( true );
            float r = size / 2f;
            canvas.drawCircle( r, r, r, paint );
            return result;
        }
        @Override
        public String getId() {
            return getClass().getName();
        }
    }

    /**
     * Banner adapter over strings. It builds one full-size, centre-cropped ImageView per URL, with
     * the default_error image shown while loading and on failure. It is attached only after the
     * reply has filled the list.
     */
    private class RollPagerAdapter extends StaticPagerAdapter {

        @Override
        public View getView(ViewGroup container, final int position) {
            ImageView view = new ImageView( container.getContext() );
            view.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ) );
            view.setScaleType( ImageView.ScaleType.CENTER_CROP );
            // Glide is tied to the activity, so loads follow its lifecycle; position indexes
            // strings directly.
            Glide.with( NewFlightDetailActivity.this ).load(strings.get(position)).asBitmap().placeholder(R.mipmap.default_error).
                    error(R.mipmap.default_error).centerCrop().into(view);

            return view;
        }

        @Override
        public int getCount() {
            return strings.size();
        }
    }


    //网络获取体验项目详情
    public void getFlightExprerienceDetail() {
        // Fetches the item named by the "experienceId" preference and, on a SUCCESS reply, fills
        // every section of the screen and sets the three package prices the counters depend on.
        // Every path closes the loading dialog: null body, non-SUCCESS result, success and network
        // failure.
        mLoadingDialog.show();

        ExperienceIn experienceIn = new ExperienceIn();
        // A guest with an empty userId is sent with user id "2".
        if (userId.isEmpty()) {
            experienceIn.setUserId("2");
        } else {
            experienceIn.setUserId(userId);
        }
        experienceIn.setExperienceId(PreferencesUtil.getString("experienceId"));
        Gson gson = new Gson();
        String route = gson.toJson(experienceIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The Gson JSON body is sent with a text/html content type to the endpoint declared by
        // ApiService.getFlightExperienceDetail.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<FlightExperienceDetailBean> call = apiService.getFlightExperienceDetail(requestBody);

        // Retrofit on Android delivers these callbacks on the main thread, so views are updated
        // directly inside them.
        call.enqueue(new Callback<FlightExperienceDetailBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<FlightExperienceDetailBean> call, Response<FlightExperienceDetailBean> response) {
                if (response.body() == null){
                    mLoadingDialog.dismiss();
                }else {
                    if (response.body().getResult().equals("SUCCESS")) {
                    // 获取活动信息
                    mTvDesTitle.setText(response.body().getTitle());
                    mTvAddress.setText(response.body().getAddress());
                    mTvPurchasePrice.setText("¥" + response.body().getOrigPrice());
                    mTvCurrentPrice.setText("¥" + response.body().getPrice());
                    mTvSalesVolume.setText("月销" + response.body().getSold() + "份");

                    imgUrl = response.body().getImage();
                    PreferencesUtil.putString("image", response.body().getImage());

                    // A collection state other than "1" or "0" leaves isColl and the icon
                    // unchanged.
                    if (response.body().getCollectionState().equals("1")) {
                        isColl = true;
                        collectionImg.setImageResource(R.mipmap.ic_collect_slices);
                    } else if (response.body().getCollectionState().equals("0")) {
                        isColl = false;
                        collectionImg.setImageResource(R.drawable.ic_collect_normal);
                    }


                    // 获取公司信息
                    mTvCompanyName.setText(response.body().getCompany());
                    // The company logo is centre-cropped, then rounded with radius 16 and no
                    // margin, with the default icon as placeholder and error image.
                    Glide.with(context).load(response.body().getCompanyIcon()).centerCrop().bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0)).placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).dontAnimate().into(companyIcon);
                    //设置分数
                    mTvMark.setText(response.body().getAppraiseLevel() + "分");
                    mCallNumber = response.body().getPhone();

                    //把三张图片放到轮播图中
                    strings.add(response.body().getImage());
                    strings.add(response.body().getImage2());
                    strings.add(response.body().getImage3());
                    appraiseList.addAll(response.body().getAppraise());
                    // The review block is shown only when the reply has at least one review;
                    // otherwise the else branch hides it.
                    if (appraiseList.size() > 0) {
                        mRlCommentView.setVisibility(View.VISIBLE);
                        imageViews2.add(star1);
                        imageViews2.add(star2);
                        imageViews2.add(star3);
                        imageViews2.add(star4);
                        imageViews2.add(star5);
                        // The rating string is rounded half up to whole stars for the second row.
                        // For example, "3.5" lights 4 stars and "3.4" lights 3.
                        double v = Double.valueOf(response.body().getAppraiseLevel());
                        BigDecimal b = new BigDecimal(v);
                        int v1 = b.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                        for (int i = 0; i < v1; i++) {
                            imageViews2.get(i).setImageResource(R.drawable.ic_star_yellow);
                        }
                        mTvCommentUserName.setText(appraiseList.get(0).getUserName());
                        mTvCommentTime.setText(appraiseList.get(0).getAppraiseDate());
                        mTvComment.setText(appraiseList.get(0).getAppraiseContent());
                        Glide.with(context).load(appraiseList.get(0).getUserIcon())
                                .asBitmap()
                                .centerCrop().placeholder(R.mipmap.default_icon)
                                .error(R.mipmap.default_icon)
                                .dontAnimate()
                                .into(new BitmapImageViewTarget(mIvCommentUserHead) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                        circularBitmapDrawable.setCircular(true);
                                        mIvCommentUserHead.setImageDrawable(circularBitmapDrawable);
                                    }
                                });
                        // Only the first review's images are collected, and a null image list adds
                        // nothing.
                        if (appraiseList.get(0).getImages() != null) {
                            data.addAll(appraiseList.get(0).getImages());
                        }

                        // The thumbnail count is capped at 3: five images show 3, two show 2, and
                        // none hides the row. Only thumbnails below length are made visible and
                        // loaded.
                        int length = 0;
                        if (data.size() == 0) {
                            imageLl.setVisibility(View.GONE);
                        }
                        if (data.size() >= 3) {
                            imageLl.setVisibility(View.VISIBLE);
                            length = 3;
                        } else if (data.size() < 3 && data.size() > 0) {
                            imageLl.setVisibility(View.VISIBLE);
                            length = data.size();
                        }
                        for (int i = 0; i < length; i++) {
                            mIvCommentPicList.get(i).setVisibility(View.VISIBLE);
                            Glide.with(context).load(data.get(i)).dontAnimate().bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0)).into(mIvCommentPicList.get(i));
                        }
                        // The first star row uses the raw rating as the loop bound, so any
                        // fraction lights one more star. For example, "3.2" lights indices 0 to 3,
                        // which is four stars.
                        double aDouble = Double.valueOf(response.body().getAppraiseLevel());
                        for (int i = 0; i < aDouble; i++) {
                            imageViews.get(i).setImageResource(R.drawable.ic_star_yellow);
                        }
                    } else {
                        //拿不到数据的时候隐藏评论列表
                        mRlCommentView.setVisibility(View.GONE);
                    }


                    // The first section loads a URL from the "experience_url" preference, while
                    // the other two render HTML strings from the reply through setWebView.
                    zhinanweb.loadUrl(PreferencesUtil.getString("experience_url"));
                    setWebView(response.body().getPrecautions(), jiaotongweb);
                    setWebView(response.body().getModelIntroduced(), teseweb);
                    // Change and notice texts are stored under preference keys; this class does
                    // not read them back.
                    PreferencesUtil.putString("tuigaiqianshuoming", response.body().getChangeExplanation2());
                    PreferencesUtil.putString("dingpiaoxuzhi", response.body().getNotice2());

                    //初始化包车价格
                    singlePrice = response.body().getPrice();
                    doublePrice = response.body().getPackagePrice().getTwoPersonPrice();
                    threePrice = response.body().getPackagePrice().getThreePersonPrice();
                    tApPriceSingle.setText("¥" + singlePrice);
                    tApPriceDouble.setText("¥" + doublePrice);
                    tApPriceThree.setText("¥" + threePrice);
                    shareUrl = response.body().getShareUrl();
                    mRpvImage.setAdapter( new RollPagerAdapter() );
                    // The list is cleared before refilling, so another reply does not duplicate
                    // rows. An empty list hides the whole company block.
                    companyInfos.clear();
                    companyInfos.addAll(response.body().getCompanyInfo());
                    if (companyInfos.size()>0){
                        companyLl.setVisibility(View.VISIBLE);
                        adapter.setNewData(companyInfos);
                        adapter.notifyDataSetChanged();
                    }else {
                        companyLl.setVisibility(View.GONE);
                    }


                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                }
                }

            }

            @Override
            public void onFailure(Call<FlightExperienceDetailBean> call, Throwable t) {
                mLoadingDialog.dismiss();

            }
        });


    }

    /**
     * Configures a WebView and loads the given HTML with images rewritten by getNewContent.
     * Settings applied: JavaScript on, pinch zoom without on-screen controls, links kept inside
     * the view, UTF-8, network images allowed, and mixed HTTP/HTTPS content allowed on API 21 and
     * above.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(String url,WebView web){

        web.getSettings().setJavaScriptEnabled(true);//支持js
        // 设置可以支持缩放
        web.getSettings().setBuiltInZoomControls(true);
        // 隐藏缩放工具
        web.getSettings().setDisplayZoomControls(false);
        //设置滚动条方式
        web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        web.setWebChromeClient(new WebChromeClient());
        //设置不用系统浏览器打开,直接显示在当前Webview
        web.setWebViewClient(new WebViewClient());
        web.getSettings().setDefaultTextEncodingName("UTF-8");//设置支持格式
        // 不阻塞网络图片加载
        web.getSettings().setBlockNetworkImage(false);


        //设置字体
        web.getSettings().setTextSize(WebSettings.TextSize.NORMAL);//设置字体大小

        if (Build.VERSION.SDK_INT >= 21) {
            //在5.0及以上允许加载混合内容
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The url parameter carries HTML markup; it is loaded as data with no base URL and no
        // history URL.
        web.loadDataWithBaseURL(null, getNewContent(url), "text/html", "UTF-8", null);

    }

    /**
     * 对图片进行响应式的浏览，按屏幕宽度缩放
     *
     * @param htmltext
     */
    private String getNewContent(String htmltext) {
        // Jsoup wraps the markup in a full html, head and body document, so the returned string is
        // a complete page. Every img gets width 100% and height auto; for example, an img with
        // only a src gains both attributes and scales to the WebView width.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Handles only request 1 returning result code 2 from the time picker; other results are
     * ignored. The returned values replace startTime, endTime, pickPrice, pickType and count, but
     * the three counters and totalPrice are left as they were.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == 1) {
            pickDate = data.getStringExtra("pick_date"); // 接收选择的送机日期
            startTime = data.getStringExtra("start_time");
            endTime = data.getStringExtra("end_time");
            pickPrice = data.getDoubleExtra("pick_price", 0); // 接收选择的包车价格
            pickType = data.getIntExtra("pick_type", 0);      // 接收选择的包车类型
            count = data.getIntExtra("pick_count", 0);        // 订票数量
            // endTime arrives with colons as separators, which are turned into dashes for display,
            // so parts a:b:c show as a-b-c followed by the picked date text.
            String s = endTime.replace(":", "-");
            tApShow.setText("当前所选时间为：" + s + " " + pickDate);
        }
    }

    /**
     * Ticket counters per package, never negative; the click cases and initAddAndSubtract keep at
     * most one of them above 0.
     */
    int count1 = 0; //单人
    int count2 = 0; //双人
    int count3 = 0; //团体

    /**
     * Recomputes every counter button from count1 to count3 and the prices. The blocks run in
     * order, so a nonzero package enables its own buttons and disables the others. With all three
     * at 0, every add button is enabled and every subtract button is off, and any zero-priced
     * package is then disabled whatever the counts. All three prices are unboxed here, so it must
     * run only after the reply has set them.
     */
    private void initAddAndSubtract() {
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
        if (count1 == 0 && count2 == 0 && count3 == 0) {
            addSingle.setEnabled(true);
            addDouble.setEnabled(true);
            addThree.setEnabled(true);
        }


        //价格为0的时候禁用按钮
        if (singlePrice == 0) {
            addSingle.setEnabled(false);
            subtractSingle.setEnabled(false);
        }
        if (doublePrice == 0) {
            addDouble.setEnabled(false);
            subtractDouble.setEnabled(false);
        }
        if (threePrice == 0) {
            addThree.setEnabled(false);
            subtractThree.setEnabled(false);
        }

    }

    /**
     * Adds the experience named by the "experienceId" preference to the user's favourites, sent
     * with type "0". Only a SUCCESS reply sets isColl to true, swaps the icon and shows a toast;
     * any other outcome just closes the loading dialog.
     */
    public void getCollect() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setType("0");
        // Falls back to user id "0" when empty, although the click path calls this only for
        // signed-in users.
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCollectionId(PreferencesUtil.getString("experienceId"));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getCollect(requestBody);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null){
                    mLoadingDialog.dismiss();
                }else {
                    if (response.body().getResult().equals("SUCCESS")) {
                    isColl = true;
                    collectionImg.setImageResource(R.mipmap.ic_collect_slices);
                    ToastUtil.showShort(NewFlightDetailActivity.this, "已收藏");
                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                }
                }

            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
            }
        });
    }

    //取消收藏
    public void getDelCollection() {
        // Builds the same body as getCollect but sends it to the removal endpoint. A SUCCESS reply
        // sets isColl to false, restores the normal icon and shows a toast.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setType("0");
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCollectionId(PreferencesUtil.getString("experienceId"));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getDelCollection(requestBody);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null){
                    mLoadingDialog.dismiss();
                }else {
                    if (response.body().getResult().equals("SUCCESS")) {
                    ToastUtil.showShort(NewFlightDetailActivity.this, "取消收藏");
                    isColl = false;
                    collectionImg.setImageResource(R.drawable.ic_collect_normal);
                    PreferencesUtil.commit();
                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                }
                }

            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
            }
        });
    }

    //百度地图导航
    public void invokingBD() {
        // Removes the label prefix from the shown address, if present, before using it as the
        // destination.
        String address = mTvAddress.getText().toString().replace("服务地址：", "");
        Intent intentBD = null;
        try {
            // Builds an intent URI that names the app's scheme and package. The destination is
            // URI-encoded so spaces and non-ASCII text survive, and the route mode is driving.
            intentBD = Intent.getIntent("intent://map/direction?" +
                    "origin=latlng:0,0|name:我的位置" +   //起点  此处不传值默认选择当前位置
                    //终点
                    "&destination=" + Uri.encode(address) +
                    "&mode=driving" +          //导航路线方式
                    "&region=city" +
                    "&referer=Autohome|GasStation#Intent;" +
                    "scheme=bdapp;" +
                    "package=com.baidu.BaiduMap;" +
                    "end");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // Starts the app only if its package is installed; otherwise a toast is shown.
        if (isInstallByread("com.baidu.BaiduMap")) {
            startActivity(intentBD);
            Log.e("GasStation", "百度地图客户端已经安装");
        } else {
            Toast.makeText(this, "没有安装百度地图客户端", Toast.LENGTH_SHORT).show();
        }
    }

    public void invokingGD() {
        String address = mTvAddress.getText().toString().replace("服务地址：", "");
        Intent intentGD = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://navi?sourceApplication=飞行邦&lat=&dev=0"));
        intentGD.setPackage("com.autonavi.minimap");
        // setData replaces the navigation URI given to the constructor, so the intent opens a
        // keyword search for the address in the app fixed by setPackage.
        intentGD.setData(Uri.parse("androidamap://poi?sourceApplication=softname&keywords=" + Uri.encode(address)));

        if (isInstallByread("com.autonavi.minimap")) {
            startActivity(intentGD);
            Log.e("GasStation", "高德地图客户端已经安装");
        } else {
            Toast.makeText(this, "没有安装高德地图客户端", Toast.LENGTH_SHORT).show();
        }
    }

    //判定手机是否安装了某个应用
    private boolean isInstallByread(String packageName) {
        // getPackageInfo throws NameNotFoundException when the package is not installed, which
        // maps to false.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Company rows show the name and a logo that is centre-cropped, rounded with radius 16 and
     * cross-faded in. Passing null data to super starts the adapter empty. getItemCount reads
     * companyInfos directly, so that list and the data given to setNewData must stay the same
     * object.
     */
    public class CompanyItemAdapter extends BaseQuickAdapter<FlightExperienceDetailBean.CompanyInfo, BaseViewHolder> {

        CompanyItemAdapter() {
            super(R.layout.itme_company, null);
        }


        @Override
        public int getItemCount() {
            return companyInfos.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, FlightExperienceDetailBean.CompanyInfo item) {
            helper.setText(R.id.companyname,item.getCompanyName());
            final ImageView imge = helper.getView(R.id.companyicon);
            Glide.with(NewFlightDetailActivity.this).load(item.getLogo())
                    .placeholder( R.mipmap.default_error ).error( R.mipmap.default_error )
                    .bitmapTransform(new CenterCrop( context ), new RoundedCornersTransformation( context, 16, 0 ) )
                    .crossFade().into(imge);
        }
    }


}
