/*
 * Sets the login screen's code button label from an HTML fragment and disables the button, leaving
 * its background as it is.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.text.Html;

class DisableButtonRunnable implements Runnable {
    final Log_in login;
    final String html;

    DisableButtonRunnable(Log_in login, String html) {
        this.login = login;
        this.html = html;
    }

    @Override
    public void run() {
        login.codeButtonText.setText(Html.fromHtml(html));
        login.codeButton.setEnabled(false);
    }
}
