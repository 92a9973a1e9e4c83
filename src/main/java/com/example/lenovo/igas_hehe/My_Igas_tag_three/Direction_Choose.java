/*
 * Lets the user pick one of three search radius options. Each option gets its own click listener,
 * together with editors for the personal_information and preference files. goToPreference opens
 * Preference_New with the back animation and then finishes this screen.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.example.lenovo.igas_hehe.R;

/**
 * Offers the search radius 3, 6 or 10 km; a choice is stored in "personal_information" and
 * "preference", then Preference_New shows it.
 */
public class Direction_Choose extends TrackedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.direction_choose);
        ((TextView) findViewById(R.id.shared_title_title)).setText("搜索半径");
        findViewById(R.id.shared_title_return).setOnClickListener(new DirectionChooseClickListener(this));
        // Both editors are created once here and shared by all three option listeners, so every
        // choice writes through the same two editors.
        SharedPreferences.Editor self = getSharedPreferences("personal_information", MODE_PRIVATE).edit();
        SharedPreferences.Editor other = getSharedPreferences("preference", MODE_PRIVATE).edit();
        findViewById(R.id.direction_choose_three).setOnClickListener(new Radius3KmClickListener(this, self, other));
        findViewById(R.id.direction_choose_six).setOnClickListener(new RadiusSixClickListener(this, self, other));
        findViewById(R.id.direction_choose_ten).setOnClickListener(new RadiusTenClickListener(this, self, other));
    }

    void goToPreference() {
        startActivity(new Intent(this, Preference_New.class));
        overridePendingTransition(R.anim.back_in, R.anim.back_out);
        // finish keeps this screen off the back stack, so going back from Preference_New does not
        // return here.
        finish();
    }
}
