/*
 * Opens the personal-service screen for the tapped entry in privateCategories, passing its id as
 * "industryId" and its agent id as "agentId". Id 1 opens NailArtActivity, 2 PhotographyActivity
 * and 4 CarWashActivity. Any other id opens MassageActivity.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.activity.personal.massage.MassageActivity;
import com.hr.activity.personal.nailart.NailArtActivity;
import com.hr.activity.personal.photography.PhotographyActivity;
import com.hr.activity.personal.washcar.CarWashActivity;
import com.hr.util.AppUtils;

/**
 * Clicking listener for industry item
 * 
 */
class IndustryItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;
	
	IndustryItemClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// position indexes privateCategories directly, and the size check only covers an empty
		// list. The adapter must therefore show exactly these entries. An agent id of zero or
		// below means the service is not open yet.
		if (activity.privateCategories.size() > 0
				&& activity.privateCategories.get(position).getAgentid() > 0) {
			// The agentid != 0 test is already ensured by the outer agentid > 0 check.
			if (activity.privateCategories.get(position).getId() == 1
					&& activity.privateCategories.get(position).getAgentid() != 0) {
				intent.setClass(activity.context, NailArtActivity.class);
				intent.putExtra("industryId", activity.privateCategories
						.get(position).getId());
				intent.putExtra("agentId", activity.privateCategories
						.get(position).getAgentid());
			} else if (activity.privateCategories.get(position).getId() == 2) {
				intent.putExtra("industryId", activity.privateCategories
						.get(position).getId());
				intent.putExtra("agentId", activity.privateCategories
						.get(position).getAgentid());
				intent.putExtra("agentId", activity.privateCategories
						.get(position).getAgentid());
				intent.setClass(activity.context, PhotographyActivity.class);
			} else if (activity.privateCategories.get(position).getId() == 4) {
				intent.putExtra("industryId", activity.privateCategories
						.get(position).getId());
				intent.putExtra("agentId", activity.privateCategories
						.get(position).getAgentid());
				intent.setClass(activity.context, CarWashActivity.class);
			} else {
				intent.putExtra("industryId", activity.privateCategories
						.get(position).getId());
				intent.putExtra("agentId", activity.privateCategories
						.get(position).getAgentid());
				intent.setClass(activity.context, MassageActivity.class);
			}
			// Exactly one branch above fills the intent, and it is started once.
			activity.startActivity(intent);
		} else {
			// Reached for an empty list or a non-positive agent id, for example agentid 0.
			AppUtils.showToast(activity.context, "暂未开放！");
		}		
	}

}
