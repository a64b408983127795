/*
 * Runs on a worker thread started by the city list handler and saves each city in allCities to the
 * activity's database, one save call per city.
 */
package com.hr.order.activity;

import com.hr.entity.City;

/**
 * 
 * @ClassName: CityListPrefetchRunnable
 * @Description: 把请求到的城市数据保存到数据库
 * 
 */

class CityListPrefetchRunnable implements Runnable {

	final CityListHandler handler;

	CityListPrefetchRunnable(CityListHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		for (City city : handler.activity.allCities) {
			handler.activity.database.save(city);
		}
	}
}
