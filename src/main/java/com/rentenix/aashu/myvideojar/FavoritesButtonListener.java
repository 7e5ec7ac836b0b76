/*
 * Loads the liked videos from VideoDatabase into FullscreenActivity and shows them, but only if
 * NetworkChecker reports a connection. It replaces the activity's database handle and its videos
 * list. It then either shows the results or reports that no favourites exist.
 */
package com.rentenix.aashu.myvideojar;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class FavoritesButtonListener implements View.OnClickListener {
    final FullscreenActivity activity;

    FavoritesButtonListener(FullscreenActivity fullscreenActivity) {
        this.activity = fullscreenActivity;
    }

    public void onClick(View v) {
        if (new NetworkChecker(this.activity.getApplicationContext()).isConnected()) {
            // The activity's current handle is closed before it is replaced, so only one open
            // handle remains.
            this.activity.database.close();
            this.activity.database = new VideoDatabase(this.activity.getApplicationContext());
            Cursor c = this.activity.database.getLiked();
            // The list is replaced even when no rows come back, which leaves activity.videos empty
            // after the "No Favorite Videos" toast.
            this.activity.videos = new ArrayList<>();
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        VideoItem videoItem = new VideoItem();
                        // Cursor columns 1 through 7 map in order to id, title, thumbnail, source,
                        // views, channel and publishedAt. Column 0 is never read. This order must
                        // match the columns that getLiked returns.
                        videoItem.setVideoId(c.getString(1));
                        videoItem.setTitle(c.getString(2));
                        videoItem.setThumbnailUrl(c.getString(3));
                        videoItem.setSource(c.getString(4));
                        videoItem.setViewCount(c.getString(5));
                        videoItem.setChannel(c.getString(6));
                        videoItem.setPublishedAt(c.getString(7));
                        this.activity.videos.add(videoItem);
                    } while (c.moveToNext());
                }
                c.close();
                this.activity.keywordView.setText("Favorite Videos");
                // The list view is invalidated before showResults(), and the heading now reads
                // "Favorite Videos".
                this.activity.videoList.invalidate();
                this.activity.showResults();
                return;
            }
            // Both branches close the cursor before returning.
            c.close();
            Toast.makeText(this.activity, "No Favorite Videos Available.", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this.activity, "Check Internet Connectivity.", Toast.LENGTH_LONG).show();
    }
}
