/*
 * Abstract centered dialog for fingerprint payment. It loads dialog_zhiwen_mima, binds its views,
 * and offers a single exit through the cancel button, which calls onCancleClicked.
 */
package com.dornetor.widgit.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornetor.R;
import com.dornetor.util.PreferencesUtil;

/**
 * //中心 指纹支付
 *
 */
public abstract class BottomZhiwenPayDialog extends CenterDialog {
    @Bind(R.id.mTvCancel) TextView mTvCancel;
    @Bind(R.id.textView64) TextView textView64;
    @Bind(R.id.fingerprint_guide) ImageView fingerprintGuide;

    /**
     * setCancelable(false) stops the back key and outside taps from closing the dialog. The cancel
     * button is then the way out that the subclass hears about.
     */
    public BottomZhiwenPayDialog(Context context) {
        super(context, false);
        setContentView(R.layout.dialog_zhiwen_mima);
        ButterKnife.bind(this);
        this.context=context;
        PreferencesUtil.init(context);
        setCancelable(false);
    }

    Context context;


    /**
     * The switch has one case, matching the single id in the annotation.
     */
    @OnClick(R.id.mTvCancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvCancel:
                onCancleClicked();
                break;
        }
    }

    public abstract void onCancleClicked();

    String packagePrice;
    String teamPrice;
}
