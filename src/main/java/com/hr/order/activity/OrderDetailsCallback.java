/*
 * Parses the getProductInfo object of an order-details reply into a new MyOrderDetailsEntity on
 * the payment screen. It then reports to the screen's handler through the shared Message. A clean
 * parse sends what 100, while a parse error or a string failure sends 5. A JSON failure sends 1000
 * and then runs the base class handling. Required fields are read with getString, so one missing
 * key drops the whole parse into the catch; optional keys are checked first.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.entity.MyOrderDetailsEntity;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class OrderDetailsCallback extends JsonHttpResponseHandler {
    private final SelectPaymentActivity activity;
    private final Message message;



    OrderDetailsCallback(SelectPaymentActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    // 解析返回信息
    public void onSuccess(JSONObject response) {
        try {
            // optJSONObject returns null when the key is absent; toString on the next line then
            // throws, and the catch reports what 5.
            JSONObject mode = response.optJSONObject("getProductInfo");
            Logger.logTestInfo("!!!!!!!!!!!!!!!!!!!", mode.toString());
            // The new entity replaces any earlier one before its fields are filled, so after a
            // parse error the screen holds a partly filled object.
            activity.orderDetails = new MyOrderDetailsEntity();
            activity.orderDetails.orderid = mode.getString("orderid");
            activity.orderDetails.orderno = mode.getString("orderno");
            activity.orderDetails.shopname = mode.getString("shopname");
            // ordertype, expressfee and discountprice are optional; when absent, the entity keeps
            // whatever default MyOrderDetailsEntity gives them.
            if(mode.has("ordertype")){
                activity.orderDetails.ordertype = mode.getString("ordertype");
            }
            activity.orderDetails.orderstatus = mode.getString("orderstatus");
            activity.orderDetails.model = mode.getString("modeltype");
            activity.orderDetails.productnum = mode.getString("productnum");
            activity.orderDetails.finalprice = mode.getString("finalprice");
            activity.orderDetails.createtime = mode.getString("createtime");
            activity.orderDetails.updatetime = mode.getString("updatetime");

            activity.orderDetails.status = mode.getString("status");
            activity.orderDetails.tableno = mode.getString("tableno");

            activity.orderDetails.userid = mode.getString("userid");
            activity.orderDetails.agentid = mode.getString("agentid");
            activity.orderDetails.shopid = mode.getString("shopid");
            activity.orderDetails.moible = mode.getString("moible");
            activity.orderDetails.totalprice = mode.getString("totalprice");
            if(mode.has("expressfee")){
                activity.orderDetails.expressfee = mode.getString("expressfee");
            }
            if(mode.has("discountprice")){
                activity.orderDetails.discountprice = mode.getString("discountprice");
            }
            // isNull is true both for a missing key and for an explicit JSON null, and either way
            // both discount fields become empty strings. When isDiscount has a value, discount
            // must also be present, or getString throws.
            if(!mode.isNull("isDiscount")){
                activity.orderDetails.isDiscount = mode.getString("isDiscount");
                activity.orderDetails.discount = mode.getString("discount");
            }else{
                activity.orderDetails.isDiscount="";
                activity.orderDetails.discount= "";
            }

            // Reached only after every required read has succeeded.
            message.what = 100;
        } catch (Exception e) {
            Logger.logTestInfo(SelectPaymentActivity.logTag, "解析返回结果异常." + e.getMessage());
            message.what = 5;
        }
        // Sent on both paths, so a success callback always ends with the handler receiving either
        // 100 or 5.
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, String message) {
        this.message.what = 5;
        activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject response) {
        this.message.what = 1000;
        activity.handler.sendMessage(this.message);
        super.onFailure(e, response);
    }
}
