/*
 * Close button of the voice search panel: it stops the voice client only while isVoiceRunning is
 * set, then hides voiceLayout in every case.
 */
package com.example.lenovo.igas_hehe;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {
    final MainActivity activity;

    SearchCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (activity.isVoiceRunning) {
            activity.voiceClient.speakFinish();
            activity.voiceClient.stopVoiceRecognition();
        }
        activity.voiceLayout.setVisibility(View.GONE);
    }
}
