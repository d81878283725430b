/*
 * Shows the details of one training course. onCreateView binds the views and starts getdetail,
 * which sends the train and school ids saved in PreferencesUtil to the server. On a successful
 * response, the title, date, company, lesson count and student count come from the response, while
 * the logo, price and two HTML sections come from other PreferencesUtil keys. setWebView
 * configures each WebView and loads HTML that getNewContent has rewritten so that images fill the
 * width. Tapping school_rl opens SchoolDetailActivity.
 */
package com.dornetor.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.SchoolDetailBean;
import com.dornetor.ui.SchoolDetailActivity;
import com.dornetor.ui.base.BaseFragment;
import com.dornetor.util.PreferencesUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainIntroduceFragment extends BaseFragment {

    @Bind(R.id.school_title_name)
    TextView schoolTitleName;
    @Bind(R.id.school_title_price)
    TextView schoolTitlePrice;
    @Bind(R.id.school_title_time)
    TextView schoolTitleTime;
    @Bind(R.id.school_detail)
    WebView schoolDetail;
    @Bind(R.id.school_person)
    WebView schoolPerson;
    @Bind(R.id.school_icon)
    ImageView schoolIcon;
    @Bind(R.id.school_leason)
    TextView schoolLeason;
    @Bind(R.id.school_student)
    TextView schoolStudent;
    @Bind(R.id.school_rl)
    LinearLayout schoolRl;
    @Bind(R.id.company_name)
    TextView companyName;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_train_introduce;
    }

    @Override
    public void initView(View rootView) {

    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before getdetail, because its callback writes into the bound fields.
        ButterKnife.bind(this, rootView);
        // userId is an inherited field; getdetail reads it to choose the count value sent to the
        // server.
        userId = PreferencesUtil.getString("userid");
        getdetail();
        return rootView;
    }

    private void getdetail() {
        String trainId = PreferencesUtil.getString("trainId");
        String schoolId = PreferencesUtil.getString("schoolId");
        HomeIn homeIn = new HomeIn();
        homeIn.setTrainId(trainId);
        homeIn.setId(schoolId);
        // With no stored userid the count is the literal "2"; otherwise it is the user id itself.
        if (userId.isEmpty()) {
            homeIn.setCount("2");
        } else {
            homeIn.setCount(userId);
        }
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The serialized HomeIn is the entire request body, sent with a text/html media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<SchoolDetailBean> call = apiService.getJoinCompanyListDetail(body);
        call.enqueue(new Callback<SchoolDetailBean>() {
            @Override
            public void onResponse(Call<SchoolDetailBean> call, Response<SchoolDetailBean> response) {
                // The callback can arrive after onDestroyView has unbound the views or after the
                // fragment has detached. unbind nulls all bound fields together, so checking
                // schoolTitleName covers the others.
                if (schoolTitleName == null || getActivity() == null) {
                    return;
                }
                // A null body or any result other than SUCCESS leaves the views unchanged.
                if (response.body() != null && response.body().getResult().toString().equals("SUCCESS")) {
                    Glide.with(getActivity()).load(PreferencesUtil.getString("school_logo"))
                            .placeholder(R.mipmap.ic_zhanwei)
                            .error(R.mipmap.ic_zhanwei)
                            .dontAnimate()
                            .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 24, 0))
                            .crossFade()
                            .into(new SimpleTarget<GlideDrawable>(){

                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if (schoolIcon != null) {
                                        schoolIcon.setImageDrawable(resource);
                                    }
                                }
                            });
                    schoolTitleName.setText(response.body().getData().getTitle());
                    // The price comes from PreferencesUtil, not from the response, and is prefixed
                    // with the yuan sign.
                    schoolTitlePrice.setText("¥" + PreferencesUtil.getString("school_moneyScope"));
                    schoolTitleTime.setText(response.body().getData().getCompanyDate());
                    companyName.setText(response.body().getData().getCompanyName());
                    // Appending "" produces a String, so setText takes the CharSequence overload
                    // rather than the resource-id one.
                    schoolLeason.setText(response.body().getData().getTime() + "");
                    schoolStudent.setText(response.body().getData().getCount() + "人");
                    // The HTML for both WebViews comes from PreferencesUtil; the response only
                    // decides whether it is shown.
                    String url = PreferencesUtil.getString("train_detail");
                    setWebView(url, schoolDetail);
                    setWebView(PreferencesUtil.getString("train_targetuser"),schoolPerson);
                }
            }

            @Override
            public void onFailure(Call<SchoolDetailBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    private void setWebView(String content, WebView view) {
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        view.setScrollBarStyle(0);
        view.setWebChromeClient(new WebChromeClient());
        view.setWebViewClient(new WebViewClient());
        view.getSettings().setDefaultTextEncodingName("UTF-8");
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // setMixedContentMode exists only from API 21, so older versions keep their default
        // handling of mixed content.
        if (Build.VERSION.SDK_INT >= 21) {
            view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // A null base URL makes the WebView load the rewritten HTML as about:blank.
        view.loadDataWithBaseURL(null, getNewContent(content), "text/html", "UTF-8", null);
    }

    private String getNewContent(String htmltext) {
        // Jsoup wraps a fragment in html, head and body tags, so the returned string is a full
        // document even when the stored content is only a fragment.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Existing width and height attributes are replaced on every img; for example,
            // width="800" height="600" becomes width="100%" height="auto".
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.school_rl)
    public void onViewClicked() {
        // Reached through the debounced listener that binding attaches to school_rl; the Intent
        // carries no extras.
        Intent intent = new Intent(getActivity(), SchoolDetailActivity.class);
        startActivity(intent);
    }
}
