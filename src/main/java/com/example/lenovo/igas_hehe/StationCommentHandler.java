/*
 * Turns the server's comment reply into StationComment entries and shows them on the detail
 * screen. The message text must be a JSON array of objects. Each object supplies nickname, comment
 * and created_at, with fallbacks for absent or empty fields. Results are appended to the
 * activity's comments list, which then gets a new adapter, a fitted height and a scroll back to
 * the top. When there are no comments, the list view is hidden instead.
 */
package com.example.lenovo.igas_hehe;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StationCommentHandler extends Handler {
    final Station_detail_sample activity;

    StationCommentHandler(Station_detail_sample activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        String TAG = "msg";
        Log.d(TAG, msg.toString());

        JSONArray jsonArray = null;
        try {
            // Text that isn't a JSON array throws here, so nothing is added and the list views are
            // left unchanged.
            jsonArray = new JSONArray(msg.obj.toString());


            // parse station comments from server
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                // Fallback values, used when a field is missing, JSON null or an empty string.
                String comment = "oil sold in 5mao";
                String user_name = "default";
                String time = "2015-07-09 15:01:04";


                if (!jsonObject1.isNull("station_id") && !jsonObject1.getString("station_id").equals("")) {
                    String station_id = jsonObject1.getString("station_id");

                }
                if (!jsonObject1.isNull("nickname") && !jsonObject1.getString("nickname").equals("")) {
                    user_name = jsonObject1.getString("nickname");

                }

                if (!jsonObject1.isNull("comment") && !jsonObject1.getString("comment").equals("")) {
                    comment = jsonObject1.getString("comment");

                }

                if (!jsonObject1.isNull("created_at") && !jsonObject1.getString("created_at").equals("")) {
                    time = jsonObject1.getString("created_at");

                }

                StationComment stationComment = new StationComment(activity, comment, user_name, time);
                // Entries are appended, so a second reply adds to the comments already in the list
                // rather than replacing them.
                activity.comments.add(stationComment);

                Log.d("user_name", user_name);
                Log.d("comment", comment);
                Log.d("time", time);
            }

            // show comments in list view
            if (activity.comments.size() > 0 && activity.comments != null) {
                activity.commentCountText.setVisibility(View.GONE);
                // A new adapter is built each time over the whole comments list.
                activity.commentAdapter = new StationCommentAdapter(activity, activity, activity.comments);
                activity.commentListView.setAdapter(activity.commentAdapter);
                activity.commentAdapter.notifyDataSetChanged();

                // The list is sized to fit its rows before the scroll view is reset to the top.
                Station_detail_sample.fitListViewHeight(activity.commentListView);

                // reset scroll view's offset to make it scroll from the top
                activity.scrollView.smoothScrollTo(0, 0);


            } else {
                // An empty result hides the list and leaves commentCountText as it was.
                activity.commentListView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
