/*
 * Keeps MainActivity's voice-input controls in step with the speech recognizer's status callbacks.
 * isVoiceRunning becomes true when recording starts. It becomes false on a final result, on cancel
 * and on any error. Status codes not listed in the switch are ignored.
 */
package com.example.lenovo.igas_hehe;

import android.util.Log;

import com.baidu.voicerecognition.android.VoiceRecognitionClient;

class VoiceStatusListener implements VoiceRecognitionClient.VoiceClientStatusChangeListener{
	final MainActivity activity;
	
	VoiceStatusListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClientStatusChange(int status, Object obj) {
		
		switch (status) {
		case 0:     // 开始录音
			activity.isVoiceRunning = true;
			activity.cancelButton.setEnabled(true);
			activity.startButton.setText("说完了");
			activity.titleText.setText("当前状态:请说话");
			break;            
		case 2:          // 说话中
			activity.titleText.setText("当前状态:说话中");
			break;
		case 5:              // 语音识别结束，显示结果
			activity.voiceMode = 0;
        	activity.showRecognitionResult(obj);
        	activity.isVoiceRunning = false;
        	activity.startButton.setText("确定前往");
			break;
		case 4:         // 识别中
			activity.titleText.setText("当前状态: 正在识别...");
			break;
		case 61440:             // 已取消
			activity.titleText.setText("当前状态: 已取消");
			activity.isVoiceRunning = false;
			activity.resetVoiceButton();
			break;
		// Code 10 only shows the result it carries. Unlike code 5, it leaves isVoiceRunning,
		// voiceMode and the button text unchanged.
		case 10:
			activity.showRecognitionResult(obj);
			break;

		default:
			break;
		}
		
	}
	
	@Override
	public void onError(int errorType, int errorCode) {
		// 重置按钮状态并记录错误
		activity.isVoiceRunning = false;
		// errorType is not used, and the code is logged in hex, so 255 is logged as 出错:  0xff.
		String errorMsg = "出错: " + " 0x" + Integer.toHexString(errorCode);
        Log.e("voice", errorMsg);
        activity.resetVoiceButton();
	}
	
	@Override
	public void onNetworkStatusChange(int status, Object obj) {
		
	}
}
