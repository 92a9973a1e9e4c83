/*
 * Per-row cache of a station list row's subviews, filled once when StationAdapter inflates the row
 * and stored in the row's tag for reuse.
 */
package com.example.lenovo.igas_hehe;

import android.widget.ImageView;
import android.widget.TextView;

public class StationViewHolder {
    final StationAdapter parent;
    ImageView icon;
    TextView nameText;
    TextView addressText;
    TextView priceText;
    ImageView flagImage;
    TextView distanceText;


    public StationViewHolder(StationAdapter parent) {
        this.parent = parent;
    }

}
