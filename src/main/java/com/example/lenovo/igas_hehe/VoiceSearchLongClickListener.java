/*
 * Starts voice recognition from a long press and sends the results to a VoiceResultListener for
 * the main screen.
 */
package com.example.lenovo.igas_hehe;

import android.view.View;

import com.baidu.voicerecognition.android.VoiceRecognitionConfig;

/**
 * A long press on the voice button listens without the panel and searches the phrase at once.
 */
class VoiceSearchLongClickListener implements View.OnLongClickListener {
    final MainActivity activity;

    VoiceSearchLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.voiceClient.startVoiceRecognition(new VoiceResultListener(activity), new VoiceRecognitionConfig());
        // Returning true consumes the long press, so no ordinary click is also delivered to the
        // button.
        return true;
    }
}
