/*
 * Collects an invoice request for the current order, checks that every input is filled and posts
 * it to the server. onCreate reads the user id, order id and amount from PreferencesUtil and
 * preselects tvQytt with type "0". From then on, tvQytt and tvPerson act as a pair with exactly
 * one selected. tvLoction opens a CityPicker that writes the chosen region into it. tvSubmit runs
 * checked, which copies every input into the String fields. Only when all are non-empty does
 * getApplyInvoice post them as JSON and, on SUCCESS, open MainActivity and close this screen.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.InvoiceBean;
import com.dornetor.ui.base.BaseActivity;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceActivity extends BaseActivity {
    @Bind(R.id.topbar_iv_center)
    ImageView topbarIvCenter;
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Bind(R.id.topbar_tv_titlea)
    TextView topbarTvTitlea;
    @Bind(R.id.toplay)
    RelativeLayout toplay;
    @Bind(R.id.textView31)
    TextView textView31;
    @Bind(R.id.textView00)
    TextView textView00;
    @Bind(R.id.tv_qytt)
    TextView tvQytt;
    @Bind(R.id.tv_person)
    TextView tvPerson;
    @Bind(R.id.textView11)
    TextView textView11;
    @Bind(R.id.et_invoice_write)
    EditText etInvoiceWrite;
    @Bind(R.id.textView22)
    TextView textView22;
    @Bind(R.id.et_shuihao)
    EditText etShuihao;
    @Bind(R.id.textView33)
    TextView textView33;
    @Bind(R.id.et_invoice_content)
    EditText etInvoiceContent;
    @Bind(R.id.textView44)
    TextView textView44;
    @Bind(R.id.tv_price)
    TextView tvMoney;
    @Bind(R.id.textView55)
    TextView textView55;
    @Bind(R.id.et_more)
    EditText etMore;
    @Bind(R.id.textView66)
    TextView textView66;
    @Bind(R.id.textView77)
    TextView textView77;
    @Bind(R.id.et_person)
    EditText etPerson;
    @Bind(R.id.textView88)
    TextView textView88;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.textView63)
    TextView textView63;
    @Bind(R.id.textView99)
    TextView textView99;
    @Bind(R.id.tv_loction)
    TextView tvLoction;
    @Bind(R.id.textView100)
    TextView textView100;
    @Bind(R.id.et_location)
    EditText etLocation;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_shuoming)
    TextView tvShuoming;
    @Bind(R.id.et_tel)
    EditText etTel;
    @Bind(R.id.et_khh)
    EditText etKhh;
    @Bind(R.id.et_khzh)
    EditText etKhzh;

    String type;//0 企业/单位 1 个人
    String orderid;//订单id
    String taitou;//抬头内容
    String shuihao;//税号
    String money;//开票金额
    String shoujianren;//收件人
    String phone;//手机号
    String diqu;//所在地区
    String xiangxidizhi;//详细地址
    String dizhi;//地址
    String khh;//开户行
    String khzh;//开户账号
    /**
     * tel is read from etTel and sent as the contact number, separate from phone, which comes from
     * etPhone.
     */
    String tel;
    /**
     * Rebuilt on every submit from the current String fields, so it never carries values from an
     * earlier attempt.
     */
    InvoiceBean invoiceBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // just inflated.
        ButterKnife.bind(this);

        // init must come before any getString call below. userId, orderid and money are read once
        // here, so a preference change while the screen is open is not picked up.
        PreferencesUtil.init(this);
        userId = PreferencesUtil.getString("userid");
        orderid = PreferencesUtil.getString("orderid");
        money = PreferencesUtil.getString("order_amount");

        tvShuoming.setText(PreferencesUtil.getString("explanation"));
        // The amount is shown as stored, with only a ¥ prefix: a stored "120.00" shows as
        // "¥120.00". The same unformatted string is later sent as the amount.
        tvMoney.setText("¥" + money);
        // The initial selection and type must agree, because only the click handler changes type
        // and type is sent as the invoice type.
        tvQytt.setSelected(true);
        tvPerson.setSelected(false);
        type = "0";
    }

    /*点击事件*/
    @OnClick({R.id.topbar_iv_center, R.id.tv_qytt, R.id.tv_person, R.id.tv_loction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_iv_center:
                finish();
                break;
            case R.id.tv_qytt:
                // Tapping either type view flips both views, even when the tapped one is already
                // selected, so one always stays selected and type matches it. For example, with
                // tvQytt selected and type "0", a tap on tvQytt selects tvPerson and sets type to
                // "1".
                if (tvQytt.isSelected()) {
                    tvQytt.setSelected(false);
                    tvPerson.setSelected(true);
                    type = "1";
                } else {
                    tvQytt.setSelected(true);
                    tvPerson.setSelected(false);
                    type = "0";
                }
                break;
            case R.id.tv_person:
                // Mirrors the tvQytt case from tvPerson's side: tapping the selected tvPerson
                // moves the selection back to tvQytt and sets type to "0".
                if (tvPerson.isSelected()) {
                    tvQytt.setSelected(true);
                    tvPerson.setSelected(false);
                    type = "0";
                } else {
                    tvQytt.setSelected(false);
                    tvPerson.setSelected(true);
                    type = "1";
                }
                break;
            case R.id.tv_loction:
                // The keyboard, when active, is hidden before the picker opens. The flag 2 is
                // InputMethodManager.HIDE_NOT_ALWAYS.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
                }
                selectAddress();
                break;
        }
    }

    /**
     * Copies every input into its String field before testing any of them, so this call is what
     * fills the values getApplyInvoice sends. In this class it is called only from the submit
     * handler, right before that.
     */
    public boolean checked() {
        boolean is_checked = false;
        taitou = etInvoiceWrite.getText().toString();
        shuihao = etShuihao.getText().toString();
        shoujianren = etPerson.getText().toString();
        phone = etPhone.getText().toString();
        diqu = tvLoction.getText().toString();
        xiangxidizhi = etLocation.getText().toString();
        dizhi = etMore.getText().toString();
        khh = etKhh.getText().toString();
        khzh = etKhzh.getText().toString();
        tel = etTel.getText().toString();

        // Tests the fields in a fixed order and stops at the first empty one, showing that view's
        // hint as the message. dizhi, from etMore, is read early but tested last.
        // TextUtils.isEmpty rejects only null or zero length, so a value of spaces passes. Every
        // field is required for both type values, shuihao included.
        if (TextUtils.isEmpty(taitou)) {
            ToastUtil.showShort(InvoiceActivity.this, etInvoiceWrite.getHint().toString());
        } else if (TextUtils.isEmpty(shuihao)) {
            ToastUtil.showShort(InvoiceActivity.this, etShuihao.getHint().toString());
        } else if (TextUtils.isEmpty(shoujianren)) {
            ToastUtil.showShort(InvoiceActivity.this, etPerson.getHint().toString());
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(InvoiceActivity.this, etPhone.getHint().toString());
        } else if (TextUtils.isEmpty(diqu)) {
            ToastUtil.showShort(InvoiceActivity.this, tvLoction.getHint().toString());
        } else if (TextUtils.isEmpty(xiangxidizhi)) {
            ToastUtil.showShort(InvoiceActivity.this, etLocation.getHint().toString());
        } else if (TextUtils.isEmpty(khh)) {
            ToastUtil.showShort(InvoiceActivity.this, etKhh.getHint().toString());
        } else if (TextUtils.isEmpty(khzh)) {
            ToastUtil.showShort(InvoiceActivity.this, etKhzh.getHint().toString());
        } else if (TextUtils.isEmpty(tel)) {
            ToastUtil.showShort(InvoiceActivity.this, etTel.getHint().toString());
        } else if (TextUtils.isEmpty(dizhi)) {
            ToastUtil.showShort(InvoiceActivity.this, etMore.getHint().toString());
        } else {
            is_checked = true;
        }
        return is_checked;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (checked()) {//判断所有项是否必填
            getApplyInvoice();
        }
    }

    /**
     * 申请开票
     */
    public void getApplyInvoice() {
        // The loading dialog shown here is dismissed on each path below: a null body, SUCCESS, any
        // other result, an exception in onResponse, and onFailure.
        mLoadingDialog.show();
        invoiceBean = new InvoiceBean();
        //为字段赋值
        invoiceBean.setUserId(userId);
        invoiceBean.setOrderId(orderid);
        invoiceBean.setInvoiceType(type);
        invoiceBean.setInvoice(taitou);
        invoiceBean.setTaxNumber(shuihao);
        invoiceBean.setAmount(money);
        invoiceBean.setContactAddress(dizhi);
        invoiceBean.setContactNum(tel);
        invoiceBean.setKaiHubank(khh);
        invoiceBean.setKaiHuAccount(khzh);
        invoiceBean.setContact(shoujianren);
        invoiceBean.setContectPhone(phone);
        invoiceBean.setArea(diqu);
        invoiceBean.setDetailAddress(xiangxidizhi);

        Gson gson = new Gson();
        String route = gson.toJson(invoiceBean);
        ApiService service = Api.getInstance().create(ApiService.class);
        // The JSON text is sent as the raw request body with a text/html UTF-8 content type. By
        // default Gson leaves out bean fields that are null.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<HomeBean> call = service.getApplyInvoice(body);

        // enqueue runs the call off the main thread. Retrofit on Android delivers these callbacks
        // on the main thread, so they can touch the dialog and toasts directly.
        call.enqueue(new Callback<HomeBean>() {

            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                try {
                    // A null body, which Retrofit gives for a non-2xx response, just closes the
                    // dialog with no message.
                    if (response.body() == null) {
                        mLoadingDialog.dismiss();
                    } else {
                        // Only the exact string SUCCESS counts as success. A null result or
                        // message throws, and the catch below then closes the dialog without a
                        // message.
                        if (response.body().getResult().toString().equals("SUCCESS")) {//提交成功
                            Toast.makeText(InvoiceActivity.this, "信息提交成功", Toast.LENGTH_SHORT).show();
                            //启动到main页面，不返回
                            startActivity(new Intent(InvoiceActivity.this, MainActivity.class));
                            finish();
                            mLoadingDialog.dismiss();
                        } else {
                            // Any other result shows the server's message, except the text "没有更多",
                            // which is dropped without a toast.
                            if (!"没有更多".equals(response.body().getMessage().toString())) {
                                Toast.makeText(InvoiceActivity.this, response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                            }
                            mLoadingDialog.dismiss();
                        }
                    }

                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                String s = t.toString();
                mLoadingDialog.dismiss();
                // Network and conversion failures end here with a fixed message; the throwable's
                // text is not shown.
                Toast.makeText(InvoiceActivity.this, "信息提交失败", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * 地址选择器
     */
    private void selectAddress() {
        // A new picker is built on each tap, starting at 山东省, 青岛市, 市北区 with seven visible rows.
        // Only the province wheel wraps around, and the district wheel is shown as well.
        CityPicker cityPicker = new CityPicker.Builder(InvoiceActivity.this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("山东省")
                .city("青岛市")
                .district("市北区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        //监听选择
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                String province = citySelected[0];
                String city = citySelected[1];
                String district = citySelected[2];
                String code = citySelected[3];
                // The region text joins the trimmed names with hyphens, so province 山东省, city 青岛市
                // and district 市北区 give 山东省-青岛市-市北区. checked later reads this text as diqu.
                tvLoction.setText(province.trim() + "-" + city.trim() + "-" + district.trim());

            }
        });
    }
}
