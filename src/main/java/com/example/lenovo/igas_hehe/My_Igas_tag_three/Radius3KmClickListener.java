/*
 * Click handler for the 3 km radius button on Direction_Choose: it saves "3公里" under radius in
 * both editors, sets change_preference true in the second, and then calls goToPreference.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.SharedPreferences;
import android.view.View;

/**
 * 半径选择 - 3公里按钮点击事件
 */
class Radius3KmClickListener implements View.OnClickListener {
    final Direction_Choose activity;
    final SharedPreferences.Editor radiusEditor;
    final SharedPreferences.Editor changeEditor;

    Radius3KmClickListener(Direction_Choose ctx, SharedPreferences.Editor radiusEdit, SharedPreferences.Editor changeEdit) {
        this.activity = ctx;
        this.radiusEditor = radiusEdit;
        this.changeEditor = changeEdit;
    }

    @Override
    public void onClick(View v) {
        this.radiusEditor.putString("radius", "3公里");
        this.radiusEditor.commit();
        this.changeEditor.putString("radius", "3公里");
        this.changeEditor.putBoolean("change_preference", true);
        this.changeEditor.commit();
        // Both commits are synchronous and finish before this call, which
        // DirectionChooseClickListener also makes but without saving anything.
        this.activity.goToPreference();
    }
}
