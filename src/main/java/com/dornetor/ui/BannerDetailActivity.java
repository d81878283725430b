/*
 * Shows a web page in a WebView, taking its address from the "bannerUrl" intent extra. If the
 * extra is missing it loads a fixed page and shows a "no data" toast. Pause, resume and destroy
 * are passed on to the WebView. The back key steps back through web history before leaving, and
 * the top bar's center icon closes the screen.
 */
package com.dornetor.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornetor.R;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

public class BannerDetailActivity extends BaseActivity {
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.wb_help)
    WebView mWebView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detail);
        ButterKnife.bind(this);
        PreferencesUtil.init(this);

        Intent intent = getIntent();
        String bannerUrl = intent.getStringExtra("bannerUrl");
        Log.e("NEWHOME", "获取到的Url======>" + bannerUrl);
        // JavaScript is enabled and pages may open windows on their own, with multiple windows
        // allowed.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportMultipleWindows(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        if (bannerUrl != null) {
            mWebView.loadUrl(bannerUrl);
        } else {
            mWebView.loadUrl("https://www.baidu.com/");
            // context is inherited from BaseActivity, since it is not declared in this class.
            Toast.makeText(context, "无数据展示", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView along with the activity pauses its page processing while the screen
        // is hidden.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    //监听返回键，如果有上一个网页，则返回上一个网页
    @Override
    public void onBackPressed() {
        // Back goes through the page history first, and the screen closes only when there is no
        // earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the superclass teardown.
        mWebView.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.topbar_iv_center)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
        }
    }
}
