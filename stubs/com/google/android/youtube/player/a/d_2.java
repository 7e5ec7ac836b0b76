package com.google.android.youtube.player.a;

/**
 * Stand-in for the YouTube player API, which no registry serves: the connection client that o tells
 * of full screen changes.
 */
public interface d_2 {
    void a(boolean fullscreen);

    void b();
}
