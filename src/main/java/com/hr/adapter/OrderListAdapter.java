/*
 * Renders a user's order list: each row shows the shop, creation time, a status label, the amount
 * to pay, an optional struck-through original total, a discount badge, a strip of product pictures
 * and the product count. getView inflates a fresh row on every call instead of reusing
 * convertView, so backgrounds, visibility and texts start from the layout defaults each time. The
 * status label comes from one of several AppConstants name maps, chosen by ordertype, modeltype
 * and isdelivery. The price display follows the same status-driven rule in every branch. Orders
 * are held by reference and appended through addOrder.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.entity.MyOrderEntity;
import com.hr.entity.MyOrderProductEntity;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class OrderListAdapter extends BaseAdapter {

	private ArrayList<MyOrderEntity> orders = null;
	
	Activity activity;
	Context context;
	
	//Adapter在使用Bitmap化时需要获得context对象
	private ImageLoaderHelper storageHelper; 
	private FinalBitmap bitmapLoader;
	
	public OrderListAdapter(Activity activity, ArrayList<MyOrderEntity> _orders) {
		orders = _orders;
		this.activity = activity;
		
		//下面是关于在Adapter中使用FinalBitmap加载网络图片时需要用到的方法
		storageHelper = new ImageLoaderHelper();
		if(storageHelper.isStorageMounted()){
			bitmapLoader = storageHelper.initImageLoader(activity);
		}else{
			AppUtils.showToast(activity, "SD卡不存在");
		}
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int index) {
		return orders.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	public class OrderViewHolder {
		TextView totalPrice;
		TextView shopName;
		TextView orderTime;
		TextView orderState;
		MovieLayout productsLayout;
		TextView orderNumber;
		TextView rmbPrice;
		ImageView divider;
		ImageView discountIcon;
		
		public OrderViewHolder(View v) {
			totalPrice = (TextView)v.findViewById(R.id.total_price);
			shopName = (TextView)v.findViewById(R.id.my_order_shops_name);
			orderTime = (TextView)v.findViewById(R.id.my_order_time);
			orderState = (TextView)v.findViewById(R.id.my_order_state);
			productsLayout = (MovieLayout)v.findViewById(R.id.movieLayout);
			orderNumber = (TextView)v.findViewById(R.id.my_order_number);
			rmbPrice = (TextView)v.findViewById(R.id.my_order_rmb);
			discountIcon = (ImageView)v.findViewById(R.id.hui);
			divider = (ImageView)v.findViewById(R.id.line);
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view and holder are built on each call and convertView is ignored, which is why
		// nothing needs resetting below.
		View item = activity.getLayoutInflater().inflate(R.layout.list_my_order_item, null);
		OrderViewHolder holder = new OrderViewHolder(item);
		
		// The first row gets the top background. The last row gets the bottom background with its
		// divider hidden. With a single order, position 0 matches first, so that row takes the top
		// background and keeps its divider. All other rows use the centre background.
		if(position == 0){		
			item.setBackgroundResource(R.drawable.list_top_bj);
		}else if(position == (orders.size()-1) ){
			item.setBackgroundResource(R.drawable.list_bottom_bj);
			holder.divider.setVisibility(View.GONE);
		}
		else if(position == 0 && orders.size() == 0){	//这个基本不会发生
			item.setBackgroundResource(R.drawable.top_yuan);
		}else{
			item.setBackgroundResource(R.drawable.list_center_bj);
		}
			
		final MyOrderEntity entity = orders.get(position);
		//为总价添加删除线
		holder.totalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		
		holder.shopName.setText(entity.shopname);

		holder.orderTime.setText(entity.createtime);
		
		// ordertype "1" picks the status name map by modeltype: 0 or 1 use paymentStatusNames, 2
		// uses confirmStatusNames, and any other modeltype sets neither state nor price.
		if(entity.ordertype.equals("1")){
			if(entity.modeltype == 1 || entity.modeltype ==0){
				holder.orderState.setText(AppConstants.paymentStatusNames.get(entity.orderstatus));
				
				// This price rule is repeated in every ordertype branch. Status "0" or "3" shows
				// finalprice, and "1" shows discountprice unless it is "0". Status "2" does the
				// same and also shows the struck-through total when a discount exists; without
				// one, the total shows only when finalprice is below totalprice. For example,
				// status "2", discount "0", final "80" and total "100" give "￥80" and a struck
				// "￥:100". Any other status leaves the price fields at their layout defaults.
				if(entity.orderstatus.equals("0")||entity.orderstatus.equals("3")){
					holder.rmbPrice.setText("￥"+entity.finalprice);
				}else if(entity.orderstatus.equals("1")){
					if(!entity.discountprice.equals("0")){
						holder.rmbPrice.setText("￥"+entity.discountprice);
					}else{
						holder.rmbPrice.setText("￥"+entity.finalprice);
					}
				}else if(entity.orderstatus.equals("2")){
					if(!entity.discountprice.equals("0")){
						holder.rmbPrice.setText("￥"+entity.discountprice);
						holder.totalPrice.setText("￥:"+entity.totalprice);
						holder.totalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}else{
						holder.rmbPrice.setText("￥"+entity.finalprice);
						// Both prices are parsed with Double.parseDouble, so a non-numeric string
						// here throws NumberFormatException and the row cannot be drawn.
						if(Double.parseDouble(entity.finalprice) < Double.parseDouble(entity.totalprice)){
							holder.totalPrice.setText("￥:"+entity.totalprice);
							holder.totalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
						}
					}
				}
				
			}else if(entity.modeltype == 2){
				holder.orderState.setText(AppConstants.confirmStatusNames.get(entity.orderstatus));
				
				if(entity.orderstatus.equals("0")||entity.orderstatus.equals("3")){
					holder.rmbPrice.setText("￥"+entity.finalprice);
				}else if(entity.orderstatus.equals("1")){
					if(!entity.discountprice.equals("0")){
						holder.rmbPrice.setText("￥"+entity.discountprice);
					}else{
						holder.rmbPrice.setText("￥"+entity.finalprice);
					}
				}else if(entity.orderstatus.equals("2")){
					if(!entity.discountprice.equals("0")){
						holder.rmbPrice.setText("￥"+entity.discountprice);
						holder.totalPrice.setText("￥:"+entity.totalprice);
						holder.totalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}else{
						holder.rmbPrice.setText("￥"+entity.finalprice);
						if(Double.parseDouble(entity.finalprice) < Double.parseDouble(entity.totalprice)){
							holder.totalPrice.setText("￥:"+entity.totalprice);
							holder.totalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
						}
					}
				}
			}
			
		}else if(entity.ordertype.equals("2")){
			// ordertype "2" always labels its status from deliveryStatusNames.
			holder.orderState.setText(AppConstants.deliveryStatusNames.get(entity.orderstatus));
			
			if(entity.orderstatus.equals("0")||entity.orderstatus.equals("3")){
				holder.rmbPrice.setText("￥"+entity.finalprice);
			}else if(entity.orderstatus.equals("1")){
				if(!entity.discountprice.equals("0")){
					holder.rmbPrice.setText("￥"+entity.discountprice);
				}else{
					holder.rmbPrice.setText("￥"+entity.finalprice);
				}
			}else if(entity.orderstatus.equals("2")){
				if(!entity.discountprice.equals("0")){
					holder.rmbPrice.setText("￥"+entity.discountprice);
					holder.totalPrice.setText("￥:"+entity.totalprice);
					holder.totalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				}else{
					holder.rmbPrice.setText("￥"+entity.finalprice);
					if(Double.parseDouble(entity.finalprice) < Double.parseDouble(entity.totalprice)){
						holder.totalPrice.setText("￥:"+entity.totalprice);
						holder.totalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}
				}
			}

		}else if(entity.ordertype.equals("3")){
			// ordertype "3" splits on isdelivery: 1 uses shipStatusNames, and anything else uses
			// consumeStatusNames.
			if(entity.isdelivery ==1){
				holder.orderState.setText(AppConstants.shipStatusNames.get(entity.orderstatus));
			}else{
				holder.orderState.setText(AppConstants.consumeStatusNames.get(entity.orderstatus));
			}
			
			
			
			
			if(entity.orderstatus.equals("0")||entity.orderstatus.equals("3")){
				holder.rmbPrice.setText("￥"+entity.finalprice);
			}else if(entity.orderstatus.equals("1")){
				if(!entity.discountprice.equals("0")){
					holder.rmbPrice.setText("￥"+entity.discountprice);
				}else{
					holder.rmbPrice.setText("￥"+entity.finalprice);
				}
			}else if(entity.orderstatus.equals("2")){
				if(!entity.discountprice.equals("0")){
					holder.rmbPrice.setText("￥"+entity.discountprice);
					holder.totalPrice.setText("￥:"+entity.totalprice);
					holder.totalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				}else{
					holder.rmbPrice.setText("￥"+entity.finalprice);
					if(Double.parseDouble(entity.finalprice) < Double.parseDouble(entity.totalprice)){
						holder.totalPrice.setText("￥:"+entity.totalprice);
						holder.totalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}
				}
			}
		}else{
			// Any ordertype other than "1", "2" or "3" falls here, labelled from
			// deliveryStatusNames when isdelivery is 1 and from payStatusNames otherwise.
			if(entity.isdelivery ==1){
				holder.orderState.setText(AppConstants.deliveryStatusNames.get(entity.orderstatus));
			}else{
				holder.orderState.setText(AppConstants.payStatusNames.get(entity.orderstatus));
			}
			
			
			
			if(entity.orderstatus.equals("0")||entity.orderstatus.equals("3")){
				holder.rmbPrice.setText("￥"+entity.finalprice);
			}else if(entity.orderstatus.equals("1")){
				if(!entity.discountprice.equals("0")){
					holder.rmbPrice.setText("￥"+entity.discountprice);
				}else{
					holder.rmbPrice.setText("￥"+entity.finalprice);
				}
			}else if(entity.orderstatus.equals("2")){
				if(!entity.discountprice.equals("0")){
					holder.rmbPrice.setText("￥"+entity.discountprice);
					holder.totalPrice.setText("￥:"+entity.totalprice);
					holder.totalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				}else{
					holder.rmbPrice.setText("￥"+entity.finalprice);
					if(Double.parseDouble(entity.finalprice) < Double.parseDouble(entity.totalprice)){
						holder.totalPrice.setText("￥:"+entity.totalprice);
						holder.totalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}
				}
			}
		}
		
		
		
		// The discount badge shows when finalprice is below totalprice, or else when a
		// discountprice other than "0" lies below finalprice. For example, final 100, total 100
		// and discount 90 show it, while final 100, total 100 and discount "0" hide it. finalprice
		// and totalprice are parsed for every order, whatever its status.
		if(Double.parseDouble(entity.finalprice) < Double.parseDouble(entity.totalprice)){
			holder.discountIcon.setVisibility(View.VISIBLE);
		}else{
			holder.discountIcon.setVisibility(View.GONE);
			if(entity.discountprice==null||entity.discountprice.equals("0")){
				holder.discountIcon.setVisibility(View.GONE);
			}else if(Double.parseDouble(entity.finalprice) > Double.parseDouble(entity.discountprice)){
				holder.discountIcon.setVisibility(View.VISIBLE);
			}
		}
		
		// Each row gets its own MovieAdapter, filled with the showpic of every product in the
		// order and then handed to the MovieLayout strip.
		MovieAdapter mAdapter = new MovieAdapter(this.activity);
		mAdapter.clearPaths();
		for (MyOrderProductEntity entity2 : entity.products) {
			mAdapter.addPath(entity2.showpic);
		}
		holder.productsLayout.setAdapter(mAdapter);
		
		// productnum is shown as reported by the order, not counted from the products list.
		holder.orderNumber.setText("共"+entity.productnum+"份商品");

		return item;
	}
	
	/**
	 * Appends to the caller's list; the list view only redraws after the usual
	 * notifyDataSetChanged.
	 */
	public void addOrder(MyOrderEntity order){
		orders.add(order);
	}
}
