/*
 * Shows the user's favourite masseurs: the industry id from the intent selects which favourites
 * list fragment is loaded into the container.
 */
package com.hr.activity.personal.massage;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hr.artificer.list.MasseurListFragment;
import com.jalmevex.huaibei.R;

public class MassageCollectActivity extends android.support.v4.app.FragmentActivity {
    int industryId;

    private void initTitleBar() {
        ((TextView) findViewById(R.id.title_name)).setText("推拿收藏");
        ImageView backButton = (ImageView) findViewById(R.id.gohome_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new MassageCollectCloseListener(this));
    }

    public void initContent() {
        initTitleBar();
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_bar);
        ((RadioButton) findViewById(R.id.rb_start)).setText("推拿师");
        FragmentTransaction localac = getSupportFragmentManager().beginTransaction();
        // newFavoritesInstance receives true with the industry id, so industryId must be read
        // before initContent runs.
        localac.replace(R.id.local_framelayout, MasseurListFragment.newFavoritesInstance(true, this.industryId));
        localac.commit();
        // Tab changes are handled by MassageCollectCheckListener, set after the initial fragment
        // is placed.
        radioGroup.setOnCheckedChangeListener(new MassageCollectCheckListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nail_collect);
        // Defaults to 0 when the extra is absent.
        this.industryId = getIntent().getIntExtra("industryId", 0);
        initContent();
    }
}
