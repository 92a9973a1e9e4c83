/*
 * Wires the ten grade buttons of the fuel-grade screen to one listener class each. onCreate opens
 * one editor on personal_information and one on preference and hands both to every listener, so
 * all buttons write through the same pair. Each listener then calls openPreferences, which
 * replaces this screen with Preference_New.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.example.lenovo.igas_hehe.R;

/**
 * Offers the ten fuel grades; a choice is stored in "personal_information" and "preference", then
 * Preference_New shows it.
 */
public class Oil_Choose extends TrackedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oil_choose);
        ((TextView) findViewById(R.id.shared_title_title)).setText("油品选择");
        findViewById(R.id.shared_title_return).setOnClickListener(new PreferenceNavClickListener(this));
        // Opened once for the life of the screen rather than once per press.
        SharedPreferences.Editor oil = getSharedPreferences("personal_information", MODE_PRIVATE).edit();
        SharedPreferences.Editor gas = getSharedPreferences("preference", MODE_PRIVATE).edit();
        findViewById(R.id.oil_choose_0).setOnClickListener(new OilChooseZeroListener(this, oil, gas));
        findViewById(R.id.oil_choose_10).setOnClickListener(new OilChooseMinus10Listener(this, oil, gas));
        findViewById(R.id.oil_choose_20).setOnClickListener(new OilChooseMinus20Listener(this, oil, gas));
        findViewById(R.id.oil_choose_89).setOnClickListener(new OilChoose89Listener(this, oil, gas));
        findViewById(R.id.oil_choose_90).setOnClickListener(new OilChoose90Listener(this, oil, gas));
        findViewById(R.id.oil_choose_92).setOnClickListener(new OilChoose92Listener(this, oil, gas));
        findViewById(R.id.oil_choose_93).setOnClickListener(new OilChoose93Listener(this, oil, gas));
        findViewById(R.id.oil_choose_95).setOnClickListener(new OilChoose95Listener(this, oil, gas));
        findViewById(R.id.oil_choose_97).setOnClickListener(new OilChoose97Listener(this, oil, gas));
        findViewById(R.id.oil_choose_98).setOnClickListener(new OilChoose98Listener(this, oil, gas));
    }

    void openPreferences() {
        // finish() follows the start so that Back from Preference_New does not return to the grade
        // screen. The back_in/back_out transition replaces the default one because it is set right
        // after startActivity.
        startActivity(new Intent(this, Preference_New.class));
        overridePendingTransition(R.anim.back_in, R.anim.back_out);
        finish();
    }
}
