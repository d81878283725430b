package com.dornetor.widgit;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab of the main screen: an icon over a title, each with a normal and a checked look, and
 * a red badge for unread messages.
 */
public class SpecialTab extends BaseTabItem {
    protected final ImageView icon;
    private final TextView title;
    private final TextView badge;
    private int defaultDrawable;
    private int checkedDrawable;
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

        badge = new TextView(context);
        badge.setTextSize(10);
        badge.setTextColor(0xFFFFFFFF);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(0xFFFF3B30);
        dot.setCornerRadius(DensityUtil.dip2px(context, 8));
        badge.setBackgroundDrawable(dot);
        int badgeSize = DensityUtil.dip2px(context, 16);
        badge.setMinWidth(badgeSize);
        FrameLayout.LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, badgeSize,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = iconSize;
        badgeParams.topMargin = DensityUtil.dip2px(context, 2);
        badge.setVisibility(GONE);
        addView(badge, badgeParams);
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
        if (drawable != 0) {
            icon.setImageResource(drawable);
        }
        title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }

    public void setMessageNumber(int number) {
        badge.setText(number > 99 ? "99+" : String.valueOf(number));
        badge.setVisibility(number > 0 ? VISIBLE : GONE);
    }

    public void setHasMessage(boolean hasMessage) {
        badge.setText("");
        badge.setVisibility(hasMessage ? VISIBLE : GONE);
    }

    public String getTitle() {
        return title.getText().toString();
    }
}
