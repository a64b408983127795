/*
 * Turns the order-details JSON reply into a MyOrderDetailsEntity with its product list and posts
 * the outcome to the activity's handler on the one Message given by the caller. A parsed order
 * goes out as what 1000 with the entity in obj. Any exception while reading, such as a missing
 * required key or a number that can't be parsed, becomes what 5, and so does a failed request. The
 * shop id is also copied to the activity while parsing.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.MyOrderDetailsEntity;
import com.hr.entity.MyOrderProductEntity;
import com.hr.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class MyOrderDetailsResponseHandler extends
		JsonHttpResponseHandler {
	
	final MyOrderDetailsAcitivity activity;
	final Message message;
	
	MyOrderDetailsResponseHandler(MyOrderDetailsAcitivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject result) {
		try {
			// optJSONObject yields null when "getProductInfo" is absent or not an object, so the
			// toString on the next line throws and the result is what 5.
			JSONObject orderInfo = result.optJSONObject("getProductInfo");
			Logger.log(MyOrderDetailsAcitivity.TAG,orderInfo.toString());
			MyOrderDetailsEntity entity = new MyOrderDetailsEntity();
			entity.ordertype = orderInfo.getString("ordertype");
			// isdelivery arrives as a string and is parsed to int; a non-numeric value such as "x"
			// throws NumberFormatException, which is caught below.
			entity.isdelivery = Integer.parseInt((orderInfo.getString("isdelivery")));
			entity.orderid = orderInfo.getString("orderid");
			entity.orderno = orderInfo.getString("orderno");
			entity.shopname = orderInfo.getString("shopname");
			entity.remark = orderInfo.getString("remark");
			if(orderInfo.has("ordertype")){
				entity.ordertype = orderInfo.getString("ordertype");
			}
			entity.paytype = orderInfo.getString("paytype");
			entity.logisticscompany = orderInfo.getString("logisticscompany");
			entity.logisticsno = orderInfo.getString("logisticsno");
			entity.logisticsremark = orderInfo.getString("logisticsremark");
			entity.logisticstype = orderInfo.getString("logisticstype");
			entity.orderstatus = orderInfo.getString("orderstatus");
			entity.model = orderInfo.getString("modeltype");
			entity.productnum = orderInfo.getString("productnum");
			entity.finalprice = orderInfo.getString("finalprice");
			entity.createtime = orderInfo.getString("createtime");
			entity.updatetime = orderInfo.getString("updatetime");
			entity.status = orderInfo.getString("status");
			entity.tableno = orderInfo.getString("tableno");
			entity.userid = orderInfo.getString("userid");
			entity.agentid = orderInfo.getString("agentid");
			entity.shopid = orderInfo.getString("shopid");
			entity.handphone = orderInfo.getString("handphone");
			entity.telephone = orderInfo.getString("telephone");
			// Set as soon as the shop id is read, so the activity holds it even if a later key is
			// missing and parsing ends in what 5.
			activity.shopId= entity.shopid;
			entity.moible = orderInfo.getString("moible");
			entity.totalprice = orderInfo.getString("totalprice");
			entity.discountprice = orderInfo.getString("discountprice");
			// isNull is true both for a missing key and a JSON null, so either way isDiscount and
			// discount fall back to empty strings; when isDiscount is present, discount must be
			// present too or getString throws.
			if(!orderInfo.isNull("isDiscount")){
			    entity.isDiscount = orderInfo.getString("isDiscount");
			    entity.discount = orderInfo.getString("discount");
			}else{
				entity.isDiscount = "";
			    entity.discount = "";
			}
			entity.expressfee = orderInfo.getString("expressfee");
			entity.shippingaddress = orderInfo.getString("shippingaddress");
			entity.shippingphone = orderInfo.getString("shippingphone");
			entity.shippingname = orderInfo.getString("shippingname");
			ArrayList<MyOrderProductEntity> productList = new ArrayList<MyOrderProductEntity>();
			// getJSONArray throws on a missing or non-array "products" key; an empty array leaves
			// productList empty, so the entity still gets a list.
			JSONArray productsJson = orderInfo.getJSONArray("products");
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
					// isdelivery is optional per product; when absent the entity keeps the value
					// it starts with, and getInt accepts a number or a numeric string.
					if (productJson.has("isdelivery")) {
						productEntity.isdelivery = productJson.getInt("isdelivery");
					}
					productList.add(productEntity);
				}
			}
			entity.products = productList;
			message.obj = entity;
			message.what = 1000;
		} catch (Exception e) {
			Logger.log(MyOrderDetailsAcitivity.TAG, "解析返回结果异常." + e.getMessage());
			message.what = 5;
		}
		// Both the parsed case and the failed-parse case reach the handler through this one send.
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable throwable, String errorResponse) {
		message.what = 5;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject errorResponse) {
		message.what = 5;
		activity.handler.sendMessage(message);
		// The failure message is sent before the superclass's own handling of the error.
		super.onFailure(throwable, errorResponse);
	}
}
