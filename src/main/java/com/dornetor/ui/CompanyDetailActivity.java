/*
 * Shows one company's detail page. onCreate reads the company id from preferences, posts it as
 * JSON to the detail endpoint and, on a SUCCESS result, fills the images, the text rows and three
 * HTML sections shown in WebViews. The three sections sit inside a sticky scroll view. Its scroll
 * listener and the three tab clicks both go through setcolor, which highlights one tab by text
 * color and underline. Tapping the address offers navigation in an installed map app, built from
 * the displayed address, and tapping the phone row opens a dialog that dials the number saved from
 * the response.
 */
package com.dornetor.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.CompanyDetailBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.view.StickyScrollView;
import com.dornetor.view.TelDialog;

import java.net.URISyntaxException;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Response;

public class CompanyDetailActivity extends BaseActivity {


    @Bind(R.id.title_image)
    ImageView titleImage;
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.company_icon)
    ImageView companyIcon;
    @Bind(R.id.company_name)
    TextView companyName;
    @Bind(R.id.company_contact)
    TextView companyContact;
    @Bind(R.id.company_morecontact)
    TextView companyMorecontact;
    @Bind(R.id.company_address)
    TextView companyAddress;
    @Bind(R.id.company_addressll)
    LinearLayout companyAddressll;
    @Bind(R.id.company_tel)
    TextView companyTel;
    @Bind(R.id.company_telll)
    LinearLayout companyTelll;
    @Bind(R.id.zhinantext)
    TextView zhinantext;
    @Bind(R.id.zhinanline)
    View zhinanline;
    @Bind(R.id.company_zhinan)
    LinearLayout companyZhinan;
    @Bind(R.id.tesetext)
    TextView tesetext;
    @Bind(R.id.teseline)
    View teseline;
    @Bind(R.id.company_tese)
    LinearLayout companyTese;
    @Bind(R.id.jiaotongtext)
    TextView jiaotongtext;
    @Bind(R.id.jiaotongline)
    View jiaotongline;
    @Bind(R.id.company_jiaotong)
    LinearLayout companyJiaotong;
    @Bind(R.id.zhinanweb)
    WebView zhinanweb;
    @Bind(R.id.teseweb)
    WebView teseweb;
    @Bind(R.id.jiaotongweb)
    WebView jiaotongweb;
    @Bind(R.id.stickyscrollview)
    StickyScrollView stickyscrollview;
    /**
     * Used only as the request object. Just its id is set before serialization, and the response
     * arrives as a separate CompanyDetailBean.
     */
    CompanyDetailBean companyDetailBean;

    /**
     * True while the contact text is expanded; toggled by taps on company_morecontact. It is boxed
     * but starts as false, so unboxing it in the if never meets null.
     */
    Boolean isMore = false;
    @Bind(R.id.zhinanscroll)
    LinearLayout zhinanscroll;
    @Bind(R.id.tesescroll)
    TextView tesescroll;
    @Bind(R.id.jiaotongscroll)
    TextView jiaotongscroll;

    /**
     * Empty until onCreate replaces it with whatever PreferencesUtil returns, and that value is
     * sent unchanged.
     */
    String companyId = "";
    /**
     * Set only from a successful response. Before that, or after a failure, the dial dialog shows
     * and dials an empty number.
     */
    String tel="";
    /**
     * Rebuilt on each tap of the phone row. It is kept as a field so the button callbacks can
     * dismiss the current instance.
     */
    TelDialog telDialog;

    /**
     * The order of steps matters here. The layout must be set before ButterKnife.bind, and bind
     * must run before getCompanyDetail, setcolor and the listener, which all touch bound views.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        ButterKnife.bind(this);
        companyId = PreferencesUtil.getString("company_id");
        getCompanyDetail();
        // Highlights the first tab before any scroll event arrives; the request above runs
        // asynchronously and does not change the tabs.
        setcolor(0);

        stickyscrollview.addScrollChangeListener(new StickyScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                // A branch matches while the top offset t lies between a section header's top and
                // its WebView's top. For example, with zhinanscroll at 600 and zhinanweb at 650, t
                // = 620 selects tab 0. Offsets inside a WebView match no branch, so the tab
                // highlighted last stays highlighted.
                if (t >= zhinanscroll.getTop() && t < zhinanweb.getTop()) {
                    Log.e("COMPANYDETAIL", "公司指南");
                    setcolor(0);
                } else if (t >= tesescroll.getTop() && t < teseweb.getTop()) {
                    Log.e("COMPANYDETAIL", "特色景点");
                    setcolor(1);
                } else if (t >= jiaotongscroll.getTop() && t < jiaotongweb.getTop()) {
                    Log.e("COMPANYDETAIL", "交通信息");
                    setcolor(2);
                }
            }
        });
    }

    /**
     * Shows the loading dialog, serializes a bean that holds only the id, and enqueues the
     * request. On Android, Retrofit delivers both callbacks on the main thread, so they can touch
     * views directly, and each callback dismisses the dialog.
     */
    private void getCompanyDetail() {
        mLoadingDialog.show();
        companyDetailBean = new CompanyDetailBean();
        companyDetailBean.setId(companyId);
        Gson gson = new Gson();
        String route = gson.toJson(companyDetailBean);
        ApiService api = Api.getInstance().create(ApiService.class);
        // The body carries JSON text but is labeled with the text/html media type and the UTF-8
        // charset.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<CompanyDetailBean> call = api.selectCompanyDetailById(body);
        call.enqueue(new retrofit2.Callback<CompanyDetailBean>() {
            @Override
            public void onResponse(Call<CompanyDetailBean> call, Response<CompanyDetailBean> response) {
                // A null body, as with a non-2xx status, or any result other than SUCCESS leaves
                // the page unfilled but still reaches the dismiss below. The code assumes
                // getResult is non-null when a body exists.
                if (response.body() != null) {
                    if (response.body().getResult().equals("SUCCESS")) {
                        // The header image is center-cropped. The placeholder is also the error
                        // image, so a bad or missing URL keeps showing it.
                        Glide.with((Context) context).load(response.body().getData().getCompanyImg()).centerCrop()
                                .placeholder(R.mipmap.ic_zhanwei)
                                .error(R.mipmap.ic_zhanwei)
                                .dontAnimate()
                                .into(titleImage);
                        // The logo is center-cropped first and then rounded with a 16 px radius
                        // and no margin.
                        Glide.with((Context) context).load(response.body().getData().getLogo()).centerCrop()
                                .bitmapTransform(new CenterCrop(context),
                                        new RoundedCornersTransformation(context, 16, 0))
                                .placeholder(R.mipmap.ic_zhanwei)
                                .error(R.mipmap.ic_zhanwei)
                                .dontAnimate()
                                .into(companyIcon);
                        companyName.setText(response.body().getData().getCompanyName());
                        companyAddress.setText(response.body().getData().getCompanyAddr());
                        companyContact.setText(response.body().getData().getCompanyDetail());
                        // The tel row displays the service time, not the number. The number is
                        // kept in tel for the dial dialog.
                        companyTel.setText(response.body().getData().getServiceTime());
                        tel=response.body().getData().getCompanyTel();
                        // Each HTML section goes into its own WebView; null content becomes an
                        // empty page through getNewContent.
                        setWebView(response.body().getData().getCompanyFingerpost(), zhinanweb);
                        setWebView(response.body().getData().getSpecialScenic(), teseweb);
                        setWebView(response.body().getData().getRoutePlanning(), jiaotongweb);
                    }
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<CompanyDetailBean> call, Throwable t) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Enables JavaScript and pinch zoom with the on-screen zoom buttons hidden, then loads the
     * processed HTML with a null base URL, so relative links and image paths have nothing to
     * resolve against. Setting a plain WebViewClient makes clicked links load inside this WebView
     * rather than in an external browser.
     */
    private void setWebView(String content, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // 滚动条覆盖在内容之上
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());


        webView.getSettings().setDefaultTextEncodingName("UTF-8");                      //页面内容设置编码
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // Mixed-content mode can only be set from API 21, so older versions skip this line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.loadDataWithBaseURL(null, getNewContent(content), "text/html", "UTF-8", null);
    }

    /**
     * Parses the HTML with Jsoup, treating null as an empty string, and sets width 100% and height
     * auto on every img so images scale to the WebView width. For example, an img with width 800
     * becomes width "100%" with height "auto". It returns the whole document, including the html,
     * head and body wrappers that Jsoup adds.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext == null ? "" : htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * 高德地图
     */
    public void invokingGD() {
        // Removes the label prefix from the displayed address so only the address itself is used
        // as the search keyword.
        String name=companyAddress.getText().toString().replace("服务地址：","");
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("androidamap://navi?sourceApplication=" + "飞行邦"
                        + "&lat=" + "" + "&dev=" + 0));
        intent.setPackage("com.autonavi.minimap");

        // setData replaces the navi URI given to the constructor, so only this keyword search is
        // sent. setPackage limits the intent to that one app.
        intent.setData(Uri.parse("androidamap://poi?sourceApplication=softname&keywords=" + Uri.encode(name)));//关键
        // When the package is not installed, only a toast is shown and nothing is started.
        if (isInstallByread("com.autonavi.minimap")) {
            startActivity(intent);
            Log.e("GasStation", "高德地图客户端已经安装");
        } else {
            Toast.makeText(this, "没有安装高德地图客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 百度地图
     */
    public void invokingBD() {
        String name=companyAddress.getText().toString().replace("服务地址：","");
        Intent intent = null;
        try {
            // The origin is coordinates 0,0 labelled as the current location, the address is the
            // destination and the mode is driving. Intent.getIntent reads the scheme and package
            // from the #Intent fragment.
            String uri = "intent://map/direction?origin=" +
                    "latlng:" + 0 + "," + 0 + "|name:" + "我的位置" +
                    "&destination=" + Uri.encode(name) +
                    "&mode=driving" +
                    "&region=city&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
            intent = Intent.getIntent(uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (isInstallByread("com.baidu.BaiduMap")) {
            startActivity(intent);
            Log.e("GasStation", "百度地图客户端已经安装");
        } else {
            Toast.makeText(this, "没有安装百度地图客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断地图客户端
     */
    private boolean isInstallByread(String packagename) {
        try {
            getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Gives the chosen tab blue_btn text and underline, and the other two black3333 text with a
     * white underline. Any index outside 0 to 2 falls to default, which matches case 0.
     */
    private void setcolor(int i) {
        switch (i) {
            case 0:
                zhinantext.setTextColor(getResources().getColor(R.color.blue_btn));
                zhinanline.setBackgroundColor(getResources().getColor(R.color.blue_btn));
                tesetext.setTextColor(getResources().getColor(R.color.black3333));
                teseline.setBackgroundColor(getResources().getColor(R.color.white));
                jiaotongtext.setTextColor(getResources().getColor(R.color.black3333));
                jiaotongline.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case 1:
                zhinantext.setTextColor(getResources().getColor(R.color.black3333));
                zhinanline.setBackgroundColor(getResources().getColor(R.color.white));
                tesetext.setTextColor(getResources().getColor(R.color.blue_btn));
                teseline.setBackgroundColor(getResources().getColor(R.color.blue_btn));
                jiaotongtext.setTextColor(getResources().getColor(R.color.black3333));
                jiaotongline.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case 2:
                zhinantext.setTextColor(getResources().getColor(R.color.black3333));
                zhinanline.setBackgroundColor(getResources().getColor(R.color.white));
                tesetext.setTextColor(getResources().getColor(R.color.black3333));
                teseline.setBackgroundColor(getResources().getColor(R.color.white));
                jiaotongtext.setTextColor(getResources().getColor(R.color.blue_btn));
                jiaotongline.setBackgroundColor(getResources().getColor(R.color.blue_btn));
                break;
            default:
                zhinantext.setTextColor(getResources().getColor(R.color.blue_btn));
                zhinanline.setBackgroundColor(getResources().getColor(R.color.blue_btn));
                tesetext.setTextColor(getResources().getColor(R.color.black3333));
                teseline.setBackgroundColor(getResources().getColor(R.color.white));
                jiaotongtext.setTextColor(getResources().getColor(R.color.black3333));
                jiaotongline.setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Single handler for the eight ids in the annotation; it picks the action by view id.
     */
    @OnClick({R.id.title_back, R.id.company_morecontact, R.id.company_addressll, R.id.company_telll, R.id.company_zhinan, R.id.company_tese, R.id.company_jiaotong, R.id.title_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.company_morecontact:
                // Switches between two ellipsized lines and up to ten lines with no ellipsis;
                // isMore flips on each tap.
                if (isMore) {
                    companyContact.setMaxLines(2);
                    companyContact.setEllipsize(TextUtils.TruncateAt.END);
                    isMore = false;
                } else {
                    companyContact.setMaxLines(10);
                    companyContact.setEllipsize(null);
                    isMore = true;
                }

                break;
            case R.id.company_addressll:
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"百度导航", "高德导航"},
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // which is the index of the tapped item, so 0 (the first
                                        // entry) calls invokingBD and any other index calls
                                        // invokingGD.
                                        if (which == 0) {
                                            invokingBD();
                                        } else {
                                            invokingGD();
                                        }

                                    }
                                }).show();
                break;
            case R.id.company_telll:
                // A new dialog is built on each tap and reads tel at that moment. ACTION_DIAL only
                // opens the dialer with the number filled in, so no call permission is needed.
                telDialog = new TelDialog(this);
                telDialog.setTitle("联系电话");
                telDialog.setMessage(tel);
                telDialog.setYesOnclickListener("拨打", new TelDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + tel));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        telDialog.dismiss();
                    }
                });
                telDialog.setNoOnclickListener("取消", new TelDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        telDialog.dismiss();
                    }
                });
                telDialog.show();
                break;
            case R.id.company_zhinan:
                setcolor(0);
                // The target offset is read at click time, and scrollTo is posted so it runs on a
                // later pass of the message loop. Scrolling to zhinanscroll's top then makes the
                // scroll listener select tab 0 again, which agrees with the setcolor call above.
                final int zhinan = zhinanscroll.getTop();
                stickyscrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        stickyscrollview.scrollTo(0, zhinan);
                    }
                });
                break;
            case R.id.company_tese:
                setcolor(1);
                // Same pattern for the second section: the header's top becomes the scroll offset,
                // and the listener then selects tab 1.
                final int tese = tesescroll.getTop();
                stickyscrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        stickyscrollview.scrollTo(0, tese);
                    }
                });
                break;
            case R.id.company_jiaotong:

                setcolor(2);
                // Same pattern for the third section, which the listener maps to tab 2.
                final int jiaotong = jiaotongscroll.getTop();
                stickyscrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        stickyscrollview.scrollTo(0, jiaotong);
                    }
                });
                break;
            default:
                break;
        }
    }


}
