/*
 * Fills the city picker's grid from a list of names. The count and the items come straight from
 * the list, and the id is simply the position. getView reuses the cell the grid hands back when
 * there is one, inflates item_city_grid_name only when there is not, and then writes the name at
 * that position into it.
 */
package com.dornetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dornetor.R;

import java.util.ArrayList;

/**
 * One cell per name in the city picker's header grid.
 */
public class CYBChangeCityGridViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list passed in is stored as is and read on every call, so later changes show after
     * notifyDataSetChanged.
     */
    private ArrayList<String> names;

    public CYBChangeCityGridViewAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with false gives the cell the grid's layout params without
            // attaching it, since the grid attaches the cell itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_grid_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_city_grid_name)).setText(names.get(position));
        return convertView;
    }
}
