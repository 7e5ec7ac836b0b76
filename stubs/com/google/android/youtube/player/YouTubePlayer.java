/*
 * Only one player method here; the real YouTubePlayer also declares play, pause, cueVideo and
 * others.
 */
package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube player API, which no registry serves: the player that a YouTubePlayerView
 * hands to its listener.
 */
public interface YouTubePlayer {
    /**
     * Plays the video with this id from its start.
     */
    void a(String videoId);

    interface Provider {}

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }
}
