/*
 * Supplies the four main tab fragments to a view pager, building a new fragment for positions 0 to
 * 3 and reporting the page count given at construction.
 */
package com.dornetor.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dornetor.ui.fragment.HomeFragment;
import com.dornetor.ui.fragment.NewCommunityFragment;
import com.dornetor.ui.fragment.NewMeFragment;
import com.dornetor.ui.fragment.ShangwuFragment;

public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private Activity activity;
    private int size = 0;

    public MyViewPagerAdapter(Activity activity, FragmentManager fm, int size) {
        super(fm);
        this.size = size;
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment gets its position followed by "a" as its argument, e.g. position 2 passes
        // "2a"; any position above 3 yields null.
        return position == 0 ? HomeFragment.newInstance(position + "a") :
                position == 1 ? ShangwuFragment.newInstance(position + "a") :
                        position == 2 ? NewCommunityFragment.newInstance(position + "a") :
                                position == 3 ? NewMeFragment.newInstance(position + "a") : null;
    }

    @Override
    public int getCount() {
        return size;
    }

}
