/*
 * Starts a search with the search box text when clicked, or shows a toast when the box is empty.
 */
package com.rentenix.aashu.myvideojar;

import android.view.View;
import android.widget.Toast;

class SearchClickListener implements View.OnClickListener {
    final FullscreenActivity activity;

    SearchClickListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Whitespace counts as text, so a box holding only spaces still searches.
        if(activity.searchBox.getText()!=null & activity.searchBox.getText().toString().equalsIgnoreCase("")==false){
            activity.query=activity.searchBox.getText().toString();
            activity.search();
        }else{
            Toast.makeText(activity,"Search box is empty.",Toast.LENGTH_LONG).show();

        }
    }
}
