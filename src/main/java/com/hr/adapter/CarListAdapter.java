/*
 * Lists CarInfo entries in car_item rows. Each row shows the address joined to the number, the
 * color and the type, with the check icon visible only on the row at selectedPosition. Rows are
 * recycled through a CarHolder kept in the view's tag.
 */
package com.hr.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.entity.CarInfo;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

/**
 * 车辆列表
 */
public class CarListAdapter extends BaseAdapter {

	/**
	 * Starts at 0, so the first row shows as checked before any selection is made. A position
	 * outside the list checks no row.
	 */
	private int selectedPosition = 0;
	ArrayList<CarInfo> cars = new ArrayList<CarInfo>();
	Activity activity;

	public CarListAdapter(Activity context, ArrayList<CarInfo> list) {
		super();
		// Keeps the caller's list itself, so later changes to it show on the next
		// notifyDataSetChanged.
		this.cars = list;
		this.activity = context;
	}

	@Override
	public int getCount() {
		return cars.size();
	}

	@Override
	public Object getItem(int position) {
		return cars.get(position);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		// Redraws every visible row, so the old row hides its icon and the new one shows it.
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CarHolder holder;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.car_item, null);
			holder = new CarHolder(view);
			view.setTag(holder);
		} else {
			holder = (CarHolder) view.getTag();
		}

		CarInfo carInfo = (CarInfo) getItem(position);
		// Address and number are joined with no separator.
		holder.titleView.setText(carInfo.getCaraddress() + carInfo.getCarnumber());
		holder.colorView.setText(carInfo.getCarColor());
		holder.carTypeView.setText(carInfo.getCarType());

		if (selectedPosition == position) {
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			// A recycled row may have been the checked one, so the icon is reset here. INVISIBLE
			// keeps the icon's space in the layout.
			holder.checkIcon.setVisibility(View.INVISIBLE);
		}

		return view;
	}

	public class CarHolder {
		ImageView checkIcon;
		TextView titleView;
		TextView colorView;
		TextView carTypeView;

		CarHolder(View view) {
			titleView = (TextView) view.findViewById(R.id.title);
			colorView = (TextView) view.findViewById(R.id.color);
			carTypeView = (TextView) view.findViewById(R.id.cartype);
			checkIcon = (ImageView) view.findViewById(R.id.image);
		}
	}

}
