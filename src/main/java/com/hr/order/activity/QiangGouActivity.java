/*
 * Shows a flash-sale list with a countdown to an end time. onCreate reads the sale id and end time
 * from the intent, binds the views and adapter, then posts a paged list request;
 * QiangGouRequestCallback receives the outcome together with a Message and this activity. The
 * countdown works from timeDiff, the milliseconds between the end time and now. updateCountdown
 * splits that gap into fields and queues MSG_COUNTDOWN on the shared handler one second later,
 * while refreshCountdown redraws the fields from timeDiff as it stands. Every list load and
 * onDestroy clear the handler queue, which also drops any queued tick.
 */
package com.hr.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.adapter.GroupBuyAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.GroupBuy;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 抢购
 */
public class QiangGouActivity extends BaseActivity {

    private TextView titleView;

    private ImageView homeButton;

    TextView hourView;

    TextView minuteView;

    TextView secondView;
    Context context;
    /**
     * 加载布局
     */
    private LinearLayout loadingLayout;
    private XListView listView;

    /**
     * Backing list handed by reference to GroupBuyAdapter in initViews; its size also decides in
     * onLoadFinished whether pull-to-load-more is turned on.
     */
    ArrayList<GroupBuy> groupBuys = new ArrayList<GroupBuy>();
    protected BaseAdapter adapter;

    private String TAG = "QiangGouActivity";

    /**
     * 声明一个Handler变量
     */
    Handler handler = new QiangGouHandler(this);
    /**
     * Sent as pageNo with each list request; it starts at 1 and the page size is fixed at 10.
     */
    protected int pageNo = 1;
    private Object seconds;
    private long minutes;
    private long hours;
    private long days;
    private SimpleDateFormat dateFormat;
    /**
     * End time from the intent extra "endtime", expected as yyyy-MM-dd HH:mm:ss; when it fails to
     * parse, startCountdown only prints the stack trace and no countdown is drawn.
     */
    private String endTime;
    private String fastId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qg);
        ActivityStack.getInstance().push(this);
        fastId = getIntent().getStringExtra("fastId");
        endTime = getIntent().getStringExtra("endtime");
        context = this;

        initViews();

        loadGroupBuys();
    }

    @Override
    public void initViews() {
        super.initViews();
        initTitleBar();

        loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);

        listView = (XListView) findViewById(R.id.list);

        hourView = (TextView) findViewById(R.id.hour);

        minuteView = (TextView) findViewById(R.id.minute);

        secondView = (TextView) findViewById(R.id.second);

        adapter = new GroupBuyAdapter(this, groupBuys);
        listView.setAdapter(adapter);

        // Load-more stays off until onLoadFinished sees more than four items.
        listView.setPullLoadEnable(false);

        /**
         * 设置监听器
         */
        listView.setXListViewListener(new QiangGouListListener(this));

        listView.setOnItemClickListener(new QiangGouItemClickListener(this));

    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        super.loadData();

        // Hides the loading layout and starts the countdown; the list itself comes from the
        // separate request started in onCreate.
        loadingLayout.setVisibility(View.GONE);

        startCountdown();
    }

    private void startCountdown() {
        try {
            // Kept in a field because updateCountdown reuses it to parse the current time, so
            // startCountdown must run before any countdown update.
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = dateFormat.parse(endTime);
            updateCountdown(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private static final int MSG_COUNTDOWN = 1000;

    /**
     * Milliseconds left until the end date, set on each updateCountdown call; refreshCountdown
     * derives its display from this value.
     */
    long timeDiff;

    private void updateCountdown(Date d) {
        // Formatting now and parsing it back drops the milliseconds, and the end date has none
        // either, so timeDiff is always a whole number of seconds.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        System.out.println("现在时间：" + currentTime);
        try {
            Date c = dateFormat.parse(currentTime);
            timeDiff = d.getTime() - c.getTime();
            if (timeDiff > 0) {
                // Each smaller unit is taken from what remains after removing the larger ones; for
                // example 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
                days = timeDiff / (1000 * 60 * 60 * 24);
                hours = (timeDiff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                minutes = (timeDiff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60))
                        / (1000 * 60);
                seconds = (timeDiff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes
                        * (1000 * 60))
                        / (1000);

                // Days are folded into the hour view, so the 90061000 ms example shows 25 hours, 1
                // minute, 1 second.
                hourView.setText(((hours + days * 24)) + "");

                minuteView.setText(minutes + "");

                secondView.setText(seconds + "");

                Logger.logTestInfo(TAG, days + "天" + hours + "小时" + minutes + "分" + seconds + "秒");

                // 一秒后再次刷新倒计时
                Message msg = handler.obtainMessage(MSG_COUNTDOWN);
                // The tick is queued only while time remains; once timeDiff is zero or less, the
                // views show 0 and nothing is queued.
                handler.sendMessageDelayed(msg, 1000);
            } else {
                hourView.setText("0");
                minuteView.setText("0");
                secondView.setText("0");
            }

        } catch (Exception e) {
        }

    }

    /**
     * 初始化顶部标题栏
     */
    private void initTitleBar() {
        titleView = (TextView) findViewById(R.id.title_name);

        homeButton = (ImageView) findViewById(R.id.gohome_btn);
        homeButton.setVisibility(View.VISIBLE);
        homeButton.setOnClickListener(new QiangGouCloseListener(this));
        titleView.setText("限时抢购");
    }

    /**
     * Ends the XListView refresh and load-more states, stamps the refresh time and hides the
     * loading layout; more than four items turns pull-to-load-more on.
     */
    final void onLoadFinished() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
        loadingLayout.setVisibility(View.GONE);

        if (groupBuys.size() > 4)
            listView.setPullLoadEnable(true);
    }

    /**
     * Uses the same split as updateCountdown but neither reads the clock nor queues a tick, so
     * timeDiff must already hold the value to show.
     */
    final void refreshCountdown() {

        days = timeDiff / (1000 * 60 * 60 * 24);

        hours = (timeDiff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);

        minutes = (timeDiff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);

        seconds = (timeDiff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes
                * (1000 * 60))
                / (1000);

        Logger.logTestInfo(TAG, days + "天" + hours + "小时" + minutes + "分" + seconds + "秒");

        hourView.setText(((hours + days * 24)) + "");

        minuteView.setText(minutes + "");

        secondView.setText(seconds + "");
    }

    /**
     * 获取抢购列表
     */
    public void loadGroupBuys() {
        if (handler != null) {
            // Clears every queued message and callback before a new request, including any pending
            // MSG_COUNTDOWN tick.
            handler.removeCallbacksAndMessages(null);
        }

        // Starts as what=1 and is handed to QiangGouRequestCallback; what=0 marks no network.
        final Message msg = new Message();
        msg.what = 1;

        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            msg.what = 0;
        } else {
            RequestParams params = new RequestParams();
            params.put("fastId", "" + fastId);
            params.put("pageNo", pageNo + "");
            params.put("pageSize", "10");
            Logger.logTestInfo("TAG", "" + fastId);

            // 当前城市是否为应用配置的城市
            if ((DHotelApplication.getAppInfo().metaData.getInt("CITYID", 11099) + "")
                    .equals(PrefsUtil.getString("cityid", "11099"))) {
                // agentid comes from preferences (default 102) only when the manifest CITYID
                // meta-data (default 11099) equals the stored cityid (default 11099) as text; any
                // other city sends agentid 0.
                params.put("agentid", PrefsUtil.getString("agentid", "102"));
            } else {
                params.put("agentid", "0");
            }

            RestClient.post(ApiConstants.fastBuyListApi, params, new QiangGouRequestCallback(this, msg));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.logTestInfo(TAG, "onDestroy");
        // Removing pending messages here keeps the one-second countdown from running after the
        // activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
