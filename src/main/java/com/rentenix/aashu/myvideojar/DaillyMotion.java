/*
 * Opens a web-based Dailymotion player for the VIDEO_ID extra and starts it playing. A launch that
 * carries a title extra is first saved to VideoDatabase's history from its title, VIDEO_ID,
 * thumbnailurl, type, viewcount and url extras. The database is closed straight after that save,
 * so no connection outlives onCreate.
 */
package com.rentenix.aashu.myvideojar;

import android.app.Activity;
import android.os.Bundle;

import com.dailymotion.websdk.DMWebVideoView;

/**
 * Plays the Dailymotion video named by the VIDEO_ID extra.
 */
public class DaillyMotion extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailly_motion);
        DMWebVideoView videoView = (DMWebVideoView) findViewById(R.id.dmWebVideoView);
        // As in PlayerActivity, only launches that carry a title are saved here.
        if (getIntent().getStringExtra("title") != null) {
            VideoDatabase database = new VideoDatabase(DaillyMotion.this);
            database.saveToHistory(getIntent().getStringExtra("title"), getIntent().getStringExtra("VIDEO_ID"), getIntent().getStringExtra("thumbnailurl"), getIntent().getStringExtra("type"), getIntent().getStringExtra("viewcount"), getIntent().getStringExtra("url"));
            database.close();
        }
        videoView.setAutoPlay(true);
        videoView.setVideoId(getIntent().getStringExtra("VIDEO_ID"));
    }
}
