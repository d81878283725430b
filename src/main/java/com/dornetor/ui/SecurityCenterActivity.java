/*
 * Shows the security settings screen, whose switch turns fingerprint payment on or off through the
 * shared static flag ApiConstants.isCheck. Checking the switch opens a scan dialog and starts a
 * FingerprintCore scan, and mResultListener receives the outcome. After a good scan the user
 * either creates a pay password in PayPasswordActivity, which onActivityResult confirms, or enters
 * an existing one, which the server checks in getVerifyPayPassword. Only these two paths set the
 * flag to true; scan failures, scan errors and a confirmed switch-off set it to false. The other
 * rows open the password screens, and the top image closes the activity.
 */
package com.dornetor.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiConstants;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.ui.core.FingerprintCore;
import com.dornetor.ui.core.FingerprintUtil;
import com.dornetor.ui.core.KeyguardLockScreenManager;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.widgit.dialog.BottomYuePayDialog;
import com.dornetor.widgit.dialog.BottomZhiwenPayDialog;
import com.saileikeji.wllibrary.util.LogUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecurityCenterActivity extends BaseActivity {

    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @Bind(R.id.rl_set_pay_password)
    RelativeLayout rlSetPayPassword;
    @Bind(R.id.tv_switch)
    Switch tvSwitch;
    @Bind(R.id.rl_fingerprint_pay)
    RelativeLayout rlFingerprintPay;
    /**
     * Created in onCreate and told to report results to mResultListener; every start, cancel and
     * state query on the scan goes through it.
     */
    private FingerprintCore mFingerprintCore;
    private KeyguardLockScreenManager mKeyguardLockScreenManager;
    /**
     * Built in onAuthenticateSuccess and closed again by the server response or by its own cancel
     * button.
     */
    BottomYuePayDialog dialog;


    /**
     * Request payload, rebuilt on each call to getVerifyPayPassword.
     */
    HomeIn homeIn;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_center);
        ButterKnife.bind(this);
        // PreferencesUtil needs a context before the userid lookup below can read from it.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        // The switch mirrors the static flag, which outlives this activity, so reopening the
        // screen shows the last saved state. These calls run before the change listener is
        // attached below, so restoring the state starts no scan.
        if (ApiConstants.isCheck) {
            tvSwitch.setText("开");
            tvSwitch.setChecked(true);
        } else {
            tvSwitch.setText("关");
            tvSwitch.setChecked(false);
        }

        mFingerprintCore = new FingerprintCore(this);

        // mResultListener is a field initialised when the activity is constructed, so it already
        // exists at this point.
        mFingerprintCore.setFingerprintManager(mResultListener);
        tvSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on starts a scan. Turning it off while the feature is on asks
                // for confirmation; every other setChecked(false) in this class does nothing here.
                if (isChecked) {
                    ZhiwenDialog = new BottomZhiwenPayDialog(SecurityCenterActivity.this) {
                        @Override
                        public void onCancleClicked() {
                            ZhiwenDialog.dismiss();
                            cancelFingerprintRecognition();
                            tvSwitch.setText("关");
                            tvSwitch.setChecked(false);
                        }
                    };
                    ZhiwenDialog.show();
                    startFingerprintRecognition();
                } else if (ApiConstants.isCheck) {
                    cancelFingerprintRecognition();
                }
            }
        });

    }

    /**
     * Scan prompt shown while the fingerprint is read. A new one is created each time the switch
     * is checked, and the result callbacks and the server response close it.
     */
    BottomZhiwenPayDialog ZhiwenDialog;

    /**
     * Checks support, then enrolled fingerprints, then any scan already running. With none
     * enrolled it closes ZhiwenDialog, unchecks the switch, opens the system settings and returns.
     */
    private void startFingerprintRecognition() {
        if (mFingerprintCore.isSupport()) {
            if (!mFingerprintCore.isHasEnrolledFingerprints()) {
                toastTipMsg(R.string.fingerprint_recognition_not_enrolled);
                ZhiwenDialog.dismiss();
                tvSwitch.setText("关");
                tvSwitch.setChecked(false);
                FingerprintUtil.openFingerPrintSettingPage(this);
                return;
            }

            toastTipMsg(R.string.fingerprint_recognition_tip);
            // A second start while a scan is running only shows a toast instead of starting
            // another scan.
            if (mFingerprintCore != null && mFingerprintCore.isAuthenticating()) {
                toastTipMsg(R.string.fingerprint_recognition_authenticating);
            } else if (mFingerprintCore != null) {
                mFingerprintCore.startAuthenticate();
            }
        } else {
            // Without hardware support the switch is turned back off, and no settings page is
            // opened.
            toastTipMsg(R.string.fingerprint_recognition_not_support);
            ZhiwenDialog.dismiss();
            tvSwitch.setText("关");
            tvSwitch.setChecked(false);
        }
    }

    /**
     * Stops any running scan, then asks for confirmation only if the switch is already unchecked.
     * Confirming clears the flag; the negative button just closes the dialog and leaves the flag
     * and the switch as they are.
     */
    private void cancelFingerprintRecognition() {
        if (mFingerprintCore != null && mFingerprintCore.isAuthenticating()) {
            mFingerprintCore.cancelAuthenticate();
        }
        if (!tvSwitch.isChecked())
            new AlertDialog.Builder(this).setTitle("指纹识别").setMessage("确定要关闭指纹识别功能吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface,
                                            int which) {

                            toastTipMsg(R.string.fingerprint_recognition_cancel);
                            tvSwitch.setText("关");
                            tvSwitch.setChecked(false);
                            ApiConstants.isCheck = false;


                        }
                    }).setNegativeButton("取消", null).show();


    }

    /**
     * One toast reused by toastTipMsg, so successive tips replace each other instead of stacking.
     */
    private Toast mToast;
    /**
     * Bound to the main looper, so mShowToastRunnable runs on the UI thread whichever thread posts
     * it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mShowToastRunnable = new Runnable() {
        @Override public void run() {
            mToast.show();
        }
    };


    /**
     * Receives scan outcomes from mFingerprintCore. Success moves on to setting up or checking the
     * pay password. Failure and error both close the scan dialog, turn the switch off and clear
     * the flag, and onStartAuthenticateResult is ignored.
     */
    private FingerprintCore.IFingerprintResultListener mResultListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateSuccess() {

            toastTipMsg(R.string.fingerprint_recognition_success);
            ZhiwenDialog.dismiss();
            // Example: a stored payPasswordState of "0" sends the user to PayPasswordActivity with
            // request code 101, which onActivityResult handles; any other value asks for the
            // existing pay password instead.
            if (PreferencesUtil.getString("payPasswordState").equals("0")) {

                startActivityForResult(new Intent(SecurityCenterActivity.this, PayPasswordActivity.class), 101);

            } else {

                dialog = new BottomYuePayDialog(SecurityCenterActivity.this, "请输入支付密码,完成身份认证") {
                    @Override
                    public void onActionClicked(String password) {
                        // The password goes to the server, and the switch stays checked until the
                        // response arrives.
                        getVerifyPayPassword(password);

                    }

                    @Override
                    public void onCancleClicked() {
                        // Backing out of the pay-password prompt turns the switch off, but the
                        // flag is not changed here.
                        dialog.dismiss();
                        tvSwitch.setText("关");
                        tvSwitch.setChecked(false);
                    }
                };
                dialog.show();
            }

            return;
        }

        @Override
        public void onAuthenticateFailed(int helpId) {
            toastTipMsg(R.string.fingerprint_recognition_failed);
            ZhiwenDialog.dismiss();
            tvSwitch.setText("关");
            tvSwitch.setChecked(false);
            ApiConstants.isCheck = false;
        }

        @Override
        public void onAuthenticateError(int errMsgId) {

            toastTipMsg(R.string.fingerprint_recognition_error);
            ZhiwenDialog.dismiss();
            tvSwitch.setText("关");
            tvSwitch.setChecked(false);
            ApiConstants.isCheck = false;
        }

        @Override
        public void onStartAuthenticateResult(boolean isSuccess) {
        }
    };

    /**
     * Sets the shared toast's text, hides it, removes any pending show and posts a new one with
     * zero delay. Example: calling it for the tip and then for the authenticating message in the
     * same pass leaves one queued show, which displays the second message.
     */
    private void toastTipMsg(int messageId) {
        if (mToast == null) {
            mToast = Toast.makeText(this, messageId, Toast.LENGTH_SHORT);
        }
        mToast.setText(messageId);
        mToast.cancel();
        mHandler.removeCallbacks(mShowToastRunnable);
        mHandler.postDelayed(mShowToastRunnable, 0);
    }


    /**
     * Sends the user id, or "0" when none is stored, together with the typed pay password as
     * Gson-encoded JSON in the body of an asynchronous Retrofit call. The loading dialog opens
     * first, and every branch of both callbacks closes it.
     */
    public void getVerifyPayPassword(final String password) {
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setPayPassword(password);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService service = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = service.getVerifyPayPassword(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();

                    } else if (response.body().getResult().toString().equals("SUCCESS")) {
                        Toast.makeText(SecurityCenterActivity.this, "验证成功", Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                        mFingerprintCore.cancelAuthenticate();
                        dialog.dismiss();
                        ZhiwenDialog.dismiss();


                        tvSwitch.setText("开");
                        ApiConstants.isCheck = true;

                    } else {
                        // A null body or another result only closes the loading dialog. The
                        // switch stays as it is.
                        mLoadingDialog.dismiss();
                    }

                } catch (Exception ex) {
                    // Any exception while reading the response, such as a missing result, shows
                    // its text, closes the prompt and turns the switch off.
                    Toast.makeText(SecurityCenterActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                    dialog.dismiss();
                    tvSwitch.setText("关");
                    tvSwitch.setChecked(false);

                }

            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                // A network failure only closes the loading dialog; the prompt and the switch stay
                // as they are.
                mLoadingDialog.dismiss();
                t.toString();
            }

        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        LogUtil.i("onActivityResult" + requestCode + "--resultCode" + resultCode);
        // Request code 101 is the PayPasswordActivity launch from onAuthenticateSuccess. Only
        // RESULT_OK from it turns the feature on, and any other result changes nothing here.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            tvSwitch.setText("开");
            ApiConstants.isCheck = true;
            mFingerprintCore.cancelAuthenticate();
            // the pay password dialog is only created when a pay password already exists
            if (dialog != null) {
                dialog.dismiss();
            }
            if (ZhiwenDialog != null) {
                ZhiwenDialog.dismiss();
            }
        }


    }

    @Override
    protected void onDestroy() {
        // Stops a scan that is still running when the screen is destroyed.
        if (mFingerprintCore != null && mFingerprintCore.isAuthenticating()) {
            mFingerprintCore.cancelAuthenticate();
        }
        super.onDestroy();
    }

    @OnClick({R.id.topbar_iv_center, R.id.rl_change_password, R.id.rl_set_pay_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.rl_change_password:
                // Set to "1" and committed before the launch, so the value is already stored when
                // ForgetActivity starts.
                PreferencesUtil.putString("forget","1");
                PreferencesUtil.commit();
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.rl_set_pay_password:
                // Started without a request code, so this path never changes the switch or the
                // flag.
                startActivity(new Intent(this, PayPasswordActivity.class));

                break;
        }
    }
}
