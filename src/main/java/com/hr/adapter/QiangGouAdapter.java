/*
 * Fills rows that each show one picture, taken from the "pic" entry of the item's showpic value.
 * The constructor creates a FinalBitmap loader only when storage is mounted and otherwise shows a
 * toast, after which getView binds rows without loading pictures. Rows are inflated once and
 * reused through QiangGouZdyHolder.
 */
package com.hr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.hr.entity.QiangGouZdyEntity;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class QiangGouAdapter extends BaseAdapter {

    private ArrayList<QiangGouZdyEntity> items;
    private LayoutInflater inflater;
    private FinalBitmap bitmapLoader;
    private ImageLoaderHelper sdHelper;

    public QiangGouAdapter(Context context, ArrayList<QiangGouZdyEntity> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        sdHelper = new ImageLoaderHelper();
        if (sdHelper.isStorageMounted()) {
            bitmapLoader = sdHelper.initImageLoader(context);
        } else {
            Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QiangGouZdyHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.main_qianggouzdy_item, null);
            holder = new QiangGouZdyHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QiangGouZdyHolder) convertView.getTag();
        }

        QiangGouZdyEntity entity = (QiangGouZdyEntity) getItem(position);
        // Pictures load only when a loader exists; the URL passed on is the "pic" string inside
        // showpic, not showpic itself.
        if (bitmapLoader != null && !"".equals(entity.getShowpic())) {
            bitmapLoader.display(holder.icon, entity.getShowpic().optString("pic"));
        }

        return convertView;
    }

    class QiangGouZdyHolder {

        ImageView icon;

        QiangGouZdyHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon);
        }
    }
}
