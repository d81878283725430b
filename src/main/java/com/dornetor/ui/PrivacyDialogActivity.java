package com.dornetor.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dornetor.R;
import com.dornetor.ui.base.BaseActivity;

/**
 * First-run consent to the privacy policy. HomeFragment opens it while "isfer" in the "is"
 * preferences is true (the default). Agreeing stores false there; declining closes the app, so it
 * asks again on the next start.
 */
public class PrivacyDialogActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_dialog);
        ((TextView) findViewById(R.id.privacy_content)).setText(PrivacyActivity.POLICY);
        findViewById(R.id.privacy_agree).setOnClickListener(this);
        findViewById(R.id.privacy_disagree).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.privacy_agree:
                getSharedPreferences("is", Context.MODE_PRIVATE).edit().putBoolean("isfer", false).commit();
                finish();
                break;
            case R.id.privacy_disagree:
                finishAffinity();
                break;
        }
    }
}
