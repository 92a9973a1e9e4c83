/*
 * Counts down the login screen's countdownSeconds once per second and shows each value through
 * showCountdown. It then re-enables the code button and resets the shared counter to 30 for the
 * next request.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.util.Log;

import com.example.lenovo.igas_hehe.R;

class CountdownRunnable implements Runnable {
    final Log_in login;

    CountdownRunnable(Log_in login) {
        this.login = login;
    }

    @Override
    public void run() {
        while (login.countdownSeconds-- > 0) {
            String text = login.getResources().getString(R.string.countdownString,
                    login.countdownSeconds);
            login.showCountdown(text);
            Log.i("time is about ", text);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        login.enableCodeButton("重新获取");
        login.countdownSeconds = 30;
    }
}
