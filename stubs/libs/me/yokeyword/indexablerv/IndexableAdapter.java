// Stand-in for IndexableRecyclerView's IndexableAdapter (not served): only the members this app uses.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of an IndexableLayout. The layout groups them under letter title rows; the subclass
 * makes and fills the title rows and the item rows. The list given to setDatas is kept (not
 * copied): after changing it, notifyDataSetChanged rebuilds the layout's rows.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {
    private List<T> datas = new ArrayList<>();
    private OnItemContentClickListener<T> onItemContentClickListener;
    IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    List<T> getItems() {
        return datas;
    }

    public void notifyDataSetChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.onItemContentClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return onItemContentClickListener;
    }

    public interface OnItemContentClickListener<T> {
        /**
         * originalPosition is the item's index in the adapter's list, currentPosition its row in
         * the shown list (titles and header rows included).
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
