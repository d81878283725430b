/*
 * Shows an explanation web page in a WebView under a top bar whose center icon closes the screen.
 * onCreate binds the views and enables JavaScript, file access and zoom controls before loading a
 * fixed path on Api.BASEURL, so the page loads with those settings already applied.
 */
package com.dornetor.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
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

public class PersonDetailActivity extends BaseActivity {
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.wb_help)
    WebView wbHelp;
    HomeIn homeIn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_detail);
        ButterKnife.bind(this);
        WebSettings webSettings = wbHelp.getSettings();// 设置WebView的一些属性
        webSettings.setJavaScriptEnabled(true);// 支持js
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        // The address is Api.BASEURL followed directly by the path, so BASEURL must end with a
        // slash for the URL to be well formed.
        wbHelp.loadUrl(Api.BASEURL+"f/meibang/mbfxExplanation/ticketsExplanation");
    }

    /**
     * Only topbar_iv_center is routed here, so the switch has a single case, which finishes the
     * activity.
     */
    @OnClick(R.id.topbar_iv_center)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
        }
    }
}
