/*
 * The pager adapter builds one ImageView per URL on demand and removes it when the pager drops
 * that page, so only pages near the current one hold views. A counter shows the 1-based position
 * over the total and is refreshed on each page change.
 */
package com.dornetor.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dornetor.R;
import com.dornetor.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * Full-screen viewer for a list of images. Callers send the image URLs as "enlargeImage" and the
 * one to open as "position"; the user swipes between them and a tap closes the screen.
 */
public class PictureDisplayActivity extends BaseActivity {

    private ArrayList<String> images;
    private TextView pictureIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_display);
        // A missing list is replaced by an empty one, so the adapter and the counter never meet
        // null.
        images = getIntent().getStringArrayListExtra("enlargeImage");
        if (images == null) {
            images = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        pictureIndex = (TextView) findViewById(R.id.picture_index);
        ViewPager pager = (ViewPager) findViewById(R.id.picture_pager);
        pager.setAdapter(new PicturePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // ViewPager keeps the requested page within range. The listener is only sure to fire when
        // the page changes, so the counter is also set directly from the page actually shown.
        pager.setCurrentItem(position);
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Shows a 1-based index, e.g. position 2 of 5 images gives "3/5".
        pictureIndex.setText((position + 1) + "/" + images.size());
    }

    class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(PictureDisplayActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The placeholder shows while loading, and default_error if the URL cannot be loaded.
            Glide.with(PictureDisplayActivity.this)
                    .load(images.get(position))
                    .placeholder(R.mipmap.ic_zhanwei)
                    .error(R.mipmap.default_error)
                    .into(image);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view the pager no longer keeps, once its page leaves the pager's
            // offscreen range.
            container.removeView((View) object);
        }
    }
}
