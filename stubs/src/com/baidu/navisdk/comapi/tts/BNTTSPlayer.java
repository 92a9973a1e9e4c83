// Stand-in for the Baidu navigation SDK's speech player (the phone's speaker): keeps the last text it was asked
// to speak and the listener it was given; nothing is heard.
package com.baidu.navisdk.comapi.tts;

public class BNTTSPlayer {
    public static final int STATE_IDLE = 0;
    private static String lastText;
    private static IBNTTSPlayerListener playerListener;

    public static int getTTSState() {
        return STATE_IDLE;
    }

    /** Returns 1 when the text is taken, 0 for no text. */
    public static int playTTSText(String text, int mode) {
        if (text == null) {
            return 0;
        }
        lastText = text;
        return 1;
    }

    public static String getLastText() {
        return lastText;
    }

    public static void setPlayerListener(IBNTTSPlayerListener listener) {
        playerListener = listener;
    }

    public static IBNTTSPlayerListener getPlayerListener() {
        return playerListener;
    }
}
