/*
 * Fetches the training detail once, when the view is first built, and shows its catalogue HTML in
 * a WebView. BaseFragment calls initView only on the first onCreateView, so a recreated view does
 * not fetch again. The request takes the trainId and schoolId preferences that SchoolActivity
 * writes on a tap.
 */
package com.dornetor.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.SchoolDetailBean;
import com.dornetor.ui.base.BaseFragment;
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "目录" tab of TrainDetailActivity: the course catalogue (HTML) of the training chosen through the
 * "trainId" and "schoolId" preferences.
 */
public class DirectoryFragment extends BaseFragment {

    WebView directoryWeb;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_directory;
    }

    @Override
    public void initView(View rootView) {
        directoryWeb = (WebView) rootView.findViewById(R.id.directory_web);
        getdetail();
    }

    private void getdetail() {
        HomeIn homeIn = new HomeIn();
        homeIn.setTrainId(PreferencesUtil.getString("trainId"));
        homeIn.setId(PreferencesUtil.getString("schoolId"));
        // count carries the user id, or "2" when the stored user id is empty.
        homeIn.setCount(userId.isEmpty() ? "2" : userId);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), new Gson().toJson(homeIn));
        Call<SchoolDetailBean> call = Api.getInstance().create(ApiService.class).getJoinCompanyListDetail(body);
        call.enqueue(new Callback<SchoolDetailBean>() {
            @Override
            public void onResponse(Call<SchoolDetailBean> call, Response<SchoolDetailBean> response) {
                // The WebView check lets a reply that arrives late do nothing. A null catalogue
                // shows an empty page.
                if (response.body() != null && "SUCCESS".equals(response.body().getResult()) && directoryWeb != null) {
                    String html = response.body().getData().getMuLu();
                    // With a null base URL, relative links in the HTML are not resolved against
                    // any site.
                    directoryWeb.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
                }
            }

            // On failure, the page stays empty and no message is shown.
            @Override
            public void onFailure(Call<SchoolDetailBean> call, Throwable t) {
            }
        });
    }
}
