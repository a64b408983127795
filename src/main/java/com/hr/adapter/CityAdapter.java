/*
 * Shows a list of City objects as one text row each, filled with the city name. getView inflates
 * city_item only when the list supplies no recycled row, caches the title TextView in a CityHolder
 * stored as the view's tag, and on later binds reads that holder back instead of searching the
 * view tree again.
 */
package com.hr.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.entity.City;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class CityAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<City> cities = new ArrayList<City>();
	
	public CityAdapter(Activity activity, ArrayList<City> cities) {
		this.activity = activity;
		// The caller's list is kept by reference, not copied, so changes to it appear after
		// notifyDataSetChanged.
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		CityHolder holder;
		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.city_item, null);
			holder = new CityHolder(view);
			view.setTag(holder);
		} else {
			holder = (CityHolder) view.getTag();
		}
		
		holder.titleView.setText(cities.get(position).getCityName());
		return view;
	}
	
	public class CityHolder {
		TextView titleView;
		CityHolder(View v) {
			titleView = (TextView) v.findViewById(R.id.title);
		}
	}
}
