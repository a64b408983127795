/*
 * Toggles one Reason's ischecked flag between "1" and "0" on each click, then calls
 * notifyDataSetChanged so getView redraws the icons from the updated flags.
 */
package com.hr.adapter;

import android.view.View;

import com.hr.entity.Reason;
import com.jalmevex.huaibei.R;

class ReasonCheckListener implements View.OnClickListener 
{
	
	final Reason reason;
	final ReasonAdapter adapter;
	
	ReasonCheckListener(ReasonAdapter adapter,Reason reason)
	{
		this.adapter = adapter;
		this.reason = reason;
	}
	
	@Override
	public void onClick(View v) 
	{
		// Any value other than "1" is treated as unchecked and becomes "1".
		if (reason.getIschecked().equals("1")) 
		{
			 adapter.holder.checkIcon.setImageResource(R.drawable.check_no);
			 reason.setIschecked("0");
			 adapter.notifyDataSetChanged();
		}
		else
		{
			adapter.holder.checkIcon.setImageResource(R.drawable.check_yes);
			reason.setIschecked("1");
			adapter.notifyDataSetChanged();
		}
	}
}
