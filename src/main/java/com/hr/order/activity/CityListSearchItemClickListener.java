package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.City;
import com.hr.util.AppUtils;

/**
 * 
 * @ClassName: CityListSearchItemClickListener
 * @Description: 城市列表item点击监听器
 * 
 */
class CityListSearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final CityListActivity activity;

	CityListSearchItemClickListener(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position >= 0) {
			City city = (City) activity.cityAdapter.getItem(position - 1); // 减1是因为headerView的原因
			AppUtils.showToast(activity.context, city.getCityName() + "");

			String city_id = "";
			String parent_id = city.getHid() + "";
			if (city.getLevel() == 3) {
				city_id = city.getHid() + "";
				parent_id = city.getCityid() + "";
			}

			activity.saveCityChoice(city.getCityName(), parent_id, city.getProvinceid() + "", city_id);
		}
	}
}
