/*
 * Shows the user's orders as swipeable tabs for one of two order kinds, selected by orderType.
 * initView picks the kind, sets the title and fills the shared tabIndicators and tabFragments
 * lists. It then attaches a fresh ContentPagerAdapter, which reads those lists, to the matching
 * pager and hides the other pager. Tapping the order-type row opens OrderTypeActivity for a
 * result, and a returned type reruns initView to rebuild the tabs.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornetor.R;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.ui.fragment.AllFragment;
import com.dornetor.ui.fragment.TrainOrderFragment;
import com.dornetor.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.order_type)
    LinearLayout orderTypell;
    @Bind(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @Bind(R.id.viewpager1)
    ViewPager viewpager1;
    @Bind(R.id.viewpager0)
    ViewPager viewpager0;
    private List<Fragment> tabFragments;
    private List<String> tabIndicators;
    ContentPagerAdapter contentAdapter;
    int orderType = 0;//0为空中游览订单，1为执照培训订单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        PreferencesUtil.init(this);
        // The stored user id goes into the inherited userId field, which requires preferences to
        // be initialised first.
        userId = PreferencesUtil.getString("userid");
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 布局初始化
     */
    private void initView() {
        // Only 0 and 1 are handled; any other value leaves the title and pagers unchanged.
        if (orderType == 0) {
            topbarTvTitle.setText("空中游览订单");
            klineinitContent0();
        } else if (orderType == 1) {
            topbarTvTitle.setText("执照培训订单");
            klineinitContent1();
        }
    }

    /**
     * TabLayout+ViewPager
     * 执照培训
     */

    public void klineinitContent1() {
        viewpager0.setVisibility(View.GONE);
        viewpager1.setVisibility(View.VISIBLE);
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
        slidingTabs.setTabTextColors(ContextCompat.getColor(this, R.color.black3333),
                ContextCompat.getColor(this, R.color.blue_btn));
        slidingTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_btn));
        ViewCompat.setElevation(slidingTabs, 0);
        // The strip is tied to this pager, so the tab labels come from the adapter's getPageTitle,
        // which returns the tabIndicators entries.
        slidingTabs.setupWithViewPager(viewpager1);
       tabIndicators = new ArrayList<>();
        if (tabIndicators != null) {
            tabIndicators.clear();
        }
        tabIndicators.add("全部");
        tabIndicators.add("待付款");
        tabIndicators.add("已报名");
        tabFragments = new ArrayList<>();
        if (tabFragments != null) {
            tabFragments.clear();
        }
        // One fragment is added per title, in the same order, which keeps both lists the same
        // length so getItem and getCount agree. For example, the third tab, 已报名, gets
        // TrainOrderFragment.newInstance(2).
        for (String dta : tabIndicators) {
            switch (dta) {
                case "全部":
                    tabFragments.add(TrainOrderFragment.newInstance(0));
                    break;
                case "待付款":
                    tabFragments.add(TrainOrderFragment.newInstance(1));
                    break;
                case "已报名":
                    tabFragments.add(TrainOrderFragment.newInstance(2));
                    break;
            }

        }
        // A new adapter is created on every rebuild. The lists must be filled before it is set,
        // since the adapter reads them directly.
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        viewpager1.setAdapter(contentAdapter);

    }

    /**
     * 空中游览订单
     */
    public void klineinitContent0() {
        viewpager0.setVisibility(View.VISIBLE);
        viewpager1.setVisibility(View.GONE);
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
        slidingTabs.setTabTextColors(ContextCompat.getColor(this, R.color.black3333),
                ContextCompat.getColor(this, R.color.blue_btn));
        slidingTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_btn));
        ViewCompat.setElevation(slidingTabs, 0);
        slidingTabs.setupWithViewPager(viewpager0);
        tabIndicators = new ArrayList<>();
        if (tabIndicators != null) {
            tabIndicators.clear();
        }
        tabIndicators.add("全部");
        tabIndicators.add("待付款");
        tabIndicators.add("待出行");
        tabIndicators.add("已完成");
        tabFragments = new ArrayList<>();
        if (tabFragments != null) {
            tabFragments.clear();
        }
        // Tab positions map to arguments 0, 1, 2 and 4: the fourth tab, 已完成, passes 4, not 3, to
        // AllFragment.newInstance.
        for (String dta : tabIndicators) {
            switch (dta) {
                case "全部":
                    tabFragments.add(AllFragment.newInstance(0));
                    break;
                case "待付款":
                    tabFragments.add(AllFragment.newInstance(1));
                    break;
                case "待出行":
                    tabFragments.add(AllFragment.newInstance(2));
                    break;
                case "已完成":
                    tabFragments.add(AllFragment.newInstance(4));
                    break;
            }
        }
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        viewpager0.setAdapter(contentAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the request made from the order-type row (101) when it is answered with
        // result code 102. The chosen type defaults to 0 if the extra is absent, and initView then
        // switches pagers and rebuilds the tabs.
        if (resultCode == 102 && requestCode == 101) {
            orderType = data.getIntExtra("order_type", 0);
            initView();
        }
    }

    @OnClick({R.id.topbar_iv_center, R.id.order_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.order_type:
                Intent intent = new Intent(OrderActivity.this, OrderTypeActivity.class);
                // The current type goes out under the same order_type key that onActivityResult
                // reads back.
                intent.putExtra("order_type", orderType);
                startActivityForResult(intent, 101);
                break;
        }
    }

    /**
     * Non-static inner adapter that serves pages straight from the activity's current tabFragments
     * and tabIndicators, so it reflects whichever order kind initView last built.
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the titles list, which matches tabFragments because each title
            // adds exactly one fragment.
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }
}
