/*
 * Second page of the massage order flow, where the user picks a masseur for a project already held
 * in app.orderSubmit. initViews binds the list, adds a header row showing the chosen time, and
 * then posts a search request whose reply goes to PlaceAnOrder2Callback. Row taps go to
 * ArtificerClickListener. The next button opens OrderSubmitActivity only when both a selection and
 * a time exist.
 */
package com.hr.activity.personal.massage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.adapter.ProjectListAdapter;
import com.hr.base.BaseActivity;
import com.hr.image.ArtificerListModel;
import com.hr.net.RestClient;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.util.StringUtils;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

/**
 * 个人按摩下单：第二页
 */


public class PlaceAnOrderActivity2 extends BaseActivity implements
        View.OnClickListener {

    DHotelApplication app;
    
    boolean firstLoad = true;

    LinearLayout loadingLayout;

    /**
     * Holds the chosen entry in selectedId, where -1 means none; onClick checks it before moving
     * on.
     */
    ProjectListAdapter adapter;
    ArtificerListModel orderData;

    private ImageView goHomeButton;

    XListView incomeList;
    private Button nextButton;
    
    private TextView timeText;

    Handler handler = new PlaceAnOrder2Handler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_place_order2);
        app = (DHotelApplication) getApplicationContext();
        
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();

        initTitleBar();

        incomeList = (XListView)findViewById(R.id.lv_income);
        nextButton = (Button)  findViewById(R.id.btn_next);
        loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
        // Pull to refresh and pull to load more are both off; the page makes a single request for
        // up to 1000 results.
        incomeList.setPullLoadEnable(false);
        incomeList.setPullRefreshEnable(false);
        nextButton.setOnClickListener(this);

        // The header is inflated without a parent and added as the list's first row. It shows the
        // time held in app.orderSubmit, and tapping that text finishes this page.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_place_order_head, null);
        // 头布局
        timeText = (TextView) headView.findViewById(R.id.tv_nail_time);
        timeText.setOnClickListener(PlaceAnOrderActivity2.this);
        timeText.setText(app.orderSubmit.getTime());
        incomeList.addHeaderView(headView);
        
        adapter = new ProjectListAdapter(PlaceAnOrderActivity2.this);

        incomeList.setOnItemClickListener(new ArtificerClickListener(PlaceAnOrderActivity2.this));
        loadArtificers();
    }

    /**
     * Builds one search request. msg.what starts at 1 and becomes 0 without a network, in which
     * case nothing is sent; otherwise the message goes with the request to PlaceAnOrder2Callback.
     */
    public void loadArtificers() {

        Message msg = new Message();
        msg.what = 1;

        if (!NetworkUtil.isNetworkAvailable(PlaceAnOrderActivity2.this)) {
            msg.what = 0;
        } else {
            RequestParams params = new RequestParams();
            params.put("token", PrefsUtil.getToken());
            // agentId and industryId come from getSortMode and getOrderStatus on app.
            // industryCategoryId comes from the project in orderSubmit, which must be set before
            // this page opens.
            params.put("agentId", "" + app.getSortMode());
            params.put("industryId", "" + app.getOrderStatus());
            params.put("industryCategoryId", "" + app.orderSubmit.getProject().getIndustryCategoryId());
            params.put("pageno", "0");
            params.put("pagesize", "1000");
            // A missing location falls back to empty strings and a missing city to 0.
            params.put("longitude", PrefsUtil.getString("lon", ""));
            params.put("latitude", PrefsUtil.getString("lat", ""));
            params.put("cityId", "" + PrefsUtil.getInt("personnal_cityid", 0));
            RestClient.post("personaltailor/searchArtificerPage", params,
                    new PlaceAnOrder2Callback(PlaceAnOrderActivity2.this, msg));
        }
    }

    private void initTitleBar() {
        goHomeButton = (ImageView) findViewById(R.id.gohome_btn);
        goHomeButton.setVisibility(View.VISIBLE);
        goHomeButton.setOnClickListener(PlaceAnOrderActivity2.this);
        TextView title = (TextView) findViewById(R.id.title_name);
        title.setText("选择推拿师");
    }

    @Override
    public void onClick(View v) {

        // The header time text and the home button both just finish this page.
        switch (v.getId()) {
        case R.id.tv_nail_time:
            finish();
            break;
            case R.id.gohome_btn:
                finish();
                break;
            case R.id.btn_next:
                // Checks run in order: no selection first, then an empty time. OrderSubmitActivity
                // starts only when both are set.
                if(adapter.selectedId==-1){
                    AppUtils.showToast(this, "请选择服务项目!");
                } else if(StringUtils.isEmpty(app.orderSubmit.getTime())){
                    AppUtils.showToast(this, "请选择服务时间");
                }else {
                    startActivity(new Intent(this,OrderSubmitActivity.class));
                }

                break;

        }
    }

}
