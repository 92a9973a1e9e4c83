/*
 * Restores the login screen's code button. The label is set from an HTML fragment, the button is
 * enabled, and its background becomes button_bad, the drawable SendCodeCallback also applies after
 * a failed request.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.text.Html;

import com.example.lenovo.igas_hehe.R;

class EnableButtonRunnable implements Runnable {
    final Log_in login;
    final String html;

    EnableButtonRunnable(Log_in login, String html) {
        this.login = login;
        this.html = html;
    }

    @Override
    public void run() {
        login.codeButtonText.setText(Html.fromHtml(html));
        login.codeButton.setEnabled(true);
        login.codeButton.setBackgroundResource(R.drawable.button_bad);
        login.codeButton.setEnabled(true);
    }
}
