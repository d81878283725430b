package com.dornetor.widgit.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dornetor.R;

/**
 * Bottom box for writing a comment. Send hands the trimmed text to onActionClicked; the caller
 * checks it and dismisses the dialog.
 */
public abstract class BottomCommentDialog extends BottomDialog {

    public BottomCommentDialog(Context context) {
        super(context, true);
        setContentView(R.layout.dialog_bottom_comment_input);
        final EditText input = (EditText) findViewById(R.id.et_bottom_comment_input);
        findViewById(R.id.tv_bottom_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClicked(input.getText().toString().trim());
            }
        });
    }

    public abstract void onActionClicked(String content);
}
