/*
 * Abstract bottom dialog offering three payment choices and a cancel button. The constructor loads
 * dialog_recharge, binds its views, and routes their clicks through one dispatcher to four
 * abstract hooks that each subclass implements.
 */
package com.dornetor.widgit.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornetor.R;
import com.dornetor.util.PreferencesUtil;

/**
 * //底部充值
 *
 */
public abstract class BottomRechargeDialog extends BottomDialog {
	@Bind(R.id.textView62) TextView textView62;
	@Bind(R.id.tv_weixin) TextView tvWeixin;
	@Bind(R.id.tv_zhifubao) TextView tvZhifubao;
	@Bind(R.id.tv_yinlian) TextView tvYinlian;
	@Bind(R.id.tv_friendquan_share) TextView tvFriendquanShare;
	@Bind(R.id.tv_xinlang_share) TextView tvXinlangShare;
	@Bind(R.id.tv_1_share) TextView tv1Share;
	@Bind(R.id.tv_2_share) TextView tv2Share;
	@Bind(R.id.tv_3_share) TextView tv3Share;
	@Bind(R.id.tv_no) TextView tvNo;

	/**
	 * setContentView must come before ButterKnife.bind, because binding looks the views up in the
	 * content just set.
	 */
	public BottomRechargeDialog(Context context) {
		super(context, false);
		setContentView(R.layout.dialog_recharge);
		ButterKnife.bind(this);
		PreferencesUtil.init(context);
	}

	/**
	 * Picks the hook by the clicked view's id. An id not listed in the annotation matches no case,
	 * so nothing happens for it.
	 */
	@OnClick({R.id.tv_weixin, R.id.tv_no, R.id.tv_zhifubao, R.id.tv_yinlian})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_weixin:
				onWxClicked();
				break;
			case R.id.tv_no:
				onCancleClicked();
				break;
			case R.id.tv_zhifubao:
				onZfbClicked();
				break;
			case R.id.tv_yinlian:
				onYlClicked();
				break;
		}
	}


	public abstract void onCancleClicked();

	public abstract void onWxClicked();

	public abstract void onZfbClicked();

	public abstract void onYlClicked();
}
