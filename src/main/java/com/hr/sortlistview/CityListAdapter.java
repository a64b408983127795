/*
 * Feeds a list of City items to a ListView, showing each city name with a catalog header above the
 * first city of each sort-letter group. The header test compares a row's position with the first
 * position whose sort letter starts with the same character, found by a linear scan in
 * getPositionForSection. The list is held by reference, and updateList swaps it and triggers a
 * redraw.
 */
package com.hr.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.hr.entity.City;
import com.jalmevex.huaibei.R;

import java.util.List;

public class CityListAdapter extends BaseAdapter implements SectionIndexer {
	private List<City> cities = null;
	private Context context;

	public CityListAdapter(Context context, List<City> cities) {
		this.context = context;
		this.cities = cities;
	}

	public void updateList(List<City> list) {
		this.cities = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return cities.size();
	}

	public Object getItem(int position) {
		return cities.get(position);
	}

	public long getItemId(int position) {
		// Positions double as ids, so an id does not follow a city across updateList.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		final City city = cities.get(position);

		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.city_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
			// The holder is cached on the row, so recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 根据position获取分类的首字母的char ascii值
		int section = getSectionForPosition(position);

		// 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
		if (position == getPositionForSection(section)) {
			// Example: sort letters B, B, C give headers at rows 0 and 2. Row 1 finds section 'B'
			// first at row 0, so its header is hidden.
			holder.catalog.setVisibility(View.VISIBLE);
			holder.catalog.setText(city.getSortLetters());
		} else {
			holder.catalog.setVisibility(View.GONE);
		}

		holder.title.setText(cities.get(position).getCityName());

		return convertView;
	}

	static final class ViewHolder {
		TextView title;
		TextView catalog;
	}

	/**
	 * 根据ListView的当前位置获取分类的首字母的Char ascii值
	 */
	public int getSectionForPosition(int position) {
		// Returns the first char as an int code, e.g. "B" gives 66. An empty sort string throws
		// here.
		return cities.get(position).getSortLetters().charAt(0);
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	public int getPositionForSection(int section) {
		// Scans from the top on every call, so each getView costs time proportional to the list
		// size. -1 means no item starts with that character.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = cities.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * 提取英文的首字母，非英文字母用#代替。
	 * 
	 * @param str
	 * @return
	 */
	private String toSortLetter(String str) {
		String letter = "#";
		// 判断首字母是否是英文字母
		letter = str.trim().substring(0, 1).toUpperCase();
		// Only a single ASCII letter A-Z passes; digits, symbols and other scripts fall back to
		// "#". A string that is empty after trimming throws at substring.
		if (letter.matches("[A-Z]")) {
			return letter;
		}

		return "#";
	}

	public Object[] getSections() {
		return null;
	}
}
