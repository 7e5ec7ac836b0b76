package com.dailymotion.websdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Stand-in for Dailymotion's web player view, outside code that no registry serves: a WebView on the
 * embed player, which reports its events as dmevent: URLs (c_2) and goes full screen through b_2.
 */
public class DMWebVideoView extends WebView {
    static final String EMBED_URL = "https://www.dailymotion.com/embed/video/";
    /** The video view shown full screen, if the player gave one. */
    VideoView c;
    /** Told when full screen ends. */
    WebChromeClient.CustomViewCallback d;
    /** The frame over the activity's content while full screen. */
    d_2 e;
    /** Full screen. */
    boolean h;
    /** Autoplay: play once the player reports "apiready". */
    boolean k;

    public DMWebVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new b_2(this));
        setWebViewClient(new c_2(this));
    }

    public void setAutoPlay(boolean autoPlay) {
        this.k = autoPlay;
    }

    public void setVideoId(String videoId) {
        loadUrl(EMBED_URL + videoId + "?api=location");
    }

    /**
     * Shows the view full screen, in a d_2 frame over the activity's content.
     */
    void setupVideoLayout(View view) {
        e = new d_2(this, getContext());
        e.setBackgroundColor(Color.BLACK);
        e.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(e,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        e.setFocusable(true);
        e.requestFocus();
    }

    /**
     * Leaves full screen.
     */
    void a() {
        if (e != null) {
            ((ViewGroup) e.getParent()).removeView(e);
            e = null;
        }
        h = false;
        c = null;
        if (d != null) {
            WebChromeClient.CustomViewCallback callback = d;
            d = null;
            callback.onCustomViewHidden();
        }
    }

    /**
     * Sends a command, such as "play", to the embed player.
     */
    static void access$400(DMWebVideoView view, String command) {
        view.loadUrl("javascript:player.api(\"" + command + "\")");
    }
}
