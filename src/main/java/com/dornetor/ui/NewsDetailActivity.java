/*
 * Shows one news article in a WebView, with a top bar to close it, share it, and add it to or
 * remove it from the user's favourites. The article's title, url, icon, id, category and favourite
 * state are all read from PreferencesUtil, so the previous screen must store those keys before
 * starting this one. The favourite state lives in isColl and the button image. The no-argument
 * click handler reads isColl to choose between getCollect and getDelCollection, and each request's
 * success callback flips isColl and the image. Sharing and favouriting both need a stored user id
 * and otherwise send the user to NewsLoginActivity.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.util.ToastUtil;
import com.dornetor.widgit.dialog.ShareDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

//**********资讯详情*****************//
public class NewsDetailActivity extends BaseActivity {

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
    @Bind(R.id.tv_collect)
    ImageView tvCollect;
    String title;
    String url;
    String image;
    /**
     * Boxed so it can stay null when the stored favourite state is neither "0" nor "1". The
     * favourite click treats null the same as false.
     */
    private Boolean isColl;
    HomeIn homeIn;
    String scollectionstate;
    /**
     * Category label shown in the top bar title and also passed to ShareDialog.
     */
    String content;
    ShareDialog shareDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        // PreferencesUtil is initialised with this context before any of the getString calls
        // below.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");//用户id
        title = PreferencesUtil.getString("newstitle");//文章标题
        url = PreferencesUtil.getString("newsurl");//文章地址
        image = PreferencesUtil.getString("newsimage");//文章图标
        scollectionstate = PreferencesUtil.getString("newscollectionstate");//收藏状态
        // For example, a stored state of "1" shows the filled icon and sets isColl to true, so the
        // next tap on the button removes the favourite.
        if (scollectionstate.equals("0")) {
            tvCollect.setImageResource(R.drawable.ic_collect_normal);
            isColl = false;
        } else if (scollectionstate.equals("1")) {
            tvCollect.setImageResource(R.mipmap.ic_collect_slices);
            isColl = true;
        }
        // Types "1" and "4" share one label and "2" gets its own. Any other value falls through to
        // the last label.
        if(PreferencesUtil.getString("newstype").equals("1")||PreferencesUtil.getString("newstype").equals("4")){
            topbarTvTitle.setText("行业资讯");
            content="行业资讯";
        }else if(PreferencesUtil.getString("newstype").equals("2")){
            topbarTvTitle.setText("政策法规");
            content="政策法规";
        }else{
            topbarTvTitle.setText("航空展会");
            content="航空展会";
        }

        // The selected state follows a looser rule than the image above: any value other than "0"
        // marks the button selected. It is not changed again when a favourite request succeeds.
        if (PreferencesUtil.getString("newscollectionstate").equals("0")) {//0:未收藏 1:已收藏
            tvCollect.setSelected(false);//设置按钮是否为选中状态
        } else {
            tvCollect.setSelected(true);
        }
        WebSettings webSettings = wbHelp.getSettings(); // 获得设置属性.
        // JavaScript is enabled so the article page's scripts run inside the WebView.
        webSettings.setJavaScriptEnabled(true); // 让WebView支持JavaScript脚本.
        webSettings.setAllowFileAccess(true); // 设置可以访问文件.
        webSettings.setBuiltInZoomControls(true); // 支持缩放.
        // Reads the url key again rather than using the url field; both hold the same stored
        // value.
        wbHelp.loadUrl(PreferencesUtil.getString("newsurl"));
    }


    /**
     * Handles the close and share buttons; the favourite button has its own no-argument handler
     * below.
     */
    @OnClick({R.id.topbar_iv_center, R.id.topbar_tv_titlea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center://关闭
                finish();
                break;
            case R.id.topbar_tv_titlea://分享
                // 请先登录再进行其他操作
                userId = PreferencesUtil.getString("userid");
                if (userId.isEmpty() == true) {
                    PreferencesUtil.putString("islogin", "1");
                    PreferencesUtil.commit();
                    Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, NewsLoginActivity.class));
                } else {
                    // Html.fromHtml strips markup from the stored title, and concatenating the
                    // empty string turns the Spanned result into a plain String. The category
                    // label, url and icon are passed along with the code "6".
                    shareDialog = new ShareDialog(this,"6", Html.fromHtml(title)+"", content , url,image);
                    Window window = shareDialog.getWindow();
                    WindowManager m = getWindowManager();
                    Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                    android.view.WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参值
                    // The dialog window is stretched to the full display width and pinned to the
                    // bottom before show is called, so it appears along the bottom edge of the
                    // screen.
                    p.width = d.getWidth();    //宽度占屏幕宽度
                    window.setAttributes(p);
                    window.setGravity(Gravity.BOTTOM);

                    //设置动画
                    window.setWindowAnimations(R.style.mystyle);
                    shareDialog.show();
                }
                break;
        }
    }

    //添加收藏接口
    public void getCollect() {
        //调用接口
        mLoadingDialog.show();
        // Builds the request body from three values: type "4", the user id (or "0" when none is
        // stored) and the stored article id as the collection id. getDelCollection builds the same
        // body; only the endpoint differs.
        this.homeIn = new HomeIn();
        homeIn.setType("4");
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCollectionId(PreferencesUtil.getString("newsid"));
        Gson gson = new Gson();
        String json = gson.toJson(homeIn);
        //请求发起的Call回调
        ApiService mService = Api.getInstance().create(ApiService.class);
        // The Gson JSON is wrapped in a request body labelled as UTF-8 text/html.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Call<HomeBean> retrofitCall = mService.getCollect(requestBody);
        // enqueue runs the call asynchronously. The loading dialog shown above is dismissed in
        // every branch of both callbacks.
        retrofitCall.enqueue(new retrofit2.Callback<HomeBean>() {

            @Override
            public void onResponse(Call<HomeBean> call, retrofit2.Response<HomeBean> response) {
                // A response without a body, such as one with a non-2xx HTTP status, only closes
                // the dialog and shows no message to the user.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    String result = response.body().getResult().toString();
                    // Only the exact string SUCCESS counts. Any other result leaves isColl
                    // unchanged and shows the network-error toast.
                    if (result.equals("SUCCESS")) {
                        isColl = true;
                        tvCollect.setImageResource(R.mipmap.ic_collect_slices);
                        ToastUtil.showShort(NewsDetailActivity.this, "已收藏");
                        mLoadingDialog.dismiss();
                    } else {
                        mLoadingDialog.dismiss();
                        ToastUtil.showShort(NewsDetailActivity.this, "网络异常");
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                String error = t.toString();
                mLoadingDialog.dismiss();
                ToastUtil.showShort(NewsDetailActivity.this, "网络异常");
            }
        });
    }

    //取消收藏接口
    public void getDelCollection() {
        //调用接口
        mLoadingDialog.show();
        // Same request body as getCollect, sent to the delete endpoint instead.
        this.homeIn = new HomeIn();
        homeIn.setType("4");
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setCollectionId(PreferencesUtil.getString("newsid"));
        Gson gson = new Gson();
        String json = gson.toJson(homeIn);
        //请求发起的Call回调
        ApiService mService = Api.getInstance().create(ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Call<HomeBean> retrofitCall = mService.getDelCollection(requestBody);
        retrofitCall.enqueue(new retrofit2.Callback<HomeBean>() {

            @Override
            public void onResponse(Call<HomeBean> call, retrofit2.Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    String result = response.body().getResult().toString();
                    // On success isColl becomes false and the outline icon returns, so the next
                    // tap adds the favourite again.
                    if (result.equals("SUCCESS")) {
                        ToastUtil.showShort(NewsDetailActivity.this, "取消收藏");
                        isColl = false;
                        tvCollect.setImageResource(R.drawable.ic_collect_normal);
                        PreferencesUtil.commit();
                        mLoadingDialog.dismiss();
                    } else {
                        mLoadingDialog.dismiss();
                        ToastUtil.showShort(NewsDetailActivity.this, "网络异常");
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                String error = t.toString();
                mLoadingDialog.dismiss();
                ToastUtil.showShort(NewsDetailActivity.this, "网络异常");
            }
        });
    }

    /**
     * Toggles the favourite after the same login check that sharing uses. The new state only takes
     * effect when the server's callback reports SUCCESS.
     */
    @OnClick(R.id.tv_collect)
    public void onViewClicked() {
        userId = PreferencesUtil.getString("userid");
        if (userId.isEmpty() == true) {
            PreferencesUtil.putString("islogin", "1");
            PreferencesUtil.commit();
            Toast.makeText(this, "请先登录再进行其他操作", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(NewsDetailActivity.this, NewsLoginActivity.class));
        } else {
            //没收藏
            if (isColl == null || !isColl) {
                getCollect();
            } //已收藏
            else if (isColl) {
                getDelCollection();
            }
        }

    }
}
