/*
 * Shows the user's balance history as a paged, pull-to-refresh list. requestPage posts the stored
 * user id, a page number and a fixed page size to the "findUserBalancePaymentsPage" service, and
 * passes IncomeListCallback a prepared Message and a code that tells whether the request was a
 * refresh or a load-more. Without a network connection no request is made, and a message with what
 * 0 goes straight to IncomeMessageHandler. onRefresh and onLoadMore each clear their own flag
 * before requesting, so further pulls are ignored until the flag is set back to true.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.IncomeAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.IncomeEntity;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

/**
 * 收支明细
 */
public class IncomeActivity extends BaseActivity implements XListView.OnXListViewListener {
    private ImageView backButton;
    private TextView titleView;
    XListView listView;

    ArrayList<IncomeEntity> incomes;
    IncomeAdapter adapter;
    LinearLayout loadingLayout;
    /**
     * Each request asks for 10 rows.
     */
    private int pageSize2 = 10;
    private int pageNo = 1;

    boolean refreshable = true;
    boolean loadable = true;
    /**
     * Passed with each request so the result can be told apart: 0 for refresh, 1 for load more.
     */
    int refreshCode = 0;
    private int loadCode = 1;
    boolean loading = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_income);
        initViews5();

        // The first page is fetched with the refresh code, the same as a pull-to-refresh.
        requestPage(1, refreshCode);
    }

    private void initViews5() {
        backButton = (ImageView) findViewById(R.id.gohome_btn);
        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new IncomeCloseClickListener(this));

        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("收支明细");

        listView = (XListView) findViewById(R.id.lv_income);

        listView.setXListViewListener(this);

        // Load-more starts off, so onLoadMore is only reached once something enables it.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);

        adapter = new IncomeAdapter(this);

        loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
        listView.setAdapter(adapter);
    }

    Handler handler = new IncomeMessageHandler(this);

    public void requestPage(int page, int code) {
        // With no network, the request is never sent and this message is dispatched here.
        Message message = new Message();
        // what starts at 1 and is handed to the callback; it drops to 0 only on the no-network
        // path.
        message.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            message.what = 0;
            handler.sendMessage(message);
        } else {
            RequestParams params = new RequestParams();
            // When no user id is stored, "0" is sent.
            String userid = PrefsUtil.getString("userid", "0");
            params.put("userid", userid);
            params.put("pageno", String.valueOf(page));
            params.put("pagesize", String.valueOf(pageSize2));
            RestClient.post("findUserBalancePaymentsPage", params, new IncomeListCallback(this, message, code));

        }
    }

    @Override
    public void onRefresh() {
        if (refreshable) {
            refreshable = false;
            // A refresh always restarts at page 1, whatever pages were loaded before.
            pageNo = 1;
            requestPage(pageNo, refreshCode);
        }
    }

    @Override
    public void onLoadMore() {
        if (loadable) {
            loadable = false;
            // pageNo is raised before the request, so after page 1 the next load asks for page 2.
            pageNo++;
            requestPage(pageNo, loadCode);
        }
    }
}
