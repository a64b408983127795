/*
 * Lists service time slots for a picker, one row per ServiceTime, each inflated from
 * car_server_time_dialog_item. Each row shows the slot's start time and a status label. Status 0
 * paints the row in the highlight color with white text. Status 1 paints the row white and
 * restores the text colors the layout had at inflation. The holder records those default colors
 * once, when the row is first inflated, so they are still available after the row has been
 * recolored and recycled. The constructor also sets up the image loader, or shows a toast when
 * storage is not mounted.
 */
package com.hr.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.personaltailor.ServiceTime;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class ServiceTimeAdapter extends BaseAdapter {
    /**
     * Held by reference from the constructor, so addServiceTime appends to the same list the
     * caller passed in.
     */
    private ArrayList<ServiceTime> times;
    private FinalBitmap bitmapUtils;
    Activity activity;
    private ImageLoaderHelper storage;

    public ServiceTimeAdapter(Activity activity, ArrayList<ServiceTime> times) {
        this.times = times;
        this.activity = activity;
        storage = new ImageLoaderHelper();
        if (storage.isStorageMounted()) {
            bitmapUtils = storage.initImageLoader(activity);
        } else {
            Toast.makeText(activity, "sd卡不存在", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getCount() {
        return times.size();
    }

    @Override
    public Object getItem(int position) {
        return getServiceTime(position);
    }

    public ServiceTime getServiceTime(int position) {
        return times.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addServiceTime(ServiceTime goodEntity) {
        times.add(goodEntity);
    }

    /**
     * Lint's ResourceAsColor check is silenced here; the colors go through
     * getResources().getColor, so actual color values, not resource ids, reach setTextColor and
     * setBackgroundColor.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ServiceTimeHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.car_server_time_dialog_item, null);
            holder = new ServiceTimeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ServiceTimeHolder) convertView.getTag();
        }
        ServiceTime time = times.get(position);
        if (time.getStatus() == 0) {// 0:可预约 1:不可预约
            holder.timeView.setText(time.getShowServiceTimeBegin());
            holder.statusView.setText("可预约");
            holder.statusView.setTextColor(activity.getResources().getColor(R.color.white));
            holder.timeView.setTextColor(activity.getResources().getColor(R.color.white));
            // Status 0 sets both texts and recolors the whole row, so a recycled row that was
            // unbookable is fully repainted.
            holder.layoutTime.setBackgroundColor(activity.getResources().getColor(R.color.person_stylecolor));
        } else if (time.getStatus() == 1) {// 0:可预约 1:不可预约

            // This branch restores the layout's own text colors, since a recycled row that was
            // bookable would otherwise keep its white text on a white background.
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setTextColor(holder.defaultStatusColor);
            holder.timeView.setTextColor(holder.defaultTimeColor);
            holder.statusView.setText("不可预约");
            holder.timeView.setText(time.getShowServiceTimeBegin());
            holder.layoutTime.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    public class ServiceTimeHolder {
        LinearLayout layoutTime;
        TextView timeView;
        TextView statusView;
        ColorStateList defaultTimeColor;
        ColorStateList defaultStatusColor;

        public ServiceTimeHolder(View view) {
            layoutTime = (LinearLayout) view.findViewById(R.id.layout_time);
            timeView = (TextView) view.findViewById(R.id.time);
            statusView = (TextView) view.findViewById(R.id.statu);
            // Read before any binding changes the colors, so these are the layout's own color
            // state lists.
            defaultTimeColor = timeView.getTextColors();
            defaultStatusColor = statusView.getTextColors();
        }
    }
}
