/*
 * Stores the -10# grade when its button is pressed, then leaves through the grade screen's
 * openPreferences.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.SharedPreferences;
import android.view.View;

/**
 * 油号选择 - -10#按钮点击事件
 */
class OilChooseMinus10Listener implements View.OnClickListener {
    /**
     * The grade screen, used only to leave it after saving.
     */
    final Oil_Choose activity;
    /**
     * oilEditor edits personal_information and gasEditor edits preference; Oil_Choose passes the
     * same two editors to all ten grade listeners.
     */
    final SharedPreferences.Editor oilEditor;
    final SharedPreferences.Editor gasEditor;

    OilChooseMinus10Listener(Oil_Choose ctx, SharedPreferences.Editor oilEdit, SharedPreferences.Editor gasEdit) {
        this.activity = ctx;
        this.oilEditor = oilEdit;
        this.gasEditor = gasEdit;
    }

    @Override
    public void onClick(View v) {
        // Writes to two editors: oil_choose on one, and gas_type plus change_preference on the
        // other.
        this.oilEditor.putString("oil_choose", "-10#");
        this.oilEditor.commit();
        this.gasEditor.putString("gas_type", "-10#");
        this.gasEditor.putBoolean("change_preference", true);
        this.gasEditor.commit();
        // commit writes synchronously, so both stores hold the new value before openPreferences
        // runs.
        this.activity.openPreferences();
    }
}
