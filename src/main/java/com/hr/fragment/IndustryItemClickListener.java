/*
 * Handles taps on PersonalTailorFragment's industry list. The tapped row, offset by one for the
 * header, selects an entry of the fragment's industryResult. Positions 1 to 4 each open a
 * different collection screen, passing that entry's id under INDUSTRY_ID; any other position does
 * nothing.
 */
package com.hr.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.activity.personal.massage.MassageCollectActivity;
import com.hr.activity.personal.nailart.NailCollectActivity;
import com.hr.activity.personal.photography.PhotographyCollectActivity;
import com.hr.activity.personal.washcar.ExtraValueMealCollectActivity;
import com.hr.entity.personaltailor.Industry;

class IndustryItemClickListener implements AdapterView.OnItemClickListener {
	final PersonalTailorFragment fragment;
	/**
	 * Kept between taps, so it holds the most recently looked-up entry.
	 */
	private Industry industry;
	
	IndustryItemClickListener(PersonalTailorFragment personaltailorfragment) {
		super();
		this.fragment = personaltailorfragment;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position 0 is the list header
		if(fragment.industryResult != null && position > 0){
			industry = fragment.industryResult.data.get(position-1);	
		}		
		
		// The screen is chosen by position, not by the entry's content, so it depends on the order
		// of industryResult.data. Example: a tap at position 2 reads data.get(1) and opens
		// PhotographyCollectActivity with that entry's id.
		switch (position) {
		case 1:
			Intent nailIntent = new Intent(fragment.getActivity(),NailCollectActivity.class);
			nailIntent.putExtra(fragment.INDUSTRY_ID, industry.getId());
			fragment.startActivity(nailIntent);
			break;
		case 2:
			Intent hualingIntent = new Intent(fragment.getActivity(),PhotographyCollectActivity.class);
			hualingIntent.putExtra(fragment.INDUSTRY_ID, industry.getId());
			fragment.startActivity(hualingIntent);
			
			break;
		case 3:
			Intent tuinaIntent = new Intent(fragment.getActivity(),MassageCollectActivity.class);
			tuinaIntent.putExtra(fragment.INDUSTRY_ID, industry.getId());
			fragment.startActivity(tuinaIntent);
			break;
		case 4:
			Intent carWashIntent = new Intent(fragment.getActivity(),ExtraValueMealCollectActivity.class);
			carWashIntent.putExtra(fragment.INDUSTRY_ID, industry.getId());
			fragment.startActivity(carWashIntent);
			break;
		default:
			break;
		}
	}

}
