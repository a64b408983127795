/*
 * Lists a user's payment records; each row shows the shop name, time, amount, a type label and a
 * status label looked up in AppConstants name maps. Rows are recycled through a holder kept in the
 * row's tag. The records are held by reference, and addPay appends to the caller's list. The
 * status map depends on the pay type and, for some types, on the pay model or the delivery flag.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.entity.MyPayEntity;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class PayListAdapter extends BaseAdapter {
	private ArrayList<MyPayEntity> payList = null;
	Activity activity;
	Context context;
	
	public PayListAdapter(Activity activity,ArrayList<MyPayEntity> payList) {
		this.payList = payList;
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return payList.size();
	}

	@Override
	public Object getItem(int position) {
		return payList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public class PayViewHolder {
		TextView shopName;
		TextView payTime;
		TextView payRmb;
		TextView payType;
		TextView payState;
	
		public PayViewHolder(View v) {
			shopName = (TextView)v.findViewById(R.id.my_pay_shops_name);
			payTime = (TextView)v.findViewById(R.id.my_pay_time);
			payRmb = (TextView)v.findViewById(R.id.my_pay_rmb);
			payType = (TextView)v.findViewById(R.id.my_pay_type);
			payState = (TextView)v.findViewById(R.id.my_pay_state);
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		PayViewHolder holder = null;
		
		if(convertView == null){
			convertView = activity.getLayoutInflater().inflate(R.layout.list_my_pay_item, null);
			holder = new PayViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (PayViewHolder)convertView.getTag();
		}
		MyPayEntity entity = payList.get(position);
		
		holder.shopName.setText(entity.getPay_shop_name());
		
		holder.payTime.setText(entity.getPay_time());
		
		// A discount that is neither empty nor "0" is shown instead of the base amount. For
		// example, discount "" and rmb "12.5" show "￥" plus formatPrice(12.5). Either chosen
		// string must parse as a double, or NumberFormatException is thrown.
		if(!entity.getPay_discount().equals("") && !entity.getPay_discount().equals("0")){
			holder.payRmb.setText("￥"+AppUtils.formatPrice(Double.parseDouble(entity.getPay_discount())));
		}else{
			holder.payRmb.setText("￥"+AppUtils.formatPrice(Double.parseDouble(entity.getPay_rmb())));
		}
		
		holder.payType.setText("类型："+AppConstants.orderTypeNames.get(entity.getPay_type()));
		
		// 配送状态中，ordertype=1的状态另加paymodel字段区分，1支付2确认消费
		if(entity.getPay_type().equals("1")){
			// For type "1", model "1" maps through paymentStatusNames and model "2" through
			// confirmStatusNames; any other model sets no state text.
			if(entity.getPay_model().equals("1")){
				holder.payState.setText(AppConstants.paymentStatusNames.get(entity.getPay_state()));
			}else if(entity.getPay_model().equals("2")){
				holder.payState.setText(AppConstants.confirmStatusNames.get(entity.getPay_state()));
			}
			
		}else if(entity.getPay_type().equals("2")){
			holder.payState.setText(AppConstants.tradeStatusNames.get(entity.getPay_state()));
		}else if(entity.getPay_type().equals("3")){
			// Types "3" and "4" both branch on isdelivery equal to 1: type 3 picks ship or consume
			// names, and type 4 picks delivery or pay names. Other types set no state text.
			if(entity.getIsdelivery() ==1){
				holder.payState.setText(AppConstants.shipStatusNames.get(entity.getPay_state()));
			}else{
				holder.payState.setText(AppConstants.consumeStatusNames.get(entity.getPay_state()));
			}
			
		}else if(entity.getPay_type().equals("4")){
			if(entity.getIsdelivery() ==1){
				holder.payState.setText(AppConstants.deliveryStatusNames.get(entity.getPay_state()));
			}else{
				holder.payState.setText(AppConstants.payStatusNames.get(entity.getPay_state()));
			}
		}
		
		return convertView;
	}
	
	public void addPay(MyPayEntity pay){
		payList.add(pay);
	}
	
}
