// Stand-in for the Baidu navigation SDK's speech-player listener (the phone's speaker).
package com.baidu.navisdk.comapi.tts;

public interface IBNTTSPlayerListener {
    int getTTSState();

    void phoneCalling();

    void phoneHangUp();

    int playTTSText(String text, int mode);
}
