/*
 * Starts voice search on the activity when the bound view is clicked.
 */
package com.rentenix.aashu.myvideojar;

import android.view.View;

class SpeechClickListener implements View.OnClickListener {
    final FullscreenActivity activity;

    SpeechClickListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startSpeechRecognition();
    }
}
