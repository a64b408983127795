/*
 * Keeps the banner's dot indicator in step with the selected gallery item: it resets the previous
 * dot to circle_01, marks the new one with circle_02 and stores the new index in currentPosition.
 */
package com.hr.activity.personal.nailart;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalmevex.huaibei.R;

class BannerPageSelectedListener implements AdapterView.OnItemSelectedListener {

    final NailArtActivity activity;

    BannerPageSelectedListener(NailArtActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	if (activity.projectList.size() > 1) {
	    // Dots are found by view id equal to their index, so position 5 over 3 projects resolves
	    // to dot id 2.
	    int tmp = position % activity.projectList.size();
	    // 设置小圆点被选中
	    ((ImageView) activity.indicatorContainer.findViewById(activity.currentPosition)).setImageDrawable(
		    activity.getResources().getDrawable(R.drawable.circle_01));
	    ((ImageView) activity.indicatorContainer.findViewById(tmp)).setImageDrawable(activity.getResources()
		    .getDrawable(R.drawable.circle_02));
	    activity.currentPosition = tmp;
	}
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
