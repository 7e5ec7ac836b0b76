package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube player API, which no registry serves: why a player could not start. The
 * stand-in player always starts.
 */
public enum YouTubeInitializationResult {}
