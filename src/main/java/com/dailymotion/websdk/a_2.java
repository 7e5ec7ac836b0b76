/*
 * Completion listener that closes the fullscreen video by calling hideVideoView() on the chrome
 * client's DMWebVideoView once playback ends.
 */
package com.dailymotion.websdk;

import android.media.MediaPlayer;

class a_2 implements MediaPlayer.OnCompletionListener {
    final b_2 chromeClient;

    a_2(b_2 chromeClient) {
        this.chromeClient = chromeClient;
    }

    public void onCompletion(MediaPlayer mp) {
        this.chromeClient.webVideoView.hideVideoView();
    }
}
