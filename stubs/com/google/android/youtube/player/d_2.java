package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube player API, which no registry serves: the player interface under the name
 * that com.google.android.youtube.player.a.o implements.
 */
public interface d_2 extends YouTubePlayer {}
