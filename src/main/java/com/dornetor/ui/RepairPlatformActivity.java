/*
 * Hosts a web page in a WebView. onCreate binds the view, and initWeb configures it, installs a
 * client that sends tel: links to the dialer and keeps other links in the view, then loads
 * PLATFORM_URL. The back key moves through the WebView's history before it leaves the activity.
 * onDestroy empties, detaches and destroys the WebView.
 */
package com.dornetor.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dornetor.R;
import com.dornetor.ui.base.BaseActivity;
import com.sina.weibo.sdk.net.NetStateManager;

public class RepairPlatformActivity extends BaseActivity {
    /**
     * Read once when the class loads; a system property of that name replaces the default address.
     */
    public static String PLATFORM_URL = System.getProperty("dornetor.repairurl", "http://203.0.113.10:3000/");

    @Bind(R.id.platformWb)
    WebView platformWb;

    /**
     * Marked for API 17 because initWeb calls setMediaPlaybackRequiresUserGesture, which was added
     * at that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_platform);
        ButterKnife.bind(this);

        initWeb();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean r = false;
        // Back moves through page history while there is any; otherwise the activity's default key
        // handling runs, which normally closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && platformWb.canGoBack()) {
            platformWb.goBack();
            r = true;
        } else {
            r = super.onKeyDown(keyCode, event);
        }
        return r;
    }

    @Override
    protected void onDestroy() {
        // The check matters because this method nulls the field.
        if (platformWb != null) {
            // The view shows an empty page and loses its history, then is removed from its parent
            // before destroy so it can be released. Nulling the field keeps later code from
            // touching the destroyed view.
            platformWb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            platformWb.clearHistory();
            ((ViewGroup) platformWb.getParent()).removeView(platformWb);
            platformWb.destroy();
            platformWb = null;
        }
        super.onDestroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initWeb() {
        WebSettings webSettings = platformWb.getSettings();
        // Popups may open without a tap, a wide viewport with overview mode fits content to the
        // screen, DOM storage and the app cache are on, and media may autoplay without a gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        if (Build.VERSION.SDK_INT >= 21)
            webSettings.setMixedContentMode(WebSettings.LOAD_NORMAL);
        // Online, the cache is skipped so the latest page loads. Offline, cached copies are used,
        // and the network is tried only when nothing is cached.
        if (NetStateManager.isNetworkConnected(context)) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else{
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        platformWb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links start a view intent, which the system hands to a dialer with the
                // number; every other URL loads in the same view. Returning true marks the URL as
                // handled by this code.
                if(url.startsWith("tel:")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        platformWb.loadUrl(PLATFORM_URL);
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This variant loads the URL in the view first, even a tel: one, and then also starts
            // the dialer intent for tel: links.
            view.loadUrl(url);
            //如果url是tel截取tel并跳入拨号页面
            if(url.startsWith("tel:")){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
            return true;
        }
    }
}
