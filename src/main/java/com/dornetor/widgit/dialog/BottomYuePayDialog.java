/*
 * Abstract centered dialog that asks for a balance-payment password. The constructor shows the
 * given title. OK hands the typed text to onActionClicked when it is non-empty, and otherwise
 * shows a short toast. Cancel calls onCancleClicked.
 */
package com.dornetor.widgit.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornetor.R;
import com.dornetor.util.PreferencesUtil;

/**
 * //中心 余额支付密码
 *
 */
public abstract class BottomYuePayDialog extends CenterDialog {
	@Bind(R.id.mTvCancel) TextView mTvCancel;
	@Bind(R.id.mTvOk) TextView mTvOk;
	@Bind(R.id.mEtPassword) EditText mEtPassword;
	@Bind(R.id.tv_title) TextView tvTitle;
	private Context mContext;

	/**
	 * The title can only be set after ButterKnife.bind, since tvTitle is null until the binder
	 * fills it.
	 */
	public BottomYuePayDialog(Context context, String title) {
		super(context, false);
		setContentView(R.layout.dialog_zhifu_mima);
		ButterKnife.bind(this);
		PreferencesUtil.init(context);
		tvTitle.setText(title);
		this.mContext = context;
	}

	/**
	 * Holds the text read at the latest OK press, including an empty one.
	 */
	String password;
	Context context;

	/**
	 * OK does not trim, so a password of only spaces counts as non-empty and is passed on. An
	 * empty field builds the toast from a fixed prefix plus the field's hint text.
	 */
	@OnClick({R.id.mTvOk, R.id.mTvCancel})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.mTvOk:
				password = mEtPassword.getText().toString();
				if (password.isEmpty()) {
					Toast.makeText(mContext, "请输入" + mEtPassword.getHint().toString(), Toast.LENGTH_SHORT).show();
				} else
					onActionClicked(password);
				break;
			case R.id.mTvCancel:
				onCancleClicked();
				break;
		}
	}

	public abstract void onCancleClicked();

	public abstract void onActionClicked(String password);

	String packagePrice;
	String teamPrice;
}
