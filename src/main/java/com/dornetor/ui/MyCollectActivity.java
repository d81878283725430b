/*
 * Shows the user's collected items as six swipeable tabs, with one fragment per category. onCreate
 * binds the views, styles the tab strip and links it to the pager, then builds the tab labels and
 * their fragments and installs the pager adapter. The adapter serves fragments by position from
 * tabFragments and uses tabIndicators for the count and the titles. So the two lists must stay the
 * same length and in the same order. The back icon and the top bar's left action both close the
 * screen.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornetor.R;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.ui.fragment.CollectGjFragment;
import com.dornetor.ui.fragment.CollectPxFragment;
import com.dornetor.ui.fragment.CollectRcFragment;
import com.dornetor.ui.fragment.CollectTyFragment;
import com.dornetor.ui.fragment.CollectZlFragment;
import com.dornetor.ui.fragment.CollectZxFragment;
import com.saileikeji.wllibrary.view.TopBar;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity implements TopBar.OnTopBarClickListenner {
    @Bind(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        klineinitTab();
        klineinitContent();
    }

    /**
     * Left action of the top bar closes the screen. The two right-side actions are left empty.
     */
    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    public void onRightClicked() {

    }

    @Override
    public void onRightImgClicked() {

    }


    ContentPagerAdapter contentAdapter;
    private List<String> tabIndicators;
    private List<Fragment> tabFragments;

    /**
     * Scrollable mode lets all six labels keep their natural width instead of being squeezed to
     * fit. Unselected labels use the dark colour, while the selected label and the indicator use
     * the blue one.
     */
    public void klineinitTab() {
        slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);

        slidingTabs.setTabTextColors(ContextCompat.getColor(this, R.color.black3333), ContextCompat.getColor(this, R.color.blue_btn));
        slidingTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_btn));
        ViewCompat.setElevation(slidingTabs, 0);
        // Linking the strip to the pager keeps the selected tab and the current page in step. The
        // tab labels come from the adapter's getPageTitle.
        slidingTabs.setupWithViewPager(viewpager);
    }

    public void klineinitContent() {
        tabIndicators = new ArrayList<>();
        tabIndicators.add("空中游览");
        tabIndicators.add("执照培训");
        tabIndicators.add("购机咨询");
        tabIndicators.add("通航租赁");
        tabIndicators.add("新闻资讯");
        tabIndicators.add("人才市场");

        tabFragments = new ArrayList<>();
        // Each label maps to its own fragment, so index i of tabFragments belongs to label i.
        // Adding a label without a matching case would make getCount larger than tabFragments, and
        // getItem would then fail for that position.
        for (String tab : tabIndicators) {
            switch (tab) {
                case "空中游览":
                    tabFragments.add(CollectTyFragment.newInstance(0));
                    break;
                case "执照培训":
                    tabFragments.add(CollectPxFragment.newInstance(0));
                    break;
                case "购机咨询":
                    tabFragments.add(CollectGjFragment.newInstance(0));
                    break;
                case "通航租赁":
                    tabFragments.add(CollectZlFragment.newInstance(0));
                    break;
                case "新闻资讯":
                    tabFragments.add(CollectZxFragment.newInstance(0));
                    break;
                case "人才市场":
                    tabFragments.add(CollectRcFragment.newInstance(0));
                    break;
                default:
                    break;
            }
        }

        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        // Keeps up to three pages on each side of the current one alive. From tab 0, pages 0 to 3
        // are retained.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(contentAdapter);
    }

    /**
     * Returns the fragments that were built in advance instead of creating new ones. The fragment
     * manager calls getItem only for positions it doesn't hold yet.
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

    @OnClick(R.id.topbar_iv_center)
    public void onViewClicked() {
        finish();
    }
}
