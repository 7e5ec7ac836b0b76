package com.dailymotion.websdk;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class c_2 extends WebViewClient {
    final DMWebVideoView a;

    c_2(DMWebVideoView videoView) {
        this.a = videoView;
    }

    /**
     * dmevent URLs are consumed and never loaded. Only an "apiready" event while k is set sends
     * "play".
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme().equals("dmevent")) {
            if (uri.getQueryParameter("event").equals("apiready") && this.a.k) {
                DMWebVideoView.access$400(this.a, "play");
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
