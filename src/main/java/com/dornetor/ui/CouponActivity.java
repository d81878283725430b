/*
 * Shows coupons on three swipeable tabs backed by CouponFragment pages. onCreate binds views,
 * reads the stored user id, styles the tab strip and links it to the pager, then fills the title
 * and fragment lists and sets the adapter. The inner adapter reads both lists from the activity,
 * taking page titles from one and pages from the other, so they must stay the same length and in
 * the same order. Top-bar clicks either close the screen or open IntroduceDetailActivity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornetor.R;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.ui.fragment.CouponFragment;
import com.dornetor.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    HomeIn homeIn;
    private List<String> tabIndicators;
    private List<Fragment> tabFragments;
    ContentPagerAdapter contentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);

        // The preferences helper is initialised with this context before the stored user id is
        // read.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");

        // Tabs are linked to the pager first; the pager's adapter, whose getPageTitle gives the
        // tab titles, is set afterwards in klineinitContent.
        klineinitTab();
        klineinitContent();
    }

    public void klineinitContent() {
        tabIndicators = new ArrayList<String>();
        tabIndicators.clear();
        tabIndicators.add("未使用");
        tabIndicators.add("已使用");
        tabIndicators.add("已过期");
        tabFragments = new ArrayList<Fragment>();
        tabFragments.clear();
        // Each title maps to a CouponFragment argument: the first title to 0, the second to 1, the
        // third to 2. A title with no case would add no page, leaving getCount larger than the
        // fragment list.
        for (String title : tabIndicators) {
            switch (title) {
                case "未使用":
                    tabFragments.add(CouponFragment.newInstance(0));
                    continue;
                case "已使用":
                    tabFragments.add(CouponFragment.newInstance(1));
                    continue;
                case "已过期":
                    tabFragments.add(CouponFragment.newInstance(2));
                    continue;
            }
        }

        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(contentAdapter);
    }

    public void klineinitTab() {
        // Fixed mode gives every tab an equal share of the width with no scrolling.
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
        // The first color is for unselected tab text, the second for the selected tab.
        slidingTabs.setTabTextColors(
                ContextCompat.getColor(this, R.color.black3333),
                ContextCompat.getColor(this, R.color.blue_btn)
        );
        slidingTabs.setSelectedTabIndicatorColor(
                ContextCompat.getColor(this, R.color.blue_btn)
        );
        // Elevation 0 removes the tab strip's shadow.
        ViewCompat.setElevation(slidingTabs, 0);
        slidingTabs.setupWithViewPager(viewpager);
    }


    @OnClick({R.id.topbar_iv_center, R.id.topbar_tv_titlea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.topbar_tv_titlea:
                startActivity(new Intent(this,IntroduceDetailActivity.class));
                break;
        }
    }

    /**
     * The adapter holds no data of its own and indexes straight into the activity's lists, so they
     * must be filled before it is set on the pager.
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
            // The count comes from the title list, so pages asked for by getItem go up to that
            // size minus one.
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }
}
