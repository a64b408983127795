/*
 * Hosts a sortable list in local_framelayout: works when the type argument is 0, artificers
 * otherwise, with an optional tag grid above it. The radio group picks sort index 0, 1 or 2, and
 * each change replaces the child with a new WorksListFragment or ArtificerListFragment built from
 * that index and the stored search arguments. The three category rows write a new tab index into
 * the DHotelApplication and refill the grid from one industry category. onCreateView chooses its
 * first category from that same tab index, so the two share state through the application object.
 * A tapped tag is handed to TagClickListener.
 */
package com.hr.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hr.DHotelApplication;
import com.hr.entity.OrderEnty;
import com.hr.entity.personaltailor.IndustryCategory;
import com.jalmevex.huaibei.R;

import java.util.List;

public class NailWorksFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Argument keys shared by the newInstance overloads and onCreate; the order object uses the
     * literal key "order".
     */
    public static final String ARTIFICER_ID = "artificerId";
    public static final String SEARCH_STR = "searchStr";
    public static final String TAGS = "tags";
    public static final String IS_TAG = "isTag";
    public static final String IS_TAG_TITLE = "isTagTitle";
    private static final String TYPE = "type";

    /**
     * Passed on to each child list; null when the chosen newInstance overload does not set it.
     */
    OrderEnty order;

    private RadioGroup filterGroup;

    /**
     * 0 when the chosen overload does not supply an artificer id, because getInt defaults to 0.
     */
    private int artificerId;

    private String searchStr;

    /**
     * 0 selects the works list and its labels; any other value selects the artificer list.
     */
    int type;

    private GridView tagGrid;

    private DHotelApplication app;

    private String tags;

    private boolean isTag;
    private boolean isTagTitle;

    /**
     * Tag-mode instance: no artificer id, search text or tags, so onCreate reads them as 0, null
     * and null.
     */
    public static NailWorksFragment newInstance(int type, OrderEnty order, boolean isTag,
                                                boolean isTagTitle) {
        NailWorksFragment result = new NailWorksFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(TYPE, type);
        arguments.putBoolean(IS_TAG, isTag);
        arguments.putBoolean(IS_TAG_TITLE, isTagTitle);
        arguments.putSerializable("order", order);
        result.setArguments(arguments);

        return result;
    }

    /**
     * Artificer-scoped instance without an order; isTag reads as false, so the tag grid stays
     * hidden.
     */
    public static NailWorksFragment newInstance(int type, int artificerId) {
        NailWorksFragment result = new NailWorksFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(TYPE, type);
        arguments.putInt(ARTIFICER_ID, artificerId);
        result.setArguments(arguments);

        return result;
    }

    /**
     * Same as the artificer overload above, but also carries the order down to the child list.
     */
    public static NailWorksFragment newInstance(int type, int artificerId, OrderEnty order) {
        NailWorksFragment result = new NailWorksFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("order", order);
        arguments.putInt(TYPE, type);
        arguments.putInt(ARTIFICER_ID, artificerId);
        result.setArguments(arguments);

        return result;
    }

    /**
     * Search instance; isTag is not set, so it reads as false and the tag grid stays hidden.
     */
    public static NailWorksFragment newInstance(int type, String searchStr, String tags) {
        NailWorksFragment result = new NailWorksFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(TYPE, type);
        arguments.putString(SEARCH_STR, searchStr);
        arguments.putString(TAGS, tags);

        result.setArguments(arguments);

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every overload stores TYPE, while the other keys fall back to defaults when absent: 0
        // for ints, null for strings and the order, and false for the two flags.
        type = getArguments().getInt(TYPE);
        artificerId = getArguments().getInt(ARTIFICER_ID);
        searchStr = getArguments().getString(SEARCH_STR);
        tags = getArguments().getString(TAGS);
        isTag = getArguments().getBoolean(IS_TAG, false);
        isTagTitle = getArguments().getBoolean(IS_TAG_TITLE, false);
        order = (OrderEnty) getArguments().getSerializable("order");
        // The fragment is attached during onCreate, so getActivity() is available; its application
        // context must be a DHotelApplication.
        app = (DHotelApplication) getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_worksandnail, null);

        filterGroup = (RadioGroup) result.findViewById(R.id.rg_bar);
        RadioButton fj = ((RadioButton) result.findViewById(R.id.rb_fj));
        RadioButton rm = ((RadioButton) result.findViewById(R.id.rb_rm));

        filterGroup.setOnCheckedChangeListener(this);
        FragmentTransaction localfr;
        // The first child always uses sort index 0, the same list that checking rb_start produces.
        if (type == 0) {
            fj.setText("销量优先");
            rm.setText("价格排序");
            localfr = getFragmentManager().beginTransaction();
            localfr.replace(R.id.local_framelayout, WorksListFragment.newInstance(0, artificerId, searchStr,
                    order, tags));
            localfr.commit();
        } else {
            fj.setText("人气优先");
            rm.setText("均价排序");
            localfr = getFragmentManager().beginTransaction();
            localfr.replace(R.id.local_framelayout, ArtificerListFragment.newSearchInstance(0, searchStr,
                    order));
            localfr.commit();
        }
        View tagView = result.findViewById(R.id.ll_tag_view);
        LinearLayout mj = (LinearLayout) result.findViewById(R.id.ll_nail_mj);
        LinearLayout mz = (LinearLayout) result.findViewById(R.id.ll_nail_mz);
        LinearLayout szhl = (LinearLayout) result.findViewById(R.id.ll_nail_szhl);

        tagGrid = (GridView) result.findViewById(R.id.gv_nail_top);
        topMjIcon = (ImageView) result.findViewById(R.id.iv_nail_top_mj);
        topMzIcon = (ImageView) result.findViewById(R.id.iv_nail_top_mz);
        topSzhlIcon = (ImageView) result.findViewById(R.id.iv_nail_top_szhl);

        // The tab index picks the category: 102 uses index 1, 104 index 3, 106 index 5 and any
        // other value index 0, so the category list needs at least six entries for the 106 case.
        if (app.getTabIndex() == 102) {
            tagGrid.setAdapter(new TagAdapter(((IndustryCategory) app.getIndustryCategories().get(1))
                    .getTagsList()));
        } else if (app.getTabIndex() == 104) {
            tagGrid.setAdapter(new TagAdapter(((IndustryCategory) app.getIndustryCategories().get(3))
                    .getTagsList()));
        } else if (app.getTabIndex() == 106) {
            tagGrid.setAdapter(new TagAdapter(((IndustryCategory) app.getIndustryCategories().get(5))
                    .getTagsList()));
        } else {
            tagGrid.setAdapter(new TagAdapter(((IndustryCategory) app.getIndustryCategories().get(0))
                    .getTagsList()));
        }

        // The three category rows share onClick, which tells them apart by view id.
        mj.setOnClickListener(this);
        mz.setOnClickListener(this);
        szhl.setOnClickListener(this);

        // The grid shows only when isTag is set and type is 0; the title row also needs
        // isTagTitle. With isTag true and type 1, both stay hidden.
        if (isTag && type == 0) {
            tagGrid.setVisibility(View.VISIBLE);
            if (isTagTitle) {
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setVisibility(View.GONE);
            }
        } else {
            tagView.setVisibility(View.GONE);
            tagGrid.setVisibility(View.GONE);
        }

        return result;
    }

    /**
     * An inner class, so getOwner can return the enclosing fragment for TagClickListener.
     */
    class TagAdapter extends BaseAdapter {
        List<String> tagList;

        public TagAdapter(List<String> tagList) {
            this.tagList = tagList;
        }

        // Fragment that owns this adapter
        NailWorksFragment getOwner() {
            return NailWorksFragment.this;
        }

        @Override
        public int getCount() {
            // The tag list must not be null, because its size is read directly.
            return tagList.size();
        }

        @Override
        public Object getItem(int position) {
            return getTag(position);
        }

        public String getTag(int position) {
            return tagList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new item and ignores convertView, and each tag text gets its
            // own click listener bound to its position.
            View item = LayoutInflater.from(getActivity()).inflate(
                    R.layout.layout_nail_toptag_item, null);

            TextView tv = (TextView) item.findViewById(R.id.tv_tag);
            tv.setText(tagList.get(position));
            tv.setOnClickListener(new TagClickListener(this, position));

            return item;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the checked id from the group rather than the checkedId argument; each case builds
        // a new child, with rb_start, rb_fj and rb_rm giving sort index 0, 1 and 2.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_start:
                FragmentTransaction localfr = getFragmentManager().beginTransaction();
                if (type == 0) {
                    localfr.replace(R.id.local_framelayout, WorksListFragment.newInstance(0, artificerId,
                            searchStr, order, tags));
                    localfr.commit();
                } else {
                    localfr.replace(R.id.local_framelayout, ArtificerListFragment
                            .newSearchInstance(0, searchStr, order));
                    localfr.commit();
                }
                break;
            case R.id.rb_fj:
                localfr = getFragmentManager().beginTransaction();
                if (type == 0) {
                    localfr.replace(R.id.local_framelayout, WorksListFragment.newInstance(1, artificerId,
                            searchStr, order, tags));
                    localfr.commit();
                } else {
                    localfr.replace(R.id.local_framelayout, ArtificerListFragment
                            .newSearchInstance(1, searchStr, order));
                    localfr.commit();
                }
                break;
            case R.id.rb_rm:
                localfr = getFragmentManager().beginTransaction();
                if (type == 0) {
                    localfr.replace(R.id.local_framelayout, WorksListFragment.newInstance(2, artificerId,
                            searchStr, order, tags));
                    localfr.commit();
                } else {
                    localfr.replace(R.id.local_framelayout, ArtificerListFragment
                            .newSearchInstance(2, searchStr, order));
                    localfr.commit();
                }
                break;
        }
    }

    /**
     * Starts at 0 whichever category onCreateView showed, so a first tap on the mj row changes
     * nothing.
     */
    private int selectedCategory = 0;
    private ImageView topMjIcon;
    private ImageView topMzIcon;
    private ImageView topSzhlIcon;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_nail_mj:
                // Skips the rebuild when this row is already selected; otherwise it marks it,
                // shows only its icon and reloads the grid.
                if (selectedCategory != 0) {
                    selectedCategory = 0;
                    topMjIcon.setVisibility(View.VISIBLE);
                    topMzIcon.setVisibility(View.INVISIBLE);
                    topSzhlIcon.setVisibility(View.INVISIBLE);

                    // The category id is stored as the application's tab index, which onCreateView
                    // reads the next time this view is created.
                    app.setTabIndex(((IndustryCategory) app.getIndustryCategories().get(0)).getId().intValue());
                    tagGrid.setAdapter(new TagAdapter(((IndustryCategory) app.getIndustryCategories().get(
                            0)).getTagsList()));
                }
                break;
            case R.id.ll_nail_mz:
                if (selectedCategory != 1) {
                    selectedCategory = 1;
                    topMjIcon.setVisibility(View.INVISIBLE);
                    topMzIcon.setVisibility(View.VISIBLE);
                    topSzhlIcon.setVisibility(View.INVISIBLE);

                    // The mz row uses category index 4 and the szhl row index 2, while the mj row
                    // uses index 0.
                    app.setTabIndex(((IndustryCategory) app.getIndustryCategories().get(4)).getId().intValue());
                    tagGrid.setAdapter(new TagAdapter(((IndustryCategory) app.getIndustryCategories().get(
                            4)).getTagsList()));
                }
                break;
            case R.id.ll_nail_szhl:
                if (selectedCategory != 2) {
                    selectedCategory = 2;
                    topMjIcon.setVisibility(View.INVISIBLE);
                    topMzIcon.setVisibility(View.INVISIBLE);
                    topSzhlIcon.setVisibility(View.VISIBLE);

                    app.setTabIndex(((IndustryCategory) app.getIndustryCategories().get(2)).getId().intValue());
                    tagGrid.setAdapter(new TagAdapter(((IndustryCategory) app.getIndustryCategories().get(
                            2)).getTagsList()));
                }
                break;
        }
    }
}
