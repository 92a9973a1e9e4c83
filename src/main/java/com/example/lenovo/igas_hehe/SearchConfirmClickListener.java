/*
 * Confirm button of the voice search panel, whose action depends on the button's current label.
 */
package com.example.lenovo.igas_hehe;

import android.util.Log;
import android.view.View;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;

class SearchConfirmClickListener implements View.OnClickListener {
    final MainActivity activity;

    SearchConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // Only the exact label 确定前往 starts a city POI search for the recognised text on page 0,
        // then hides the panel and stops recognition. Any other label finishes speech while
        // recognition runs and otherwise toggles voice input.
        if (activity.startButton.getText().toString().equals("确定前往")) {
            activity.poiSearch.searchInCity(new PoiCitySearchOption().city(activity.city).keyword(activity.resultText.getText().toString()).pageNum(0));
            Log.e("queding", "确定前往");
            activity.voiceLayout.setVisibility(View.GONE);
            activity.voiceClient.stopVoiceRecognition();
        } else {
            if (activity.isVoiceRunning) {
                activity.voiceClient.speakFinish();
            } else {
                activity.toggleVoiceInput();
            }

        }

    }
}
