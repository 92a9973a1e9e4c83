/*
 * Shows the detail screen's picture list; each row is a title plus a remote image fetched through
 * Universal Image Loader. Images are cached in memory and on disk, with placeholders while loading
 * and for empty or failed URIs. The shared ImageLoadListener adds a fade-in the first time each
 * URL appears.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.lenovo.igas_hehe.adapter.BaseListAdapter;
import com.example.lenovo.igas_hehe.adapter.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class StationImageAdapter extends BaseListAdapter {
    final Station_detail_sample activity;

    /**
     * The library's global loader instance; it needs the library's one-time configuration before
     * displayImage can work.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions options;


    /**
     * One listener serves all rows, so its record of faded URLs covers the whole list.
     */
    private ImageLoadingListener loadingListener = new ImageLoadListener(this);

    public StationImageAdapter(Station_detail_sample station_detail_sample, Context context, List list) {
        super(context, list);
        this.activity = station_detail_sample;
    }

    @Override
    public View getView(int position, final View view, ViewGroup parent) {
        NewsItem newsItem = (NewsItem) items.get(position);
        ViewHolder holder = ViewHolder.get(context, view, parent, R.layout.viewflow_item, position);
        holder.setText(R.id.title, newsItem.title);
        // Options are rebuilt for every row; SimpleBitmapDisplayer shows the bitmap directly, so
        // the listener supplies the only fade.
        options=new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_loading)
                .showImageForEmptyUri(R.drawable.image_error)
                .showImageOnFail(R.drawable.image_error)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        // Any exception here, such as a failed view cast, is logged, and the row is still returned
        // with its title set.
        try{
            String valueurl=newsItem.imageUrl;
            imageLoader.displayImage(valueurl,(ImageView)holder.getView(R.id.image),
                    options,loadingListener);
            Log.e("url",valueurl);
        }catch(Exception e){
            e.printStackTrace();
        }
        return holder.getRootView();
    }

}
