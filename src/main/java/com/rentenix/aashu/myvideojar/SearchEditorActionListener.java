/*
 * Starts a search from the search box when the keyboard's Next or Done action is pressed.
 */
package com.rentenix.aashu.myvideojar;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final FullscreenActivity activity;

    SearchEditorActionListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId,
                                  final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE) {
            // Unlike the search button, an empty box still searches: query "" becomes "latest
            // videos" in DailymotionApi.
            if(activity.searchBox.getText()!=null){
                activity.query=activity.searchBox.getText().toString();
            }
            activity.search();
        }
        // Returning false lets the editor also run its default handling of the action.
        return false;
    }
}
