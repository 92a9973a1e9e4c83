/*
 * Shrinks the detail screen's expandable gas list back to the height GroupExpandListener recorded
 * before it expanded.
 */
package com.example.lenovo.igas_hehe;

import android.widget.ExpandableListView;
import android.widget.LinearLayout;

class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final Station_detail_sample activity;

    GroupCollapseListener(Station_detail_sample station_detail_sample) {
        this.activity = station_detail_sample;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        // collapsedHeight is written only on expand, so the value used here comes from the most
        // recent expand.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.collapsedHeight);
        activity.gasExpandableList.setLayoutParams(params1);


    }
}
