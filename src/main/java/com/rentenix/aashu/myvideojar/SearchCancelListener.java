package com.rentenix.aashu.myvideojar;

import android.content.DialogInterface;
import android.widget.Toast;

class SearchCancelListener implements DialogInterface.OnClickListener {
    final FullscreenActivity.VideoSearchTask holder;

    SearchCancelListener(FullscreenActivity.VideoSearchTask videoSearchTask) {
        this.holder = videoSearchTask;
    }

    /**
     * Dismisses the dialog and only reports the cancel, using the holder's activity for the toast.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Toast.makeText(this.holder.activity, "Search Cancelled", Toast.LENGTH_LONG).show();
    }
}
