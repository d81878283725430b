/*
 * Runs SpecialTab's constructor first, then replaces the icon's 24 dp layout params with 40 dp
 * ones. It adds 6 dp of padding on each side, so the image draws within 28 dp, over a white oval
 * background.
 */
package com.dornetor.widgit;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

/**
 * The round variant of SpecialTab: a larger icon on a round white background.
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context);
        int size = DensityUtil.dip2px(context, 40);
        icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        int padding = DensityUtil.dip2px(context, 6);
        icon.setPadding(padding, padding, padding, padding);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFFFFFFF);
        icon.setBackgroundDrawable(circle);
    }
}
