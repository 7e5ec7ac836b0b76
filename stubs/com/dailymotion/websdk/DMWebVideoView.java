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
    VideoView videoView;
    /** Told when full screen ends. */
    WebChromeClient.CustomViewCallback viewCallback;
    /** The frame over the activity's content while full screen. */
    d_2 fullscreenContainer;
    boolean isFullscreen;
    /** Play once the player reports "apiready". */
    boolean autoPlay;

    public DMWebVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new b_2(this));
        setWebViewClient(new c_2(this));
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setVideoId(String videoId) {
        loadUrl(EMBED_URL + videoId + "?api=location");
    }

    /**
     * Shows the view full screen, in a d_2 frame over the activity's content.
     */
    void setupVideoLayout(View view) {
        fullscreenContainer = new d_2(this, getContext());
        fullscreenContainer.setBackgroundColor(Color.BLACK);
        fullscreenContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(fullscreenContainer,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreenContainer.setFocusable(true);
        fullscreenContainer.requestFocus();
    }

    /**
     * Leaves full screen.
     */
    void hideVideoView() {
        if (fullscreenContainer != null) {
            ((ViewGroup) fullscreenContainer.getParent()).removeView(fullscreenContainer);
            fullscreenContainer = null;
        }
        isFullscreen = false;
        videoView = null;
        if (viewCallback != null) {
            WebChromeClient.CustomViewCallback callback = viewCallback;
            viewCallback = null;
            callback.onCustomViewHidden();
        }
    }

    /**
     * Sends a command, such as "play", to the embed player.
     */
    void callPlayerMethod(String command) {
        loadUrl("javascript:player.api(\"" + command + "\")");
    }
}
