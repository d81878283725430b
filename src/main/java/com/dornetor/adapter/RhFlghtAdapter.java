/*
 * Lists up to three experience offers, each showing title, aircraft model, current price and a
 * struck-through original price, plus an icon loaded by Glide with rounded corners. The row count
 * comes from the list passed in, while bound items come from the base adapter's data, created here
 * as null.
 */
package com.dornetor.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornetor.R;
import com.dornetor.bean.HomeOutBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RhFlghtAdapter extends BaseQuickAdapter<HomeOutBean.ExperienceBean, BaseViewHolder> {
    private List<HomeOutBean.ExperienceBean> favorlist = new ArrayList<>();
    private Context context;

    public RhFlghtAdapter(Context context, List favorlist) {
        super(R.layout.item_home_rh_flight, null);
        this.context = context;
        this.favorlist = favorlist;
    }

    @Override
    public int getItemCount() {
        // Caps rows at three: a list of 4 shows 3, a list of 1 shows 1.
        return favorlist.size() <= 3 ? favorlist.size() : 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeOutBean.ExperienceBean item) {
        LinearLayout view = helper.getView(R.id.rl_flight);
        helper.setText(R.id.tv_title, item.getTitle());
        ((TextView) helper.getView(R.id.tv_yuanjia)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_flight_mode, item.getModel());
        // Both prices get a yuan sign in front, so an original price of 1200 shows as ¥1200.
        helper.setText(R.id.tv_yuanjia, "¥"+item.getOrigPrice());
        helper.setText(R.id.tv_name, "¥"+item.getPrice());
        // Puts the placeholder in place at once, before Glide's request starts.
        helper.setImageResource(R.id.img_name, R.mipmap.ic_zhanwei);
        ImageView imge = helper.getView(R.id.img_name);
        // Crops to fill first and then rounds the corners with radius 24 and margin 0, so the
        // rounding falls on the cropped edges.
        Glide.with(context)
                .load(item.getIcon())
                .placeholder(R.mipmap.ic_zhanwei)
                .error(R.mipmap.default_error)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 24, 0))
                .crossFade()
                .into(imge);
    }
}
