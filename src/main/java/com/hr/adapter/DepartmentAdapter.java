/*
 * Lists departments, each with a picture area one third of the screen high, a name, and call and
 * map buttons. The constructor measures the screen first, because the shared row LayoutParams use
 * the measured height, and it prepares a FinalBitmap loader only if storage is mounted. Each bind
 * attaches new click listeners. DepartmentPhoneClickListener holds the Department object itself,
 * while DepartmentMapClickListener holds only the position and looks the item up when tapped.
 */
package com.hr.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.Department;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class DepartmentAdapter extends BaseAdapter {
	private ArrayList<Department> departments;
	Activity activity;
	/**
	 * One LayoutParams instance is shared by the picture area of every row.
	 */
	LayoutParams itemLayoutParams = null;
	private DisplayMetrics metrics = new DisplayMetrics();
	private int screenWidth, screenHeight;
	private ImageLoaderHelper sdCardHelper;
	private FinalBitmap bitmapLoader;
	
	public DepartmentAdapter(Activity activity, ArrayList<Department> departments) {
		this.departments = departments;
		this.activity = activity;
		measureScreen(activity);
		
		sdCardHelper = new ImageLoaderHelper();
		if (sdCardHelper.isStorageMounted()) {
			bitmapLoader = sdCardHelper.initImageLoader(activity);
		} else {
			Toast.makeText(activity, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		
		// Full width and one third of the screen height, so a height of 1920 pixels gives 640;
		// integer division drops any remainder.
		itemLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, screenHeight / 3);
	}

	@Override
	public int getCount() {
		return departments.size();
	}

	@Override
	public Object getItem(int position) {
		return departments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void addDepartment(Department department) {
		departments.add(department);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		DepartmentHolder holder;
		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.list_department_item, null);
			holder = new DepartmentHolder(view);
			view.setTag(holder);
		} else {
			holder = (DepartmentHolder) view.getTag();
		}
		
		// Set on every bind, recycled rows included, so every picture area has the same height.
		holder.picLayout.setLayoutParams(itemLayoutParams);
		
		final Department item = (Department) getItem(position);
		
		if (bitmapLoader != null) {
			if(!"".equals(item.getShowpic())){
				bitmapLoader.display(holder.picView, item.getShowpic());
			}
		}
		
		holder.subtitleView.setText(item.getDepname());
		// The listeners are replaced on each bind so that a recycled row acts for its current
		// department, not the one it showed before.
		holder.telLayout.setOnClickListener(new DepartmentPhoneClickListener(this, item));
		holder.mapLayout.setOnClickListener(new DepartmentMapClickListener(this, position));
		return view;
	}
	
	/**
	 * Reads the default display's metrics, in pixels, and copies the width and height; this must
	 * run before itemLayoutParams is created.
	 */
	private void measureScreen(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}
	
	public class DepartmentHolder {
		ImageView picView;
		LinearLayout telLayout, mapLayout;
		RelativeLayout picLayout;
		TextView subtitleView, telView, addressView;
		
		public DepartmentHolder(View v) {
			picView = (ImageView) v.findViewById(R.id.pic);
			subtitleView = (TextView) v.findViewById(R.id.subtitle);
			telView = (TextView) v.findViewById(R.id.tel);
			addressView = (TextView) v.findViewById(R.id.adr);
			
			telLayout = (LinearLayout) v.findViewById(R.id.lintel);
			mapLayout = (LinearLayout) v.findViewById(R.id.linmap);
			picLayout = (RelativeLayout) v.findViewById(R.id.relpic);
		}
	}
}
