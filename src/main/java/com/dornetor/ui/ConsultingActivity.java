/*
 * Shows a contact screen filled from a server call: onCreate binds views, reads the stored user id
 * and calls getData, which posts that id and writes the returned contact, address and phone number
 * into three text views. Tapping the address row offers two navigation choices that hand the
 * displayed address to an external map app. Tapping the phone row opens a dialog that sends the
 * displayed number to the dialer. Both actions read the text views at click time, so they use
 * whatever getData last wrote there.
 */
package com.dornetor.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.CooperationBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.view.TelDialog;

import java.net.URISyntaxException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsultingActivity extends BaseActivity {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.consulting_contact)
    TextView consultingContact;
    @Bind(R.id.consulting_address)
    TextView consultingAddress;
    @Bind(R.id.consulting_addressll)
    LinearLayout consultingAddressll;
    @Bind(R.id.consulting_tel)
    TextView consultingTel;
    @Bind(R.id.consulting_telll)
    LinearLayout consultingTelll;
    /**
     * Request body for getData; it is rebuilt on each call.
     */
    private HomeIn homeIn;

    /**
     * Kept as a field so the dialog's own button listeners can dismiss it.
     */
    TelDialog telDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before titleShare and titleText are used, and userId must be
        // read before getData, which puts it into the request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consulting);
        ButterKnife.bind(this);
        titleShare.setVisibility(View.GONE);
        titleText.setText("业务咨询");
        userId = PreferencesUtil.getString("userid");
        getData();
    }

    /**
     * The loading dialog is shown first and dismissed in every callback branch, whether the body
     * is null, the result is not SUCCESS, or the call fails.
     */
    private void getData() {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // An empty or null stored id is sent as "0", so a user who is not logged in still gets a
        // request.
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        Gson gson = new Gson();
        String string = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The JSON string is sent as the raw request body with this media type rather than as form
        // fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), string);
        Call<CooperationBean> call = apiService.getCooperation(requestBody);
        // Retrofit runs the call in the background and on Android delivers the callback on the
        // main thread, so the text views can be set directly.
        call.enqueue(new Callback<CooperationBean>() {
            @Override
            public void onResponse(Call<CooperationBean> call, Response<CooperationBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else if (response.body().getResult().toString().equals("SUCCESS")) {
                    consultingContact.setText(response.body().getData().getContact());
                    consultingAddress.setText(response.body().getData().getContactAddress());
                    consultingTel.setText(response.body().getData().getContactNumber());
                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CooperationBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                t.toString();
            }
        });
    }

    /**
     * 调起高德地图搜索服务地址，未安装高德地图时给出提示
     */
    public void invokingGD() {
        // Removes that label from the displayed address if present; text without it is passed on
        // unchanged.
        String keywords = consultingAddress.getText().toString().replace("服务地址：", "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=" + "飞行邦" + "&lat=" + "" + "&dev=" + 0));
        // The package restriction means only that one app may handle the intent; if it is not
        // installed, startActivity throws and the toast is shown.
        intent.setPackage("com.autonavi.minimap");
        // This replaces the data URI given to the constructor, so only this keyword search URI is
        // sent.
        intent.setData(Uri.parse("androidamap://poi?sourceApplication=softname&keywords=" + Uri.encode(keywords)));
        try {
            startActivity(intent);
            Log.e("GasStation", "高德地图客户端已经安装");
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有安装高德地图客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 调起百度地图导航到服务地址，未安装百度地图时给出提示
     */
    public void invokingBD() {
        String keywords = consultingAddress.getText().toString().replace("服务地址：", "");
        Intent intent = null;
        try {
            // Origin is fixed at 0,0 and the destination is the URL-encoded address; the #Intent
            // fragment sets the scheme and the target package.
            String uri = "intent://map/direction?" +
                    "origin=latlng:" + 0 + "," + 0 + "|name:" + "我的位置" +
                    "&destination=" + Uri.encode(keywords) +
                    "&mode=" + "driving" +
                    "&region=city&referer=Autohome|GasStation" +
                    "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
            // If parsing fails, intent stays null and is still passed to startActivity below.
            intent = Intent.getIntent(uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        try {
            startActivity(intent); //启动调用
            Log.e("GasStation", "百度地图客户端已经安装");
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有安装百度地图客户端", Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick({R.id.title_back, R.id.consulting_addressll, R.id.consulting_telll})
    public void onViewClicked(View view) {
        // One handler serves all three bound views and branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.consulting_addressll:
                // The list dialog maps item 0 to invokingBD and any other index to invokingGD.
                new AlertDialog.Builder(ConsultingActivity.this)
                        .setItems(
                                new String[]{"百度导航", "高德导航"},
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == 0) {
                                            invokingBD();
                                        } else {
                                            invokingGD();
                                        }
                                    }
                                }).show();
                break;
            case R.id.consulting_telll:
                // A new dialog is built on each tap and replaces the one held in the field.
                telDialog = new TelDialog(ConsultingActivity.this);
                telDialog.setTitle("联系电话");
                telDialog.setMessage(consultingTel.getText().toString());
                telDialog.setYesOnclickListener("拨打", new TelDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + consultingTel.getText().toString()));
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
        }
    }
}
