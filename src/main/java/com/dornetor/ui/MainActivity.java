/*
 * Hosts the app's four-tab main screen, where a bottom navigation bar and a ViewPager fed by
 * MyViewPagerAdapter are linked so each follows the other. On create and on every resume it reads
 * the "tiaozhuan" preference. When that preference holds "airaround" it selects the tab at index 1
 * and resets the flag to "normal", so another screen can request that tab once. A page change or
 * pausing the activity releases every JZVideoPlayer video. Back presses go first to a full-screen
 * video, then to a double-press exit guard that shares the static isExit flag with a delayed
 * Handler message.
 */
package com.dornetor.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.JZVideoPlayer;

import com.blankj.utilcode.util.SPUtils;
import com.dornetor.R;
import com.dornetor.adapter.MyViewPagerAdapter;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.widgit.SpecialTab;
import com.dornetor.widgit.SpecialTabRound;
import com.saileikeji.wllibrary.util.ActivityTool;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class MainActivity extends BaseActivity {

    NavigationController navigationController;
    /**
     * Its only job is to clear isExit when the delayed message posted by exit() arrives, which
     * closes the two-second window for a second back press.
     */
    private static  Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    /**
     * Static, so the pending-exit state is shared by every instance; it is true only between a
     * first back press and the handler's message.
     */
    private static boolean isExit = false;
    String tag;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Stores type "0" in the "kindling" preference file each time the main screen is created.
        SPUtils.getInstance ("kindling").put ("type", "0");
        // PreferencesUtil must be initialised with a context before the getString and putString
        // calls below.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        PageNavigationView tab = (PageNavigationView) findViewById(R.id.tab);
        navigationController = tab.custom()
                .addItem(newItem(R.drawable.tab_home_g, R.drawable.tab_home_b, "首页"))
                .addItem(newItem(R.drawable.tab_aerialtour_g, R.drawable.tab_aerialtour_b, "商务包机"))
                .addItem(newItem(R.drawable.tab_community_g,R.drawable.tab_community_b, "社区")).
                addItem(newItem(R.drawable.tab_my_g, R.drawable.tab_my_b, "我的"))
                .build();
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // A limit of 4 keeps every other page of the four-tab bar alive, so switching tabs does
        // not rebuild their pages.
        viewPager.setOffscreenPageLimit(4);
        // The page count is taken from the navigation bar, so adding a tab item also adds a page.
        viewPager.setAdapter(new MyViewPagerAdapter(this, getSupportFragmentManager(), navigationController.getItemCount()));
        tag = PreferencesUtil.getString("tiaozhuan");
        Log.e("tiaozhuan","tiaozhuan==="+tag);
        // Same check as in onResume. The flag is reset to "normal" after use so the jump to index
        // 1 happens once per request, not on every later resume.
        if ("airaround".equals(tag)){
            navigationController.setSelect(1);
            PreferencesUtil.putString("tiaozhuan","normal");
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Stops any playing video when the user moves to another page, so playback does
                // not continue on a tab that is off screen.
                JZVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Links the bar to the pager so tab taps and swipes keep each other in step.
        navigationController.setupWithViewPager(viewPager);



        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
            }

            @Override
            public void onRepeat(int index) {

            }
        });

    }
    /**
     * Builds one bottom-bar item with separate unselected and selected icons; the first colour is
     * for the unselected text and the second for the selected text.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(0xFF919191);
        mainTab.setTextCheckedColor(0xFF3768F3);
        return mainTab;
    }
    /**
     * Same as newItem but builds a SpecialTabRound with its own pair of colours.
     */
    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(0xFF666666);
        mainTab.setTextCheckedColor(0xFF333333);
        return mainTab;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked here because another screen can set the flag while this activity sits in the
        // back stack, and onCreate does not run again when the user returns.
        tag = PreferencesUtil.getString("tiaozhuan");
        Log.e("tiaozhuan","tiaozhuan==="+tag);
        if ("airaround".equals(tag)){
            navigationController.setSelect(1);
            PreferencesUtil.putString("tiaozhuan","normal");
        }
    }
    /**
     *
     *  重写onKeyDown，当表示点击返回键的时候，调用exit()函数，进行判断操作。
     *
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed here so the default finish never runs; a full-screen video
        // returns to normal size first, otherwise exit() decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (!JZVideoPlayer.backPress()) {
                exit();
            }

            return true;

        }

        return super.onKeyDown(keyCode, event);

    }

    /**

     * 在2秒内按下返回键两次，才会退出程序

     */
    private void exit() {

        // The first press sets isExit, shows a hint toast and posts a message that clears the flag
        // after 2000 ms; a second press inside that window takes the else branch. Example: presses
        // at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms only show the toast twice.
        if (!isExit) {

            isExit = true;

            Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();

            mHandler1.sendEmptyMessageDelayed(0, 2000);

        } else {

            Log.e("TabMainActivity", "exit application");
            // Finishes every activity tracked by ActivityTool, not just this one.
            ActivityTool.finishAllActivity();

        }

    }

    /**
     * 视频全屏时，点击返回键，变回正常大小
     */

    @Override
    public void onBackPressed() {
        // Same order as onKeyDown: JZVideoPlayer.backPress() returns true when it handled the
        // press itself, such as by leaving full-screen, and only otherwise does exit() run.
        if (!JZVideoPlayer.backPress()) {
            exit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases videos whenever the screen leaves the foreground, including when another
        // activity covers it.
        JZVideoPlayer.releaseAllVideos();
    }
}
