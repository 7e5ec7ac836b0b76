package com.google.android.youtube.player.a;

/**
 * Stand-in for the YouTube player API, which no registry serves: a remote failure, unchecked.
 */
public final class l extends RuntimeException {
    public l(Throwable cause) {
        super(cause);
    }
}
