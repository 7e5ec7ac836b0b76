package com.google.android.youtube.player.a;

/**
 * Stand-in for the YouTube player API, which no registry serves: wraps the player's view as the
 * service hands it over, and unwraps it.
 */
public final class r {
    private final Object a;

    public r(Object view) {
        this.a = view;
    }

    public static Object a(r wrapper) {
        return wrapper.a;
    }
}
