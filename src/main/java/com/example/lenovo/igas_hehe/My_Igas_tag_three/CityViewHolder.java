/*
 * Caches the child views of one city row so CityListAdapter.getView can rebind a recycled row
 * without searching its view tree again.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CityViewHolder {
    TextView nameView;
    TextView sizeView;
    TextView stateView;
    ImageView iconView;
    LinearLayout progressLayout;
    final CityListAdapter adapter;

    CityViewHolder(CityListAdapter adapter) {
        this.adapter = adapter;
    }
}
