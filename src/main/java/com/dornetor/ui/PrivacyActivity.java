/*
 * Sets the title, puts the policy text into the content view and closes on the back button.
 */
package com.dornetor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dornetor.R;
import com.dornetor.ui.base.BaseActivity;

/**
 * Shows the privacy policy (opened from the login screen). PrivacyDialogActivity shows the same
 * text for the first-run consent.
 */
public class PrivacyActivity extends BaseActivity {

    /**
     * Public and static so the consent dialog reads the same string; editing it changes both
     * screens. Blank lines (\n\n) separate its sections.
     */
    public static final String POLICY = "欢迎使用本应用。我们重视您的个人信息保护，请您仔细阅读以下内容：\n\n"
            + "1. 账号信息：注册和登录时我们收集您的手机号码、昵称和头像，用于识别您的账号和提供服务。\n\n"
            + "2. 实名认证与订单：实名认证、预订体验飞行和报名培训时，我们收集您填写的姓名、身份证号码和联系电话，仅用于认证、出行和报名。\n\n"
            + "3. 支付：支付由微信、支付宝、银联完成，我们不保存您的银行卡信息。\n\n"
            + "4. 设备权限：定位用于展示附近的服务；相机和相册用于上传头像、发布图片和视频；您可以在系统设置中关闭这些权限。\n\n"
            + "5. 推送与分享：我们通过推送服务向您发送订单和系统消息；分享到QQ、微信、微博时，内容由对应平台处理。\n\n"
            + "6. 您的权利：您可以在个人设置中查看和修改您的信息，也可以联系客服删除您的账号。\n\n"
            + "我们不会向第三方出售您的个人信息。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain title_text, privacy_content and title_back, which onCreate looks
        // up by id.
        setContentView(R.layout.activity_privacy);
        ((TextView) findViewById(R.id.title_text)).setText("隐私政策");
        ((TextView) findViewById(R.id.privacy_content)).setText(POLICY);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
