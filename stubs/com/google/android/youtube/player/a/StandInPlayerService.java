package com.google.android.youtube.player.a;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Stand-in for the YouTube app's player service, a host that is not rebuilt here: its view shows the
 * video it was told to play. It keeps no other state.
 */
public final class StandInPlayerService implements f {
    private final TextView view;

    public StandInPlayerService(Context context) {
        this.view = new TextView(context);
    }

    public void a(String videoId, int startTimeMillis) {
        view.setText("Playing " + videoId + " from " + startTimeMillis + " ms");
    }

    public r d() {
        return new r(view);
    }

    public void a(Configuration newConfig) {}

    public void a(boolean fullscreen) {}

    public boolean a(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean b(Bundle state) {
        return false;
    }

    public void b(boolean loop) {}

    public boolean b(int keyCode, KeyEvent event) {
        return false;
    }

    public Bundle c() {
        return new Bundle();
    }

    public void e() {}

    public void f() {}

    public void g() {}

    public void h() {}

    public void i() {}

    public void j() {}
}
