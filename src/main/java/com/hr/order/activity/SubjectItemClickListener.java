/*
 * Opens the tapped topic by topictype. Type 1 passes the whole Subject to SubjectDetailAtivity, 0
 * opens SubjectActivity by topic id, and 2 opens its custom URL in the in-app page or the browser.
 * Other types do nothing.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.Subject;
import com.hr.util.AppUtils;

/**
 * Clicking listener for subject item
 * 
 */
class SubjectItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	SubjectItemClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Subject subject = activity.subjects.get(position);
		if (subject.getTopictype() == 1) {
			Intent intent = new Intent();
			// putExtra with an object compiles only for Serializable or Parcelable types.
			intent.putExtra("data", subject);
			intent.setClass(activity.context, SubjectDetailAtivity.class);
			activity.startActivity(intent);
		} else if (subject.getTopictype() == 0) {
			Intent intent = new Intent();
			intent.putExtra("topicid", subject.getId());
			// The second picture, at index 1, is sent only when there are at least two, so a
			// single-picture topic sends no showpic.
			if (subject.getShowpiclist().size() > 1) {
				intent.putExtra("showpic", (String) subject.getShowpiclist()
						.get(1));
			}
			intent.setClass(activity.context, SubjectActivity.class);
			activity.startActivity(intent);
		} else if (subject.getTopictype() == 2) {
			 if (subject.getCustomhrefopentype() == 0) {
				 AppUtils.openUrlWithTitle(subject.getCustomhrefurl(),
						 subject.getTitle(), activity.context);
             } else if (subject.getCustomhrefopentype() == 1) {
            	 AppUtils.openBrowser(subject.getCustomhrefurl(), activity.context);
             }
		}
	}
	
}
