/*
 * Shows a ticket confirmation screen. onCreate inflates the layout, binds the views and fills the
 * title and price from values stored in PreferencesUtil under "experience_title" and
 * "experience_price". Clicks on the top-bar icon, the second title text, the order text and the
 * home text are routed by view id to MainActivity, InvoiceActivity, OrderActivity or MainActivity,
 * and back navigation also returns to MainActivity.
 */
package com.dornetor.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornetor.R;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

public class ApplyActivity extends BaseActivity {

    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_price)
    TextView tvMoney;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.textView41)
    TextView textView41;
    @Bind(R.id.tv_home)
    TextView tvHome;
    @Bind(R.id.img_qd)
    ImageView imgQd;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_invoice);
        // Binding must come before the setText calls below, because tvTitle and tvMoney stay null
        // until ButterKnife.bind fills them from the inflated layout.
        ButterKnife.bind(this);
        // PreferencesUtil.init runs before the getString calls that read from it.
        PreferencesUtil.init(this);
        tvTitle.setText(PreferencesUtil.getString("experience_title")+"门票");
        // The price is concatenated exactly as stored, with no number formatting; a stored "99"
        // reads "¥99".
        tvMoney.setText("¥"+PreferencesUtil.getString("experience_price"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(ApplyActivity.this, MainActivity.class));
        finish();
    }



    @OnClick({R.id.topbar_iv_center, R.id.topbar_tv_titlea, R.id.tv_order, R.id.tv_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                // Only this case and the back key finish the activity; the other branches leave it
                // on the back stack.
                startActivity(new Intent(ApplyActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.topbar_tv_titlea:
                startActivity(new Intent(ApplyActivity.this, InvoiceActivity.class));
                break;
            case R.id.tv_order:
                startActivity(new Intent(ApplyActivity.this, OrderActivity.class));

                break;
            case R.id.tv_home:
                startActivity(new Intent(ApplyActivity.this, MainActivity.class));
                break;
        }
    }
}
