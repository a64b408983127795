/*
 * First page of the massage order flow: fetches the available service times and shows them as a
 * grid of time slots, one list per filter tab. onCreate builds the views and shows the step-three
 * image only when the shared app.orderSubmit has order type 0. It then posts the request, and
 * PlaceAnOrder1Callback receives the reply with a prepared Message. Once timeData holds data, the
 * tab listener feeds the matching list into a fresh TimeSlotAdapter, and slot taps go to
 * ServiceTimeClickListener.
 */
package com.hr.activity.personal.massage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.base.BaseActivity;
import com.hr.image.ServiceTimeListModel;
import com.hr.entity.personaltailor.ServiceTime;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.util.List;

/**
 * 
 * Title: PlaceAnOrderActivity1.java
 * 
 * Description:下单第1页
 * 
 */


public class PlaceAnOrderActivity1 extends BaseActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	
	/**主页*/
    private ImageView goHomeButton;
    /**第三步图*/
    private ImageView stepThreeImage;

    /**
     * Application instance shared by the order pages; its orderSubmit object carries the draft
     * order between screens.
     */
    DHotelApplication app;
    RadioButton startRadio;
    RadioButton fjRadio;
    RadioButton rmRadio;
    RadioButton allRadio;
    GridView timeGrid;

    protected String tag = "PlaceAnOrderActivity1";
    private RadioGroup filterGroup;
    /**
     * Index 0 to 3 of the checked tab, matching the position in timeData.data.getValues() that
     * feeds the grid.
     */
    int selectedIndex = 0;
    
    /**
     * Null until loaded; onCheckedChanged checks both it and its data before touching the grid.
     */
    ServiceTimeListModel timeData;

    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_place_order1);
        ActivityStack.getInstance().push(this);
        
        app = (DHotelApplication) getApplicationContext();
        initViews();
        
		// Type 0 is what ProjectDetailsActivity stores before starting its order page, and only
		// then is the step-three image visible.
		if (app.orderSubmit.getOrderType()==0) {
			// 等级
			stepThreeImage.setVisibility(View.VISIBLE);
		} else {
			// 项目
			stepThreeImage.setVisibility(View.GONE);
		}
		
		loadServiceTimes();
    }

    /**
     * Posts one request for the available service times. The Message starts with what = 1 and is
     * handed to PlaceAnOrder1Callback together with this activity. Without a network, what becomes
     * 0 and no request is made.
     */
    public void loadServiceTimes() {

        Message msg = new Message();
        msg.what = 1;

        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            msg.what = 0;
        } else {
            RequestParams params = new RequestParams();
            params.put("industryId", "4");
            params.put("token", PrefsUtil.getToken());
            RestClient.post("personaltailor/orderAvailableServiceTime", params,
                    new PlaceAnOrder1Callback(PlaceAnOrderActivity1.this, msg));
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        initTitleBar();

        filterGroup=(RadioGroup) findViewById(R.id.rg_bar);
        stepThreeImage=(ImageView) findViewById(R.id.iv_three);
        startRadio=(RadioButton) findViewById(R.id.rb_start);
        fjRadio=(RadioButton) findViewById(R.id.rb_fj);
        rmRadio=(RadioButton) findViewById(R.id.rb_rm);
        allRadio=(RadioButton) findViewById(R.id.rb_all);
        timeGrid=(GridView) findViewById(R.id.gridview);
        
        filterGroup.setOnCheckedChangeListener(this);

        // Slot taps go to ServiceTimeClickListener, which receives this activity rather than the
        // adapter.
        timeGrid.setOnItemClickListener(new ServiceTimeClickListener(PlaceAnOrderActivity1.this));
    }

    /**
     * Shows the home button, which finishes this page through onClick, and sets the title to 下单.
     */
    private void initTitleBar() {
        goHomeButton = (ImageView) findViewById(R.id.gohome_btn);
        goHomeButton.setVisibility(View.VISIBLE);
        goHomeButton.setOnClickListener(PlaceAnOrderActivity1.this);
        TextView title = (TextView) findViewById(R.id.title_name);
        title.setText("下单");
    }

    @Override
    public void onClick(View v) {

        // Only gohome_btn is handled; it finishes this page and returns to the one below it in the
        // back stack.
        switch (v.getId()) {
            case R.id.gohome_btn:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switches on the group's current checked id, not on checkedId. The four tabs map to
        // indexes 0–3 of timeData.data.getValues(), which must hold at least four lists once
        // loaded. Until timeData is loaded, a tab only records its index.
        boolean loaded = timeData != null && timeData.data != null;
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_start:
            	selectedIndex = 0;
                if (loaded) timeGrid.setAdapter(new TimeSlotAdapter(timeData.data.getValues().get(0)));
                break;
            case R.id.rb_fj:
            	selectedIndex = 1;
                if (loaded) timeGrid.setAdapter(new TimeSlotAdapter(timeData.data.getValues().get(1)));
                break;
            case R.id.rb_rm:
            	selectedIndex = 2;
                if (loaded) timeGrid.setAdapter(new TimeSlotAdapter(timeData.data.getValues().get(2)));
                break;
            case R.id.rb_all:
            	selectedIndex = 3;
                if (loaded) timeGrid.setAdapter(new TimeSlotAdapter(timeData.data.getValues().get(3)));
                break;

            default:
                break;
        }
    }
    
    /**
     * Initialised with the object, so it already exists when onCreate posts the request.
     */
    Handler handler = new PlaceAnOrder1Handler(this);

    /**
     * Grid adapter over one tab's list of ServiceTime entries; the position also serves as the
     * item id.
     */
    class TimeSlotAdapter extends BaseAdapter {

        private List<ServiceTime> times;

        public TimeSlotAdapter(List<ServiceTime> times) {
            this.times = times;
        }

        @Override
        public int getCount() {
            return times.size();
        }

        @Override
        public Object getItem(int position) {
            return getServiceTime(position);
        }

        public ServiceTime getServiceTime(int position) {
            return times.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

        	// Each call builds a new TextView and ignores convertView, so no cell is recycled.
        	ServiceTime current = getServiceTime(position);
            TextView view = new TextView(PlaceAnOrderActivity1.this);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 10, 0, 10);


            // Status 0 draws the slot with white text on order_checkyes_bg; any other status uses
            // location_texttime text on order_checkno_bg.
            if (current.getStatus() == 0) {
                view.setTextColor(getResources().getColor(R.color.white));
                view.setBackgroundResource(R.drawable.order_checkyes_bg);
            } else {
                view.setTextColor(getResources().getColor(R.color.location_texttime));
                view.setBackgroundResource(R.drawable.order_checkno_bg);
            }
            view.setText(current.getShowServiceTimeBegin());
            return view;
        }
    }
}
