/*
 * Click handler that records the tagged video in history and then opens a player activity chosen
 * by the video's source, passing the video id.
 */
package com.rentenix.aashu.myvideojar;

import android.content.Intent;
import android.view.View;

class PlayVideoListener implements View.OnClickListener {
    final VideoListAdapter adapter;

    PlayVideoListener(VideoListAdapter listAdapter) {
        this.adapter = listAdapter;
    }

    public void onClick(View view) {
        VideoItem videoItem = (VideoItem) view.getTag();
        VideoDatabase database = new VideoDatabase(this.adapter.context);
        // History is written, and its handle closed, before the player starts.
        database.saveToHistory(videoItem.getTitle(), videoItem.getVideoId(), videoItem.getThumbnailUrl(), videoItem.getSource(), videoItem.getViewCount(), videoItem.getChannel());
        database.close();
        Intent intent;
        // The comparison is exact and case-sensitive. "youtube" opens PlayerActivity, while any
        // other value, such as "YouTube" or "dailymotion", opens DaillyMotion.
        if (videoItem.getSource().equals("youtube")) {
            intent = new Intent(this.adapter.context, PlayerActivity.class);
        } else {
            intent = new Intent(this.adapter.context, DaillyMotion.class);
        }
        // Both player activities receive the id under the same "VIDEO_ID" key.
        intent.putExtra("VIDEO_ID", videoItem.getVideoId());
        this.adapter.context.startActivity(intent);
    }
}
