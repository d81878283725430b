// Stand-in for RollViewPager's OnItemClickListener (not served).
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
