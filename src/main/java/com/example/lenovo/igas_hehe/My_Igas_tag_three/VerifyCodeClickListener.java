/*
 * Checks the phone number and code typed on the login screen, then hands both to host.smsClient.a
 * with a VerifyCodeCallback. That callback later reads this listener's host and phoneInput. A
 * wrong length only shows a toast.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class VerifyCodeClickListener implements View.OnClickListener {
    final Log_in host;
    final EditText codeInput;
    final EditText phoneInput;

    VerifyCodeClickListener(Log_in host, EditText codeInput, EditText phoneInput) {
        this.host = host;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
    }

    @Override
    public void onClick(View v) {
        // 获取验证码
        String inputCode = codeInput.getText().toString().trim();
        // Spaces are removed from the phone number, but the code is only trimmed. A code typed as
        // "123 456" is 7 characters long and is refused.
        String phoneNumber = phoneInput.getText().toString().trim().replaceAll("\\s*", "");

        // 验证手机号码
        if (phoneNumber.length() != 11) {
            // The phone number is checked first, so when both inputs are wrong only this toast
            // appears.
            Toast.makeText(host.getApplicationContext(), "号码长度不正确，请输入11位手机号码",
                    Toast.LENGTH_SHORT).show();
        } else if (inputCode.length() != 6) {
            // Exactly six characters are required, and digits are not checked.
            Toast.makeText(host.getApplicationContext(), "验证码长度不正确，请输入六位验证码",
                    Toast.LENGTH_SHORT).show();
        } else {
            // 验证
            host.smsClient.a(phoneNumber, inputCode, new VerifyCodeCallback(this));
        }
    }
}
