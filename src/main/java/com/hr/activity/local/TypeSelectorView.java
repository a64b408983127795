/*
 * Builds a ListView of type names for picking one and keeps the selected index that drives row
 * highlighting. createListView must run first: it stores the list, creates the adapter and wires
 * TypeItemClickListener, and clearSelection relies on that adapter.
 */
package com.hr.activity.local;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hr.entity.TypeEntity;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class TypeSelectorView extends View {
    /**
     * Callback taking a type as a String; this class only stores and returns it.
     */
    public static interface OnTypeSelectedListener {
        public abstract void onTypeSelected(String s);
    }

    class TypeAdapter extends BaseAdapter {
        @Override
        public Object getItem(int position) {
            return getEntity(position);
        }

        public TypeEntity getEntity(int position) {
            return types.get(position);
        }

        @Override
        public int getCount() {
            return types.size();
        }

        /**
         * Every row reports id 0, so callers must work by position.
         */
        @Override
        public long getItemId(int position) {
            return 0L;
        }

        /**
         * A new row layout is built on every call and the recycled view is ignored; gravity 17
         * centers the name.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LinearLayout layout = new LinearLayout(getContext());
            TypeEntity type = getEntity(position);
            layout.setGravity(17);
            TextView nameView = new TextView(getContext());
            nameView.setText(type.getCatname());
            nameView.setPadding(0, 30, 0, 30);
            nameView.setTextColor(getContext().getResources().getColor(R.color.location_textcolor));
            layout.addView(nameView, new android.widget.LinearLayout.LayoutParams(-2, -2));
            // Highlight the selected row
            if (position == selectedIndex) {
                nameView.setTextColor(getResources().getColor(R.color.person_stylecolor));
                layout.setBackgroundColor(getResources().getColor(R.color.local_list_item_color));
            } else {
                nameView.setTextColor(getContext().getResources().getColor(R.color.location_textcolor));
                layout.setBackgroundColor(getResources().getColor(R.color.type_list_bg));
            }
            return layout;
        }

        private TypeAdapter() {
        }

    }


    TypeAdapter adapter;
    /**
     * Holds the caller's list itself, so later changes to it show after notifyDataSetChanged.
     */
    private ArrayList<TypeEntity> types;
    OnTypeSelectedListener listener;
    /**
     * Row to highlight; -1 means none, which no position matches.
     */
    int selectedIndex;

    public TypeSelectorView(Context context) {
        super(context);
        selectedIndex = -1;
    }

    public OnTypeSelectedListener getOnItemclick() {
        return listener;
    }

    public void setOnItemclick(OnTypeSelectedListener onItemClick) {
        listener = onItemClick;
    }

    /**
     * Needs createListView to have run, since adapter is set only there.
     */
    public void clearSelection() {
        selectedIndex = -1;
        adapter.notifyDataSetChanged();
    }

    /**
     * The inflated ListView has no parent; the caller must add it to a layout.
     */
    public ListView createListView(ArrayList<TypeEntity> data) {
        types = data;
        ListView listView = (ListView) LayoutInflater.from(getContext()).inflate(R.layout.listview_type, null);
        adapter = new TypeAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TypeItemClickListener(this, data));

        return listView;
    }
}
