/*
 * Holds a title, a subtitle and an integer id, set only through the constructor, plus the nested
 * holder that SortAdapter uses to cache a grid cell's views.
 */
package com.hr.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class TitledItem {
    /**
     * 标题
     */
    private String title;
    /**
     * 副标题
     */
    private String subtitle;
    /**
     * 自定义标识
     */
    private int id;


    public TitledItem() {

    }


    public TitledItem(String title, int id, String subtitle) {
        this.title = title;
        this.id = id;
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }


    static class CategoryViewHolder {
        public ImageView icon;
        public TextView titleView;
        public TextView subtitleView;
    }
}
