/*
 * Wires each entry of the "my" hub to a listener class that holds this activity. The preference,
 * offline map, feedback and about entries go through this class's own onClick. The nickname text
 * depends on the LOGIN flag in the setting file and on the name saved in personal_information.
 * shareApp builds a plain-text share and opens the system chooser.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.lenovo.igas_hehe.R;

/**
 * The "my" hub: profile or login, collection, info centre, preferences, offline map, feedback,
 * share and about, with the bottom tabs to the map and the promotions.
 */
public class My_Igas_New extends TrackedActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_igas_new);
        // The nickname shows only while logged in; a missing LOGIN counts as logged out, as on the hub's entries.
        boolean login = getSharedPreferences("setting", MODE_PRIVATE).getBoolean("LOGIN", false);
        ((TextView) findViewById(R.id.my_igas_change_name)).setText(login ? getSharedPreferences("personal_information", MODE_PRIVATE)
                .getString("personal_name", "点击登录") : "点击登录");
        findViewById(R.id.my_igas_person_image).setOnClickListener(new PersonalCenterClickListener(this));
        findViewById(R.id.my_igas_account).setOnClickListener(new LoginEntryClickListener(this));
        findViewById(R.id.my_igas_my_collect).setOnClickListener(new CollectionClickListener(this));
        findViewById(R.id.my_igas_information_center).setOnClickListener(new InfoCenterClickListener(this));
        findViewById(R.id.my_igas_my_share).setOnClickListener(new MenuClickListener(this));
        findViewById(R.id.commonbt_first).setOnClickListener(new HomeClickListener(this));
        findViewById(R.id.commonbt_second).setOnClickListener(new StationClickListener(this));
        findViewById(R.id.commonbt_third).setOnClickListener(new NoOpClickListener(this));
        findViewById(R.id.my_igas_preference).setOnClickListener(this);
        findViewById(R.id.my_igas_offline_map).setOnClickListener(this);
        findViewById(R.id.my_igas_feedback).setOnClickListener(this);
        findViewById(R.id.my_igas_about).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // About_Us_New is the fallback, so the about entry, which has no case of its own, reaches
        // it through the default, as would any other id.
        Class target = About_Us_New.class;
        switch (v.getId()) {
            case R.id.my_igas_preference:
                target = Preference_New.class;
                break;
            case R.id.my_igas_offline_map:
                target = MyOfflineMapActivity.class;
                break;
            case R.id.my_igas_feedback:
                target = Feedback.class;
                break;
        }
        // No extras are added, so Feedback sees is_from_detail as false and sends a suggestion.
        startActivity(new Intent(this, target));
        overridePendingTransition(R.anim.anim_in_2, R.anim.anim_out_3);
        // The hub finishes after each launch, so going back from the opened screen does not land
        // on it.
        finish();
    }

    void shareApp() {
        // The message joins fixed text with the app name from resources, and the chooser lets the
        // user pick the app to send it with.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "推荐一个查找附近加油站和油价的应用：" + getString(R.string.app_name));
        startActivity(Intent.createChooser(intent, "分享到"));
    }
}
