/*
 * Feeds a ListView with station rows built from ActivityItem objects: each row shows an image
 * loaded through Universal Image Loader, plus name, address, flag, distance and price views.
 * getView reuses recycled rows through a StationViewHolder stored in the row's tag, so child views
 * are looked up only when a row is inflated. Image loads report to a FirstDisplayListener, whose
 * static URI list makes each image fade in only on its first successful display, across all
 * adapters.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lenovo.igas_hehe.model.ActivityItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 加油站适配器
 */

public class StationAdapter extends BaseAdapter {


    /**
     * 数据源
     */
    private List items;
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    Context context;


    /**
     * 显示的图片配置类
     */
    DisplayImageOptions displayOptions;
    /**
     * 加载和缓存图片的接口
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * 第一次显示图片的监听器
     */
    private ImageLoadingListener displayListener = new FirstDisplayListener();


    /**
     * The list is stored by reference, so changes the caller makes to it appear on the next
     * getView call.
     */
    public StationAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getCount() {
        // An empty list gives zero rows.
        return items.size();
    }


    @Override
    public Object getItem(int position) {
        return items.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an item's id changes when the list is reordered.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        StationViewHolder holder = null;
        //这个方法就是决定ListView每个Item里显示的内容,判断如果为null，还是要去创建视图
        if (rowView == null) {
            // Inflated with a null parent; the holder then caches each child view so recycled rows
            // skip findViewById.
            rowView = LayoutInflater.from(context).inflate(R.layout.activity_item, null);
            holder = new StationViewHolder(this);
            holder.icon = (ImageView) rowView.findViewById(R.id.activity_icon);
            holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.nameText = (TextView) rowView.findViewById(R.id.activity_name);
            holder.addressText = (TextView) rowView.findViewById(R.id.activity_address);
            holder.priceText = (TextView) rowView.findViewById(R.id.activity_price);
            holder.flagImage = (ImageView) rowView.findViewById(R.id.item_flag);
            holder.distanceText = (TextView) rowView.findViewById(R.id.activity_distance);
            rowView.setTag(holder);
        } else {
            holder = (StationViewHolder) rowView.getTag();
        }

        // Every element must be an ActivityItem, since the raw list is cast per row.
        ActivityItem item = (ActivityItem) items.get(position);

        // Rebuilt on each getView call: a stub image while loading, a transparent image for an
        // empty URI or a failed load, cached both in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.transparent)
                .showImageOnFail(R.drawable.transparent)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        //这个是默认图片，如果头像加载失败之后的默认图片
        try {
            String url = item.getImageUrl();
            // Any exception here is caught and printed, so the row is still returned with its text
            // set.
            imageLoader.displayImage(url, holder.icon, displayOptions, displayListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
        // A name and address both equal to "0" mark a row without station text. For example, name
        // "0" with address "0" hides four views, while name "0" with address "x" shows them.
        if (item.name.equals("0") && item.address.equals("0")) {
            holder.flagImage.setVisibility(View.INVISIBLE);
            holder.distanceText.setVisibility(View.INVISIBLE);
            holder.nameText.setVisibility(View.INVISIBLE);
            holder.addressText.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is reset explicitly because a recycled row may have been hidden by the
            // branch above for an earlier item.
            holder.flagImage.setVisibility(View.VISIBLE);
            holder.distanceText.setVisibility(View.VISIBLE);
            holder.nameText.setVisibility(View.VISIBLE);
            holder.addressText.setVisibility(View.VISIBLE);
            holder.nameText.setText(item.name);
            holder.addressText.setText(item.address);
        }

        // Price is set in both branches, so it stays visible even on a "0" row.
        holder.priceText.setText(item.price);

        return rowView;
    }

}
