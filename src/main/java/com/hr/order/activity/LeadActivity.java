/*
 * Shows full-screen guide images in a pager with one dot per page, then leaves when the user
 * swipes left on the last page. onCreate reads the image URLs, shop id and city list from the
 * intent and builds one PowerImageView per URL; initDots adds a dot per URL, with the disabled dot
 * marking the current page. onTouch watches for the final left swipe and then opens the shop
 * screen, the tab host or city routing; each start method finishes this activity. currentIndex is
 * the state shared by the dot logic and the exit check, and changes only through selectDot.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hr.activity.personal.LocationCityActivity;
import com.hr.adapter.ViewPagerAdapter;
import com.hr.entity.OpenCity;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.PowerImageView;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;

public class LeadActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "LeadActivity";
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private List<View> pageViews;
    private ImageView[] dots;
    private int currentIndex;
    private ArrayList<String> imageUrls;
    String shopId;
    private int formType;
    private float touchDownX;
    private float touchMoveX;
    private float touchDownY;
    private float touchMoveY;
    private float touchUpX;
    private ArrayList<OpenCity> cities;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead);
        ActivityStack.getInstance().push(this);
        // The "data" extra is required; its size sets both the page count and the dot count.
        imageUrls = getIntent().getStringArrayListExtra("data");
        shopId = getIntent().getStringExtra("shopid");
        formType = getIntent().getIntExtra("formtype", 0);
        cities = (ArrayList<OpenCity>) getIntent().getSerializableExtra("openCitylist");
        pageViews = new ArrayList<View>();
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < imageUrls.size(); i++) {
            PowerImageView imageView = new PowerImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            try {
                // Images are requested at the screen's pixel size. A load failure is only printed,
                // and the view is still added so pages and dots stay the same in number.
                imageView.loadImage(imageUrls.get(i), getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, 1);

            } catch (Exception e) {
                e.printStackTrace();
            }
            pageViews.add(imageView);
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // 设置适配器
        adapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(adapter);
        // 绑定回调
        viewPager.setOnPageChangeListener(this);
        viewPager.setOnTouchListener(this);
        // 初始化底部小点
        initDots();
        findViewById(R.id.close).setOnClickListener(new LeadClickListener(this));
    }

    /**
     * 初始化dots，生成底部小圆点
     */
    private void initDots() {

        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        // One dot per URL; each dot's tag holds its index for onClick.
        dots = new ImageView[imageUrls.size()];

        // 循环取得小点图片
        for (int i = 0; i < imageUrls.size(); i++) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(10, 0, 10, 0);// 4个参数按顺序分别是左上右下
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);

            iv.setImageResource(R.drawable.dot);
            dots[i] = iv;

            // Re-run on every pass: with 3 images, pass 0 disables and then re-enables dot 0, and
            // passes 1 and 2 disable it again, so dot 0 ends disabled and the rest enabled. With a
            // single image, dot 0 ends enabled.
            dots[0].setEnabled(false);
            dots[i].setEnabled(true);
            dots[i].setOnClickListener(this);
            dots[i].setTag(i);

            ll.addView(dots[i]);
        }
    }

    private void scrollToPage(int page) {

        // Out-of-range pages are ignored.
        if (page < 0 || page >= imageUrls.size()) {
            return;
        }
        viewPager.setCurrentItem(page);
    }

    private void selectDot(int position) {
        // A position that is out of range or already current is ignored, so repeated calls are
        // harmless.
        if (position < 0 || position > imageUrls.size() - 1 || currentIndex == position) {
            return;
        }

        // Moves the disabled marker: going from 0 to 2 disables dot 2, enables dot 0 and sets
        // currentIndex to 2.
        dots[position].setEnabled(false);
        dots[currentIndex].setEnabled(true);

        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        selectDot(position);
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in initDots. selectDot follows scrollToPage, and its equality
        // check skips the work if the page change has already updated currentIndex.
        int position = (Integer) v.getTag();
        scrollToPage(position);
        selectDot(position);
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            touchDownX = event.getRawX();
            touchDownY = event.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            touchMoveX = event.getRawX();
            touchMoveY = event.getRawY();
            break;
        case MotionEvent.ACTION_UP:
            touchUpX = event.getRawX();
            if ((int) (touchUpX - touchDownX) < 0) {
                // The exit is only taken on the last page; left swipes elsewhere just page
                // forward.
                if (currentIndex == imageUrls.size() - 1) {
                    // 引导界面结束
                    if (AppUtils.getAppMode() == 0) {
                        // In mode 0, a shop id that is present and not "0" opens that shop,
                        // otherwise the tab host opens.
                        if (shopId != null && !shopId.equals("0")) {
                            startShops();
                        } else {
                            startTabHost();
                        }
                    } else {
                        routeByCity();
                    }
                }
            }
            break;
        default:
            break;
        }
        return false;
    }

    /**
     * Requires the "openCitylist" extra, since cities is read without a null check.
     */
    final void routeByCity() {
        // 从sp读取当前所在地,第一次打开应用为空
        String city = PrefsUtil.getString("personnallocationcity", "");
        // With no stored city, the first listed city, if any, is saved as the default, and the
        // city picker always opens.
        if (city.equals("")) {
            // 默认选择列表中的第一个城市
            if (cities.size() > 0) {
                PrefsUtil.put("personnallocationcity", cities.get(0).getCityName());
                PrefsUtil.put("personnal_cityid", cities.get(0).getCityId());
            }
            // 跳转到城市列表界面
            startCitySelect();
        } else {
            // 查找选择的城市是否在列表中
            OpenCity selectCity = AppUtils.findOpenCity(cities, city);
            // 选择的城市不在列表中
            if (selectCity == null) {
                // A stored city that is missing from the list is replaced by the first listed
                // city; if the list is empty nothing is started and the guide stays open.
                if (cities.size() > 0) {
                    PrefsUtil.put("personnallocationcity", cities.get(0).getCityName());
                    PrefsUtil.put("personnal_cityid", cities.get(0).getCityId());
                    startTabHost();
                }
            } else {
                // A matching city is saved again by name and id before the tab host opens.
                PrefsUtil.put("personnallocationcity", selectCity.getCityName());
                PrefsUtil.put("personnal_cityid", selectCity.getCityId());
                startTabHost();
            }
        }
    }

    protected void startCitySelect() {
        Intent intent = new Intent();
        // formtype 1 is passed to the city screen.
        intent.setClass(this, LocationCityActivity.class).putExtra("formtype", 1);
        startActivity(intent);
        // Each start method finishes this activity, so Back does not return to the guide.
        finish();
    }

    protected void startTabHost() {
        Intent intent = new Intent();
        intent.setClass(this, TabHostActivity.class);
        startActivity(intent);
        finish();
    }

    protected void startShops() {
        Intent intent = new Intent();
        // The shop id is passed as a string and formtype as 0.
        intent.putExtra("shopid", "" + shopId);
        intent.putExtra("formtype", 0);
        intent.setClass(this, ShopsActivity.class);
        startActivity(intent);
        finish();
    }
}
