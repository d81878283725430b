package com.dornetor.widgit;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The community page's video player, declared in its layout.
 */
public class JZVideo extends JZVideoPlayerStandard {

    public JZVideo(Context context) {
        super(context);
    }

    public JZVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
