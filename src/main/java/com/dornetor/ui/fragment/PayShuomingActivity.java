/*
 * Shows one of two fixed texts, chosen by the "paytag" extra. Any value other than "xuzhi",
 * including a missing extra, gives the price explanation.
 */
package com.dornetor.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dornetor.R;
import com.dornetor.ui.base.BaseActivity;

/**
 * Explanations opened from the experience-flight order page: "paytag" "shuoming" shows the price
 * explanation, "xuzhi" the booking notice.
 */
public class PayShuomingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_shuoming);
        TextView title = (TextView) findViewById(R.id.title_text);
        TextView content = (TextView) findViewById(R.id.shuoming_content);
        // The constant is on the left, so a missing extra is safe and falls through to the price
        // explanation.
        if ("xuzhi".equals(getIntent().getStringExtra("paytag"))) {
            title.setText("预订须知");
            // The figures in these texts, such as 14 minutes, are display text only; nothing here
            // reads or checks an order.
            content.setText("1. 订单提交后请在14分钟内完成支付，超时订单将自动关闭。\n\n"
                    + "2. 每个订单只能改签一次，请在订单列表中选择新的时间和套餐。\n\n"
                    + "3. 待出行的订单可在订单列表中申请退款，退款结果可在订单详情中查看。\n\n"
                    + "4. 请按预订的乘机时间提前到达，并携带乘机人有效身份证件。\n\n"
                    + "5. 因天气等原因无法飞行时，客服将与您联系另行安排。");
        } else {
            title.setText("费用说明");
            // The rate of 10 coins to 1 yuan, with at most 200 coins or 20 yuan, is only shown
            // here; nothing here computes it.
            content.setText("1. 订单金额为所选套餐和人数的总价。\n\n"
                    + "2. 优惠券满足使用条件时可抵扣相应金额，每个订单限用一张。\n\n"
                    + "3. 飞行币可抵扣订单金额，10个飞行币抵扣1元，每单最多使用200个飞行币（抵扣20元）。\n\n"
                    + "4. 实付金额为订单金额减去优惠券和飞行币抵扣后的金额。");
        }
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
