/*
 * Connects the department list's pull-to-refresh and load-more gestures to paging. A refresh
 * resets pageNo to 1, load-more advances it by one, and both then request departments again.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

/** 
 * @ClassName: ComPanyDepartmentRefreshListener 
 * @Description: listview的刷新和加载更多监听器,更新数据
 *
 */

class ComPanyDepartmentRefreshListener implements XListView.OnXListViewListener{

	final ComPanyDepartmentActivity activity;

	ComPanyDepartmentRefreshListener(ComPanyDepartmentActivity activity) {
		this.activity = activity;
	}
	
	//刷新
	@Override
	public void onRefresh() {
		// Page 1 tells the response callback to clear the list before adding results.
		activity.pageNo = 1; // 记得恢复成1,表明是刷新
		activity.requestDepartments();
	}

	//加载更多
	@Override
	public void onLoadMore() {
		activity.pageNo++;
		activity.requestDepartments();
	}

}
