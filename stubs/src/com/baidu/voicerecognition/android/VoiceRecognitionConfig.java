// Stand-in for the Baidu voice SDK's recognition settings; the stand-in recogniser needs none.
package com.baidu.voicerecognition.android;

public class VoiceRecognitionConfig {
}
