/*
 * Parses a page of orders, each with its products, from the list reply and posts them to the
 * activity's handler as what 1000. A reading error posts what 5 and a failed request posts what
 * 14. An empty page still posts 1000 with an empty list, after a toast saying there are no orders.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.MyOrderEntity;
import com.hr.entity.MyOrderProductEntity;
import com.hr.util.Logger;
import com.hr.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class MyOrderResponseHandler extends JsonHttpResponseHandler {
	final MyOrderActivity activity;
	final Message message;
	
	MyOrderResponseHandler(MyOrderActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject result) {
		try {
			ArrayList<MyOrderEntity> orders = new ArrayList<MyOrderEntity>();
			// optJSONArray gives null if "myProductList" is missing, and the length call then
			// throws, ending in what 5.
			JSONArray ordersJson = result.optJSONArray("myProductList");
			if (ordersJson.length() != 0) {
				Logger.log(MyOrderActivity.TAG, ordersJson.toString());
				for (int i = 0; i < ordersJson.length(); i++) {
					JSONObject orderJson = ordersJson.getJSONObject(i);
					MyOrderEntity orderEntity = new MyOrderEntity();
					orderEntity.orderid = orderJson.getString("orderid");
					orderEntity.orderno = orderJson.getString("orderno");
					orderEntity.shopname = orderJson.getString("shopname");
					orderEntity.ordertype = orderJson.getString("ordertype");
					orderEntity.orderstatus = orderJson
							.getString("orderstatus");
					orderEntity.model = orderJson.getString("modeltype");
					orderEntity.productnum = orderJson.getString("productnum");
					orderEntity.finalprice = orderJson.getString("finalprice");
					orderEntity.createtime = orderJson.getString("createtime");
					orderEntity.totalprice = orderJson.getString("totalprice");
					// Both isdelivery and modeltype are required as ints here; getInt accepts a
					// number or a numeric string and throws otherwise. modeltype is also kept as a
					// string in model.
					orderEntity.isdelivery = orderJson.getInt("isdelivery");
					orderEntity.modeltype = orderJson.getInt("modeltype");
					// discountprice is optional; without it the entity's field keeps its initial
					// value.
					if(orderJson.has("discountprice")){
						orderEntity.discountprice = orderJson.getString("discountprice");
					}
					
					ArrayList<MyOrderProductEntity> productList = new ArrayList<MyOrderProductEntity>();
					JSONArray productsJson = orderJson.getJSONArray("products");
					if(productsJson!=null&&productsJson.length()>0){
						for (int j = 0; j < productsJson.length(); j++) {
							MyOrderProductEntity productEntity;
							productEntity = new MyOrderProductEntity();
							JSONObject productJson = productsJson.getJSONObject(j);
							productEntity.productid = productJson.getString("productid");
							productEntity.productname = productJson.getString("productname");
							productEntity.productnum = productJson.getString("productnum");
							productEntity.price = productJson.getString("price");
							productEntity.showpic = productJson.getString("showpic");
							// Unlike the details reply, each product here must carry isdelivery,
							// or the whole page ends as what 5.
							productEntity.isdelivery = productJson.getInt("isdelivery");
							productList.add(productEntity);
						}
					}
					
					orderEntity.products = productList;
					orders.add(orderEntity);
				}
			} else {
			    AppUtils.showToast(activity, "没有订单");
			}
			message.obj = orders;
			message.what = 1000;
		} catch (Exception e) {
			Logger.log(MyOrderActivity.TAG,"异常" + e.getMessage());
			message.what = 5;
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable throwable, String errorResponse) {
		// MyOrderHandler has no case for 14, so a failed request only stops refreshing there.
		message.what = 14;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject errorResponse) {
		message.what = 14;
		activity.handler.sendMessage(message);
		super.onFailure(throwable, errorResponse);
	}
}
