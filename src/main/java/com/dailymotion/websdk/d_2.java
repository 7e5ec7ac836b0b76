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
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP. Releasing back calls a() and
        // consumes the event.
        if (event.getKeyCode() == 4 && event.getAction() == 1) {
            this.a.a();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
