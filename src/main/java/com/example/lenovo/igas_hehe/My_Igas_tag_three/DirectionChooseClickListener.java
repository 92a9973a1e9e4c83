/*
 * Click handler on the direction choice screen whose only action is calling
 * Direction_Choose.goToPreference, without saving any choice first.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.view.View;

/**
 * 方向选择页按钮点击事件
 * 点击后调用 goToPreference
 */
class DirectionChooseClickListener implements View.OnClickListener {
    final Direction_Choose activity;

    DirectionChooseClickListener(Direction_Choose ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        activity.goToPreference();
    }
}
