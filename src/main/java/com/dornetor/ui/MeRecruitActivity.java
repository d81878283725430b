/*
 * Shows the user's own posts in three tabs, each backed by a fragment: one AllCircleFragment and
 * two AllRecruitFragment instances with different type arguments. It reuses the activity_order
 * layout, hiding its order-type row and the viewpager0 pager, and links the TabLayout to the
 * viewpager pager. tabIndicators and tabFragments are parallel lists, and the adapter returns the
 * fragment and title at the same index. Both lists must therefore keep the same length and order.
 */
package com.dornetor.ui;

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
import com.dornetor.ui.fragment.AllCircleFragment;
import com.dornetor.ui.fragment.AllRecruitFragment;
import com.dornetor.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class MeRecruitActivity extends BaseActivity {

    /**
     * Index-aligned with tabIndicators and filled in klineinitContent.
     */
    private List<Fragment> tabFragments;
    private List<String> tabIndicators;

    @Bind(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @Bind(R.id.viewpager1)
    ViewPager viewpager;
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.order_type)
    LinearLayout orderType;
    @Bind(R.id.viewpager0)
    ViewPager viewpager0;
    ContentPagerAdapter contentAdapter;//内容适配器
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order);
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        // Binding must come before the field uses below; until then every @Bind field is null.
        ButterKnife.bind(this);
        topbarTvTitle.setText("我的发布");
        orderType.setVisibility(View.GONE);
        viewpager0.setVisibility(View.GONE);
        // klineinitTab links the tabs to viewpager, and klineinitContent then supplies the adapter
        // whose getPageTitle gives the tab labels.
        klineinitTab();
        klineinitContent();
    }
    /**
     * 初始化顶部
     */
    public void klineinitTab() {
        // MODE_FIXED spreads the three tabs across the full width instead of letting them scroll.
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
        slidingTabs.setTabTextColors(ContextCompat.getColor(this, R.color.black3333),
                ContextCompat.getColor(this, R.color.blue_btn));
        slidingTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_btn));
        ViewCompat.setElevation(slidingTabs, 0);
        slidingTabs.setupWithViewPager(viewpager);
    }
    /**
     * 初始化下方内容
     */
    public void klineinitContent() {
        tabIndicators = new ArrayList<>();
        tabIndicators.add("轻晒飞");
        tabIndicators.add("企业招聘");
        tabIndicators.add("个人求职");
        tabFragments = new ArrayList<>();
        // The order of tabIndicators sets the tab order, and the switch maps each title to its
        // fragment. A title with no case would add no fragment and leave the two lists different
        // lengths.
        for (String category : tabIndicators) {
            switch (category) {
                case "轻晒飞":
                    tabFragments.add(AllCircleFragment.newInstance(0));
                    break;
                case "企业招聘":
                    // The second tab passes 2 and the third passes 1, so the type argument does
                    // not follow tab position.
                    tabFragments.add(AllRecruitFragment.newInstance(2));
                    break;
                case "个人求职":
                    tabFragments.add(AllRecruitFragment.newInstance(1));
                    break;
            }
        }
        //内容适配器（适配内容和顶部用同一个提供的数据源）
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(contentAdapter);
    }
    @OnClick(R.id.topbar_iv_center)
    public void onViewClicked(View view) {
        // Only the top-bar image is handled, and it closes this screen.
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * A non-static inner class, so it reads the activity's lists directly. getCount uses
     * tabIndicators, so getItem would throw IndexOutOfBoundsException for any position that
     * tabFragments lacks.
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
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }
}
