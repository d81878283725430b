/*
 * Collects a training sign-up form and posts it as an order, then hands over to the payment
 * screen. onCreate binds the views, reads the user id, explanation text and training id from
 * preferences, and loads a notice page into the embedded WebView. A tap on the type selector opens
 * a bottom dialog whose choice is written into newtrainTypetext. A tap on submit runs checked(),
 * which copies the form into fields and reports the first empty one; only if every field is filled
 * does getTrainOrder send them and, on a SUCCESS result, store the order id and open
 * TrainPayActivity.
 */
package com.dornetor.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dornetor.widgit.MyGridView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class TrainSubmitActivity extends BaseActivity {

    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.tv00)
    TextView tv00;
    @Bind(R.id.textView26)
    TextView textView26;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.textView27)
    TextView textView27;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.textView28)
    TextView textView28;
    @Bind(R.id.et_location)
    EditText etLocation;
    @Bind(R.id.et_description)
    EditText etDescription;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_shuoming)
    TextView tvShuoming;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv66)
    TextView tv66;
    @Bind(R.id.wb_help)
    WebView wbHelp;
    @Bind(R.id.rl_jieshao)
    LinearLayout rlJieshao;
    @Bind(R.id.newtrain_typetext)
    TextView newtrainTypetext;
    @Bind(R.id.newtrain_typesel)
    TextView newtrainTypesel;
    /**
     * Read once in onCreate and sent unchanged with every submission.
     */
    private String trainId;
    HomeIn homeIn;
    /**
     * These five values are written by checked() and read by getTrainOrder, so checked() has to
     * run first for them to hold the current form contents.
     */
    String licenseType;
    String name;
    String phone;
    String address;
    String idCard;
    private String[] mVals = {"直升机私照", "直升机商照", "固定翼私照", "固定翼商照"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_submit);
        ButterKnife.bind(this);
        // The preferences helper is initialised before the reads below, which depend on it.
        PreferencesUtil.init(this);
        // userId is inherited from BaseActivity; when it comes back empty, getTrainOrder sends "0"
        // instead.
        userId = PreferencesUtil.getString("userid");
        // The explanation text is whatever was stored under "explanation" earlier; this screen
        // only displays it.
        tvShuoming.setText(PreferencesUtil.getString("explanation"));
        trainId = PreferencesUtil.getString("trainId");

        WebSettings settings = wbHelp.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setAllowFileAccess(true);


        settings.setBuiltInZoomControls(true);

        wbHelp.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link followed inside the notice page loads in this same WebView, and
                // returning true tells the WebView the navigation was handled here.
                view.loadUrl(url);
                return true;
            }
        });
        // The notice page URL is built from the API base address, so it follows whatever server
        // Api points at.
        wbHelp.loadUrl(Api.BASEURL + "f/meibang/mbfxExplanation/trainNotice");
    }


    //检测格式
    public boolean checked() {
        // Returns true only when licence type, name, phone, address and id number are all
        // non-empty. The description field is not checked, so remarks may be empty.
        boolean b = false;
        licenseType = newtrainTypetext.getText().toString();
        name = etName.getText().toString();
        phone = etPhone.getText().toString();
        address = etLocation.getText().toString();
        idCard = etCode.getText().toString();
        // Checks run in form order and only the first empty field is reported. The licence type
        // gets a fixed message because it is set from the dialog, while the text fields use their
        // own hint as the prompt; for example, an empty phone with everything else filled shows
        // etPhone's hint.
        if (TextUtils.isEmpty(licenseType)) {
            Toast.makeText(TrainSubmitActivity.this, "请选择执照类型", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(name)) {
            Toast.makeText(TrainSubmitActivity.this, etName.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(phone)) {
            Toast.makeText(TrainSubmitActivity.this, etPhone.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(address)) {
            Toast.makeText(TrainSubmitActivity.this, etLocation.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(idCard)) {
            Toast.makeText(TrainSubmitActivity.this, etCode.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else {
            b = true;
        }
        return b;
    }

    /**
     * One handler serves all three clickable views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.topbar_iv_center, R.id.tv_submit, R.id.newtrain_typesel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.tv_submit:
                // Validation gates the request, so nothing is sent and the loading dialog never
                // appears while a field is empty.
                if (checked()) {
                    getTrainOrder();
                }
                break;
            case R.id.newtrain_typesel:
                showBottomDialog();
                break;
        }
    }

    /**
     * Assumes checked() has just refreshed licenseType, name, phone, address and idCard from the
     * form.
     */
    private void getTrainOrder() {
        // Each outcome in the callbacks below dismisses this loading dialog.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // A missing login is sent as user id "0" rather than an empty string.
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setTrainId(trainId);
        homeIn.setType(licenseType);
        homeIn.setContact(name);
        homeIn.setContactAddress(address);
        homeIn.setContactNumber(phone);
        homeIn.setContactIdCard(idCard);
        homeIn.setRemarks(etDescription.getText().toString());
        Gson gson = new Gson();
        // Gson serialises the HomeIn object to a JSON string, which becomes the raw request body.
        String BodyStr = gson.toJson(homeIn);
        // 得到接口service对象
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON text goes out with a text/html UTF-8 media type, so the server receives it as
        // an untyped text body.
        RequestBody boby = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), BodyStr);
        Call<HomeBean> call = apiService.trainOrder(boby);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks back on the main thread, so the UI calls below are allowed.
        call.enqueue(new retrofit2.Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // Retrofit leaves the body null for non-2xx responses or an empty reply; in that
                // case the dialog closes with no message.
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    Toast.makeText(TrainSubmitActivity.this, "信息提交成功", Toast.LENGTH_SHORT).show();
                    PreferencesUtil.putString("pay_state", "2");
                    PreferencesUtil.putString("orderid", response.body().getOrderId());//把订单id保存到本地
                    // commit persists pay_state "2" and the new order id before TrainPayActivity
                    // starts.
                    PreferencesUtil.commit();
                    startActivity(new Intent(TrainSubmitActivity.this, TrainPayActivity.class));
                    mLoadingDialog.dismiss();
                    // Finishing removes the form from the back stack, so going back from payment
                    // does not return to this screen.
                    finish();
                } else {
                    Toast.makeText(TrainSubmitActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }


            }

            // Reached on network or conversion errors, where no server message is available.
            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                Toast.makeText(TrainSubmitActivity.this, "信息提交失败", Toast.LENGTH_SHORT).show();
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Opens a full-width dialog that slides up from the bottom and lists four licence types plus
     * cancel.
     */
    private void showBottomDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        //填充对话框的布局
        View view = View.inflate(this, R.layout.dialog_custom_layout, null);
        //将布局设置给Dialog
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle); //添加动画
        //设置窗口宽度为充满全屏，高度为包裹内容
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();//显示对话框

        // The option views are declared final so the anonymous listeners below can read their
        // text.
        final TextView zsjsi = (TextView) dialog.findViewById(R.id.dialog_zsjsi);
        final TextView zsjshang = (TextView) dialog.findViewById(R.id.dialog_zsjshang);
        final TextView gdysi = (TextView) dialog.findViewById(R.id.dialog_gdysi);
        final TextView gdyshang = (TextView) dialog.findViewById(R.id.dialog_gdyshang);
        TextView cancle = (TextView) dialog.findViewById(R.id.dialog_cancle);
        //设置监听
        zsjsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label of the tapped option becomes the newtrainTypetext value, which
                // checked() later reads as licenseType and getTrainOrder sends as the type.
                newtrainTypetext.setText(zsjsi.getText().toString());
                dialog.dismiss();
            }
        });
        zsjshang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newtrainTypetext.setText(zsjshang.getText().toString());
                dialog.dismiss();
            }
        });
        gdysi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newtrainTypetext.setText(gdysi.getText().toString());
                dialog.dismiss();
            }
        });
        gdyshang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newtrainTypetext.setText(gdyshang.getText().toString());
                dialog.dismiss();
            }
        });
        // Cancel closes the dialog and keeps the previously chosen type, or leaves it empty if
        // none was chosen yet.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

}
