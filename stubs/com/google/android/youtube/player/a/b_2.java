package com.google.android.youtube.player.a;

/**
 * Stand-in for the YouTube player API, which no registry serves: argument checks.
 */
public final class b_2 {
    public static void a(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
