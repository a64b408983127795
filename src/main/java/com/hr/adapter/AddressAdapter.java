/*
 * Shows a list of addresses, each row with name, phone and address text plus an optional check
 * icon. Rows come from the list handed to setAddresses, and the icon marks the row whose index
 * equals the public selectedPosition field.
 */
package com.hr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.hr.entity.personaltailor.Address;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter implements ListAdapter {
	/**
	 * Stays null until setAddresses is called, so that call is needed before the list view first
	 * asks for getCount or getView.
	 */
	private ArrayList<Address> addresses;

	private Context context;
	@Override
	public Object getItem(int position) {
		return getAddress2(position);
	}
	/**
	 * When true, every row hides the check icon, and selectedPosition has no visible effect.
	 */
	private boolean hideCheck;
	public AddressAdapter(Context context,boolean hideCheck) {
		this.context = context;
		this.hideCheck=hideCheck;
	}
	
	public ArrayList<Address> getAddresses() {
		return addresses;
	}

	public void setAddresses(ArrayList<Address> addresses) {
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	public Address getAddress2(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 选中的项
	 */
	public int selectedPosition = -1;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		String name = null;
		String mobile = null;
		String value = null;
		
		// A new row view is inflated on every call, and convertView is not reused.
		View view = LayoutInflater.from(context).inflate(R.layout.select_address_item, null);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_address_name);
		TextView tv_phone = (TextView) view.findViewById(R.id.tv_address_phone);
		TextView tv_address_value = (TextView) view.findViewById(R.id.tv_address_value);
		ImageView checkIcon=(ImageView)view.findViewById(R.id.iv_check);
		
		if(hideCheck){
			checkIcon.setVisibility(View.GONE);
		}else{
			checkIcon.setVisibility(View.VISIBLE);
			// With selectedPosition at its initial -1, no row matches, so every row shows the
			// unchecked image.
			if (selectedPosition == position) 
				checkIcon.setImageResource(R.drawable.person_gou);
	        else 
	        	checkIcon.setImageResource(R.drawable.person_quan);
		}
		
		
		
		name = addresses.get(position).getRealname();
		mobile = addresses.get(position).getMobile();
		value = addresses.get(position).getAddress();
		tv_name.setText(name);
		tv_phone.setText(mobile);
		tv_address_value.setText(value);
		
		return view;
	}
}
