/*
 * Page listener that only records the selected page in the activity's currentPosition, which the
 * delete button uses to choose the image to remove; scroll callbacks are ignored.
 */
package com.hr.activity.photopicker;

import android.support.v4.view.ViewPager;

class ImageZoomPageChangeListener implements ViewPager.OnPageChangeListener {
    final ImageZoomActivity activity;

    ImageZoomPageChangeListener(ImageZoomActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
	    int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
	// 页面转变后下一个需要显示的索引
	activity.currentPosition = position;
    }

}
