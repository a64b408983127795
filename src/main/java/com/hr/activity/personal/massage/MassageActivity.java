/*
 * Hosts the massage booking screen: it records the industry and agent ids from the intent in the
 * application, builds the title bar, and swaps a project list fragment and a masseur list fragment
 * in one container as the radio tabs change. The project list is shown first. Title bar clicks
 * close the screen, open the personal screen, or open the city picker.
 */
package com.hr.activity.personal.massage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hr.DHotelApplication;
import com.hr.order.activity.MyActivity;
import com.hr.activity.personal.LocationCityActivity;
import com.hr.artificer.list.MasseurListFragment;
import com.hr.artificer.list.ProjectListFragment;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

public class MassageActivity extends android.support.v4.app.FragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public static final String EXTRA_AGENT_ID = "agentId";
    public static final String EXTRA_INDUSTRY_ID = "industryId";
    private String agentPhone;
    private DHotelApplication app;
    private TextView changeCityView;
    private ImageView goHomeButton;
    private ImageView quickmarkButton;
    private TextView titleView;

    /**
     * Which title buttons show depends on the app mode: a nonzero mode shows the city selector,
     * zero shows the home and quickmark buttons.
     */
    private void initViews() {
        this.goHomeButton = ((ImageView) findViewById(R.id.gohome_btn));
        this.titleView = ((TextView) findViewById(R.id.title_name));
        this.quickmarkButton = ((ImageView) findViewById(R.id.left_quickmark_btn));
        this.changeCityView = ((TextView) findViewById(R.id.changecity));
        if (AppUtils.getAppMode() != 0) {
            this.goHomeButton.setVisibility(View.GONE);
            this.changeCityView.setVisibility(View.VISIBLE);
            // The city name is read once, from the key the city picker writes when a city is
            // tapped; an empty string shows when none is stored.
            this.changeCityView.setText(PrefsUtil.getString("personnallocationcity", ""));
            this.quickmarkButton.setVisibility(View.GONE);
        } else {
            this.goHomeButton.setVisibility(View.VISIBLE);
            this.quickmarkButton.setImageResource(R.drawable.top_gxxx_title);
            this.quickmarkButton.setVisibility(View.VISIBLE);
        }
        // Listeners are set on all three views whatever their visibility, so hidden ones simply
        // get no clicks.
        this.changeCityView.setOnClickListener(this);
        this.goHomeButton.setOnClickListener(this);
        this.quickmarkButton.setOnClickListener(this);
        this.titleView.setText("约推拿按摩");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group's checked id is read instead of the checkedId argument, and each switch
        // creates a fresh fragment, so a tab's list state is not kept.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_start: {
                FragmentTransaction localac = getSupportFragmentManager().beginTransaction();
                localac.replace(R.id.local_framelayout, ProjectListFragment.newInstance());
                localac.commit();
                return;
            }
            case R.id.rb_fj: {
                FragmentTransaction localac = getSupportFragmentManager().beginTransaction();
                localac.replace(R.id.local_framelayout, MasseurListFragment.newInstance());
                localac.commit();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.gohome_btn:
                finish();
                return;
            case R.id.left_quickmark_btn:
                startActivity(new Intent(this, MyActivity.class).putExtra("isshowback", true));
                return;
            case R.id.changecity:
                // Request code 0; the picker sets result 200 after a tap, but onActivityResult
                // here only calls super.
                startActivityForResult(new Intent(this, LocationCityActivity.class), 0);
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_massage);
        ActivityStack.getInstance().push(this);
        bundle = getIntent().getExtras();
        this.app = ((DHotelApplication) getApplicationContext());
        // The industryId extra goes to setOrderStatus and agentId to setSortMode, each 0 when its
        // key is absent; tab index 0 matches the project tab shown first.
        this.app.setOrderStatus(bundle.getInt("industryId"));
        this.app.setSortMode(bundle.getInt("agentId"));
        this.app.setTabIndex(0);
        setupTabs();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setupTabs() {
        this.agentPhone = PrefsUtil.getString("PERSONNALAGENT_TELPHONE", "");
        initViews();
        ((RadioGroup) findViewById(R.id.rg_bar)).setOnCheckedChangeListener(this);
        // The first fragment is placed directly because setting the listener does not fire it.
        FragmentTransaction localac = getSupportFragmentManager().beginTransaction();
        localac.replace(R.id.local_framelayout, ProjectListFragment.newInstance());
        localac.commit();
    }
}
