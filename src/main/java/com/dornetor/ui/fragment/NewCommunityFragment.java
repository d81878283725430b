/*
 * Hosts a three-page community screen: a TabLayout whose tabs use a custom text view, a ViewPager
 * backed by a fixed list of child fragments, and a video player that a banner request can fill.
 * initView builds the title and fragment lists, attaches TabAdapter, links the tabs to the pager
 * and then styles the tabs, so the two lists must keep the same length and order. The holder field
 * is reassigned for every tab that is styled, both in the loop and in the listener. getbannerVideo
 * fetches banner data asynchronously and sets up the player from the first item.
 */
package com.dornetor.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.BannerBean;
import com.dornetor.bean.BannerIn;
import com.dornetor.ui.MainActivity;
import com.dornetor.ui.base.BaseFragment;
import com.dornetor.widgit.JZVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewCommunityFragment extends BaseFragment {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.videoplayer)
    JZVideo videoplayer;
    private BannerIn bannerIn;
    private ViewHolder holder;
    private List<String> tabs = new ArrayList<>();
    private List<String> second = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private List<Fragment> Secfragments = new ArrayList<>();
    private boolean isFirstAdd;
    /**
     * Replaced wholesale by the banner response's data list; only its first element is read.
     */
    private List<BannerBean.DataBean> beanlist=new ArrayList<>();

    private final static String ARG_C = "content";

    /**
     * The content string is kept in the arguments Bundle under ARG_C, which the framework restores
     * when it recreates the fragment.
     */
    public static NewCommunityFragment newInstance(String content) {
        final NewCommunityFragment f = new NewCommunityFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_C, content);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_new_community;
    }

    // Removes later duplicates in place, keeping the first occurrence
    public static List removeDuplicate(List list) {
        // Walking j from the end down to i+1 means each remove shifts only elements that were
        // already checked. Example: [a, b, a, c, b] loses index 2 while i is 0, giving [a, b, c,
        // b], then index 3 while i is 1, giving [a, b, c]. A null at a later index throws from
        // equals, and lists shorter than two come back unchanged.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    @Override
    public void initView(View rootView) {
        tabs.add("邦友动态");
        tabs.add("新闻资讯");
        tabs.add("飞行答疑");
        // The three titles are distinct, so all three remain; the list is changed in place and the
        // same object is returned.
        tabs = removeDuplicate(tabs);
        fragments.clear();
        fragments.add(new BondfriendsFragment());
        fragments.add(new NewsAndInformationFragment());
        fragments.add(new FlightQuestionsFragment());

        fragments = removeDuplicate(fragments);

        // setupWithViewPager creates the tabs from the adapter pages, so initTabView must run
        // after it or getTabAt has no tab to return.
        viewPager.setAdapter(new TabAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        initTabView();

    }

    public void getbannerVideo() {
        bannerIn = new BannerIn();
        bannerIn.setType("3");
        Gson gson = new Gson();
        String route = gson.toJson(bannerIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The Gson JSON is sent as the raw request body, declared as UTF-8 text/html.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<BannerBean> call = apiService.getbanner(body);
        call.enqueue(new Callback<BannerBean>() {
            @Override
            public void onResponse(Call<BannerBean> call, Response<BannerBean> response) {
                // The player is set up only when the body exists, result is "SUCCESS", imageType
                // is "2" and there is at least one item; any other response leaves it as it was.
                if (response.body() != null) {
                    if (response.body().getResult().toString().equals("SUCCESS")) {
                        beanlist = response.body().getData();
                        if ("2".equals(response.body().getImageType())) {
                            if (beanlist.size() > 0) {
                                videoplayer.setUp(beanlist.get(0).getTarget(),0,"");
                                videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                // The thumbnail comes from the host activity, so this cast
                                // requires the fragment to be attached to a MainActivity.
                                videoplayer.thumbImageView.setImageBitmap(((MainActivity) getActivity()).getVideoThumb(beanlist.get(0).getTarget()));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BannerBean> call, Throwable t) {
                t.toString();
            }
        });
    }

    private void initTabView() {
        holder = null;
        // Each tab's view is replaced by tab_item and takes its title from the same index in tabs.
        // Tab 0 is styled as selected here because the listener below is attached afterwards and
        // does not see the initial selection.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            holder = new ViewHolder(tab.getCustomView());
            holder.mTabItemName.setText(tabs.get(i));
            if (i == 0) {
                holder.mTabItemName.setSelected(true);
                holder.mTabItemName.setTextSize(18);
                holder.mTabItemName.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tabs get 18sp bold text and unselected tabs 16sp normal text; moving
                // from tab 0 to tab 1 calls onTabUnselected for 0 and onTabSelected for 1.
                holder = new ViewHolder(tab.getCustomView());
                holder.mTabItemName.setSelected(true);
                holder.mTabItemName.setTextSize(18);
                holder.mTabItemName.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.mTabItemName.setSelected(false);
                holder.mTabItemName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                holder.mTabItemName.setTextSize(16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    class ViewHolder {
        TextView mTabItemName;

        ViewHolder(View tabView) {
            try {
                // If tabView is null or the lookup throws, the exception is printed and
                // mTabItemName stays null.
                mTabItemName = (TextView) tabView.findViewById(R.id.tab_item_name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class TabAdapter extends FragmentPagerAdapter {

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initView; FragmentPagerAdapter asks for a position
            // only when the child FragmentManager holds no fragment for it.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            try {
                // setupWithViewPager uses these as tab texts until initTabView replaces each tab's
                // view with tab_item.
                return tabs.get(position);
            } catch (Exception e) {
                e.printStackTrace();
                return tabs.get(position);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields, so views cannot be reached through them after this.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.videoplayer)
    public void onViewClicked() {
    }
}
