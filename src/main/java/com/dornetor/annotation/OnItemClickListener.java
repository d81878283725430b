/*
 * Callbacks for a tap on an item's view and for deleting the item at a position.
 */
package com.dornetor.annotation;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onDeleteClick(int position);
}
