/*
 * Loads one page of a shop's product list for a category, both taken from the intent, and shows it
 * in a pull-to-refresh list. loadShops runs the HTTP post on a new thread, parses the
 * "porductList" array into NewShopEntity items, appends them to shops on the UI thread and then
 * sends a success or failure message to LianJieShopsListHandler. Item clicks, pull gestures and
 * the back button are handled by listener objects given this activity, and stopRefresh ends both
 * pull indicators at once.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.adapter.ShopListAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.NewShopEntity;
import com.hr.net.ApiConstants;
import com.hr.net.HttpClient2;
import com.hr.net.HttpResponse2;
import com.hr.util.ActivityStack;
import com.hr.util.Logger;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LianJieShopsListActivity extends BaseActivity {

    private TextView titleView;
    private View backButton;
    private String shopId;
    private String extraText;
    private TextView listTypeText;
    LinearLayout loadingLayout;
    XListView listView;
    ShopListAdapter adapter;
    protected int pageNo = 1;
    protected int orderType = 1;
    /**
     * Results are appended on each load; nothing here clears the list.
     */
    ArrayList<NewShopEntity> shops = new ArrayList<NewShopEntity>();;
    Handler handler = new LianJieShopsListHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shops_list);
        ActivityStack.getInstance().push(this);
        shopId = getIntent().getStringExtra("shopid");
        // Must be set before initViews, since loadShops sends productType as "catid".
        productType = getIntent().getStringExtra("prodecttype");
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        initTitleBar();
        // The request starts before the list view is looked up; the work runs on another thread.
        loadShops(orderType + "");
        loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
        listView = (XListView) findViewById(R.id.shops_list);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setOnItemClickListener(new LianJieShopsItemClickListener(this));
        listView.setXListViewListener(new LianJieShopsRefreshListener(this));
    }

    private void initTitleBar() {
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("商品列表");

        backButton = (ImageView) findViewById(R.id.gohome_btn);
        backButton.setOnClickListener(new LianJieShopsCloseListener(this));
        listTypeText = (TextView) findViewById(R.id.list_type_text);
        listTypeText.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        super.loadData();

    }

    /**
     * what values for the handler: 1 for success, 0 for failure.
     */
    protected static final int MSG_SUCCESS = 1;
    private static final int MSG_FAILURE = 0;

    /**
     * The orderType parameter is not read; the request uses the field of the same name.
     */
    public void loadShops(String orderType) {
        final Message msg = new Message();
        // Preset to failure so the exception paths can send it unchanged.
        msg.what = MSG_FAILURE;

        // 网络请求在子线程中执行；列表在界面线程中先行更新，handler 随后收到 msg
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = ApiConstants.apiBaseUrl + ApiConstants.getProductListByCatIdApi;
                try {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("shopid", shopId);
                    params.put("orderType", LianJieShopsListActivity.this.orderType + "");
                    params.put("catid", productType);
                    params.put("pageNo", Integer.toString(pageNo));
                    // Each page holds 10 items, and pageNo picks the page.
                    params.put("pageSize", "10");
                    Logger.logTestInfo("params", params.toString());
                    HttpResponse2 jsonFromNet = new HttpClient2().post(url, params);
                    Logger.logTestInfo("1111111111111111", "url=" + url.toString() + "parms=" + params.toString());
                    if (jsonFromNet != null) {
                        jsonFromNet.getResponseCode();

                        Logger.logTestInfo("OrderActivity", jsonFromNet.getBody().toString());
                        JSONObject jsonObject = new JSONObject(jsonFromNet.getBody().toString());
                        // A body without "porductList" gives null here, which counts as no shops.
                        final JSONArray ordersJSONArray = jsonObject.optJSONArray("porductList");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; ordersJSONArray != null && i < ordersJSONArray.length(); i++) {
                                    NewShopEntity shopEntity = new NewShopEntity((JSONObject) ordersJSONArray.opt(i));
                                    shops.add(shopEntity);

                                }
                            }
                        });
                    }
                    // Reached whenever no exception was thrown, including a null response, which
                    // sends success with nothing added to shops.
                    msg.what = MSG_SUCCESS;
                    handler.sendMessage(msg);

                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Ends both the refresh and the load-more states and sets the refresh time label to "刚刚".
     */
    final void stopRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so the value read
     * from "prodecttype" replaces this empty default.
     */
    private String productType = "";

}
