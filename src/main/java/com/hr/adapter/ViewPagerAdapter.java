/*
 * Pages a fixed list of prebuilt views in a ViewPager. instantiateItem adds the view for a
 * position and returns that view as the page key, and destroyItem removes it. isViewFromObject
 * compares by identity, which matches because each key is the view itself.
 */
package com.hr.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private List<View> views;
	
	public ViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager)view).removeView(views.get(position));
	}

	@Override
	public void finishUpdate(View view) {}

	@Override
	public int getCount() {
		// A null list counts as no pages.
		return views != null ? views.size() : 0;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager)view).addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved, and restoreState ignores whatever it is given.
		return null;
	}

	@Override
	public void startUpdate(View view) {
	}
}
