/*
 * Click handler that shares a text recommendation for a video through the system share sheet.
 */
package com.rentenix.aashu.myvideojar;

import android.content.Intent;
import android.view.View;

class ShareVideoListener implements View.OnClickListener {
    final VideoListAdapter adapter;

    ShareVideoListener(VideoListAdapter listAdapter) {
        this.adapter = listAdapter;
    }

    public void onClick(View v) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "My Videos Jar");
            // The tag is the title-and-channel string set in VideoListAdapter.getView. A view
            // without a tag makes toString() throw NullPointerException.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "\nVideos App. Let me recommend you this video from My Videos Jar App- Must Watch:\n\n" + v.getTag().toString() + "\n\n");
            // createChooser makes the user pick the target app each time rather than reusing a
            // default.
            this.adapter.context.startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {
            throw e;
        }
    }
}
