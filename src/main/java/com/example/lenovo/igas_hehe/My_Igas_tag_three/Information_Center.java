/*
 * Shows the info centre layout under the shared title bar. It sets the title text and gives the
 * return button to InfoCenterBackClickListener.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.os.Bundle;
import android.widget.TextView;

import com.example.lenovo.igas_hehe.R;

/**
 * The info centre; its title returns to My_Igas_New.
 */
public class Information_Center extends TrackedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_center);
        ((TextView) findViewById(R.id.shared_title_title)).setText("消息中心");
        findViewById(R.id.shared_title_return).setOnClickListener(new InfoCenterBackClickListener(this));
    }
}
