/*
 * Chrome client that takes over a web page's fullscreen custom view for a DMWebVideoView. It marks
 * the view as fullscreen and keeps the callback. It then lays out either the focused VideoView or
 * the whole FrameLayout through setupVideoLayout. Leaving the custom view, and the end of playback
 * through a_2, both go through hideVideoView().
 */
package com.dailymotion.websdk;

import android.app.Activity;
import android.media.AudioManager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

class b_2 extends WebChromeClient {
    final DMWebVideoView webVideoView;

    b_2(DMWebVideoView videoView) {
        this.webVideoView = videoView;
    }

    /**
     * The orientation argument is ignored, and the call takes the same path as the two-argument
     * variant.
     */
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        onShowCustomView(view, callback);
    }

    /**
     * An indeterminate spinner built from the player view's context is shown while the web video
     * loads.
     */
    public View getVideoLoadingProgressView() {
        ProgressBar loadingView = new ProgressBar(this.webVideoView.getContext());
        loadingView.setIndeterminate(true);
        return loadingView;
    }

    public void onHideCustomView() {
        this.webVideoView.hideVideoView();
    }

    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The cast needs webVideoView to have been created with an Activity context. Otherwise it
        // throws ClassCastException. After this, the hardware volume keys adjust the music stream.
        super.onShowCustomView(view, callback);
        ((Activity) this.webVideoView.getContext()).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // isFullscreen and viewCallback are set before any layout work, even when the view is not a
        // FrameLayout.
        this.webVideoView.isFullscreen = true;
        this.webVideoView.viewCallback = callback;
        if (view instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) view;
            if (frameLayout.getFocusedChild() instanceof VideoView) {
                VideoView videoView = (VideoView) frameLayout.getFocusedChild();
                // The VideoView is detached from its frame first, because Android lets a view have
                // only one parent.
                frameLayout.removeView(videoView);
                this.webVideoView.setupVideoLayout(videoView);
                this.webVideoView.videoView = videoView;
                // Registers a completion listener so that fullscreen closes when this VideoView
                // finishes playing.
                this.webVideoView.videoView.setOnCompletionListener(new a_2(this));
                return;
            }
            // Without a focused VideoView, the whole frame is laid out. Views that are not
            // FrameLayouts get no layout here.
            this.webVideoView.setupVideoLayout(view);
        }
    }
}
