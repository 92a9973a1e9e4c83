/*
 * Shows the voice search panel first, then toggles voice input on MainActivity, on every click.
 */
package com.example.lenovo.igas_hehe;

import android.view.View;

class SearchOpenClickListener implements View.OnClickListener {
    final MainActivity activity;

    SearchOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {

        activity.voiceLayout.setVisibility(View.VISIBLE);
        activity.toggleVoiceInput();
    }
}
