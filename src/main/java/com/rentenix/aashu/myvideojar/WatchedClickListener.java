/*
 * Shows the stored watch history in the activity's list when the bound view is clicked, provided
 * the device reports a network connection. It rebuilds the activity's shared videos list from
 * VideoDatabase.getHistory, newest first, and then calls the activity's showResults. An empty
 * history shows a toast instead.
 */
package com.rentenix.aashu.myvideojar;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class WatchedClickListener implements View.OnClickListener {
    final FullscreenActivity activity;

    WatchedClickListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkChecker checker = new NetworkChecker(activity.getApplicationContext());
        if (checker.isConnected()) {
            // Replaces the activity's helper with one bound to the application context.
            // The replaced one is closed, and onBackPressed closes whichever instance is current.
            activity.database.close();
            activity.database =new VideoDatabase(activity.getApplicationContext());
            Cursor cursor=activity.database.getHistory();
            // The shared list is replaced before reading, so with an empty history it stays an
            // empty list.
            activity.videos= new ArrayList<>();
            if(cursor.getCount()>0) {
                if (cursor.moveToFirst()) {
                    do {
                        VideoItem item = new VideoItem();
                        // Columns are read by position from the table layout: type becomes the
                        // source, url the channel and savedate the published date.
                        item.setVideoId(cursor.getString(1));
                        item.setTitle(cursor.getString(2));
                        item.setThumbnailUrl(cursor.getString(3));
                        item.setSource(cursor.getString(4));
                        item.setViewCount(cursor.getString(5));
                        item.setChannel(cursor.getString(6));
                        item.setPublishedAt(cursor.getString(7));
                        activity.videos.add(item);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                // The keyword label shows this fixed text in place of a search query.
                activity.keywordView.setText("Watched Videos");
                activity.videoList.invalidate();
                activity.showResults();
            }else{
                cursor.close();
                Toast.makeText(activity,"No History Available.",Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity,"Check Internet Connectivity.",Toast.LENGTH_LONG).show();
        }
    }
}
