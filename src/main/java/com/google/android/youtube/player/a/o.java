package com.google.android.youtube.player.a;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.View;

/**
 * Every call forwards to b. A RemoteException from b is wrapped in l and thrown, so callers never
 * see a checked exception.
 */
public final class o implements com.google.android.youtube.player.d_2 {
    private d_2 a;
    private f b;

    public o(d_2 connectionClient, f playerDelegate) {
        b_2.a(connectionClient, "connectionClient cannot be null");
        this.a = connectionClient;
        b_2.a(playerDelegate, "embeddedPlayer cannot be null");
        this.b = playerDelegate;
    }

    public final View a() {
        try {
            return (View) r.a(this.b.d());
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    public final void a(Configuration newConfig) {
        try {
            this.b.a(newConfig);
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    @Override
    public final void a(String videoId) {
        // Same as a(videoId, 0): the video starts at 0 ms.
        a(videoId, 0);
    }

    public final void a(String videoId, int startTimeMillis) {
        try {
            this.b.a(videoId, startTimeMillis);
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    /**
     * The delegate is told first, then the connection client. The call to this.a.b() sits outside
     * the try, so it runs only if both calls succeed.
     */
    public final void a(boolean fullscreen) {
        try {
            this.b.a(fullscreen);
            this.a.a(fullscreen);
        } catch (RemoteException e) {
            throw new l(e);
        }
        this.a.b();
    }

    public final boolean a(int keyCode, KeyEvent event) {
        try {
            // Returns the delegate's answer for the key; the caller relies on it for event
            // consumption.
            return this.b.a(keyCode, event);
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    public final boolean a(Bundle state) {
        try {
            return this.b.b(state);
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    /**
     * These methods map to differently lettered delegate methods: b→f, c→g, d→h, e→i, f→j, g→e.
     * Keep these pairs when editing.
     */
    public final void b() {
        try {
            this.b.f();
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    public final void b(boolean loop) {
        try {
            this.b.b(loop);
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    public final boolean b(int keyCode, KeyEvent event) {
        try {
            // Same contract as a(int, KeyEvent), forwarded to the delegate's b variant.
            return this.b.b(keyCode, event);
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    public final void c() {
        try {
            this.b.g();
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    public final void d() {
        try {
            this.b.h();
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    public final void e() {
        try {
            this.b.i();
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    public final void f() {
        try {
            this.b.j();
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    public final void g() {
        try {
            this.b.e();
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    public final Bundle h() {
        try {
            return this.b.c();
        } catch (RemoteException e) {
            throw new l(e);
        }
    }
}
