/*
 * Handles the action button of one download row. Based on the item's status at the moment of the
 * click, it resumes, deletes or pauses that entry through the adapter's MyOfflineMapActivity. For
 * resume and pause it also swaps the row icon at once.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.view.View;
import android.widget.ImageView;

import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.model.DownloadInfo;

class DownloadActionListener implements View.OnClickListener {
    final DownloadListAdapter adapter;
    final DownloadInfo item;
    final ImageView iconView;
    final int index;

    DownloadActionListener(DownloadListAdapter adapter, DownloadInfo item, ImageView iconView, int index) {
        this.adapter = adapter;
        this.item = item;
        this.iconView = iconView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Statuses other than these three do nothing.
        switch (item.getStatus()) {
            case PAUSE:
                iconView.setImageResource(R.drawable.downloading);
                // index is the value the adapter passed in. The second argument here is 2, where a
                // city tap passes 1.
                adapter.activity.startDownload(index, 2);
                break;
            case FINISHED:
                adapter.activity.deleteDownload(index);
                break;
            case DOWNLOADING:
                iconView.setImageResource(R.drawable.download_start);
                adapter.activity.pauseDownload(index);
                break;
        }
    }
}
