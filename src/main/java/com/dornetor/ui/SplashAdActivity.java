/*
 * Shows a full-screen carousel of four splash images that advances on its own and lets the user
 * continue to MainActivity from the last page. onCreate clears notifications, sets the window flag
 * and binds views, then sets up the carousel and a page listener. The enter button's visibility is
 * set once for the starting page and again on every page change. Tapping the button starts
 * MainActivity and finishes this screen.
 */
package com.dornetor.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.dornetor.R;
import com.dornetor.ui.base.BaseActivity;

public class SplashAdActivity extends BaseActivity {


    @Bind(R.id.roll_view_pager)
    RollPagerView mRollViewPager;

    /**
     * Builds a new full-size ImageView for each requested page and uses the drawable at that
     * position in image as its background. The page count is the array length.
     */
    private class TestNormalAdapter extends StaticPagerAdapter {

        @Override
        public View getView(ViewGroup container, int position) {

            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);

            view.setBackgroundResource(image[position]);

            return view;
        }

        @Override
        public int getCount() {
            return image.length;
        }
    }

    /**
     * Page order of the splash carousel. The position check in updateEnterButton depends on its
     * length.
     */
    int[] image = new int[]{R.mipmap.splasha, R.mipmap.splashb, R.mipmap.splashc, R.mipmap.splashd};

    // Index 3 is the last page while image holds four entries. The enter button shows only
    // there. Visibility follows the page that is displayed.
    private void updateEnterButton(int position) {
        if (position == 3) {

            splashgo.setVisibility(View.VISIBLE);

        } else {
            splashgo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clearNotification();

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashad);
        ButterKnife.bind(this);
        // Pages advance every 3000 ms with a 500 ms transition, so one pass over the four images
        // takes about 12 seconds.
        mRollViewPager.setPlayDelay(3000);
        mRollViewPager.setAnimationDurtion(500);
        mRollViewPager.setAdapter(new TestNormalAdapter());
        mRollViewPager.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateEnterButton(position);
            }
        });
        // The listener fires only on page changes, so this call sets the button for the starting
        // page, which hides it unless that page is the last one.
        updateEnterButton(mRollViewPager.getViewPager().getCurrentItem());

        // The indicator dots use orangered and white.
        mRollViewPager.setHintView(new ColorPointHintView(this, getResources().getColor(R.color.orangered), Color.WHITE));

    }

    @Bind(R.id.splashgo)
    ImageView splashgo;
    String id;

    @OnClick(R.id.splashgo)
    public void onViewClicked() {
        Intent in = new Intent(SplashAdActivity.this, MainActivity.class);
        startActivity(in);
        // finish removes the splash from the back stack, so Back from MainActivity does not return
        // here.
        finish();

    }

    /**
     * cancelAll removes every notification this app is showing when the splash opens.
     */
    private void clearNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
