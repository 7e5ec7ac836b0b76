package com.dailymotion.websdk;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

class d_2 extends FrameLayout {
    final DMWebVideoView a;

    d_2(DMWebVideoView videoView, Context context) {
        super(context);
        this.a = videoView;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Releasing back calls a() and consumes the event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            this.a.a();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
