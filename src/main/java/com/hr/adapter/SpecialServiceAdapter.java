/*
 * Lists special services, each as a picture and a title, in rows from list_shop_special_service.
 * No image loader is built up front. Instead, whenever a row's picture string is not blank,
 * getView builds a loader from ImageLoaderHelper and loads the picture into that row. No storage
 * check or toast comes before loading.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.entity.SpecialService;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

import org.apache.commons.lang3.StringUtils;

public class SpecialServiceAdapter extends BaseAdapter {
    Context context;
    /**
     * Kept by reference, so addService appends to the list the caller passed in.
     */
    private ArrayList<SpecialService> services;
    /**
     * Replaced on each row that has a picture, so it holds whichever loader was built last.
     */
    private FinalBitmap bitmapUtils;
    Activity activity;
    private ImageLoaderHelper storage;

    public SpecialServiceAdapter(Activity activity, ArrayList<SpecialService> services) {
        this.services = services;
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        SpecialServiceHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_shop_special_service, null);
            holder = new SpecialServiceHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SpecialServiceHolder) convertView.getTag();
        }
        SpecialService service = services.get(position);
        // A new loader is built for each row with a picture, and it is given the context field,
        // which the constructor sets to the activity.
        if (StringUtils.isNotBlank(service.showpic)) {
            // Reached only when isNotBlank holds; that check is false for null, empty and
            // whitespace-only strings such as "  ".
            storage = new ImageLoaderHelper();
            bitmapUtils = storage.initImageLoader(context);
            bitmapUtils.display(holder.imageView, service.showpic);
        }
        // The title field is read directly and set on every bind, whether the row is new or
        // recycled.
        holder.titleView.setText(service.title);
        return convertView;
    }

    public void addService(SpecialService service) {
        services.add(service);
    }

    public class SpecialServiceHolder {
        ImageView imageView;
        TextView titleView;

        public SpecialServiceHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.mIvShowpic);
            titleView = (TextView) view.findViewById(R.id.mTvTitle);
        }
    }
}
