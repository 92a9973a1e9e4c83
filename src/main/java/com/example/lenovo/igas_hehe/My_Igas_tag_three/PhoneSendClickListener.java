/*
 * Checks the phone number typed on the login screen. When it passes, the code button is switched
 * to the sending label and the button_good background, and the number is handed to host.sendCode.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.lenovo.igas_hehe.R;

class PhoneSendClickListener implements View.OnClickListener {
    final Log_in host;
    final EditText phoneInput;

    PhoneSendClickListener(Log_in host, EditText phoneInput) {
        this.host = host;
        this.phoneInput = phoneInput;
    }

    @Override
    public void onClick(View v) {
        // 获取手机号码
        String phoneNumber = phoneInput.getText().toString().trim().replaceAll("\\s*", "");

        // 验证手机号码
        if (phoneNumber.length() != 11) {
            // Only the length is checked, after all whitespace has been removed. A number typed in
            // spaced groups still counts as 11, and any 11 characters pass, digits or not.
            Toast.makeText(host.getApplicationContext(), "号码长度不正确，请输入11位手机号码",
                    Toast.LENGTH_SHORT).show();
        } else {
            // The button is not disabled here. Its label and background change before sendCode
            // runs, and SendCodeCallback later restores or replaces them.
            host.codeButtonText.setText("发送中。。");
            host.codeButton.setBackgroundResource(R.drawable.button_good);
            host.sendCode(phoneNumber);
        }
    }
}
