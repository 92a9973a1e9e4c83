// Stand-in for the Baidu voice SDK (the phone's microphone and the speech recogniser): the phrase "heard" is the
// system property voice.phrase (default 王府井). Starting reports 0 (recording), then 2 (speaking) after
// SPEAK_MILLIS; the end of speech (speakFinish, or on its own after LISTEN_MILLIS) reports 4 (recognising) and,
// RECOGNISE_MILLIS later, 5 with an ArrayList<String> holding the phrase; stopping a running recognition reports
// 61440 (cancelled). Everything is reported on the main looper.
package com.baidu.voicerecognition.android;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.voicerecognition.android.ui.DialogRecognitionListener;

import java.util.ArrayList;

public class VoiceRecognitionClient {
    public static final int STATUS_RECORDING = 0;
    public static final int STATUS_SPEAKING = 2;
    public static final int STATUS_RECOGNISING = 4;
    public static final int STATUS_FINISHED = 5;
    public static final int STATUS_CANCELLED = 61440;
    public static final int START_OK = 0;
    public static final String PHRASE_PROPERTY = "voice.phrase";
    public static final String DEFAULT_PHRASE = "\u738b\u5e9c\u4e95";
    static final long SPEAK_MILLIS = 300;
    static final long LISTEN_MILLIS = 2000;
    static final long RECOGNISE_MILLIS = 300;

    public interface VoiceClientStatusChangeListener {
        void onClientStatusChange(int status, Object obj);

        void onError(int errorType, int errorCode);

        void onNetworkStatusChange(int status, Object obj);
    }

    private static VoiceRecognitionClient instance;
    private VoiceClientStatusChangeListener statusListener;
    private DialogRecognitionListener dialogListener;
    private boolean running;
    private boolean speechEnded;
    private Handler handler;

    public static synchronized VoiceRecognitionClient getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceRecognitionClient();
        }
        return instance;
    }

    public int startVoiceRecognition(VoiceClientStatusChangeListener listener, VoiceRecognitionConfig config) {
        return start(listener, null);
    }

    /** The same recognition, with the phrase handed to the dialog's listener at the end. */
    public int startVoiceRecognition(DialogRecognitionListener listener, VoiceRecognitionConfig config) {
        return start(null, listener);
    }

    private int start(VoiceClientStatusChangeListener listener, DialogRecognitionListener dialog) {
        handler().removeCallbacksAndMessages(null);
        statusListener = listener;
        dialogListener = dialog;
        running = true;
        speechEnded = false;
        post(STATUS_RECORDING, null, 0);
        post(STATUS_SPEAKING, null, SPEAK_MILLIS);
        handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                speakFinish();
            }
        }, LISTEN_MILLIS);
        return START_OK;
    }

    /** The speaker is done: the phrase is recognised. */
    public void speakFinish() {
        if (!running || speechEnded) {
            return;
        }
        speechEnded = true;
        handler().removeCallbacksAndMessages(null);
        post(STATUS_RECOGNISING, null, 0);
        handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                running = false;
                ArrayList<String> phrases = new ArrayList<String>();
                phrases.add(System.getProperty(PHRASE_PROPERTY, DEFAULT_PHRASE));
                if (statusListener != null) {
                    statusListener.onClientStatusChange(STATUS_FINISHED, phrases);
                }
                if (dialogListener != null) {
                    Bundle results = new Bundle();
                    results.putStringArrayList(DialogRecognitionListener.RESULTS_RECOGNITION, phrases);
                    dialogListener.onResults(results);
                }
            }
        }, RECOGNISE_MILLIS);
    }

    /** Cancels a running recognition. */
    public void stopVoiceRecognition() {
        if (!running) {
            return;
        }
        running = false;
        handler().removeCallbacksAndMessages(null);
        post(STATUS_CANCELLED, null, 0);
    }

    private Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void post(final int status, final Object obj, long delay) {
        final VoiceClientStatusChangeListener listener = statusListener;
        if (listener == null) {
            return;
        }
        handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onClientStatusChange(status, obj);
            }
        }, delay);
    }
}
