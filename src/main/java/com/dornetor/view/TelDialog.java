/*
 * The constructor drops the title bar and inflates the layout. It then makes the window background
 * transparent so the layout's own shape shows, and looks up the four text views once. The setters
 * only write into those views. Each button setter sets the button's text and a click listener that
 * forwards to the caller's interface.
 */
package com.dornetor.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dornetor.R;

/**
 * Asks before calling a phone number: a title, the number and two buttons whose texts and actions
 * the caller sets. The buttons don't dismiss by themselves.
 */
public class TelDialog extends Dialog {

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    private TextView titleView;
    private TextView messageView;
    private TextView yesView;
    private TextView noView;

    public TelDialog(Context context) {
        super(context);
        // requestWindowFeature must come before setContentView; Android throws if content has
        // already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tel_call);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleView = (TextView) findViewById(R.id.tv_tel_title);
        messageView = (TextView) findViewById(R.id.tv_tel_message);
        yesView = (TextView) findViewById(R.id.tv_tel_yes);
        noView = (TextView) findViewById(R.id.tv_tel_no);
    }

    /**
     * This String overload is picked over Dialog.setTitle(CharSequence) for String arguments, so
     * the text goes into titleView and not into the window title.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Calling this again replaces both the text and the action.
     */
    public void setYesOnclickListener(String text, final onYesOnclickListener listener) {
        yesView.setText(text);
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onYesClick();
            }
        });
    }

    public void setNoOnclickListener(String text, final onNoOnclickListener listener) {
        noView.setText(text);
        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNoClick();
            }
        });
    }
}
