package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.youtube.player.a.StandInPlayerService;
import com.google.android.youtube.player.a.o;

/**
 * Stand-in for the YouTube player API, which no registry serves: the view that connects to the player
 * service, shows the player's view and hands the player to its listener.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores developerKey and reports success at once; the real view connects to the YouTube app
     * first and can fail.
     */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        com.google.android.youtube.player.a.d_2 client = new com.google.android.youtube.player.a.d_2() {
            public void a(boolean fullscreen) {}

            public void b() {}
        };
        o player = new o(client, new StandInPlayerService(getContext()));
        addView(player.a());
        listener.onInitializationSuccess(this, player, false);
    }
}
