package com.dornetor.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dornetor.R;
import com.dornetor.ui.base.BaseActivity;

/**
 * Plain stand-in for the QR scanner (the zxing camera scanner is not rebuilt; there is no camera
 * here). The code's text is typed in instead and goes back to NewMeFragment as result 2 with
 * "capturemessage", as a scan would.
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener {

    EditText captureText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((TextView) findViewById(R.id.title_text)).setText("扫一扫");
        captureText = (EditText) findViewById(R.id.capture_text);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.capture_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.capture_ok:
                String message = captureText.getText().toString();
                if (TextUtils.isEmpty(message)) {
                    Toast.makeText(this, captureText.getHint().toString(), Toast.LENGTH_SHORT).show();
                } else {
                    Intent data = new Intent();
                    data.putExtra("capturemessage", message);
                    setResult(2, data);
                    finish();
                }
                break;
        }
    }
}
