/*
 * Shows the result page after a payment and receives the pay SDK's callback for it. onCreate binds
 * the views and reads the payment tag, user id, order id and pay_state from PreferencesUtil. For
 * the tag "chongzhi" it hides the order sections; otherwise it fetches order details from one of
 * two endpoints, chosen by pay_state "1" or "2". It then hands the launch intent to IWXAPI, which
 * calls onResp with the pay result to set the title, status icon, bottom button labels and the
 * isSucc flag. onViewClicked reads isSucc and pay_state to choose the next screen, and every back
 * path returns to MainActivity.
 */
package com.dornetor.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeIn;
import com.dornetor.bean.PaySuccessBean;
import com.dornetor.bean.PaySuccessTwoBean;
import com.dornetor.ui.AirAroundActivity;
import com.dornetor.ui.MainActivity;
import com.dornetor.ui.NewOrderDetailActivity;
import com.dornetor.ui.NewTrainListActivity;
import com.dornetor.ui.OrderActivity;
import com.dornetor.ui.TrainOrderDetailActivity;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The WeChat SDK delivers payment results to an activity with this name in the app's wxapi
 * package. Implementing IWXAPIEventHandler lets this activity receive them through handleIntent.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {


	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	/**
	 * Created in onCreate and again in onNewIntent, each time just before handleIntent is called.
	 */
	private IWXAPI api;
	@Bind(R.id.title_back)
	ImageView titleBack;
	@Bind(R.id.title_text)
	TextView titleText;
	@Bind(R.id.title_share)
	ImageView titleShare;
	@Bind(R.id.newapply_titleimage)
	ImageView newapplyTitleimage;
	@Bind(R.id.newapply_titlestate)
	TextView newapplyTitlestate;
	@Bind(R.id.newapply_titletime)
	TextView newapplyTitletime;
	@Bind(R.id.newall_image)
	ImageView newallImage;
	@Bind(R.id.tv_pr_name)
	TextView tvPrName;
	@Bind(R.id.tv_time)
	TextView tvTime;
	@Bind(R.id.tv_taocan)
	TextView tvTaocan;
	@Bind(R.id.newapply_money)
	TextView newapplyMoney;
	@Bind(R.id.newapply_flightbi)
	TextView newapplyFlightbi;
	@Bind(R.id.newapply_coupon)
	TextView newapplyCoupon;
	@Bind(R.id.newapply_pay)
	TextView newapplyPay;
	@Bind(R.id.newapply_realmoney)
	TextView newapplyRealmoney;
	@Bind(R.id.newapply_ordercode)
	TextView newapplyOrdercode;
	@Bind(R.id.newapply_creattime)
	TextView newapplyCreattime;
	@Bind(R.id.newapply_paytime)
	TextView newapplyPaytime;
	@Bind(R.id.bottom_left)
	TextView bottomLeft;
	@Bind(R.id.bottom_right)
	TextView bottomRight;
	@Bind(R.id.wxpay_middle)
	LinearLayout wxpayMiddle;
	@Bind(R.id.wxpay_bottom)
	LinearLayout wxpayBottom;
	@Bind(R.id.wxpay_btn)
	LinearLayout wxpayBtn;
	ImageView imgQd;
	/**
	 * Stays null until onResp reports a result or the pay_state "2" lookup returns SUCCESS.
	 * onViewClicked compares it with Boolean.TRUE, so null counts as not succeeded.
	 */
	Boolean isSucc;
	/**
	 * Replaced in onCreate by the stored "wxpaytag". onResp reads it to choose between the
	 * "chongzhi" texts and the payment texts.
	 */
	String wxpayTag = "";
	String orderId;
	/**
	 * Chooses both the lookup made in onCreate and where bottom_right leads. "1" uses
	 * selectPaySuccessByOrderId with NewOrderDetailActivity or AirAroundActivity; "2" uses the Two
	 * variant with TrainOrderDetailActivity or NewTrainListActivity.
	 */
	String pay_state;

	/**
	 * Set from the first endpoint's data and written into newapplyTitletime.
	 */
	String appointment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_apply);
		ButterKnife.bind(this);
		PreferencesUtil.init(this);
		titleShare.setVisibility(View.GONE);

		wxpayTag = PreferencesUtil.getString("wxpaytag");
		userId = PreferencesUtil.getString("userid");
		orderId = PreferencesUtil.getString("orderid");
		pay_state = PreferencesUtil.getString("pay_state");

		// For the "chongzhi" tag only the header status stays visible. The middle, bottom and
		// button sections are hidden, and no order request is sent.
		if (wxpayTag.equals("chongzhi")) {
			wxpayBottom.setVisibility(View.GONE);
			wxpayMiddle.setVisibility(View.GONE);
			wxpayBtn.setVisibility(View.GONE);
			newapplyTitletime.setVisibility(View.GONE);
			// Only the stored tag is reset to "else", so the next onCreate reads "else". The field
			// keeps "chongzhi" for this instance, so onResp still picks the matching texts.
			PreferencesUtil.putString("wxpaytag", "else");
			PreferencesUtil.commit();
		} else {
			wxpayBottom.setVisibility(View.VISIBLE);
			wxpayMiddle.setVisibility(View.VISIBLE);
			wxpayBtn.setVisibility(View.VISIBLE);
			newapplyTitletime.setVisibility(View.GONE);
			// The pay method label defaults to 微信; the pay_state "2" lookup overwrites it with the
			// server's pay type.
			newapplyPay.setText("微信");
			// Any other pay_state leaves the sections visible with their layout text and sends no
			// request.
			if (pay_state.equals("1")) {
				selectPaySuccessByOrderId();
			} else if (pay_state.equals("2")) {
				selectPaySuccessByOrderIdTwo();
			}
		}


		// The lookups above are only enqueued, so their callbacks run later. The pay_state "2"
		// response and onResp both set the title, status, isSucc and bottom labels, and whichever
		// runs last decides what they show.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent reads the SDK data carried by the intent and calls onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
	}

	/**
	 * Fetches order details for pay_state "2". The order id is wrapped in a HomeIn, serialised
	 * with Gson and posted as the raw request body. The loading dialog shown first is dismissed on
	 * each return path of both callbacks.
	 */
	private void selectPaySuccessByOrderIdTwo() {
		mLoadingDialog.show();
		HomeIn homeIn = new HomeIn();
		homeIn.setOrderId(orderId);
		Gson gson = new Gson();
		String route = gson.toJson(homeIn);
		final ApiService apiService = Api.getInstance().create(ApiService.class);
		RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
		Call<PaySuccessTwoBean> call = apiService.selectPaySuccessByOrderIdTwo(body);

		// Retrofit on Android delivers these callbacks on the main thread, so they can update
		// views directly.
		call.enqueue(new Callback<PaySuccessTwoBean>() {

			@SuppressLint("SetTextI18n")
			@Override
			public void onResponse(Call<PaySuccessTwoBean> call, Response<PaySuccessTwoBean> response) {
				if (response.body() == null) {
					mLoadingDialog.dismiss();
				} else {
					// Only a SUCCESS result switches the header to the completed state and sets
					// isSucc. Any other result still falls through and fills the details whenever
					// data is present.
					if (response.body().getResult().toString().equals("SUCCESS")) {
						titleText.setText("报名成功");
						newapplyTitleimage.setImageDrawable(getResources().getDrawable(R.drawable.pay_complete));
						newapplyTitlestate.setText("已完成报名");
						isSucc = true;
						bottomLeft.setText("返回首页");
						bottomRight.setText("查看详情");
					}
					// With no data, any header changes made above remain, but the detail views
					// keep their layout text.
					if (response.body().getData() == null) {
						mLoadingDialog.dismiss();
						return;
					}
					String image = response.body().getData().getIcon();
					tvPrName.setText(response.body().getData().getTitle());
					tvTime.setText("飞行学时：" + response.body().getData().getTime());
					tvTaocan.setText("飞机型号：" + response.body().getData().getModel());
					// The amount fills both the price row and the real-money row, and the creation
					// date fills both the creation time and the payment time.
					newapplyMoney.setText("¥" + response.body().getData().getAmount());
					newapplyPay.setText(response.body().getData().getPayTypes2());
					newapplyRealmoney.setText("¥" + response.body().getData().getAmount());
					newapplyOrdercode.setText(response.body().getData().getOrderId2());
					newapplyCreattime.setText(response.body().getData().getCreateDate2());
					newapplyPaytime.setText(response.body().getData().getCreateDate2());
					// Prefixing with "" turns each value into a string, so a null id is stored as
					// the text "null". order_icon is stored without the prefix.
					PreferencesUtil.putString("order_id", "" + response.body().getData().getOrderId());
					PreferencesUtil.putString("order_id2", "" + response.body().getData().getOrderId2());
					PreferencesUtil.putString("order_amount", "" + response.body().getData().getAmount());
					PreferencesUtil.putString("order_icon", response.body().getData().getIcon());
					PreferencesUtil.putString("order_title", "" + response.body().getData().getTitle());
					PreferencesUtil.putString("order_model", "" + response.body().getData().getModel());
					PreferencesUtil.putString("order_time", "" + response.body().getData().getTime());
					PreferencesUtil.commit();
					// Loads into a SimpleTarget, so the drawable is set on newallImage only once
					// it is ready. It is centre-cropped and then given a 16 px corner radius with
					// no margin.
					Glide.with(WXPayEntryActivity.this).load(image)
							.placeholder(R.mipmap.ic_zhanwei).error(R.mipmap.ic_zhanwei).dontAnimate()
							.bitmapTransform(new CenterCrop(context)
									, new RoundedCornersTransformation(context, 16, 0))
							.crossFade().into(new SimpleTarget<GlideDrawable>() {
						@Override
						public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
							newallImage.setImageDrawable(resource);
						}
					});
					mLoadingDialog.dismiss();
				}
			}

			@Override
			public void onFailure(Call<PaySuccessTwoBean> call, Throwable t) {
				// On network or parse failure the page keeps its layout defaults and a short
				// message is shown.
				mLoadingDialog.dismiss();
				Toast.makeText(WXPayEntryActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
				t.toString();

			}
		});
	}

	/**
	 * Fetches order details for pay_state "1" with the same request shape as the Two variant. It
	 * fills the views only when the result is SUCCESS and never changes the title, status icon or
	 * isSucc, which are left to onResp.
	 */
	private void selectPaySuccessByOrderId() {
		mLoadingDialog.show();
		HomeIn homeIn = new HomeIn();
		homeIn.setOrderId(orderId);
		Gson gson = new Gson();
		String route = gson.toJson(homeIn);
		final ApiService apiService = Api.getInstance().create(ApiService.class);
		RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
		Call<PaySuccessBean> call = apiService.selectPaySuccessByOrderId(body);

		call.enqueue(new Callback<PaySuccessBean>() {

			@SuppressLint("SetTextI18n")
			@Override
			public void onResponse(Call<PaySuccessBean> call, Response<PaySuccessBean> response) {
				if (response.body() == null) {
					mLoadingDialog.dismiss();
				} else {
					if (response.body().getResult().toString().equals("SUCCESS")) {
						if (response.body().getData().getSuccOrFailType().equals("1")) {
						}
						String image = response.body().getData().getIcon();
						// Kept in a field because it also fills newapplyTitletime below.
						appointment = response.body().getData().getAppointment();
						String strs = null;
						// packageType picks the route label, and "1", "7" and "8" each map to a
						// fixed text. Any other value leaves strs null, so tvTaocan then reads
						// 飞行航线：null followed by the tickets.
						if (response.body().getData().getPackageType().equals("1")) {
							strs = "体验之旅";
						}
						if (response.body().getData().getPackageType().equals("7")) {
							strs = "经典之旅";
						}
						if (response.body().getData().getPackageType().equals("8")) {
							strs = "尊贵之旅";
						}
						PreferencesUtil.putString("order_tickets", "" + response.body().getData().getTickets());
						PreferencesUtil.putString("order_packagetypetwo", strs);
						// Overwrites the "orderid" key that onCreate read with the id returned by
						// the server.
						PreferencesUtil.putString("orderid", response.body().getData().getOrderId());
						PreferencesUtil.putString("ordertitle", response.body().getData().getTitle());
						PreferencesUtil.putString("ordertime", response.body().getData().getAppointment());
						PreferencesUtil.putString("order_eicon", response.body().getData().getIcon());
						// order_amount is the same key the pay_state "2" path writes.
						PreferencesUtil.putString("order_amount", "" + response.body().getData().getAmount());
						PreferencesUtil.commit();
						tvPrName.setText(response.body().getData().getTitle());
						tvTime.setText("时间：" + response.body().getData().getAppointment());
						tvTaocan.setText("飞行航线：" + strs + response.body().getData().getTickets());
						// The first amount row shows the goods money and the real-money row the
						// paid amount. The flightbi and coupon rows are emptied.
						newapplyMoney.setText("¥" + response.body().getData().getGoodsMoney());
						newapplyFlightbi.setText("");
						newapplyCoupon.setText("");
						newapplyRealmoney.setText("¥" + response.body().getData().getAmount());
						newapplyOrdercode.setText(response.body().getData().getOrderId());
						newapplyCreattime.setText(response.body().getData().getCreateTime());
						newapplyPaytime.setText(response.body().getData().getUpdate_date());
						newapplyTitletime.setText("预订乘机时间：" + appointment);
						// Same loading as in the Two variant, but with a 24 px corner radius.
						Glide.with(WXPayEntryActivity.this).load(image)
								.placeholder(R.mipmap.ic_zhanwei).error(R.mipmap.ic_zhanwei).dontAnimate()
								.bitmapTransform(new CenterCrop(context)
										, new RoundedCornersTransformation(context, 24, 0))
								.crossFade().into(new SimpleTarget<GlideDrawable>() {
							@Override
							public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
								newallImage.setImageDrawable(resource);
							}
						});
						mLoadingDialog.dismiss();
					} else if (response.body() == null) {
						mLoadingDialog.dismiss();
					} else {
						if (response.body().getStatus().equals("2")) {
							mLoadingDialog.dismiss();
						} else {
							mLoadingDialog.dismiss();
						}
					}
				}
			}

			@Override
			public void onFailure(Call<PaySuccessBean> call, Throwable t) {
				mLoadingDialog.dismiss();
				Toast.makeText(WXPayEntryActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
				t.toString();

			}
		});
	}


	/**
	 * Runs when a new intent reaches the existing instance. setIntent makes getIntent return the
	 * new intent before it goes to the SDK, so onResp rewrites the header from the latest result.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	/**
	 * No request from the SDK changes this page.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	/**
	 * Acts only on pay responses. errCode 0, -1 and -2 each set the title, status icon, status
	 * text and isSucc. For the payment tag they also show a toast and set the bottom labels,
	 * 返回首页/查看详情 on success and 查看订单/再看看 otherwise. Any other errCode leaves the page unchanged.
	 */
	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			if (resp.errCode == 0) {
				if (wxpayTag.equals("chongzhi")) {
					titleText.setText("充值结果");
					newapplyTitleimage.setImageDrawable(getResources().getDrawable(R.drawable.pay_complete));
					newapplyTitlestate.setText("已完成充值");
					isSucc = true;
				} else {
					Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
					titleText.setText("支付结果");
					newapplyTitleimage.setImageDrawable(getResources().getDrawable(R.drawable.pay_complete));
					newapplyTitlestate.setText("已完成支付");
					isSucc = true;
					bottomLeft.setText("返回首页");
					bottomRight.setText("查看详情");
				}
			}
			// -1 and -2 differ only in their toast text; both set the failure state.
			if (resp.errCode == -1) {
				if (wxpayTag.equals("chongzhi")) {
					titleText.setText("充值结果");
					newapplyTitleimage.setImageDrawable(getResources().getDrawable(R.drawable.pay_failure));
					newapplyTitlestate.setText("充值失败");
					isSucc = false;
				} else {
					Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
					titleText.setText("支付结果");
					newapplyTitleimage.setImageDrawable(getResources().getDrawable(R.drawable.pay_failure));
					newapplyTitlestate.setText("支付失败");
					isSucc = false;
					bottomLeft.setText("查看订单");
					bottomRight.setText("再看看");
				}
			}
			if (resp.errCode == -2) {
				if (wxpayTag.equals("chongzhi")) {
					titleText.setText("充值结果");
					newapplyTitleimage.setImageDrawable(getResources().getDrawable(R.drawable.pay_failure));
					newapplyTitlestate.setText("充值失败");
					isSucc = false;
				} else {
					Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show();
					titleText.setText("支付结果");
					newapplyTitleimage.setImageDrawable(getResources().getDrawable(R.drawable.pay_failure));
					newapplyTitlestate.setText("支付失败");
					isSucc = false;
					bottomLeft.setText("查看订单");
					bottomRight.setText("再看看");
				}
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key and starts MainActivity instead of the default back handling, then
		// finishes this page.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onBackPressed() {
		// Does the same as the back key in onKeyDown for back events that reach onBackPressed.
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}


	/**
	 * The result of each bottom button depends on isSucc. bottom_left opens MainActivity when
	 * isSucc is TRUE, and OrderActivity otherwise, including while isSucc is still null.
	 */
	@OnClick({R.id.title_back, R.id.bottom_left, R.id.bottom_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.title_back:
				startActivity(new Intent(this, MainActivity.class));
				finish();
				break;
			case R.id.bottom_left:
				if (Boolean.TRUE.equals(isSucc)) {
					startActivity(new Intent(this, MainActivity.class));
					finish();
				} else {
					startActivity(new Intent(WXPayEntryActivity.this, OrderActivity.class));
					finish();
				}
				break;
			case R.id.bottom_right:
				// On success, bottom_right opens the detail screen for pay_state "1" or "2" and
				// leaves this activity open. Every other branch here finishes it.
				if (Boolean.TRUE.equals(isSucc)) {
					if (pay_state.equals("1")) {
						startActivity(new Intent(WXPayEntryActivity.this, NewOrderDetailActivity.class));
					} else if (pay_state.equals("2")) {
						startActivity(new Intent(WXPayEntryActivity.this, TrainOrderDetailActivity.class));
					}
					break;
				}
				// When not succeeded, the listing screen for the pay_state is opened and this page
				// finishes. With any other pay_state, only the commit and finish run.
				if (pay_state.equals("1")) {
					startActivity(new Intent(WXPayEntryActivity.this, AirAroundActivity.class));
				} else if (pay_state.equals("2")) {
					startActivity(new Intent(WXPayEntryActivity.this, NewTrainListActivity.class));
				}
				PreferencesUtil.commit();
				finish();
				break;
		}
	}
}
