// Stand-in for the SMS verification service (a sign-in service): sending makes a six-digit code, writes it to the
// log (tag SMS) as the message the phone would get, and answers 0; verifying answers 0 only for the last code sent
// to that number, else 1. Answers come on the main looper.
package com.thinkland.sdk.sms;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.thinkland.sdk.util.c;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SmsClient {
    public static final int OK = 0;
    public static final int WRONG_CODE = 1;
    private static final Map<String, String> sentCodes = new HashMap<String, String>();
    private static SmsClient instance;
    private final Random random = new Random();

    public static synchronized SmsClient getInstance() {
        if (instance == null) {
            instance = new SmsClient();
        }
        return instance;
    }

    /** The last code sent to the number, or null. */
    public static synchronized String getLastCode(String phone) {
        return sentCodes.get(phone);
    }

    public void sendCode(String phone, c callback) {
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (SmsClient.class) {
            sentCodes.put(phone, code);
        }
        Log.i("SMS", phone + ": " + code);
        answer(callback, OK, "\u53d1\u9001\u6210\u529f");
    }

    /** Verifies the code the user typed for the number. */
    public void a(String phone, String code, c callback) {
        if (code != null && code.equals(getLastCode(phone))) {
            answer(callback, OK, "\u9a8c\u8bc1\u6210\u529f");
        } else {
            answer(callback, WRONG_CODE, "\u9a8c\u8bc1\u7801\u9519\u8bef");
        }
    }

    private void answer(final c callback, final int status, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(status, message, "");
            }
        });
    }
}
