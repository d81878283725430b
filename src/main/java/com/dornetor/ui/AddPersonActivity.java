/*
 * Lets the user enter or change one passenger's name, ID card number, weight, phone and
 * adult/child type, then submits it to the server. onCreate reads the stored values and the mode
 * flag person_title from PreferencesUtil and fills the form; the radio listener keeps the shared
 * type field in step with the selection. Tapping the top-bar text runs checked(), which copies the
 * edited text into the shared fields. In add mode ("0"), getApiStore2 verifies name and card
 * number and chains into getAddPassenger only on a SUCCESS result; otherwise getEditPassenger runs
 * directly. A SUCCESS result from add or edit closes the screen.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.dornetor.bean.AddPersonIn;
import com.dornetor.bean.HomeBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 添加或修改乘客
 */
public class AddPersonActivity extends BaseActivity {
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.tv00)
    TextView tv00;
    @Bind(R.id.et_person_name)
    EditText etPersonName;
    @Bind(R.id.rl_person_name)
    RelativeLayout rlPersonName;
    @Bind(R.id.textView12)
    TextView textView12;
    @Bind(R.id.tv11)
    TextView tv11;
    @Bind(R.id.tv_person_type)
    TextView tvPersonType;
    @Bind(R.id.rl_person_type)
    RelativeLayout rlPersonType;
    @Bind(R.id.textView13)
    TextView textView13;
    @Bind(R.id.tv22)
    TextView tv22;
    @Bind(R.id.et_person_number)
    EditText etPersonNumber;
    @Bind(R.id.rl_person_number)
    RelativeLayout rlPersonNumber;
    @Bind(R.id.textView14)
    TextView textView14;
    @Bind(R.id.tv33)
    TextView tv33;
    @Bind(R.id.rb_adult)
    RadioButton rbAdult;
    @Bind(R.id.rb_children)
    RadioButton rbChildren;
    @Bind(R.id.rg_type)
    RadioGroup rgType;
    @Bind(R.id.textView16)
    TextView textView16;
    @Bind(R.id.rl_type)
    RelativeLayout rlType;
    @Bind(R.id.textView15)
    TextView textView15;
    @Bind(R.id.tv44)
    TextView tv44;
    @Bind(R.id.et_person_weight)
    EditText etPersonWeight;
    @Bind(R.id.rl_person_weight)
    RelativeLayout rlPersonWeight;
    @Bind(R.id.textView17)
    TextView textView17;
    @Bind(R.id.tv55)
    TextView tv55;
    @Bind(R.id.et_person_phone)
    EditText etPersonPhone;
    @Bind(R.id.rl_person_phone)
    RelativeLayout rlPersonPhone;
    @Bind(R.id.textView60)
    TextView textView60;

    /**
     * Form state shared by onCreate, checked(), the radio listener and the three request builders.
     * Each holds the string loaded from preferences until checked() or the listener overwrites it.
     * phone is only used when loading, because the requests take the phone text from etPersonPhone
     * directly.
     */
    String personTitle, name, phone, codeNumber, weights, type;

    /**
     * Each request method rebuilds this bean from scratch, so values set for one call do not carry
     * into the next.
     */
    AddPersonIn addPersonIn;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_person);
        // Binding has to follow setContentView, since each view is looked up in the already
        // inflated layout.
        ButterKnife.bind(this);

        // init must precede the getString calls. userId is inherited and is sent in both add and
        // edit requests.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        personTitle = PreferencesUtil.getString("person_title");
        name = PreferencesUtil.getString("person_name");
        codeNumber = PreferencesUtil.getString("person_cardnum");
        weights = PreferencesUtil.getString("person_weight");
        type = PreferencesUtil.getString("person_type");
        phone = PreferencesUtil.getString("person_phone");
        Log.e("type",type);

        // person_title "0" selects add mode and any other value selects edit mode; onViewClicked
        // repeats this same test to choose the request.
        if(personTitle.equals("0")){
            topbarTvTitle.setText("添加乘机人");
        }else {
            topbarTvTitle.setText("修改乘机人");
        }

        // Only non-empty stored values are copied, so an empty stored value leaves the field as
        // the layout defines it.
        if (!name.isEmpty()){
            etPersonName.setText(name);
        }
        if (!codeNumber.isEmpty()){
            etPersonNumber.setText(codeNumber);
        }
        if (!weights.isEmpty()){
            etPersonWeight.setText(weights);
        }
        if (!phone.isEmpty()){
            etPersonPhone.setText(phone);
        }

        // Nothing here checks a radio button, so the listener does not run now and type keeps its
        // stored value until the user picks a button.
        rgType.setOnCheckedChangeListener(new RadioGroupListener());
        // A stored type of "0" highlights adult with unselected_b, and any other non-empty value
        // highlights children; an empty value leaves both drawables as the layout defines them.
        if(!type.isEmpty()){
            if(type.equals("0")){
                rbAdult.setCompoundDrawablesWithIntrinsicBounds(getResources()
                        .getDrawable(R.drawable.unselected_b, null), null, null, null);
                rbChildren.setCompoundDrawablesWithIntrinsicBounds(getResources()
                        .getDrawable(R.drawable.unselected, null), null, null, null);
            }else{
                rbChildren.setCompoundDrawablesWithIntrinsicBounds(getResources()
                        .getDrawable(R.drawable.unselected_b, null), null, null, null);
                rbAdult.setCompoundDrawablesWithIntrinsicBounds(getResources()
                        .getDrawable(R.drawable.unselected, null), null, null, null);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Verification call that carries only name and card number, serialized to JSON by Gson and
     * posted with the text/html UTF-8 media type. On SUCCESS it shows a toast and moves on to
     * getAddPassenger. Any other result shows the server's message, and a null body or a network
     * failure just dismisses the dialog, leaving the form open.
     */
    private void getApiStore2(){
        mLoadingDialog.show();

        addPersonIn = new AddPersonIn();
        addPersonIn.setName(name);
        addPersonIn.setCardNumber(codeNumber);

        Gson gson = new Gson();
        String route = gson.toJson(addPersonIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getApiStore2(body);
        call.enqueue(new retrofit2.Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().equals("SUCCESS")) {
                        Toast.makeText(AddPersonActivity.this, "乘机人实名认证成功", Toast.LENGTH_SHORT).show();
                        getAddPassenger();
                        mLoadingDialog.dismiss();
                    } else {
                        Toast.makeText(AddPersonActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        mLoadingDialog.dismiss();
                    }

                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {

                mLoadingDialog.dismiss();

            }
        });
    }

    /**
     * 增加乘机人
     */
    private void getAddPassenger() {
        // On SUCCESS this shows a toast and calls finish(). Any other result, a null body or a
        // failure only dismisses the loading dialog and keeps the form open, with no message
        // shown.
        mLoadingDialog.show();

        addPersonIn = new AddPersonIn();
        // orderId comes from the stored experienceId; card type is always "0" in both add and edit
        // requests, and type and weights hold whatever checked() and the radio listener left.
        addPersonIn.setOrderId(PreferencesUtil.getString("experienceId"));
        addPersonIn.setName(name);
        addPersonIn.setUserId(userId);
        addPersonIn.setCardNumber(codeNumber);
        addPersonIn.setCardType("0");
        addPersonIn.setPersonType(type);
        addPersonIn.setPersonWeight(weights);
        addPersonIn.setPhone(etPersonPhone.getText().toString());

        Gson gson = new Gson();
        String route = gson.toJson(addPersonIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getAddPassenger(body);
        call.enqueue(new retrofit2.Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().equals("SUCCESS")) {
                        Toast.makeText(AddPersonActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        finish();
                        mLoadingDialog.dismiss();
                    } else {
                        mLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {

                mLoadingDialog.dismiss();

            }
        });
    }


    /**
     * 修改乘机人
     */
    private void getEditPassenger() {
        // Builds the same request as getAddPassenger plus the passengerId read from the stored
        // person_id, which identifies the passenger to change; the screen closes only on SUCCESS.
        mLoadingDialog.show();

        addPersonIn = new AddPersonIn();
        addPersonIn.setOrderId(PreferencesUtil.getString("experienceId"));
        addPersonIn.setPassengerId(PreferencesUtil.getString("person_id"));
        addPersonIn.setName(name);
        addPersonIn.setUserId(userId);
        addPersonIn.setCardNumber(codeNumber);
        addPersonIn.setCardType("0");
        addPersonIn.setPersonType(type);
        addPersonIn.setPersonWeight(weights);
        addPersonIn.setPhone(etPersonPhone.getText().toString());

        Gson gson = new Gson();
        String route = gson.toJson(addPersonIn);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = apiService.getEditPassenger(body);
        call.enqueue(new retrofit2.Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                } else {
                    if (response.body().getResult().equals("SUCCESS")) {
                        Toast.makeText(AddPersonActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                        mLoadingDialog.dismiss();
                    } else {
                        mLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {

                mLoadingDialog.dismiss();

            }
        });
    }

    /**
     * Copies the three edited text fields into the shared state, then requires name and card
     * number. For example, name "A" with an empty number shows the card-number toast and returns
     * false, while both filled returns true even if weight is empty. Only the first missing field
     * is reported, and phone is neither read nor checked here.
     */
    public boolean checked(){
        name = etPersonName.getText().toString();
        codeNumber = etPersonNumber.getText().toString();
        weights = etPersonWeight.getText().toString();

        if (TextUtils.isEmpty(name)){
            Toast.makeText(this, "输入乘客姓名", Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(codeNumber)){
            Toast.makeText(this, "输入持件人证件号码", Toast.LENGTH_SHORT).show();
        }else{
            return true;
        }
        return false;
    }

    /**
     * A single handler for the three views that have click listeners; it dispatches on the view
     * id.
     */
    @OnClick({R.id.topbar_iv_center, R.id.topbar_tv_titlea, R.id.textView16})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.topbar_tv_titlea:
                // Same mode test as in onCreate. Add mode must pass verification in getApiStore2
                // before the passenger is added, while edit mode updates straight away; validation
                // runs first in both branches.
                if(personTitle.equals("0")){
                    if(checked()){
                        getApiStore2();
                    }
                }else{
                    if(checked()){
                        getEditPassenger();
                    }
                }

                break;
            case R.id.textView16:
                // PersonDetailActivity is started on top, and this screen stays open beneath it.
                startActivity(new Intent(AddPersonActivity.this, PersonDetailActivity.class));

                break;
        }
    }

    /**
     * Maps the checked button id to type ("0" adult, "1" children) and swaps the left drawables so
     * the chosen button shows unselected_b and the other shows unselected. An id matching neither
     * button changes nothing.
     */
    class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == rbAdult.getId()) {
                type = "0";
                rbAdult.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(AddPersonActivity.this
                        .getApplicationContext(), R.drawable.unselected_b), null, null, null);
                rbChildren.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(AddPersonActivity.this
                        .getApplicationContext(), R.drawable.unselected), null, null, null);

            } else if (checkedId == rbChildren.getId()) {
                type = "1";
                rbChildren.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(AddPersonActivity.this
                        .getApplicationContext(), R.drawable.unselected_b), null, null, null);
                rbAdult.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(AddPersonActivity.this
                        .getApplicationContext(), R.drawable.unselected), null, null, null);

            }
        }
    }

}
