/*
 * Shows the about layout under the shared title bar. It sets the title text and gives the return
 * button to AboutUsReturnListener.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.os.Bundle;
import android.widget.TextView;

import com.example.lenovo.igas_hehe.R;

/**
 * The about screen; its title returns to My_Igas_New.
 */
public class About_Us_New extends TrackedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_new);
        ((TextView) findViewById(R.id.shared_title_title)).setText("关于我们");
        findViewById(R.id.shared_title_return).setOnClickListener(new AboutUsReturnListener(this));
    }
}
