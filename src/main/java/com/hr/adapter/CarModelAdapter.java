/*
 * Shows each CarsModel's model name in a car_type row. The views are looked up once, when a row is
 * inflated, and are reused through a CarModelHolder stored as the view's tag.
 */
package com.hr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.entity.personaltailor.CarsModel;
import com.jalmevex.huaibei.R;

import java.util.List;

/**
 * 车辆型号列表
 */
public class CarModelAdapter extends BaseAdapter {

    private List<CarsModel> models;
    private LayoutInflater inflater;

    /**
     * Holds the two text views found in one inflated row.
     */
    private class CarModelHolder {
        TextView nameView;
        TextView alphaView;
    }

    public CarModelAdapter(Context context, List<CarsModel> models) {
        super();
        this.inflater = LayoutInflater.from(context);
        // Keeps the caller's list; getCount reads its size directly, so the list must not be null.
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CarModelHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.car_type, null);
            holder = new CarModelHolder();
            holder.alphaView = (TextView) view.findViewById(R.id.alpha);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        } else {
            holder = (CarModelHolder) view.getTag();
        }

        holder.nameView.setText(models.get(position).getModel());
        // Every row hides the alpha label, so only the model name shows.
        holder.alphaView.setVisibility(View.GONE);

        return view;
    }

}
