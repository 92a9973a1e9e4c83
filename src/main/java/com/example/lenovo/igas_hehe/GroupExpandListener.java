/*
 * Grows the expandable gas list when a group opens, to a height scaled by the activity's
 * childCount.
 */
package com.example.lenovo.igas_hehe;

import android.widget.ExpandableListView;
import android.widget.LinearLayout;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final Station_detail_sample activity;

    GroupExpandListener(Station_detail_sample station_detail_sample) {
        this.activity = station_detail_sample;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // The current height is taken as the unit and saved for collapse; e.g. 120 px with
        // childCount 3 gives a 360 px list.
        activity.collapsedHeight = activity.gasExpandableList.getHeight();
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.collapsedHeight * activity.childCount);
        activity.gasExpandableList.setLayoutParams(params2);
    }
}
