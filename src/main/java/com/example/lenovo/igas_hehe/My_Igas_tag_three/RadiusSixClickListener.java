/*
 * Stores a 6 km radius from the Direction_Choose screen, then moves on with host.goToPreference.
 * editorSelf gets only the radius. editorOther gets the radius and a change_preference flag set to
 * true.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.SharedPreferences;
import android.view.View;

class RadiusSixClickListener implements View.OnClickListener {
    final Direction_Choose host;
    final SharedPreferences.Editor editorSelf;
    final SharedPreferences.Editor editorOther;

    RadiusSixClickListener(Direction_Choose host, SharedPreferences.Editor editorSelf, SharedPreferences.Editor editorOther) {
        this.host = host;
        this.editorSelf = editorSelf;
        this.editorOther = editorOther;
    }

    @Override
    public void onClick(View v) {
        editorSelf.putString("radius", "6公里").commit();
        // There is no commit on this line. The radius is saved by the commit on the next line,
        // together with the flag.
        editorOther.putString("radius", "6公里");
        editorOther.putBoolean("change_preference", true).commit();
        host.goToPreference();
    }
}
