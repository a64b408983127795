/*
 * Dials the row's phone number through AppUtils.dialPhone when the number is not empty; an empty
 * number shows a "暂无电话" (no phone number) toast instead.
 */
package com.hr.adapter;

import android.view.View;

import com.hr.entity.Department;
import com.hr.util.AppUtils;

class DepartmentPhoneClickListener implements View.OnClickListener {
	final DepartmentAdapter adapter;
	final Department department;
	
	DepartmentPhoneClickListener(DepartmentAdapter adapter, Department department) {
		this.adapter = adapter;
		this.department = department;
	}
	
	@Override
	public void onClick(View view) {
		if(!department.getPhone().equals("")){
			AppUtils.dialPhone(adapter.activity, department.getPhone());
		}
		else{
			AppUtils.showToast(adapter.activity, "暂无电话");
			return;
		}
		
	}
}
