/*
 * Builds a vertical icon-over-title layout in code. initialize, the two colour setters and
 * setChecked only store state and then call refresh. refresh alone applies the icon and text
 * colour for the current checked state, so these calls may come in any order.
 */
package com.dornetor.widgit;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab of the main screen: an icon over a title, each with a normal and a checked look.
 */
public class SpecialTab extends BaseTabItem {
    /**
     * Protected so that SpecialTabRound can resize and restyle it.
     */
    protected final ImageView icon;
    private final TextView title;
    private int defaultDrawable;
    private int checkedDrawable;
    /**
     * Grey when unchecked and blue when checked, until the setters change them.
     */
    private int defaultTextColor = 0xFF919191;
    private int checkedTextColor = 0xFF3768F3;
    private boolean checked;

    public SpecialTab(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        int iconSize = DensityUtil.dip2px(context, 24);
        box.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        title = new TextView(context);
        title.setTextSize(12);
        box.addView(title);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        this.defaultDrawable = drawableRes;
        this.checkedDrawable = checkedDrawableRes;
        this.title.setText(title);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    private void refresh() {
        int drawable = checked ? checkedDrawable : defaultDrawable;
        // 0 means no drawable has been given yet, as before initialize, and then the icon is left
        // unchanged.
        if (drawable != 0) {
            icon.setImageResource(drawable);
        }
        title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }
}
