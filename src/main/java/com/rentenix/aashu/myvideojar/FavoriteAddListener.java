/*
 * Click handler that saves the VideoItem tagged on the clicked view into the liked list and then
 * confirms with a toast.
 */
package com.rentenix.aashu.myvideojar;

import android.view.View;
import android.widget.Toast;

class FavoriteAddListener implements View.OnClickListener {
    final VideoListAdapter adapter;

    FavoriteAddListener(VideoListAdapter listAdapter) {
        this.adapter = listAdapter;
    }

    public void onClick(View view) {
        // The tag is the VideoItem that VideoListAdapter.getView set on the like button. Any other
        // tag throws ClassCastException.
        VideoItem videoItem = (VideoItem) view.getTag();
        VideoDatabase database = new VideoDatabase(this.adapter.context);
        database.saveToLiked(videoItem.getTitle(), videoItem.getVideoId(), videoItem.getThumbnailUrl(), videoItem.getSource(), videoItem.getViewCount(), videoItem.getChannel());
        // A database handle is opened per click and closed right after the save. publishedAt is
        // not passed.
        database.close();
        Toast.makeText(this.adapter.context, "Added to Favorites", Toast.LENGTH_LONG).show();
    }
}
