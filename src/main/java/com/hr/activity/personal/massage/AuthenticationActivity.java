/*
 * Shows the authentication images passed as a JSON string in the intent extra. Each list entry's
 * img URL becomes an ImageView appended to the body layout and an entry in imageUrls, in the same
 * order. The title bar with its close button is set up last, through initViews.
 */
package com.hr.activity.personal.massage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.util.JsonUtils;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;

public class AuthenticationActivity extends BaseActivity {
    public static final String EXTRA_AUTHENTICATION = "authentication";
    ArrayList<String> imageUrls = new ArrayList();
    private LinearLayout bodyLayout;
    private ImageView goHomeButton;
    private Bitmap errorBitmap;
    private TextView titleView;

    private void initTitleBar() {
        this.goHomeButton = ((ImageView) findViewById(R.id.gohome_btn));
        this.goHomeButton.setVisibility(View.VISIBLE);
        this.goHomeButton.setOnClickListener(new AuthenticationCloseListener(this));
        this.titleView = ((TextView) findViewById(R.id.title_name));
        this.titleView.setText("认证资料");
    }

    @Override
    public void initViews() {
        super.initViews();

        initTitleBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        String AuthMsg = getIntent().getStringExtra(EXTRA_AUTHENTICATION);
        bodyLayout = ((LinearLayout) findViewById(R.id.ll_body));
        // The same decoded bitmap is given for both bitmap arguments of each display call.
        errorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_chat_error);
        FinalBitmap imageWorker = FinalBitmap.create(this);
        // Expects a JSON array of objects; an empty array adds no images.
        List<Map<String, Object>> authentications = JsonUtils.deserializeAsObject(AuthMsg, new AuthenticationTypeReference(this));
        for (Map<String, Object> authentication : authentications) {
            ImageView mImageView = new ImageView(this);
            // 15 pixels of top and bottom padding space the stacked images apart.
            mImageView.setPadding(0, 15, 0, 15);
            imageWorker.display(mImageView, (String) authentication.get("img"), errorBitmap, errorBitmap);
            bodyLayout.addView(mImageView);
            imageUrls.add((String) authentication.get("img"));
            mImageView.setOnClickListener(new AuthenticationImageClickListener(this));
        }

        // Runs after setContentView so the title bar views can be found.
        initViews();
    }

}
