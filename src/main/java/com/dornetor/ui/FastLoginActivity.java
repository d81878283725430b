/*
 * Collects a phone number for quick login. A text watcher shows the tvPhone label whenever the
 * field is about to change and hides it once the trimmed text is empty. The next button rejects an
 * empty or invalid number with a toast and starts FastLoginCompleteActivity with a valid one as
 * the "phone" extra.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dornetor.R;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

public class FastLoginActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.bt_next)
    Button btNext;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Holds the trimmed input read on the most recent tap of the next button.
     */
    private String phoneNumber;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_login);
        ButterKnife.bind(this);
        PreferencesUtil.init(this);

        initListener();
    }


    private void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This runs before every edit, deletions included, so the label becomes visible as
                // soon as typing starts.
                tvPhone.setVisibility(View.VISIBLE);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes text made only of spaces count as empty, so the label is hidden
                // again.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    tvPhone.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_next:
                // Surrounding spaces are removed first, so " 13800000000 " is checked as
                // "13800000000".
                phoneNumber = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showShort("请输入手机号");
                    // Breaking here leaves the switch without checking the format or opening the
                    // next screen.
                    break;
                }
                // Only a number accepted by RegexUtils.isMobileExact opens the next screen.
                if (RegexUtils.isMobileExact(phoneNumber)) {
                    Intent intent = new Intent();
                    intent.setClass(this, FastLoginCompleteActivity.class);
                    // FastLoginCompleteActivity reads the number back with getStringExtra under
                    // this same "phone" key.
                    intent.putExtra("phone",phoneNumber);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请输入正确的手机号");
                    // Clearing the field fires the text watcher, which hides the label because the
                    // text is now empty.
                    etPhone.setText(null);
                }
                break;
        }
    }
}
