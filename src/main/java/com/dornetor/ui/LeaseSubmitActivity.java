/*
 * Collects a contact name, phone number, lease type and lease duration, and sends them as a lease
 * order for the lease id saved in preferences. The two choices are made in a bottom dialog that
 * writes the picked option's text into a TextView. checked then reads all four inputs into fields.
 * Only when none of them is empty does getAircraftLeaseOrder map the chosen texts to codes and
 * post the order. A successful response closes the screen, while failures show a toast and keep
 * the form.
 */
package com.dornetor.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaseSubmitActivity extends BaseActivity {


    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.et_description)
    EditText etDescription;
    @Bind(R.id.tv_shuoming)
    TextView tvShuoming;
    String name;
    String phone;
    LayoutInflater mInflater;
    @Bind(R.id.et_leasetime)
    TextView etLeasetime;
    @Bind(R.id.et_leasetype)
    TextView etLeasetype;
    /**
     * time and type hold the selected option texts and are filled only by checked, so
     * getAircraftLeaseOrder must not run before checked has.
     */
    String time;
    String type;
    HomeIn homeIn;
    /**
     * These are the numeric codes sent to the server. They start at 0 and keep their last value
     * when the text matches neither option.
     */
    private int typenum = 0;
    private int timenum = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_submit);
        // Views must be bound before tvShuoming is written two lines below.
        ButterKnife.bind(this);
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        // Shows the text saved under the "explanation" key.
        tvShuoming.setText(PreferencesUtil.getString("explanation"));
        mInflater = LayoutInflater.from(this);
    }

    /**
     * Reads the four inputs and checks them in the order name, phone, type, duration. The first
     * empty one shows its toast and returns false, so only one message appears per tap. The
     * description field is not checked.
     */
    public boolean checked() {
        name = etName.getText().toString();
        phone = etPhone.getText().toString();
        type = etLeasetype.getText().toString();
        time = etLeasetime.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请请填写联系人", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请请填写联系电话", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(type)) {
            Toast.makeText(this, "请选择干租还是湿租", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(time)) {
            Toast.makeText(this, "请选择长租还是短租", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    //点击事件
    @OnClick({R.id.topbar_iv_center, R.id.tv_submit, R.id.select_leasetime, R.id.select_leasetype})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.topbar_iv_center:
                finish();
                break;
            //提交租赁订单
            case R.id.tv_submit:
                // Validation must pass first, because checked is what fills name, phone, type and
                // time.
                if (checked()) {
                    getAircraftLeaseOrder();
                }
                break;
            //选择租赁时长
            case R.id.select_leasetime:
                // Both selectors share one dialog builder; the last argument is the TextView that
                // receives the chosen option's text.
                showBottomDialog("请选择租赁时长", "长租", "短租", etLeasetime);
                break;
            //选择租赁方式
            case R.id.select_leasetype:
                showBottomDialog("请选择租赁方式", "干租", "湿租", etLeasetype);
                break;

        }

    }

    //提交租赁订单
    public void getAircraftLeaseOrder() {
        // Maps the option texts to codes: the two type options give 1 and 2, and the two duration
        // options give 3 and 4. For example, picking the second type and the first duration sends
        // leaseType "2" and leaseType2 "3".
        if (type.equals("干租")) {
            typenum = 1;
        } else if (type.equals("湿租")) {
            typenum = 2;
        }
        if (time.equals("长租")) {
            timenum = 3;
        } else if (time.equals("短租")) {
            timenum = 4;
        }
        mLoadingDialog.show();
        homeIn = new HomeIn();
        // An empty user id is sent as "0", the same as in the customer service request.
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setLeaseId(PreferencesUtil.getString("lease_id"));
        homeIn.setContact(name);
        homeIn.setContactNumber(phone);
        // The codes are sent as strings by appending an empty string.
        homeIn.setLeaseType(typenum + "");
        homeIn.setLeaseType2(timenum + "");
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getAircraftLeaseOrder(body);
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // Logs the body at error level for every response, including a null body.
                Log.e("LEASESUB", String.valueOf(response.body()));
                try {
                    // Each branch dismisses the loading dialog. Only a SUCCESS result shows the
                    // success toast and closes the screen; any other result keeps the form open.
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else {
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            Toast.makeText(LeaseSubmitActivity.this, "信息提交成功", Toast.LENGTH_SHORT).show();
                            mLoadingDialog.dismiss();
                            LeaseSubmitActivity.this.finish();
                        } else {
                            mLoadingDialog.dismiss();
                            Toast.makeText(LeaseSubmitActivity.this, "信息提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                    LeaseSubmitActivity.this.finish();

                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                // A request failure keeps the form filled so the user can submit again.
                Throwable tt = t;
                String e = tt.toString();
                mLoadingDialog.dismiss();
                Toast.makeText(LeaseSubmitActivity.this, "信息提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new bottom-anchored, full-width dialog on every call. string is the title, and
     * first and second are the two option texts.
     */
    private void showBottomDialog(String string, String first, String second, final TextView textView) {

        final Dialog dialog = new Dialog(LeaseSubmitActivity.this, R.style.DialogTheme);
        //填充对话框的布局
        View inflate = View.inflate(LeaseSubmitActivity.this, R.layout.leasetype, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        //窗口的宽度充满全屏，高度自适应
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //显示对话框
        dialog.show();
        // Views are looked up after show, once setContentView has attached the inflated layout.
        // dialog_short shows the first option and dialog_long shows the second.
        final TextView first1 = (TextView) dialog.findViewById(R.id.dialog_title);
        final TextView first2 = (TextView) dialog.findViewById(R.id.dialog_short);
        final TextView second1 = (TextView) dialog.findViewById(R.id.dialog_long);
        final TextView cancle = (TextView) dialog.findViewById(R.id.dialog_cancle);
        first1.setText(string);
        first2.setText(first);
        second1.setText(second);
        //选择框1点击
        first2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copying the view's text, which equals the first argument, is what later lets
                // getAircraftLeaseOrder match the choice to a code.
                textView.setText(first2.getText().toString());
                dialog.dismiss();
            }
        });
        //选择框2点击
        second1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setText(second1.getText().toString());
                dialog.dismiss();
            }
        });
        //取消点击
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves the target TextView unchanged, so an earlier choice stays in
                // place.
                dialog.dismiss();
            }
        });
    }

}
