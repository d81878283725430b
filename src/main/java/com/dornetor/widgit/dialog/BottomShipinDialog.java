/*
 * Sets the three-item menu layout and sends every click through one shared listener, which picks
 * the abstract method by view id; a subclass must implement all three.
 */
package com.dornetor.widgit.dialog;

import android.content.Context;
import android.view.View;

import com.dornetor.R;

/**
 * Bottom menu for a new post: photo, video or cancel. Each choice only calls its method; the caller
 * dismisses.
 */
public abstract class BottomShipinDialog extends BottomDialog {

    public BottomShipinDialog(Context context) {
        // true: a touch outside closes the dialog without calling onCancleClicked.
        super(context, true);
        setContentView(R.layout.dialog_bottom_shipin_menu);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_bottom_shipin_paizhao) {
                    onPaizhaoClicked();
                } else if (id == R.id.tv_bottom_shipin_shipin) {
                    onShipinClicked();
                } else {
                    // Only the three menu views carry this listener, so any id other than the
                    // first two is the cancel view.
                    onCancleClicked();
                }
            }
        };
        findViewById(R.id.tv_bottom_shipin_paizhao).setOnClickListener(listener);
        findViewById(R.id.tv_bottom_shipin_shipin).setOnClickListener(listener);
        findViewById(R.id.tv_bottom_shipin_cancle).setOnClickListener(listener);
    }

    public abstract void onPaizhaoClicked();

    public abstract void onShipinClicked();

    public abstract void onCancleClicked();
}
