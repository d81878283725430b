// Stand-in for wllibrary's TopBar (private library, not served): the app only implements its
// click listener interface, so the view itself is a plain container.
package com.saileikeji.wllibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TopBar extends RelativeLayout {

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTopBarClickListenner {
        void onLeftClicked();

        void onRightClicked();

        void onRightImgClicked();
    }
}
