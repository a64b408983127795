/*
 * Opens the detail screen for the department tapped in the list. The department is read at the
 * tapped position from the adapter that the parent list reports. Its name is passed as the
 * "titlename" extra, and its id, turned into a string, as "id".
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.Department;

/**
 * 
 * @ClassName: ComPanyDepartmentItemClickListener 
 * @Description: listview的item点击事件监听器
 */
class ComPanyDepartmentItemClickListener implements AdapterView.OnItemClickListener {

	final ComPanyDepartmentActivity activity;

	ComPanyDepartmentItemClickListener(ComPanyDepartmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
		Intent intent = new Intent(activity.context, ComPanyDepartmentDetailActivity.class);
		intent.putExtra("titlename", ((Department) parent.getAdapter().getItem(position)).getDepname());
		intent.putExtra("id", ((Department) parent.getAdapter().getItem(position)).getId() + "");
		activity.startActivity(intent);
	}
}
