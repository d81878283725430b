/*
 * Form screen for placing a business order. On creation it reads the business type, user ID and an
 * explanation text from preferences and shows them. Clicks are routed by view ID: back closes the
 * screen, and either time view opens a date-time picker that writes into charterTimenor. Submit
 * first runs checked(), which copies the form into fields and reports the first empty required
 * input. Only if it passes does getBusinessOrder post those fields as JSON and close the screen on
 * a SUCCESS result.
 */
package com.dornetor.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dornetor.widgit.MyGridView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.feezu.liuli.timeselector.TimeSelector;

import retrofit2.Call;
import retrofit2.Response;

public class CharterActivity extends BaseActivity {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.charter_type)
    TextView charterType;
    @Bind(R.id.charter_area)
    EditText charterArea;
    @Bind(R.id.charter_time)
    TextView charterTime;
    @Bind(R.id.charter_name)
    EditText charterName;
    @Bind(R.id.charter_tel)
    EditText charterTel;
    @Bind(R.id.charter_description)
    EditText charterDescription;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.tv_shuoming)
    TextView tvShuoming;
    @Bind(R.id.charter_submit)
    TextView charterSubmit;
    @Bind(R.id.charter_timenor)
    TextView charterTimenor;
    /**
     * These fields are filled by checked() and later read by getBusinessOrder, so they only hold
     * current form values after a successful check.
     */
    private String type;
    private String area;
    private String time;
    private String name;
    private String tel;
    @Bind(R.id.title_share)
    ImageView titleShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charter);
        ButterKnife.bind(this);
        // The preference store is initialised before the getString calls below read from it.
        PreferencesUtil.init(this);
        titleShare.setVisibility(View.GONE);
        type = PreferencesUtil.getString("business_type");
        // userId is read once here; getBusinessOrder sends "0" when it is empty.
        userId = PreferencesUtil.getString("userid");
        tvShuoming.setText(PreferencesUtil.getString("explanation"));
        titleText.setText(type);
        charterType.setText(type);
    }

    /**
     * Both time handlers write the picked value into charterTimenor, the view checked() reads the
     * time from; the two pickers differ only in their earliest allowed year.
     */
    @OnClick({R.id.charter_timenor, R.id.charter_time, R.id.title_back, R.id.charter_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.charter_timenor:
                TimeSelector timeSelector2 = new TimeSelector(CharterActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        charterTimenor.setText(time);
                    }
                }, "2010-01-01 12:00", "2100-12-31 24:00");
                timeSelector2.show();
                break;
            case R.id.charter_time:
                TimeSelector timeSelector = new TimeSelector(CharterActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        charterTimenor.setText(time);
                    }
                }, "2000-01-01 12:00", "2100-12-31 24:00");
                timeSelector.show();
                break;
            case R.id.charter_submit:
                if (checked()) {
                    getBusinessOrder();
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, showing that field's
     * hint as a toast and returning false. For example, if area and name are both empty, only the
     * area hint is shown. The description is never checked, so it may be empty.
     */
    public boolean checked() {
        boolean isChecked = false;
        area = charterArea.getText().toString();
        time = charterTimenor.getText().toString();
        name = charterName.getText().toString();
        tel = charterTel.getText().toString();
        // The type comes from the business_type preference set in onCreate, so this branch fires
        // when that preference is empty.
        if (TextUtils.isEmpty(charterType.getText().toString())) {
            Toast.makeText(CharterActivity.this, "无效的业务类型", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(area)) {
            Toast.makeText(CharterActivity.this, charterArea.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(time)) {
            Toast.makeText(CharterActivity.this, charterTimenor.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(name)) {
            Toast.makeText(CharterActivity.this, charterName.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tel)) {
            Toast.makeText(CharterActivity.this, charterTel.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else {
            isChecked = true;
        }
        return isChecked;
    }

    /**
     * Depends on area, time, name and tel having just been set by checked(); calling it without
     * that check would send stale or null values.
     */
    public void getBusinessOrder() {
        mLoadingDialog.show();
        HomeIn homeIn = new HomeIn();
        // An empty or null user ID is sent as "0".
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setBusinessUse(type);
        homeIn.setRemarks(charterDescription.getText().toString());
        homeIn.setContact(name);
        homeIn.setContactNumber(tel);
        homeIn.setArea(area);
        homeIn.setTime(time);
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        // The body is the Gson JSON of homeIn, sent under a text/html UTF-8 media type instead of
        // a JSON one.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getBusinessOrder(body);
        // The request runs asynchronously. Every branch in both callbacks dismisses the loading
        // dialog shown above, so no outcome leaves it on screen.
        call.enqueue(new retrofit2.Callback<HomeBean>() {

            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                try {
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else {
                        // Only the exact string SUCCESS counts as success; any other result just
                        // dismisses the dialog with no message, and a null result throws into the
                        // catch below.
                        if (response.body().getResult().equals("SUCCESS")) {
                            Toast.makeText(CharterActivity.this, "信息提交成功", Toast.LENGTH_SHORT).show();
                            finish();
                            mLoadingDialog.dismiss();
                        } else {
                            mLoadingDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                mLoadingDialog.dismiss();
            }
        });
    }
}
