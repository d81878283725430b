package com.dornetor.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornetor.R;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

public class AboutMeActivity extends BaseActivity {

    @Bind(R.id.version)
    TextView version;
    @Bind(R.id.copyright)
    TextView copyright;
    @Bind(R.id.bottomText)
    TextView bottomText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutme);
        // init comes first so that the getString call on the next line has storage to read from.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        // Binding after setContentView is required, because the binder looks up views that only
        // exist once the layout is inflated.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.topbar_iv_center)
    public void onViewClicked() {
        finish();
    }
}
