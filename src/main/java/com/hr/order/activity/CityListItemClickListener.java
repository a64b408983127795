/*
 * Saves the hot city that was tapped in the header, looking it up in hotCities by its position.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.City;
import com.hr.util.AppUtils;

/**
 * 
 * @ClassName: CityListItemClickListener
 * @Description: 热门城市item的点击监听器
 * 
 */
class CityListItemClickListener implements AdapterView.OnItemClickListener {

	final CityListActivity activity;

	CityListItemClickListener(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		City city = activity.hotCities.get(position);

		AppUtils.showToast(activity.context, city.getCityName() + "");

		String city_id = "";
		String parent_id = city.getHid() + "";
		// A level-3 city uses its own hid as city_id and its cityid as the parent. Any other level
		// uses hid as the parent and leaves city_id empty. Example: a level-2 city with hid 12
		// gives parent "12".
		if (city.getLevel() == 3) {
			city_id = city.getHid() + "";
			parent_id = city.getCityid() + "";
		}

		activity.saveCityChoice(city.getCityName(), parent_id, city.getProvinceid() + "", city_id);
	}
}
