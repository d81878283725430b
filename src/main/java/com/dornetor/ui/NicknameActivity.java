/*
 * Lets a logged-in user change their nickname. The text field is checked for emptiness and sent to
 * the server, and on success the new name is stored in PreferencesUtil under nickname before the
 * screen closes. checked fills the nickname field that getNickname sends, so checked must run
 * first, as the save case does.
 */
package com.dornetor.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class NicknameActivity extends BaseActivity {

    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    HomeIn homeIn;
    String nickname;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        ButterKnife.bind(this);
        PreferencesUtil.init(this);
        // userId is read once here; getNickname sends "0" when it is empty.
        userId = PreferencesUtil.getString("userid");//用户id
    }

    /**
     * 检查昵称是否为空
     */
    public boolean checked() {
        // Returns false and shows the field's hint as the message when the input is empty.
        // Whitespace-only text passes, because TextUtils.isEmpty only checks the length.
        boolean isChecked = false;
        nickname = etNickname.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            Toast.makeText(this, etNickname.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else {
            isChecked = true;
        }
        return isChecked;
    }

    @OnClick({R.id.topbar_iv_center, R.id.topbar_tv_titlea, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center://关闭
                finish();
                break;
            // Save only calls the server after checked succeeds, which also copies the input into
            // nickname.
            case R.id.topbar_tv_titlea://保存
                if (checked()) {
                    //修改昵称
                    getNickname();
                }
                break;
            // Clears the input without sending anything to the server.
            case R.id.tv_cancle:
                etNickname.setText("");
                break;
        }
    }

    //修改昵称
    public void getNickname() {
        //调用接口
        mLoadingDialog.show();
        // Only the user id and the new nickname go into the body, which is posted as JSON labelled
        // text/html.
        this.homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setNickname(nickname);
        Gson gson = new Gson();
        String json = gson.toJson(homeIn);
        //请求发起的Call回调
        ApiService mService = Api.getInstance().create(ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Call<HomeBean> retrofitCall = mService.getNickname(requestBody);
        retrofitCall.enqueue(new retrofit2.Callback<HomeBean>() {

            @Override
            public void onResponse(Call<HomeBean> call, retrofit2.Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    String result = response.body().getResult().toString();
                    // Only SUCCESS updates the stored nickname and finishes the screen. Any other
                    // result just closes the loading dialog and leaves the user on this screen
                    // with no message.
                    if (result.equals("SUCCESS")) {
                        PreferencesUtil.putString("nickname",nickname);
                        PreferencesUtil.commit();
                        Toast.makeText(NicknameActivity.this, "已修改", Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                        finish();
                    } else {
                        mLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                String error = t.toString();
                mLoadingDialog.dismiss();
                Toast.makeText(NicknameActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
