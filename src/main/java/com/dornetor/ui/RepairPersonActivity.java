/*
 * Shows a repair person's details from stored preferences. onCreate binds the views, fills three
 * text fields from preference keys and loads a page address from the same store into the embedded
 * WebView. PreferencesUtil.init has to run before those reads. A second path, setWebView with
 * getNewContent, configures the same WebView and renders an HTML string after stretching its
 * images to the view width. Tapping the close icon finishes the activity.
 */
package com.dornetor.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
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
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RepairPersonActivity extends BaseActivity {

    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.tv88)
    TextView tv88;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv00)
    TextView tv00;
    @Bind(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @Bind(R.id.tv11)
    TextView tv11;
    @Bind(R.id.tv_jingli)
    TextView tvJingli;
    @Bind(R.id.wb_help)
    WebView wbHelp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_person);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        // Initialised before the getString calls below, which read through the same utility.
        PreferencesUtil.init(this);

        tvName.setText(PreferencesUtil.getString("repair_name"));
        tvZhiwei.setText(PreferencesUtil.getString("repair_zhiwei"));
        tvJingli.setText(PreferencesUtil.getString("repair_jingli"));

        ///////////////////////////////////////利用webview加载html页面
        WebSettings webSettings = wbHelp.getSettings();
        // JavaScript is on for the loaded page, while every form of file access, including from
        // file URLs, is turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(true);
        // The address is stored under repair_detail, next to the text values shown above.
        wbHelp.loadUrl(PreferencesUtil.getString("repair_detail"));
    }


    private void setWebView(String contents) {
        wbHelp.getSettings().setJavaScriptEnabled(true);
        wbHelp.getSettings().setBuiltInZoomControls(true);//设置使支持缩放
        wbHelp.getSettings().setDisplayZoomControls(false);//隐藏缩放图标
        wbHelp.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        wbHelp.setWebChromeClient(new WebChromeClient());
        wbHelp.setWebViewClient(new WebViewClient());
        wbHelp.getSettings().setDefaultTextEncodingName("UTF-8");
        wbHelp.getSettings().setBlockNetworkImage(false);
        wbHelp.getSettings().setTextSize(WebSettings.TextSize.SMALLER);

        // setMixedContentMode exists only from API level 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            wbHelp.getSettings().setMixedContentMode(wbHelp.getSettings().LOAD_NORMAL);
        }
        //重新调整服务器端传来的WebView文本
        wbHelp.loadDataWithBaseURL(null, getNewContent(contents),
                "text/html", "UTF-8", null);
    }

    /**
     * 重新调整服务器端传来的WebView文本
     */
    private String getNewContent(String htmltext) {
        // Jsoup builds a full document, so the result has html, head and body wrappers even when
        // the input is a fragment. For example, <img src=a.png> comes back inside a body with
        // width="100%" height="auto" on the img.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Any existing width or height is overwritten, so images scale to the view width
            // instead of overflowing it.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Reached through the binder's debounced listener; finishing returns to the previous screen.
     */
    @OnClick(R.id.topbar_iv_center)
    public void onViewClicked() {
        finish();
    }
}
