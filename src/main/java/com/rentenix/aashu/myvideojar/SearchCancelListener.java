package com.rentenix.aashu.myvideojar;

import android.content.DialogInterface;
import android.widget.Toast;

class SearchCancelListener implements DialogInterface.OnClickListener {
    final FullscreenActivity.VideoSearchTask task;

    SearchCancelListener(FullscreenActivity.VideoSearchTask videoSearchTask) {
        this.task = videoSearchTask;
    }

    /**
     * Dismisses the dialog and only reports the cancel, using the task's activity for the toast.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Toast.makeText(this.task.activity, "Search Cancelled", Toast.LENGTH_LONG).show();
    }
}
