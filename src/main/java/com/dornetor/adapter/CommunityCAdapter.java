/*
 * Shows each string of the list as the text of one item_liucheng row; no data is passed at
 * construction.
 */
package com.dornetor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornetor.R;

public class CommunityCAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public CommunityCAdapter() {
        super(R.layout.item_liucheng,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    helper.setText(R.id.tv_liucheng,item);
    }
}
