package com.hr.order.activity;

import android.os.Message;

import com.hr.entity.AdvertisementEntity;
import com.hr.entity.ItemHD;
import com.hr.entity.ShopEntity;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the shop-info response, copies its fields onto the activity, then always posts the
 * supplied message to the activity's message handler.
 */
class ShopInfoResponseHandler extends JsonHttpResponseHandler {
    final ShopsActivity activity;
    final Message message;

    ShopInfoResponseHandler(ShopsActivity shopsactivity, Message message1) {
        activity = shopsactivity;
        message = message1;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        // On failure the message goes out with whatever what value the caller set, so the receiver
        // must treat that value as the failure case.
        activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        // Only the first entry of "shops" is read. A missing or empty array still ends in message
        // code 2, with the shop fields left unchanged.
        try {
            Logger.logTestInfo("TAG", jsonobject.toString());
            // optString stores an empty string when "baseskin" is absent, so any earlier
            // background value is overwritten.
            activity.backgroundColor = jsonobject.optString("baseskin");
            if(jsonobject.has("shops"))
            {
                JSONArray jsonarray = jsonobject.optJSONArray("shops");
                if(jsonarray.length() > 0)
                {
                    JSONObject jsonobject1 = jsonarray.getJSONObject(0);
                    activity.shopEntity = new ShopEntity(jsonobject1);
                    if(jsonobject1.has("shopid"))
                        PrefsUtil.put("shopid", jsonobject1.optString("shopid"));
                    // The stored discount is dropped when "discounts" is absent or its text is
                    // blank. Otherwise only its "price" is kept.
                    if(!jsonobject1.has("discounts") || jsonobject1.optJSONObject("discounts") == null || StringUtils.isBlank(jsonobject1.optJSONObject("discounts").toString()))
                        PrefsUtil.remove("discountContent");
                    else
                        PrefsUtil.put("discountContent", jsonobject1.optJSONObject("discounts").optString("price"));
                    Logger.logTestInfo("=====================", PrefsUtil.getString("shopid", ""));
                    if(jsonobject1.has("sendflag"))
                    {
                        PrefsUtil.put("sendflag", jsonobject1.optString("sendflag"));
                        // Only sendflag "1" writes a send price. An empty price is stored as
                        // "0.00".
                        if(jsonobject1.optString("sendflag").equals("1"))
                        {
                            if(!jsonobject1.optString("sendprice").equals(""))
                                PrefsUtil.put("sendprice", jsonobject1.optString("sendprice"));
                            else
                                PrefsUtil.put("sendprice", "0.00");
                        }
                    }
                    // A missing "moduleName" still calls setModuleName, with an empty string.
                    String s = "";
                    if(jsonobject1.has("activity"))
                    {
                        JSONArray jsonarray1 = jsonobject1.optJSONArray("activity");
                        // Activity items are appended to itemList without clearing it, so repeated
                        // responses add to the earlier items.
                        for(int i = 0; i < jsonarray1.length(); i++)
                            activity.itemList.add(new ItemHD(jsonarray1.getJSONObject(i)));

                    }
                    if(jsonobject.has("moduleName"))
                        s = jsonobject.getString("moduleName");
                    activity.shopEntity.setModuleName(s);
                    if(jsonobject1.has("sliderdata"))
                    {
                        Logger.logTestInfo(activity.logTag, "\u83B7\u53D6\u7684\u8F6E\u64AD\u56FE");
                        activity.dynamicImages = JsonUtils.deserializeAsObject(jsonobject1.toString(), com.hr.data.ShopImageModel.class);
                    }
                    if(jsonobject1.has("modulename1"))
                        activity.enterpriseTitle = jsonobject1.optString("modulename1");
                    if(jsonobject1.has("modulename2"))
                        activity.newsTitle = jsonobject1.optString("modulename2");
                    if(jsonobject1.has("modulename3"))
                        activity.departmentTitle = jsonobject1.optString("modulename3");
                    if(jsonobject.has("moduleNameCn"))
                    {
                        JSONObject jsonobject2 = jsonobject.optJSONObject("moduleNameCn");
                        // Each section under moduleNameCn is optional. A section that is present
                        // must be an object, or getJSONObject throws and the rest of parsing
                        // stops.
                        if(jsonobject2 != null && jsonobject2.has("groupbuy"))
                        {
                            activity.groupBuyText = jsonobject2.getJSONObject("groupbuy").getString("title");
                            activity.newActivityJson = jsonobject2.getJSONObject("groupbuy");
                        }
                        if(jsonobject2 != null && jsonobject2.has("produce"))
                        {
                            activity.productTitleText = jsonobject2.getJSONObject("produce").getString("title");
                            // getString throws when "subtitle" is missing, and the catch block
                            // then sends the message without setting code 2.
                            activity.productSubtitleText = jsonobject2.getJSONObject("produce").getString("subtitle");
                            activity.newsJson = jsonobject2.getJSONObject("produce");
                        }
                        if(jsonobject2 != null && jsonobject2.has("pay"))
                        {
                            activity.payTitleText = jsonobject2.getJSONObject("pay").getString("title");
                            activity.paySubtitleText = jsonobject2.getJSONObject("pay").getString("subtitle");
                            activity.departmentJson = jsonobject2.getJSONObject("pay");
                        }
                        if(jsonobject2 != null && jsonobject2.has("savedesktop"))
                            activity.saveJson = jsonobject2.getJSONObject("savedesktop");
                        if(jsonobject2 != null && jsonobject2.has("game"))
                            activity.gameJson = jsonobject2.getJSONObject("game");
                        if(jsonobject2 != null && jsonobject2.has("caidan1"))
                            activity.introJson = jsonobject2.getJSONObject("caidan1");
                        if(jsonobject2 != null && jsonobject2.has("caidan2"))
                            activity.reviewJson = jsonobject2.getJSONObject("caidan2");
                        if(jsonobject2 != null && jsonobject2.has("caidan3"))
                            activity.wechatJson = jsonobject2.getJSONObject("caidan3");

                        if(jsonobject2 != null && jsonobject2.has("caidan4"))
                            activity.specialJson = jsonobject2.getJSONObject("caidan4");
                    }
                    if(jsonobject1.has("newNewsCount"))
                        activity.newsNumber = jsonobject1.getInt("newNewsCount");
                    if(jsonobject1.has("newGroupbuyCount"))
                        activity.groupBuyNumber = jsonobject1.getInt("newGroupbuyCount");
                    if(jsonobject1.has("newProductCount"))
                        activity.productNumber = jsonobject1.getInt("newProductCount");
                    if(jsonobject1.has("ismove"))

                        activity.layoutType = jsonobject1.getInt("ismove");
                    // A fresh list replaces the old ads. Each entry needs href, picurl and totype,
                    // or the JSONException ends parsing.
                    if(jsonobject1.has("shopPicList"))
                    {
                        JSONArray jsonarray2 = jsonobject1.getJSONArray("shopPicList");
                        activity.pageAdvertisements = new ArrayList();
                        for(int j = 0; j < jsonarray2.length(); j++)
                        {
                            JSONObject jsonobject3 = jsonarray2.optJSONObject(j);
                            AdvertisementEntity advertisemententity = new AdvertisementEntity();
                            advertisemententity.setHref(jsonobject3.getString("href"));
                            advertisemententity.setPicurl(jsonobject3.getString("picurl"));
                            advertisemententity.setTotype(jsonobject3.getString("totype"));
                            activity.pageAdvertisements.add(advertisemententity);
                        }

                    }
                    if(jsonobject1.has("tgshowpicList"))
                    {
                        JSONArray jsonarray3 = jsonobject1.getJSONArray("tgshowpicList");
                        activity.topAdvertisements = new ArrayList();
                        if(jsonarray3 != null && jsonarray3.length() > 0)
                        {
                            for(int k = 0; k < jsonarray3.length(); k++)
                            {
                                JSONObject jsonobject4 = jsonarray3.optJSONObject(k);
                                AdvertisementEntity advertisemententity1 = new AdvertisementEntity();
                                advertisemententity1.setHref(jsonobject4.getString("href"));
                                advertisemententity1.setPicurl(jsonobject4.getString("picurl"));
                                advertisemententity1.setTotype(jsonobject4.getString("totype"));
                                activity.topAdvertisements.add(advertisemententity1);
                            }

                        }
                    }
                    if(jsonobject1.has("adid"))
                        activity.adId = jsonobject1.optString("adid");
                }
            }
            // Code 2 is set only when parsing completes. A JSONException sends the message with
            // its what value unchanged.
            message.what = 2;
            activity.messageHandler.sendMessage(message);
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            activity.messageHandler.sendMessage(message);
        }
    }
}
