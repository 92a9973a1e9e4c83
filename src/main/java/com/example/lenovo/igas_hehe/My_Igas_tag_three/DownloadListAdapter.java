/*
 * Shows the activity's downloadItems as rows of downloaditem_layout and keeps no list of its own,
 * so counts and items come straight from MyOfflineMapActivity.downloadItems. getView fills a
 * recycled row through a DownloadViewHolder. It derives the status text, colour and icon from the
 * item's total and status. On every bind it attaches a new DownloadActionListener to the row's
 * container.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.model.DownloadInfo;

public class DownloadListAdapter extends BaseAdapter {
    final MyOfflineMapActivity activity;
    private LayoutInflater inflater;

    public DownloadListAdapter(MyOfflineMapActivity activity, Context context) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.activity.downloadItems.size();
    }

    public Object getItem(int index) {
        return this.activity.downloadItems.get(index);
    }

    public long getItemId(int index) {
        return index;
    }

    public View getView(int index, View view, ViewGroup viewgroup) {
        DownloadInfo info = (DownloadInfo) getItem(index);
        DownloadViewHolder holder;
        // A row is inflated only when there is none to reuse. The holder is stored as the view's
        // tag, so recycled rows skip findViewById.
        if(view == null) {
            holder = new DownloadViewHolder(this);
            view = View.inflate(this.activity, R.layout.downloaditem_layout, null);
            holder.titleView = (TextView)view.findViewById(R.id.title);
            holder.stateView = (TextView)view.findViewById(R.id.state);
            holder.sizeView = (TextView)view.findViewById(R.id.size);
            holder.percentView = (TextView)view.findViewById(R.id.percent);
            holder.container = (LinearLayout)view.findViewById(R.id.container);
            holder.iconView = (ImageView)holder.container.findViewById(R.id.iconBtn);
            view.setTag(holder);
        } else {
            holder = (DownloadViewHolder)view.getTag();
        }

        holder.titleView.setText(info.getName());
        // The size field shows getPath(). percentView shows getTotal() followed by a percent sign,
        // so a total of 45 gives "45%".
        holder.sizeView.setText(info.getPath());
        holder.percentView.setText((new StringBuilder()).append(info.getTotal()).append("%").toString());
        holder.iconView.setImageResource(R.drawable.downloading);
        // state is the percent from getTotal(), not the status. A value of 0 gives "(未下载)", 100
        // gives "(已下载)" in blue, and anything in between leaves the text empty.
        int state = info.getTotal();
        // Any state below that sets no colour shows the row's plain text colour.
        holder.stateView.setTextColor(holder.titleView.getTextColors());
        String statusStr = "";
        if(state == 0) {
            statusStr = "(未下载)";
        } else if(state == 100) {
            statusStr = "(已下载)";
            holder.stateView.setTextColor(0xff6699ff);
        }

        // The status is applied after the percent, so PAUSE and DOWNLOADING override the percent
        // text and colour, while FINISHED keeps them and only shows the delete icon. For example,
        // total 100 with status PAUSE shows "(已暂停)" in red.
        switch(info.getStatus()) {
            case PAUSE:
                statusStr = "(已暂停)";
                holder.stateView.setTextColor(Color.RED);
                holder.iconView.setImageResource(R.drawable.download_start);
                break;
            case FINISHED:
                holder.iconView.setImageResource(R.drawable.download_delete);
                break;
            case DOWNLOADING:
                statusStr = "(下载中)";
                holder.stateView.setTextColor(Color.RED);
                holder.iconView.setImageResource(R.drawable.downloading);
                break;
        }

        // The listener is rebuilt on each bind, so a recycled row never acts on the item it showed
        // before. The value from getProgress() is what the listener later passes to startDownload,
        // pauseDownload or deleteDownload.
        int downloadID = info.getProgress();
        ImageView iconView = holder.iconView;
        DownloadActionListener actionListener = new DownloadActionListener(this, info, iconView, downloadID);
        holder.container.setOnClickListener(actionListener);
        holder.stateView.setText(statusStr);
        return view;
    }
}
