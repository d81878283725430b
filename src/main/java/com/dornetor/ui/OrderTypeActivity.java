/*
 * Marks the row of the current type as selected, returns the tapped type to the caller and closes.
 */
package com.dornetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dornetor.R;
import com.dornetor.ui.base.BaseActivity;

/**
 * Lets the user pick which orders OrderActivity lists: 0 sightseeing orders, 1 training orders.
 * The current type arrives as the "order_type" extra; the choice goes back as result 102 with the
 * same extra.
 */
public class OrderTypeActivity extends BaseActivity implements View.OnClickListener {

    TextView typeFlight;
    TextView typeTrain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_type);
        ((TextView) findViewById(R.id.title_text)).setText("订单类型");
        typeFlight = (TextView) findViewById(R.id.ordertype_flight);
        typeTrain = (TextView) findViewById(R.id.ordertype_train);
        // A missing extra defaults to 0; a value other than 0 or 1 leaves neither row selected.
        int orderType = getIntent().getIntExtra("order_type", 0);
        typeFlight.setSelected(orderType == 0);
        typeTrain.setSelected(orderType == 1);
        findViewById(R.id.title_back).setOnClickListener(this);
        typeFlight.setOnClickListener(this);
        typeTrain.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Closing with the back button sets no result, so the caller gets RESULT_CANCELED
                // and no data.
                finish();
                break;
            case R.id.ordertype_flight:
                choose(0);
                break;
            case R.id.ordertype_train:
                choose(1);
                break;
        }
    }

    /**
     * Uses result code 102 instead of RESULT_OK, so the caller must check for 102 before reading
     * "order_type".
     */
    private void choose(int orderType) {
        Intent data = new Intent();
        data.putExtra("order_type", orderType);
        setResult(102, data);
        finish();
    }
}
