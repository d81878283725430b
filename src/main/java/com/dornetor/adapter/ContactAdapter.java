/*
 * The indexablerv library asks separately for title rows and content rows and binds each kind
 * through its own callback. Titles get the index text and content rows get the entity's nick. Both
 * kinds share TextHolder, which treats the inflated root view itself as the TextView to fill. A
 * single inflater built in the constructor serves every row.
 */
package com.dornetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dornetor.R;
import com.dornetor.bean.UserEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * The city picker's indexed list: a letter title row per group, then one row per name.
 */
public class ContactAdapter extends IndexableAdapter<UserEntity> {
    private LayoutInflater inflater;

    public ContactAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // item_contact_index_title must have a TextView as its root, because TextHolder casts the
        // item view.
        return new TextHolder(inflater.inflate(R.layout.item_contact_index_title, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // The same rule applies here: the root of item_contact_city_name must be a TextView.
        return new TextHolder(inflater.inflate(R.layout.item_contact_city_name, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextHolder) holder).text.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, UserEntity entity) {
        ((TextHolder) holder).text.setText(entity.getNick());
    }

    private static class TextHolder extends RecyclerView.ViewHolder {
        TextView text;

        TextHolder(View itemView) {
            super(itemView);
            // A layout whose root is not a TextView makes this cast throw ClassCastException when
            // the holder is created.
            text = (TextView) itemView;
        }
    }
}
