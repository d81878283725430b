/*
 * Shows at most the first three entries of a news list, each in one of two row layouts chosen by
 * the entry's type. getItemViewType maps type "4" to the news layout and any other type to the
 * weekly layout. onCreateViewHolder inflates the matching layout and attaches a click listener,
 * and onBindViewHolder fills the title, time and a rounded, center-cropped photo. Each bound row
 * stores its position as a view tag, which the click listener reads back and passes to the
 * optional OnItemClickListener.
 */
package com.dornetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dornetor.R;
import com.dornetor.bean.NewsEntry;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder handles only these two
     * values and returns null for any other.
     */
    public static final int TYPE_WEEK = 0;
    public static final int TYPE_NEWS = 4;
    private Context context;
    private NewsEntry newsEntry;
    /**
     * Public and null until set; clicks are ignored while it is null.
     */
    public OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MultiAdapter(Context context, NewsEntry newsEntry) {
        this.context = context;
        this.newsEntry = newsEntry;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder baseViewHolder = null;
        // The listener is attached once per created holder and reads the position from the tag at
        // click time, so a recycled row reports the position it was last bound to.
        if (viewType == TYPE_WEEK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_type_weekly, parent, false);
            baseViewHolder = new WeekViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The cast requires the clicked view's tag to be an Integer, which the
                        // bind methods set to the row position.
                        onItemClickListener.onItemClick((Integer) v.getTag());
                    }
                }
            });
        } else if(viewType == TYPE_NEWS){
           View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_type_new, parent, false);
            baseViewHolder = new NewsViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick((Integer) v.getTag());
                    }
                }
            });
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no entry set, holders are left unbound; any holder that is not a WeekViewHolder is
        // treated as a NewsViewHolder.
        if (newsEntry != null) {
            if (holder instanceof WeekViewHolder) {
                bindPlanItem((WeekViewHolder) holder, position);
            } else {
                bindDataItem((NewsViewHolder) holder, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at three: 5 entries give 3 rows, 2 entries give 2, and an empty list
        // gives 0.
        if (newsEntry.getData().size()<=3){
            return newsEntry.getData().size();
        }else{
            return 3;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Defaults to TYPE_WEEK; only the exact string "4" selects TYPE_NEWS, so "04" or " 4"
        // still give the weekly layout.
        int flag = 0;
        if (newsEntry.getData().get(position).getType().equals("4")) {
            flag = TYPE_NEWS;
        }
        return flag;
    }


    private void bindPlanItem(WeekViewHolder holder, int position) {
        // The weekly title is parsed as HTML, so markup in it is rendered; the news title below is
        // shown as plain text.
        holder.title.setText(Html.fromHtml(newsEntry.getData().get(position).getTitle()));
        holder.time.setText((newsEntry.getData().get(position).getCreateTime()));
        holder.rlZiXun.setTag(position);
        // The photo is center-cropped and then given corners of radius 16 with no margin; the news
        // row loads its photo the same way.
        Glide.with(context).load(newsEntry.getData().get(position).getPhoto()).bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0)).into(holder.imageView);
    }
    private void bindDataItem(NewsViewHolder holder, int position) {
        holder.tvTitle.setText(newsEntry.getData().get(position).getTitle());
        holder.tvTime.setText(newsEntry.getData().get(position).getCreateTime());
        holder.ll_news.setTag(position);
        Glide.with(context).load(newsEntry.getData().get(position).getPhoto()).bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0)).into(holder.ivName);
    }

    public interface OnItemClickListener {
         void onItemClick(int position);
    }


    public class NewsViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout ll_news;
        private final TextView tvTitle;
        private final ImageView ivName;
        private final TextView tvTime;

        public NewsViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivName = itemView.findViewById(R.id.img_name);
            ll_news = itemView.findViewById(R.id.ll_news);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    public class WeekViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView time;
        private final ImageView imageView;
        private final RelativeLayout rlZiXun;

        public WeekViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_title);
            time = (TextView) view.findViewById(R.id.tv_time);
            imageView = (ImageView) view.findViewById(R.id.img_name);
            rlZiXun = (RelativeLayout) view.findViewById(R.id.rl_zixun);
        }
    }
}
