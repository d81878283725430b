// Stand-in for PagerBottomTabStrip's NavigationController (not served): only the members this app calls.
package me.majiajie.pagerbottomtabstrip;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * Keeps which tab is selected (the first one at the start), checks that tab's item and unchecks
 * the others, and tells the listeners. Selecting the selected tab again is reported as a repeat.
 */
public class NavigationController {
    private final List<BaseTabItem> items;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
        if (!items.isEmpty()) {
            select(0, false);
        }
    }

    public int getItemCount() {
        return items.size();
    }

    public void setSelect(int index) {
        select(index, true);
    }

    private void select(int index, boolean reportRepeat) {
        if (index == selected) {
            if (reportRepeat) {
                for (OnTabItemSelectedListener listener : new ArrayList<>(listeners)) {
                    listener.onRepeat(index);
                }
            }
            return;
        }
        int old = selected;
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == index);
        }
        if (old >= 0) {
            for (OnTabItemSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onSelected(index, old);
            }
        }
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * Ties the tabs to the pager both ways. The pager first moves to the tab already selected.
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        viewPager.setCurrentItem(selected, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position, false);
            }
        });
        listeners.add(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                viewPager.setCurrentItem(index, false);
            }

            @Override
            public void onRepeat(int index) {
            }
        });
    }
}
