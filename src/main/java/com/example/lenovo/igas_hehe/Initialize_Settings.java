/*
 * Preference picker: the user taps one of three radius options and one of ten fuel-type options,
 * and the choices are saved only when both are set. A single onClick handles every button. Tapping
 * an option clears its group's highlight, highlights the tapped view and keeps its label in radius
 * or gasType. The confirm button writes both values to "preference" and opens MainActivity.
 * Hello_igas treats an empty saved value as unfinished setup.
 */
package com.example.lenovo.igas_hehe;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class Initialize_Settings extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initialize_settings);
    }

    /**
     * An empty string means nothing has been picked yet. A picked value is the tapped button's
     * label text.
     */
    String gasType = "";
    String radius = "";

    @Override
    public void onClick(View view) {
        // An editor is created on every click, but it is committed only by the confirm branch.
        SharedPreferences preference = getSharedPreferences("preference",MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        switch (view.getId())
        {
            case R.id.Sub_fee_1:
            case R.id.Sub_fee_2:
            case R.id.Sub_fee_3:
                // All three options are reset before the tapped one is highlighted, so only the
                // current choice stays marked.
                findViewById(R.id.Sub_fee_1).setBackgroundResource(R.drawable.corner2_no_line);
                findViewById(R.id.Sub_fee_2).setBackgroundResource(R.drawable.corner2_no_line);
                findViewById(R.id.Sub_fee_3).setBackgroundResource(R.drawable.corner2_no_line);
                view.setBackgroundResource(R.drawable.corner2_deep_line);
                // The view is cast to TextView, so every option view must be one. The radius is
                // kept as the label text, not as a number.
                radius = ((TextView)view).getText().toString();
                break;

            case R.id.Sub_type_1:
            case R.id.Sub_type_2:
            case R.id.Sub_type_3:
            case R.id.Sub_type_4:
            case R.id.Sub_type_5:
            case R.id.Sub_type_6:
            case R.id.Sub_type_7:
            case R.id.Sub_type_8:
            case R.id.Sub_type_9:
            case R.id.Sub_type_10:
                findViewById(R.id.Sub_type_1).setBackgroundResource(R.drawable.corner2_no_line);
                findViewById(R.id.Sub_type_2).setBackgroundResource(R.drawable.corner2_no_line);
                findViewById(R.id.Sub_type_3).setBackgroundResource(R.drawable.corner2_no_line);
                findViewById(R.id.Sub_type_4).setBackgroundResource(R.drawable.corner2_no_line);
                findViewById(R.id.Sub_type_5).setBackgroundResource(R.drawable.corner2_no_line);
                findViewById(R.id.Sub_type_6).setBackgroundResource(R.drawable.corner2_no_line);
                findViewById(R.id.Sub_type_7).setBackgroundResource(R.drawable.corner2_no_line);
                findViewById(R.id.Sub_type_8).setBackgroundResource(R.drawable.corner2_no_line);
                findViewById(R.id.Sub_type_9).setBackgroundResource(R.drawable.corner2_no_line);
                findViewById(R.id.Sub_type_10).setBackgroundResource(R.drawable.corner2_no_line);
                view.setBackgroundResource(R.drawable.corner2_deep_line);

                // A later tap replaces the earlier fuel type, since only the last tapped label is
                // kept.
                gasType = ((TextView)view).getText().toString();
                break;
            case R.id.to_main_button:
                // Both choices are required. For example, a fuel type with no radius shows the
                // toast and the screen stays open.
                if(!gasType.equals("")&&!radius.equals("")) {
                    editor.putString("gas_type", gasType);
                    editor.putString("radius", radius);
                    // commit writes synchronously, so the values are saved before MainActivity
                    // starts.
                    editor.commit();
                    this.startActivity(new Intent(this, MainActivity.class));
                    // Finishing removes this screen, so pressing back from MainActivity does not
                    // return here.
                    this.finish();
                }else{
                    Toast.makeText(this,"请选择完整的偏好设置",Toast.LENGTH_SHORT).show();
                }
        }
    }

        /**
         * 友盟统计
         */
        @Override
        protected void onPause() {
            super.onPause();
            // Paired with the onResume call below so analytics can track time spent on this
            // screen.
            MobclickAgent.onPause(this);
        }

        @Override
        protected void onResume() {
            super.onResume();
            MobclickAgent.onResume(this);
        }

}
