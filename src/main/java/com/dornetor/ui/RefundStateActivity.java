/*
 * Shows whether a refund request succeeded, using a status value stored in preferences before this
 * screen opens, and offers two ways out: back, or a return to the main screen.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornetor.R;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

/**
 * 退款申请之成功或者失败
 */

public class RefundStateActivity extends BaseActivity {
    String status;
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.refund_stateImg)
    ImageView refundStateImg;
    @Bind(R.id.refund_stateText)
    TextView refundStateText;
    @Bind(R.id.refund_gohome)
    TextView refundGohome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_state);
        ButterKnife.bind(this);
        titleShare.setVisibility(View.GONE);
        titleText.setText("退款");
        // Only the exact string "1" counts as success; any other stored value, such as "0", shows
        // the failure image and text.
        status = PreferencesUtil.getString("refund_status");
        if (status.equals("1")) {
            refundStateImg.setImageDrawable(getResources().getDrawable(R.drawable.refund_succ));
            refundStateText.setText("申请退款成功");
        } else {
            refundStateImg.setImageDrawable(getResources().getDrawable(R.drawable.refund_fail));
            refundStateText.setText("申请退款失败");
        }
    }

    /**
     * Back only closes this screen, while go home opens MainActivity and then finishes this one so
     * it does not stay on the back stack.
     */
    @OnClick({R.id.title_back, R.id.refund_gohome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.refund_gohome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }
}
