/*
 * Click handler on the My_Igas_New screen that opens My_collection and finishes the current
 * activity, so that activity does not stay below the collection on the back stack.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Intent;
import android.view.View;

class CollectionClickListener implements View.OnClickListener {
    final My_Igas_New activity;

    CollectionClickListener(My_Igas_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, My_collection.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
