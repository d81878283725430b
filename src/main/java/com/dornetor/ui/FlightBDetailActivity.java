/*
 * Shows one web page in a WebView, chosen by the intent's "type" extra. "share_ewm" loads the
 * activity rules page and sets the title; any other value, or no extra, loads the integral page.
 * Taps on links inside the page load nothing, and the top-left icon closes the screen.
 */
package com.dornetor.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

public class FlightBDetailActivity extends BaseActivity {


    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.wb_help)
    WebView wbHelp;
    HomeIn homeIn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flightb_detail);
        ButterKnife.bind(this);
        PreferencesUtil.init(FlightBDetailActivity.this);
        userId = PreferencesUtil.getString("userid");

        // Settings are applied before loadUrl, so the first load already runs with JavaScript,
        // file access and zoom controls.
        WebSettings settings = wbHelp.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        wbHelp.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links inside the page are not followed
                return true;
            }
        });
        // TextUtils.equals accepts a null extra, so a missing "type" falls to the else branch
        // without throwing.
        if (TextUtils.equals("share_ewm", getIntent().getStringExtra("type"))) {
            topbarTvTitle.setText("活动规则");
            // Both URLs are built on Api.BASEURL, so the pages come from the same host as the API
            // calls.
            wbHelp.loadUrl(Api.BASEURL + "f/meibang/mbfxExplanation/activityRules");
        } else {
            // The title is left as the layout sets it on this path.
            wbHelp.loadUrl(Api.BASEURL + "f/meibang/mbfxExplanation/integral");
        }

    }


    @OnClick(R.id.topbar_iv_center)
    public void onViewClicked(View view) {
        // Only the back icon is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
        }
    }
}
