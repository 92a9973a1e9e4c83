/*
 * Caches the child views of one download row, including the clickable container and its icon, so
 * DownloadListAdapter.getView can rebind a recycled row without looking them up again.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class DownloadViewHolder {
    TextView titleView;
    TextView sizeView;
    TextView percentView;
    TextView stateView;
    ImageView iconView;
    LinearLayout container;
    final DownloadListAdapter adapter;
    DownloadViewHolder(DownloadListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
