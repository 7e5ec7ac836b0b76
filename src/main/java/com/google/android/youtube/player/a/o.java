/*
 * Adapts the player interface onto playerDelegate. Each public method makes one delegate call,
 * apart from a(boolean), which also informs connectionClient. Both references are set once in the
 * constructor, and each is passed with a message to b_2.a before it is stored. Methods here do not
 * share letters with the delegate methods they call, so the mapping has to be read per method.
 */
package com.google.android.youtube.player.a;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.View;

/**
 * Every call forwards to playerDelegate. A RemoteException from it is wrapped in l and thrown, so
 * callers never see a checked exception.
 */
public final class o implements com.google.android.youtube.player.d_2 {
    private d_2 connectionClient;
    private f playerDelegate;

    public o(d_2 connectionClient, f playerDelegate) {
        b_2.a(connectionClient, "connectionClient cannot be null");
        this.connectionClient = connectionClient;
        b_2.a(playerDelegate, "embeddedPlayer cannot be null");
        this.playerDelegate = playerDelegate;
    }

    /**
     * The delegate's d() result goes through r.a and is cast to View. A result that is not a View
     * throws ClassCastException.
     */
    public final View a() {
        try {
            return (View) r.a(this.playerDelegate.d());
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    public final void a(Configuration newConfig) {
        try {
            this.playerDelegate.a(newConfig);
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    @Override
    public final void a(String videoId) {
        // Starts at time 0, so a("x") behaves like a("x", 0).
        a(videoId, 0);
    }

    /**
     * videoId and the millisecond offset go to the delegate as given, with no checks here.
     */
    public final void a(String videoId, int startTimeMillis) {
        try {
            this.playerDelegate.a(videoId, startTimeMillis);
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    /**
     * The delegate is told first, then the connection client. The call to connectionClient.b() sits
     * outside the try, so it runs only if both calls succeed.
     */
    public final void a(boolean fullscreen) {
        try {
            this.playerDelegate.a(fullscreen);
            this.connectionClient.a(fullscreen);
        } catch (RemoteException e) {
            throw new l(e);
        }
        this.connectionClient.b();
    }

    /**
     * Returns the delegate's answer on whether it handled the key.
     */
    public final boolean a(int keyCode, KeyEvent event) {
        try {
            return this.playerDelegate.a(keyCode, event);
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    /**
     * Restores from state through the delegate's b(Bundle) and returns its boolean result.
     */
    public final boolean a(Bundle state) {
        try {
            return this.playerDelegate.b(state);
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    /**
     * Maps to the delegate's f().
     */
    public final void b() {
        try {
            this.playerDelegate.f();
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    public final void b(boolean loop) {
        try {
            this.playerDelegate.b(loop);
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    /**
     * Second key path, forwarded to the delegate's b(int, KeyEvent).
     */
    public final boolean b(int keyCode, KeyEvent event) {
        try {
            return this.playerDelegate.b(keyCode, event);
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    /**
     * Maps to the delegate's g().
     */
    public final void c() {
        try {
            this.playerDelegate.g();
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    /**
     * Maps to the delegate's h().
     */
    public final void d() {
        try {
            this.playerDelegate.h();
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    /**
     * Maps to the delegate's i().
     */
    public final void e() {
        try {
            this.playerDelegate.i();
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    /**
     * Maps to the delegate's j().
     */
    public final void f() {
        try {
            this.playerDelegate.j();
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    /**
     * Maps to the delegate's e(), not to a method named g.
     */
    public final void g() {
        try {
            this.playerDelegate.e();
        } catch (RemoteException e) {
            throw new l(e);
        }
    }

    /**
     * Returns the Bundle produced by the delegate's c(), which is the counterpart of the restore
     * in a(Bundle).
     */
    public final Bundle h() {
        try {
            return this.playerDelegate.c();
        } catch (RemoteException e) {
            throw new l(e);
        }
    }
}
