/*
 * Speech output listener for NaviActivity. It forwards state queries and text playback to the
 * static BNTTSPlayer methods and returns their results; phone call events are ignored.
 */
package com.example.lenovo.igas_hehe;

import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.IBNTTSPlayerListener;

class TtsPlayerListener implements IBNTTSPlayerListener {
    final NaviActivity activity;

    TtsPlayerListener(NaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getTTSState() {
        return BNTTSPlayer.getTTSState();
    }

    @Override
    public void phoneCalling() {
    }

    @Override
    public void phoneHangUp() {
    }

    @Override
    public int playTTSText(String arg0, int arg1) {
        return BNTTSPlayer.playTTSText(arg0, arg1);
    }
}
