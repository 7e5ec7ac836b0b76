/*
 * Plays one video in an embedded YouTube player view. The video id comes from the VIDEO_ID extra,
 * and the video is saved to watch history when full details are passed.
 */
package com.rentenix.aashu.myvideojar;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class PlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    private YouTubePlayerView playerView;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        Toast.makeText(this,"Initialization Failed",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player,boolean wasRestored) {
        // A restored player keeps its own state, so the video id is passed only on a fresh
        // initialization.
        if (!wasRestored) {
            player.a(getIntent().getStringExtra("VIDEO_ID"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        playerView=(YouTubePlayerView)findViewById(R.id.player_view);
        // History is saved only when a title extra is present; the notification path passes only
        // VIDEO_ID. A recreated activity saves again, which just moves the entry to newest.
        if(getIntent().getStringExtra("title")!=null) {
            VideoDatabase database=new VideoDatabase(PlayerActivity.this);
            database.saveToHistory(getIntent().getStringExtra("title"),getIntent().getStringExtra("VIDEO_ID"),getIntent().getStringExtra("thumbnailurl"),getIntent().getStringExtra("type"),getIntent().getStringExtra("viewcount"),getIntent().getStringExtra("url"));
            database.close();
        }
        playerView.initialize("", this);
    }
}
