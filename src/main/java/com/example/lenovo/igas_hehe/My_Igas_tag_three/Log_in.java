/*
 * Runs its flow through listeners and handlers that hold this activity. PhoneSendClickListener
 * gets the phone input, sendCode passes the number to the SMS client with SendCodeCallback, and
 * startCountdown runs CountdownRunnable on a new thread. Views may only change on the UI thread,
 * so the countdown thread reports through showCountdown and enableCodeButton, which post runnables
 * to countdownHandler.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lenovo.igas_hehe.R;
import com.thinkland.sdk.sms.SmsClient;

/**
 * Login by SMS code: the number gets a code, the code is verified, then auth/mode logs the user in.
 * Opened from a station's details ("is_from_details") it goes on to that station's Feedback.
 */
public class Log_in extends TrackedActivity {
    TextView codeButtonText;
    LinearLayout codeButton;
    boolean isFromDetail;
    int stationId;
    /**
     * Starting number of seconds for the countdown shown on the code button.
     */
    int countdownSeconds = 30;
    SmsClient smsClient = SmsClient.getInstance();
    Handler messageHandler = new LoginResultHandler(this);
    Handler countdownHandler = new LoginMessageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.log_in);
        // The extra read here is is_from_details with an s, while Feedback reads is_from_detail.
        // Without a station_id extra, stationId is 0.
        isFromDetail = getIntent().getBooleanExtra("is_from_details", false);
        stationId = getIntent().getIntExtra("station_id", 0);
        ((TextView) findViewById(R.id.shared_title_title)).setText("登录");
        findViewById(R.id.shared_title_return).setOnClickListener(new LoginDoneClickListener(this));
        EditText phoneInput = (EditText) findViewById(R.id.User_PhoneNumber);
        codeButtonText = (TextView) findViewById(R.id.tv_getCaptcha);
        codeButton = (LinearLayout) findViewById(R.id.get_check_code);
        codeButton.setOnClickListener(new PhoneSendClickListener(this, phoneInput));
        // The verify listener gets both the code input and the phone input, so the code can be
        // checked against the number it was sent to.
        findViewById(R.id.log_in_press).setOnClickListener(new VerifyCodeClickListener(this,
                (EditText) findViewById(R.id.Login_Captcha), phoneInput));
    }

    void sendCode(String phoneNumber) {
        smsClient.sendCode(phoneNumber, new SendCodeCallback(this));
    }

    void startCountdown() {
        // Each call starts its own thread, so a second call while one countdown runs starts a
        // second countdown.
        new Thread(new CountdownRunnable(this)).start();
    }

    /** Called from the countdown thread: shows the seconds left on the disabled button. */
    void showCountdown(String text) {
        countdownHandler.post(new DisableButtonRunnable(this, text));
    }

    /** Called from the countdown thread when it ends: enables the button with the given text. */
    void enableCodeButton(String text) {
        countdownHandler.post(new EnableButtonRunnable(this, text));
    }
}
