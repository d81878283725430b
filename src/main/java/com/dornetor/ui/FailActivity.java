/*
 * Shows the failure reason stored under the preference key "faildata" below a title bar whose
 * share icon is hidden; both the back icon and the next text close the screen.
 */
package com.dornetor.ui;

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

public class FailActivity extends BaseActivity {
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_share)
    ImageView titleShare;
    @Bind(R.id.fail_reason)
    TextView failReason;
    @Bind(R.id.fail_next)
    TextView failNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fail);
        // Binding must follow setContentView, because the views only exist after the layout is
        // inflated and the fields stay null until then.
        ButterKnife.bind(this);
        titleShare.setVisibility(View.GONE);
        failReason.setText(PreferencesUtil.getString("faildata"));
    }

    @OnClick({R.id.title_back, R.id.fail_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Next does the same as back: it only closes this screen.
            case R.id.fail_next:
                finish();
                break;
        }
    }
}
