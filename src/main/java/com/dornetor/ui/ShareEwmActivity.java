package com.dornetor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.widgit.dialog.ShareDialog;

/**
 * Invite friends: shows the user's invitation code (the phone number that new users enter when
 * registering) and the invitation link, and shares the link through ShareDialog (type "10"), which
 * also counts the daily share task.
 */
public class ShareEwmActivity extends BaseActivity implements View.OnClickListener {

    private String inviteUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_ewm);
        ((TextView) findViewById(R.id.title_text)).setText("邀请好友");
        String code = PreferencesUtil.getString("phone");
        // ShareDialog appends "&ptype=1" for type "10", so the link already carries a query.
        inviteUrl = Api.BASEURL + "f/invite?invitationCode=" + code;
        ((TextView) findViewById(R.id.shareewm_code)).setText(code);
        ((TextView) findViewById(R.id.shareewm_url)).setText(inviteUrl);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.shareewm_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.shareewm_share:
                new ShareDialog(this, "10", "邀请您加入飞行邦", "注册时填写邀请码 " + PreferencesUtil.getString("phone"),
                        inviteUrl, "").setWindow().show();
                break;
        }
    }
}
