/*
 * Parses the shop home-page response into fields of ShopsActivity and stored preferences, then
 * signals the activity's messageHandler. The first element of "shops" becomes shopEntity and
 * supplies shop ids, delivery settings, counters, layout type, advertisement lists and the ad id.
 * "baseskin", "moduleName" and "moduleNameCn" are read from the outer object; moduleNameCn
 * supplies the module titles and the link JSON that the menu click listeners open. A parse that
 * finishes sends what = 2. A JSONException, or the overridden failure callback, sends the message
 * with whatever what the caller set.
 */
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

class ShopInfoResponseHandler extends JsonHttpResponseHandler {
    final ShopsActivity activity;
    final Message message;

    ShopInfoResponseHandler(ShopsActivity shopsactivity, Message message1) {
        activity = shopsactivity;
        message = message1;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        // what is not set here, so the handler sees the caller's value. The JSONObject failure
        // overload is not overridden, so that path goes only to the superclass.
        activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        try {
            Logger.logTestInfo("TAG", jsonobject.toString());
            // optString gives "" when "baseskin" is absent, so backgroundColor is overwritten on
            // every successful response.
            activity.backgroundColor = jsonobject.optString("baseskin");
            if(jsonobject.has("shops"))
            {
                JSONArray jsonarray = jsonobject.optJSONArray("shops");
                // Only the first shop is used. An empty or absent "shops" skips all parsing but
                // still reaches the what = 2 step.
                if(jsonarray.length() > 0)
                {
                    JSONObject shopJson = jsonarray.getJSONObject(0);
                    // shopEntity must be created here, before the later setModuleName call on it.
                    activity.shopEntity = new ShopEntity(shopJson);
                    if(shopJson.has("shopid"))
                        PrefsUtil.put("shopid", shopJson.optString("shopid"));
                    // discountContent is removed when "discounts" is missing, is not an object, or
                    // serializes blank. Otherwise it stores the discount's "price" string, which
                    // is "" when price is absent.
                    if(!shopJson.has("discounts") || shopJson.optJSONObject("discounts") == null || StringUtils.isBlank(shopJson.optJSONObject("discounts").toString()))
                        PrefsUtil.remove("discountContent");
                    else
                        PrefsUtil.put("discountContent", shopJson.optJSONObject("discounts").optString("price"));
                    Logger.logTestInfo("=====================", PrefsUtil.getString("shopid", ""));
                    if(shopJson.has("sendflag"))
                    {
                        PrefsUtil.put("sendflag", shopJson.optString("sendflag"));
                        // sendprice is written only when sendflag is "1", and an empty sendprice
                        // is stored as "0.00". Any other flag leaves the earlier stored sendprice
                        // in place.
                        if(shopJson.optString("sendflag").equals("1"))
                        {
                            if(!shopJson.optString("sendprice").equals(""))
                                PrefsUtil.put("sendprice", shopJson.optString("sendprice"));
                            else
                                PrefsUtil.put("sendprice", "0.00");
                        }
                    }
                    String s = "";
                    if(shopJson.has("activity"))
                    {
                        JSONArray activityArray = shopJson.optJSONArray("activity");
                        // Activity entries are appended to itemList without clearing it first, so
                        // items already in the list stay.
                        for(int i = 0; i < activityArray.length(); i++)
                            activity.itemList.add(new ItemHD(activityArray.getJSONObject(i)));

                    }
                    // moduleName is read from the outer object, not the shop. s stays "" when the
                    // key is absent, so setModuleName never receives null.
                    if(jsonobject.has("moduleName"))
                        s = jsonobject.getString("moduleName");
                    activity.shopEntity.setModuleName(s);
                    if(shopJson.has("sliderdata"))
                    {
                        Logger.logTestInfo(activity.logTag, "\u83B7\u53D6\u7684\u8F6E\u64AD\u56FE");
                        // The whole shop JSON, not just its "sliderdata" value, is deserialized
                        // into ShopImageModel.
                        activity.dynamicImages = JsonUtils.deserializeAsObject(shopJson.toString(), com.hr.data.ShopImageModel.class);
                    }
                    // Each of these titles is overwritten only when its key exists, so earlier
                    // values survive a response that omits them.
                    if(shopJson.has("modulename1"))
                        activity.enterpriseTitle = shopJson.optString("modulename1");
                    if(shopJson.has("modulename2"))
                        activity.newsTitle = shopJson.optString("modulename2");
                    if(shopJson.has("modulename3"))
                        activity.departmentTitle = shopJson.optString("modulename3");
                    // Each module's JSON object is kept whole as the target for a click listener:
                    // groupbuy goes to newActivityJson, produce to newsJson, pay to departmentJson
                    // and savedesktop to saveJson. getJSONObject and getString throw JSONException
                    // when a present module is not an object or lacks title or subtitle. That
                    // aborts the rest of the parse.
                    if(jsonobject.has("moduleNameCn"))
                    {
                        JSONObject moduleNames = jsonobject.optJSONObject("moduleNameCn");
                        if(moduleNames != null && moduleNames.has("groupbuy"))
                        {
                            activity.groupBuyText = moduleNames.getJSONObject("groupbuy").getString("title");
                            activity.newActivityJson = moduleNames.getJSONObject("groupbuy");
                        }
                        if(moduleNames != null && moduleNames.has("produce"))
                        {
                            activity.productTitleText = moduleNames.getJSONObject("produce").getString("title");
                            activity.productSubtitleText = moduleNames.getJSONObject("produce").getString("subtitle");
                            activity.newsJson = moduleNames.getJSONObject("produce");
                        }
                        if(moduleNames != null && moduleNames.has("pay"))
                        {
                            activity.payTitleText = moduleNames.getJSONObject("pay").getString("title");
                            activity.paySubtitleText = moduleNames.getJSONObject("pay").getString("subtitle");
                            activity.departmentJson = moduleNames.getJSONObject("pay");
                        }
                        if(moduleNames != null && moduleNames.has("savedesktop"))
                            activity.saveJson = moduleNames.getJSONObject("savedesktop");
                        if(moduleNames != null && moduleNames.has("game"))
                            activity.gameJson = moduleNames.getJSONObject("game");
                        if(moduleNames != null && moduleNames.has("caidan1"))
                            activity.introJson = moduleNames.getJSONObject("caidan1");
                        if(moduleNames != null && moduleNames.has("caidan2"))
                            activity.reviewJson = moduleNames.getJSONObject("caidan2");
                        if(moduleNames != null && moduleNames.has("caidan3"))
                            activity.wechatJson = moduleNames.getJSONObject("caidan3");

                        if(moduleNames != null && moduleNames.has("caidan4"))
                            activity.specialJson = moduleNames.getJSONObject("caidan4");
                    }
                    // getInt converts numeric strings (for example "3" becomes 3). Any other value
                    // throws and jumps to the catch block, skipping everything after it.
                    if(shopJson.has("newNewsCount"))
                        activity.newsNumber = shopJson.getInt("newNewsCount");
                    if(shopJson.has("newGroupbuyCount"))
                        activity.groupBuyNumber = shopJson.getInt("newGroupbuyCount");
                    if(shopJson.has("newProductCount"))
                        activity.productNumber = shopJson.getInt("newProductCount");
                    if(shopJson.has("ismove"))

                        activity.layoutType = shopJson.getInt("ismove");
                    // A new list replaces pageAdvertisements whenever "shopPicList" is present,
                    // even when it is empty. Every item needs href, picurl and totype, or
                    // getString throws.
                    if(shopJson.has("shopPicList"))
                    {
                        JSONArray shopPics = shopJson.getJSONArray("shopPicList");
                        activity.pageAdvertisements = new ArrayList();
                        for(int j = 0; j < shopPics.length(); j++)
                        {
                            JSONObject shopPic = shopPics.optJSONObject(j);
                            AdvertisementEntity advertisemententity = new AdvertisementEntity();
                            advertisemententity.setHref(shopPic.getString("href"));
                            advertisemententity.setPicurl(shopPic.getString("picurl"));
                            advertisemententity.setTotype(shopPic.getString("totype"));
                            activity.pageAdvertisements.add(advertisemententity);
                        }

                    }
                    if(shopJson.has("tgshowpicList"))
                    {
                        JSONArray groupBuyPics = shopJson.getJSONArray("tgshowpicList");
                        // topAdvertisements is replaced before the length check, so an empty
                        // "tgshowpicList" still clears the earlier entries.
                        activity.topAdvertisements = new ArrayList();
                        if(groupBuyPics != null && groupBuyPics.length() > 0)
                        {
                            for(int k = 0; k < groupBuyPics.length(); k++)
                            {
                                JSONObject groupBuyPic = groupBuyPics.optJSONObject(k);
                                AdvertisementEntity advertisemententity1 = new AdvertisementEntity();
                                advertisemententity1.setHref(groupBuyPic.getString("href"));
                                advertisemententity1.setPicurl(groupBuyPic.getString("picurl"));
                                advertisemententity1.setTotype(groupBuyPic.getString("totype"));
                                activity.topAdvertisements.add(advertisemententity1);
                            }

                        }
                    }
                    if(shopJson.has("adid"))
                        activity.adId = shopJson.optString("adid");
                }
            }
            // what = 2 is set only after every step above has completed without an exception.
            message.what = 2;
            activity.messageHandler.sendMessage(message);
        }
        catch(JSONException jsonexception)
        {
            // Parsing stops at the failing step. Fields assigned before that step keep their new
            // values, and the message goes out with the caller's what.
            jsonexception.printStackTrace();
            activity.messageHandler.sendMessage(message);
        }
    }
}
