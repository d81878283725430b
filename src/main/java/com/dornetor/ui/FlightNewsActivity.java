/*
 * Shows a flight news screen with an auto-playing banner filled from a network request, a
 * three-tab pager of NewsItemFragment pages, and a top bar whose back icon closes the activity and
 * whose menu icon toggles a full-screen popup. onCreate binds the views, builds the pager adapter
 * before linking the TabLayout to it, then starts the banner request. The Retrofit callback
 * replaces beanlist and only then attaches TestNormalAdapter, which reads that list for its count
 * and images. The popup reference is shared by onViewClicked, initmPopupWindowView and the popup's
 * own listeners; when it is null or hidden, the next menu click builds a new popup.
 */
package com.dornetor.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.BannerBean;
import com.dornetor.bean.BannerIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.ui.fragment.NewsItemFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 航旅资讯
 */
public class FlightNewsActivity extends BaseActivity {

    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;

    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @Bind(R.id.layonecommunity)
    LinearLayout layonecommunity;
    @Bind(R.id.laytwocommunity)
    LinearLayout laytwocommunity;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.laythreecommunity)
    LinearLayout laythreecommunity;
    @Bind(R.id.layfourcommunity)
    LinearLayout layfourcommunity;
    @Bind(R.id.offerTablay)
    TabLayout offerTablay;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.offerViewPager)
    ViewPager offerViewPager;
    @Bind(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    /**
     * Pages and titles come from tabFragments and tabIndicators, which must hold the same number
     * of entries in matching order.
     */
    ContentPagerAdapter contentAdapter;
    private List<String> tabIndicators;
    private List<Fragment> tabFragments;


    /**
     * Null until the menu icon is first clicked, and set back to null when a touch on the popup's
     * blank area dismisses it.
     */
    private PopupWindow popupwindow;
    TextView tvSearch, tvProcess;
    /**
     * Starts empty so the banner reports zero pages before the response arrives; a successful
     * response replaces the whole list rather than adding to it.
     */
    List<BannerBean.DataBean> beanlist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks the bound ids up in it.
        setContentView(R.layout.activity_flight_news);
        ButterKnife.bind(this);
        // The banner advances every 3000 ms and each slide animates for 500 ms.
        rollViewPager.setPlayDelay(3000);
        rollViewPager.setAnimationDurtion(500);
        // The pager gets its adapter first because setupWithViewPager in klineinitTab builds the
        // tabs from the page titles of the adapter it finds.
        klineinitContent();
        klineinitTab();
        getbannerlist();

    }

    BannerIn bannerIn;

    public void getbannerlist() {


        mLoadingDialog.show();
        bannerIn = new BannerIn();
        // Type "1" is sent as a JSON object serialized by Gson and posted as the raw request body
        // with a text/html UTF-8 media type.
        bannerIn.setType("1");
        Gson gson = new Gson();
        String route = gson.toJson(bannerIn);
        ApiService mService = Api.getInstance().create(ApiService.class);
        RequestBody rBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<BannerBean> bean = mService.getbanner(rBody);

        // enqueue runs the request off the main thread; on Android, Retrofit delivers these
        // callbacks on the main thread, so they may touch views directly.
        bean.enqueue(new Callback<BannerBean>() {
            @Override
            public void onResponse(Call<BannerBean> call, Response<BannerBean> response) {
                // A null body, as Retrofit returns for a non-2xx HTTP status, only closes the
                // loading dialog and leaves the banner without an adapter.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    String s = response.body().getResult().toString();
                    // Only a result whose string form is exactly SUCCESS fills the banner; any
                    // other value falls through to the dismiss below.
                    if (s.equals("SUCCESS")) {

                        mLoadingDialog.dismiss();
                        beanlist = response.body().getData();
                        rollViewPager.setAdapter(new TestNormalAdapter());
                        // Page dots are drawn orangered for the current slide and white for the
                        // rest.
                        rollViewPager.setHintView(new ColorPointHintView(FlightNewsActivity.this, getResources().getColor(R.color.orangered), Color.WHITE));
                        rollViewPager.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                            }
                        });
                    }
                    // Runs for every non-null body, so the dialog also closes when the result is
                    // not SUCCESS.
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<BannerBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                String ttt = t.toString();
                Log.e("--banner---", ttt, t);
            }
        });
    }

    /**
     * Builds a fresh full-size ImageView for each banner position and lets Glide fill it from that
     * entry's image URL, showing default_error while loading and on failure.
     */
    private class TestNormalAdapter extends StaticPagerAdapter {
        @Override
        public View getView(ViewGroup container, final int position) {

            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Log.e("--img---", beanlist.get(position).getImage());
            Glide.with(FlightNewsActivity.this).load(beanlist.get(position).getImage()).placeholder
                    (R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(view);
            return view;
        }

        @Override
        public int getCount() {
            return beanlist.size();
        }
    }

    //初始化TabLayout
    public void klineinitTab() {
        //设置mTab的模式，自动适应屏幕宽度
        offerTablay.setTabMode(TabLayout.MODE_FIXED);
        //设置mTab的字体颜色
        offerTablay.setTabTextColors(ContextCompat.getColor(this, R.color.black3333), ContextCompat.getColor(this, R.color.blue_btn));
        //设置mTab的重点框的颜色
        offerTablay.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_btn));
        ViewCompat.setElevation(offerTablay, 10f);
        //将TabLayout与ViewPager绑定在一起
        offerTablay.setupWithViewPager(offerViewPager);
    }


    //初始化viewpager
    public void klineinitContent() {

        tabIndicators = new ArrayList<>();
        tabIndicators.add("行业资讯");
        tabIndicators.add("政策法规");
        tabIndicators.add("航空展会");
        tabFragments = new ArrayList<>();
        // Each title maps to the category id passed to NewsItemFragment: 行业资讯 to 1, 政策法规 to 2,
        // 航空展会 to 3. A title with no case here would add no fragment and leave the two lists out
        // of step.
        for (String name : tabIndicators) {
            switch (name) {
                case "行业资讯":
                    tabFragments.add(NewsItemFragment.newInstance("1"));
                    break;
                case "政策法规":
                    tabFragments.add(NewsItemFragment.newInstance("2"));
                    break;
                case "航空展会":
                    tabFragments.add(NewsItemFragment.newInstance("3"));
                    break;
            }
        }
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        offerViewPager.setAdapter(contentAdapter);
    }


    class ContentPagerAdapter extends FragmentPagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // the position yet, and then hands out the prebuilt list entry.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // TabLayout uses these strings as the tab labels after setupWithViewPager.
            return tabIndicators.get(position);
        }
    }

    @OnClick({R.id.topbar_iv_center, R.id.topbar_tv_titlea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.topbar_tv_titlea:
                //弹出popwindow
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    return;
                } else {
                    initmPopupWindowView();
                    popupwindow.showAsDropDown(view, 0, 5); //显示popuwindow窗口
                }
                break;
        }
    }

    /**
     * Creates a new PopupWindow on every call and shows it at once, replacing any earlier
     * reference held in popupwindow.
     */
    public void initmPopupWindowView() {
        // 获取自定义布局文件的视图
        View customView = getLayoutInflater().inflate(R.layout.item_pop, null, false);
        // 创建PopupWindow实例，宽高均为MATCH_PARENT
        popupwindow = new PopupWindow(customView, -1, -1, true);
        //为了触发 onTocuh()
        popupwindow.setOutsideTouchable(true);
        popupwindow.setTouchable(true);
        //点击空白区域时销毁该窗口
        customView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touches that no child view consumes reach this listener, so a tap on the blank
                // area dismisses the window and clears the reference; returning false leaves the
                // event unconsumed.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    popupwindow = null;
                }
                return false;
            }
        });

        tvSearch = (TextView) customView.findViewById(R.id.tv_search);
        tvProcess = (TextView) customView.findViewById(R.id.tv_process);
        // showAsDropDown会把里面的view作为参照物，所以要相对位移,使其正好在图标下方
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            topbarTvTitlea.getLocationInWindow(location);  //获得图标在窗口中的位置

            // From API 24 the window is placed by absolute coordinates: x is -5 and y is the
            // icon's bottom edge, so an icon with its top at 60 px and a height of 48 px puts the
            // popup's top at 108 px.
            popupwindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, -5, location[1] + topbarTvTitlea.getHeight());

        } else {
            popupwindow.showAsDropDown(topbarTvTitlea);
        }


        //TextView点击事件
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both items only close the window and leave popupwindow set; since it then
                // reports not showing, the next menu click still builds a new one.
                popupwindow.dismiss();
            }
        });


        tvProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
            }
        });

    }
}
