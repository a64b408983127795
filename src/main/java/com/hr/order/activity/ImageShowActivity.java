/*
 * Shows the images of one moment in a swipeable full-screen pager, with a bottom caption bar and a
 * reply count in the toolbar. onCreate sets the layout, then initData reads the MomentsEntity from
 * the launching intent and prepares an image loader when storage is mounted, then initPager builds
 * one ImageView per URL and hands them to ImagePagerAdapter. Page changes, touches on the pager
 * and taps on an image are handled by listener objects that each receive this activity. Analytics
 * page tracking is opened in onResume and closed in onPause under the same page name.
 */
package com.hr.order.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.MomentsEntity;
import com.hr.util.ActivityStack;
import com.hr.util.ImageLoaderHelper;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 大图浏览
 */
public class ImageShowActivity extends FinalActivity implements View.OnClickListener {

    /**
     * Views are bound by afinal's ViewInject during setContentView; a click attribute routes that
     * view's clicks to the named method, here btnClick.
     */
    @ViewInject(id = R.id.contentPager)
    ViewPager pager;
    @ViewInject(click = "btnClick", id = R.id.icon_left)
    ImageView icon_left;
    @ViewInject(id = R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @ViewInject(click = "btnClick", id = R.id.tv_topic_replyNum)
    TextView tv_topic_replyNum;
    @ViewInject(id = R.id.rl_bottom)
    RelativeLayout rl_bottom;
    
    @ViewInject(id = R.id.tv_bottom_left)
    TextView tv_bottom_left;
    
    @ViewInject(id = R.id.tv_bottom_right)
    TextView tv_bottom_right;
    
    
    @ViewInject(id = R.id.tv_bottom_body)
    TextView tv_bottom_body;

    /**
     * Both lists are replaced by the entity's own lists in initData; imageNotes may then be null,
     * which initPager checks for.
     */
    ArrayList<String> imageUrls = new ArrayList<String>();
    ArrayList<String> imageNotes = new ArrayList<String>();
    MomentsEntity momentsEntity;

    private List<View> pageViews = new ArrayList<View>();// 将要被添加的页面的集合

    public int currentPage = 0;
    int reserved = 0;
    private int counter = 0;
    private String pageName = "ImageShowActivity";
    private FinalBitmap bitmapLoader;
    private ImageLoaderHelper sdCardHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, because initData writes to tv_topic_replyNum,
        // which exists only after injection.
        setContentView(R.layout.activity_image_show);
        initData();
        ActivityStack.getInstance().push(this);
        // Runs after initData because it reads imageUrls, imageNotes and momentsEntity.
        initPager();

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Only the back icon has a case, and it closes the activity; a click on the reply count
     * matches no case and does nothing.
     */
    public void btnClick(View v) {
        int id = v.getId();
        Intent intent = new Intent();
        switch (id) {
        case R.id.icon_left:
            finish();
            break;

        }
    }

    public void refresh() {

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new ImagePagerHandler(this);

    /**
     * When storage was not mounted, bitmapLoader stays null and the view is returned blank; an
     * empty URL is also left blank instead of being loaded.
     */
    private ImageView createImageView(String url) {
        ImageView imageView = new ImageView(this);

        if (bitmapLoader != null) {
            if (!"".equals(url))
                bitmapLoader.display(imageView, url);
        }

        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return imageView;
    }

    /**
     * The intent must carry a bundle extra "mBundle" holding a serializable "MomentsEntity";
     * neither lookup result is checked before use.
     */
    private void initData() {
        this.sdCardHelper = new ImageLoaderHelper();
        if (sdCardHelper.isStorageMounted()) {
            bitmapLoader = sdCardHelper.initImageLoader(this);

        } else {
            Toast.makeText(ImageShowActivity.this, "没有安装sdcard", Toast.LENGTH_SHORT).show();
        }
        Intent intent = getIntent();
        Bundle mBundle = new Bundle();
        mBundle = intent.getBundleExtra("mBundle");
        momentsEntity = (MomentsEntity) mBundle.getSerializable("MomentsEntity");
        imageUrls = momentsEntity.getImgs();
        imageNotes = momentsEntity.getImgNotes();
        // The reply count gets the suffix "评论", so a count of 5 shows "5评论".
        tv_topic_replyNum.setText(momentsEntity.getReplyNum() + "评论");
    }

    public void initPager() {
        pageViews.clear();
        // With no URLs no pages are built and the bottom texts keep their layout defaults.
        for (int i = 0; i < imageUrls.size(); i++) {

            ImageView img = createImageView(imageUrls.get(i));

            pageViews.add(img);
            img.setOnClickListener(new ToolbarToggleListener(this));
            // Only the first image fills the caption bar here; with 4 images the counter reads
            // "1/4". Later pages are updated by the page-change listener.
            if (i == 0) {
                tv_bottom_right.setText("1/" + imageUrls.size());
                tv_bottom_left.setText(momentsEntity.getTitle());
                if(imageNotes == null || imageNotes.size() == 0)
                {
                    // INVISIBLE keeps the body's space in the layout, unlike GONE.
                    tv_bottom_body.setVisibility(View.INVISIBLE);
                }else
                {
                    tv_bottom_body.setText(imageNotes.get(0));
                }
            }
            
        }
        System.out.println("guild_size=" + pageViews.size());
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(pageViews);

        pager.setAdapter(pagerAdapter);
        pager.clearAnimation();
        pager.setOnTouchListener(new TouchPassThroughListener(this));
        pager.setOnPageChangeListener(new PagerPageChangeListener(this));

    }

    /**
     * Keeps the list of views passed in, without copying it, and maps every pager position to a
     * view by position modulo the list size.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        private List<View> views;

        public ImagePagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            int index = position % views.size();

        }

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public int getCount() {
            // More than one view yields an effectively endless pager, e.g. 3 views give
            // Integer.MAX_VALUE positions that cycle 0,1,2,0,…; one view gives a single page. An
            // empty list reports no pages.
            return views.size() > 1 ? Integer.MAX_VALUE : views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Positions with the same remainder share one view; with 3 views, positions 1 and 4
            // both use views.get(1). Adding a view that already has a parent throws, and the empty
            // catch lets the already attached view be returned unchanged.
            try {
                ((ViewPager) container).addView(views.get(position % views.size()), 0);
            } catch (Exception e) {

            }

            return views.get(position % views.size());
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Matches by identity, which works because instantiateItem returns the page view
            // itself as the key.
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager keeps no adapter state across recreation.
            return null;
        }

        @Override
        public void finishUpdate(View container) {
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens tracking for pageName; onPause closes it with the same name so each visit is
        // paired.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

}
