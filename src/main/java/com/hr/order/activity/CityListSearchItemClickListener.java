/*
 * Saves the city tapped in the main, searchable city list, using the same id choice as the
 * hot-city listener.
 */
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
		// 头部视图（当前、定位、热门城市）不是城市；减去头部数是因为headerView的原因
		int headers = activity.cityListView.getHeaderViewsCount();
		// Positions below the header count belong to header rows and are ignored. The others are
		// shifted to adapter indexes. Example: with 3 headers, position 5 is adapter item 2.
		if (position >= headers) {
			City city = (City) activity.cityAdapter.getItem(position - headers);
			AppUtils.showToast(activity.context, city.getCityName() + "");

			String city_id = "";
			String parent_id = city.getHid() + "";
			// A level-3 city is saved with its own hid as city_id and its cityid as the parent.
			// Other levels pass hid as the parent with an empty city_id.
			if (city.getLevel() == 3) {
				city_id = city.getHid() + "";
				parent_id = city.getCityid() + "";
			}

			activity.saveCityChoice(city.getCityName(), parent_id, city.getProvinceid() + "", city_id);
		}
	}
}
