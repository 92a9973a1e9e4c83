package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.example.lenovo.igas_hehe.adapter.BaseListAdapter;
import com.example.lenovo.igas_hehe.adapter.ViewHolder;

import java.util.List;

public class StationImageAdapter extends BaseListAdapter {
    final Station_detail_sample activity;

    protected g_2 imageLoader = g_2.a();
    com.a.a.b.d_2 options;


    private com.a.a.b.f.a_2 loadingListener = new ImageLoadListener(this);

    public StationImageAdapter(Station_detail_sample station_detail_sample, Context context, List list) {
        super(context, list);
        this.activity = station_detail_sample;
    }

    @Override
    public View getView(int position, final View view, ViewGroup parent) {
        NewsItem newsItem = (NewsItem) items.get(position);
        ViewHolder holder = ViewHolder.get(context, view, parent, R.layout.viewflow_item, position);
        holder.setText(R.id.title, newsItem.title);
        options=new f_2()
                .a(R.drawable.image_loading)
                .b(R.drawable.image_error)
                .c(R.drawable.image_error)
                .a(true)
                .b(true)
                .a(new com.a.a.b.c.c())
                .a();
        try{
            String valueurl=newsItem.imageUrl;
            imageLoader.a(valueurl,(ImageView)holder.getView(R.id.image),
                    options,loadingListener);
            Log.e("url",valueurl);
        }catch(Exception e){
            e.printStackTrace();
        }
        return holder.getRootView();
    }

}
