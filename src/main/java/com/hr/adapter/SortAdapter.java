/*
 * Shows one page of categories in a grid, each cell with the category name and its icon loaded
 * through FinalBitmap. The constructor copies only the requested page's slice of the given list,
 * so the adapter holds at most eight entries and later changes to the caller's list do not reach
 * it. Cells are reused through TitledItem.CategoryViewHolder.
 */
package com.hr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.Categroy;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 分类列表 适配器
 */
public
class SortAdapter extends BaseAdapter {

    private List<Categroy> categories = new ArrayList<Categroy>();
    private LayoutInflater inflater;
    /**
     * Categories per page; page p covers indices p*8 through p*8+7.
     */
    private static final int PAGE_SIZE = 8;
    Context context;
    private FinalBitmap bitmapLoader;
    private ImageLoaderHelper sdHelper;

    public SortAdapter(Context context, List<Categroy> categories, int page) {
        inflater = LayoutInflater.from(context);

        sdHelper = new ImageLoaderHelper();
        if (sdHelper.isStorageMounted()) {
            bitmapLoader = sdHelper.initImageLoader(context);
        } else {
            Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
        }

        // E.g. page 2 with 20 categories gives start 16 and end 24, and the loop copies indices 16
        // to 19; a page past the end yields an empty adapter.
        int start=page*PAGE_SIZE;
        int end=start+PAGE_SIZE;

        for (int i=start; i<categories.size()&&i<end; ++i) {
            this.categories.add(categories.get(i));
        }



    }

    @Override
    public int getCount() {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitledItem.CategoryViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.gridviewrow, null);
            holder = new TitledItem.CategoryViewHolder();

            holder.titleView = (TextView) convertView.findViewById(R.id.girdtextView1);
            holder.icon = (ImageView) convertView.findViewById(R.id.girdimageView1);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.girdtextView2);

            convertView.setTag(holder);
        } else {
            holder = (TitledItem.CategoryViewHolder) convertView.getTag();
        }

        holder.titleView.setText(categories.get(position).getCategroyname());

        // Icons load only when storage is mounted and the icon value is not the empty string.
        if (bitmapLoader != null && !"".equals(categories.get(position).getIcon())) {
            bitmapLoader.display(holder.icon, categories.get(position).getIcon());
        }

        return convertView;
    }
}
