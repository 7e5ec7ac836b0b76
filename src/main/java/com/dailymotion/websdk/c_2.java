package com.dailymotion.websdk;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class c_2 extends WebViewClient {
    final DMWebVideoView webVideoView;

    c_2(DMWebVideoView videoView) {
        this.webVideoView = videoView;
    }

    /**
     * dmevent URLs are consumed and never loaded. Only an "apiready" event while autoPlay is set
     * sends "play".
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme().equals("dmevent")) {
            if (uri.getQueryParameter("event").equals("apiready") && this.webVideoView.autoPlay) {
                this.webVideoView.callPlayerMethod("play");
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
