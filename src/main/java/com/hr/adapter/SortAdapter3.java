/*
 * Shows category rows from allsort_item. Each row carries the category name and a grid of its
 * second-level categories, fed by a new SortGridAdapter on every bind. Row 0 instead shows an
 * "all" entry and hides its grid; tapping that entry opens NearbyActivity through
 * NearbyClickListener. getCount treats a null list as empty.
 */
package com.hr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.hr.entity.Sort;
import com.jalmevex.huaibei.R;

import java.util.List;

public class SortAdapter3 extends BaseAdapter {
    /**
     * Package-visible so that NearbyClickListener can start its activity from it.
     */
    Context context;
    private List<Sort> sorts;
    private int index;
    protected String tagName = "SortAdapter";

    public SortAdapter3(Context context, List<Sort> list) {
        this.sorts = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return sorts != null ? sorts.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return sorts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.allsort_item, null);
            holder = new SortHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SortHolder) convertView.getTag();
        }
        // Both visibilities are set in each branch, since a recycled row may move between position
        // 0 and the other positions.
        if (position == 0) {
            holder.allView.setVisibility(View.VISIBLE);
            holder.gridView.setVisibility(View.GONE);
        } else {
            holder.allView.setVisibility(View.GONE);
            holder.gridView.setVisibility(View.VISIBLE);
        }
        holder.nameView.setText(sorts.get(position).getCatname());
        // A fresh grid adapter on each bind keeps a recycled row from showing the previous
        // category's children.
        SortGridAdapter adapter = new SortGridAdapter(context, sorts.get(
                position).getTwocats());
        holder.gridView.setAdapter(adapter);
        // The listener is attached to every row, but only row 0 makes the entry visible.
        holder.allView.setOnClickListener(new NearbyClickListener(this));

        return convertView;
    }

    class SortHolder {
        TextView nameView;
        TextView allView;
        GridView gridView;

        SortHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.name);
            allView = (TextView) view.findViewById(R.id.all);
            gridView = (GridView) view.findViewById(R.id.gridView1);
        }
    }

    protected int indexOf(String catName) {
        for (int i = 0; i < sorts.size(); i++) {
        }
        return 0;
    }


}
