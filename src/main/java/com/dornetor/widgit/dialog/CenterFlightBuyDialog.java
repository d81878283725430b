/*
 * Abstract centered dialog for buying a flight, with close and submit buttons routed to two
 * abstract hooks. A flag fixed at construction decides whether the name and phone inputs are in
 * use. When it is set, the getters return the trimmed field text and show() empties both fields.
 * When it is not set, the getters return null and show() leaves the fields alone.
 */
package com.dornetor.widgit.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornetor.R;

public abstract class CenterFlightBuyDialog extends CenterDialog {
    @Bind(R.id.tv_close) TextView tvClose;
    @Bind(R.id.tv_submit) TextView tvSubmit;
    @Bind(R.id.textView19) TextView textView19;
    @Bind(R.id.textView20) TextView textView20;
    @Bind(R.id.et_name) EditText etName;
    @Bind(R.id.relativeLayout) RelativeLayout relativeLayout;
    @Bind(R.id.textView21) TextView textView21;
    @Bind(R.id.et_phone) EditText etPhone;
    @Bind(R.id.relativeLayout1) RelativeLayout relativeLayout1;

    /**
     * Set once in the constructor; getName, getPhone and show all branch on it.
     */
    private boolean isTwoLine = false;


    /**
     * The flag goes both to CenterDialog and into this class's own field.
     */
    public CenterFlightBuyDialog(Context context, boolean isTwoLine) {
        super(context, isTwoLine);
        setContentView(R.layout.dialog_flight_buy);
        ButterKnife.bind(this);
        this.isTwoLine = isTwoLine;
    }

    @OnClick({R.id.tv_close, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                onActionCloseClicked();
                break;
            case R.id.tv_submit:
                onActionSubmitClicked();
                break;
        }
    }


    /**
     * Empty by default; subclasses may override it.
     */
    public void onDismissed() {
    }

    /**
     * Returns null in single-line mode, and otherwise the trimmed name, e.g. "  abc " becomes
     * "abc". A blank field gives "".
     */
    public String getName() {
        if (!isTwoLine) {
            return null;
        }
        return etName.getText().toString().trim();
    }

    /**
     * Same rule as getName, applied to the phone field.
     */
    public String getPhone() {
        if (!isTwoLine) {
            return null;
        }
        return etPhone.getText().toString().trim();
    }

    /**
     * Fields are cleared after super.show(), so each reopening in two-line mode starts empty.
     * Without this, the last name and phone would still be there.
     */
    @Override
    public void show() {
        super.show();
        if (!isTwoLine) {
            return;
        }
        etName.setText("");
        etPhone.setText("");
    }

    public abstract void onActionCloseClicked();

    public abstract void onActionSubmitClicked();
}
