/*
 * Each string of the array becomes one row in the platform's single-text-line layout, in array
 * order.
 */
package com.hr.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 商家搜索页的搜索历史列表：每行一个关键词。
 */
public class KeywordHistoryAdapter extends ArrayAdapter<String> {

	public KeywordHistoryAdapter(Context context, String[] keywords) {
		super(context, android.R.layout.simple_list_item_1, keywords);
	}
}
