/*
 * FrameLayout that intercepts the back key. While it holds the video, back leaves fullscreen
 * through hideVideoView() and the event does not travel further up the view tree.
 */
package com.dailymotion.websdk;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

class d_2 extends FrameLayout {
    final DMWebVideoView webVideoView;

    d_2(DMWebVideoView videoView, Context context) {
        super(context);
        this.webVideoView = videoView;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Releasing back calls hideVideoView() and consumes the event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            this.webVideoView.hideVideoView();
            return true;
        }
        // Other keys, and the ACTION_DOWN half of a back press, are dispatched as usual.
        return super.dispatchKeyEvent(event);
    }
}
