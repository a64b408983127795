/*
 * Filters the city list on every text change by passing the search box's full current text to
 * filterCities. The before and after callbacks do nothing.
 */
package com.hr.order.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 
 * @ClassName: CityListSearchWatcher
 * @Description: 搜索框文字输入监听器
 * 
 */
class CityListSearchWatcher implements TextWatcher {
	final CityListActivity activity;

	CityListSearchWatcher(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The whole text is passed each time, not only the changed part, so the filter always
		// matches what the box currently shows.
		activity.filterCities(s.toString()); // 根据搜索内容过滤列表
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
