/*
 * Shows a fault report form and fills the date field through a time picker. On submit, it checks
 * that eight fields are non-empty, then sends them as JSON through ApiService.getHostedOrder,
 * together with the remarks and the stored user id. checked() must run before getRepairOrder(),
 * because checked() is what copies the form text into the jx…dz fields that the request reads. A
 * SUCCESS result shows a toast and closes the screen. Any other reply dismisses the loading dialog
 * and leaves the form open for another try.
 */
package com.dornetor.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.feezu.liuli.timeselector.TimeSelector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaultDescriptionActivity extends BaseActivity {

    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    ImageView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.tv00)
    TextView tv00;
    @Bind(R.id.et_jx)
    EditText etJx;
    @Bind(R.id.tv11)
    TextView tv11;
    @Bind(R.id.et_fdjxh)
    EditText etFdjxh;
    @Bind(R.id.tv22)
    TextView tv22;
    @Bind(R.id.et_jl)
    EditText etJl;
    @Bind(R.id.tv33)
    TextView tv33;
    /**
     * Declared as a TextView, so the user cannot type here; the value comes only from the time
     * selector callback.
     */
    @Bind(R.id.et_ccrq)
    TextView etCcrq;
    @Bind(R.id.tv44)
    TextView tv44;
    @Bind(R.id.et_cd)
    EditText etCd;
    @Bind(R.id.tv55)
    TextView tv55;
    @Bind(R.id.et_xm)
    EditText etXm;
    @Bind(R.id.tv66)
    TextView tv66;
    @Bind(R.id.et_lxfs)
    EditText etLxfs;
    @Bind(R.id.tv77)
    TextView tv77;
    @Bind(R.id.et_dz)
    EditText etDz;
    @Bind(R.id.et_description)
    EditText etDescription;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_shuoming)
    TextView tvShuoming;
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private ArrayList<String> imagePaths = new ArrayList<>();
    List<String> types = new ArrayList<>();
    private HomeIn homeIn;
    /**
     * Set by checked() on each submit and read by getRepairOrder(); until checked() runs they are
     * null.
     */
    String jx, fdjx, jl, ccrq, cd, xm, lxfs, dz;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up every @Bind id in
        // the inflated views and throws on any that is missing.
        setContentView(R.layout.activity_fault_description);
        ButterKnife.bind(this);
        // init comes before the getString calls that read stored values.
        PreferencesUtil.init(FaultDescriptionActivity.this);
        // userId is read once per creation; getRepairOrder sends "0" in its place when it is
        // empty.
        userId = PreferencesUtil.getString("userid");
        // The explanation text shown under the form comes from preferences and is not fetched
        // here.
        tvShuoming.setText(PreferencesUtil.getString("explanation"));
    }

    @OnClick(R.id.sel_ccrq)
    public void onViewClicked() {
        // Allowed times run from 2000-01-01 12:00 to 2100-12-31 24:00. The picked string goes into
        // etCcrq as is, and checked() later reads it as ccrq.
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                etCcrq.setText(time);
            }
        }, "2000-01-01 12:00", "2100-12-31 24:00");
        timeSelector.show();

    }

    @OnClick({R.id.topbar_iv_center, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            // Submit only sends when validation passes; on failure checked() has already shown a
            // toast.
            case R.id.tv_submit:
                if (checked()) {
                    getRepairOrder();
                }

                break;
        }
    }

    /**
     * Reads all eight fields first, then tests them in form order and stops at the first empty
     * one, showing that field's hint as a toast. For example, with jx and fdjx filled and jl
     * empty, only etJl's hint shows and false is returned. etDescription is never tested, so
     * remarks may be blank.
     */
    public boolean checked() {
        boolean isCheck = false;
        jx = etJx.getText().toString();
        fdjx = etFdjxh.getText().toString();
        jl = etJl.getText().toString();
        ccrq = etCcrq.getText().toString();
        cd = etCd.getText().toString();
        xm = etXm.getText().toString();
        lxfs = etLxfs.getText().toString();
        dz = etDz.getText().toString();
        if (TextUtils.isEmpty(jx)) {
            Toast.makeText(FaultDescriptionActivity.this, etJx.getHint().toString(), Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(fdjx)) {
            Toast.makeText(FaultDescriptionActivity.this, etFdjxh.getHint().toString(), Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(jl)) {
            Toast.makeText(FaultDescriptionActivity.this, etJl.getHint().toString(), Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(ccrq)) {
            Toast.makeText(FaultDescriptionActivity.this, etCcrq.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(cd)) {
            Toast.makeText(FaultDescriptionActivity.this, etCd.getHint().toString(), Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(xm)) {
            Toast.makeText(FaultDescriptionActivity.this, etXm.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(lxfs)) {
            Toast.makeText(FaultDescriptionActivity.this, etLxfs.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(dz)) {
            Toast.makeText(FaultDescriptionActivity.this, etDz.getHint().toString(), Toast.LENGTH_SHORT).show();
        } else {
            isCheck = true;
        }
        return isCheck;

    }


    public void getRepairOrder() {
        // Shown before the request; every branch of both callbacks dismisses it.
        mLoadingDialog.show();
        homeIn = new HomeIn();
        homeIn.setUserId(TextUtils.isEmpty(userId) ? "0" : userId);
        homeIn.setModel(jx);
        homeIn.setEngineModel(fdjx);
        homeIn.setPlaneAge(jl);
        homeIn.setPlaneOrigin(cd);
        homeIn.setContact(xm);
        homeIn.setContactNumber(lxfs);
        homeIn.setContactAddress(dz);
        homeIn.setProductionDate(ccrq);
        homeIn.setRemarks(etDescription.getText().toString());
        Gson gson = new Gson();
        // Gson turns the HomeIn into one JSON string, which becomes the raw request body with the
        // media type given below.
        String route = gson.toJson(homeIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"),
                route);
        Call<HomeBean> call = apiService.getHostedOrder(requestBody);
        // enqueue runs the call in the background, and Retrofit on Android delivers the callbacks
        // on the main thread, where the toasts and finish() run.
        call.enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                try {
                    // Retrofit gives a null body for a non-2xx reply. Here that only hides the
                    // dialog, with no message.
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else if (response.body().getResult().toString().equals("SUCCESS")) {
                        Toast.makeText(FaultDescriptionActivity.this, "信息提交成功", Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                        finish();
                    } else {
                        mLoadingDialog.dismiss();
                        Toast.makeText(FaultDescriptionActivity.this, "信息提交失败", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any exception while reading the reply, including a null result, ends up here
                    // and is shown as a failed submission.
                    mLoadingDialog.dismiss();
                    Toast.makeText(FaultDescriptionActivity.this, "信息提交失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                // The text of t is discarded, so a network failure only hides the dialog and the
                // user sees no message.
                t.toString();
                mLoadingDialog.dismiss();
            }
        });

    }
}
