/*
 * Shows a moment's images with their notes in a list, under a header that holds a combo title, a
 * list of combos and a remark. onCreate reads everything from the intent first, then builds the
 * title bar and the list header, and finally fills the header and hides the loading layout. Data
 * comes from two places: the "mBundle" bundle holds the MomentsEntity, while the combos, combo
 * title and note are top-level extras.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hr.adapter.ComboAdapter;
import com.hr.adapter.ImageTextAdapter;
import com.hr.entity.Combo;
import com.hr.entity.MomentsEntity;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ImageTextShowActivity extends Activity {

    private MomentsEntity moments;

    private ArrayList<String> imgs;
    private ArrayList<String> notes;
    private ArrayList<Combo> combos;
    private CharSequence comboTitle;
    private CharSequence note;
    private View backButton;
    private TextView titleView;
    private LinearLayout loadingLayout;
    
    private LinearLayout headerLayout;
    private TextView comboTitleView;
    private ListView comboListView;
    private TextView comboRemarkView;
    private ListView listView;
    private ImageTextAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagetext);
        ActivityStack.getInstance().push(this);
        // Must run first: initHeader builds the image adapter from imgs and notes, and fillViews
        // reads the combo extras.
        parseIntent();
        initViews();
        fillViews();
    }

    private void fillViews() {
        // isNotBlank treats null, empty and whitespace-only as blank, so a missing "combotitle"
        // extra hides the view, and GONE also drops its space.
        if (StringUtils.isNotBlank(comboTitle)) {
            comboTitleView.setText(comboTitle);
        } else {
            comboTitleView.setVisibility(View.GONE);
        }
        comboListView.setAdapter(new ComboAdapter(this, combos));
        // Called after the adapter is set, for the combo list nested inside the outer list's
        // header.
        AppUtils.fitListViewHeight(comboListView);
        if (StringUtils.isNotBlank(note)) {
            comboRemarkView.setText(note);
        } else {
            comboRemarkView.setVisibility(View.GONE);
        }
        // The adapter is created in initHeader, so on the normal onCreate path it is already set
        // here.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } 
        
        // Hidden at the end, after the header has been filled.
        loadingLayout.setVisibility(View.GONE);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        Bundle mBundle = new Bundle();
        mBundle = intent.getBundleExtra("mBundle");
        // Requires the "mBundle" extra with a serializable "MomentsEntity"; neither is checked for
        // absence.
        moments = (MomentsEntity) mBundle.getSerializable("MomentsEntity");
        imgs = moments.getImgs();
        notes = moments.getImgNotes();
        combos = (ArrayList<Combo>) intent.getSerializableExtra("combo");
        comboTitle = intent.getStringExtra("combotitle");
        note = intent.getStringExtra("note");
    }

    private void initViews() {
        initTitleBar();
        initHeader();
        loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
    }

    private void initHeader() {
        // Inflated without a parent, since the view is attached later as a list header.
        View headerView = getLayoutInflater().inflate(R.layout.combo_item, null);
        headerLayout = (LinearLayout) headerView.findViewById(R.id.notifacation_lin);
        comboTitleView = (TextView) headerView.findViewById(R.id.combo_title);
        comboListView = (ListView) headerView.findViewById(R.id.tab);
        comboRemarkView = (TextView) headerView.findViewById(R.id.combo_remark);
        listView = (ListView) findViewById(R.id.listview);
        // The header is added before setAdapter; older Android versions reject addHeaderView once
        // an adapter is set.
        listView.addHeaderView(headerView);
        adapter = new ImageTextAdapter(this, imgs, notes);
        listView.setAdapter(adapter);
        
    }

    private void initTitleBar() {
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("图文详情 ");

        backButton = (ImageView) findViewById(R.id.gohome_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ImageTextCloseClickListener(this));
    }
}
