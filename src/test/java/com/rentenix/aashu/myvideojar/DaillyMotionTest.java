/*
 * Two Robolectric tests on DaillyMotion. One checks the embed URL the player view loads and that
 * only a titled launch reaches history. The other calls the view's web and chrome clients
 * directly, to check autoplay on apiready and a full-screen view that is opened and then closed in
 * two ways.
 */
package com.rentenix.aashu.myvideojar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.dailymotion.websdk.DMWebVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaillyMotionTest {
    /**
     * Each call builds, sets up and returns a new activity's player view; the database that all of
     * them write to persists for the whole test.
     */
    DMWebVideoView open(Intent intent) {
        return Robolectric.buildActivity(DaillyMotion.class, intent).setup().get().findViewById(R.id.dmWebVideoView);
    }

    @Test
    public void loadsTheEmbedPlayerForTheIdAndRecordsHistoryOnlyWithATitle() {
        DMWebVideoView view = open(new Intent().putExtra("VIDEO_ID", "x7abc"));
        assertEquals("https://www.dailymotion.com/embed/video/x7abc?api=location", shadowOf(view).getLastLoadedUrl());
        VideoDatabase database = new VideoDatabase(view.getContext());
        assertEquals(0, database.getHistory().getCount());

        view = open(new Intent().putExtra("VIDEO_ID", "x7def").putExtra("title", "Clip"));
        assertEquals("https://www.dailymotion.com/embed/video/x7def?api=location", shadowOf(view).getLastLoadedUrl());
        Cursor history = database.getHistory();
        history.moveToFirst();
        // Column 1 is the video id and column 2 the title.
        assertEquals("x7def", history.getString(1));
        assertEquals("Clip", history.getString(2));
        history.close();
        database.close();
    }

    @Test
    public void playerEventsAndFullScreen() {
        DMWebVideoView view = open(new Intent().putExtra("VIDEO_ID", "x7abc"));
        // dmevent URLs are consumed (true); with autoplay on, apiready answers by loading a
        // JavaScript play call.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "dmevent://?event=apiready"));
        assertEquals("javascript:player.api(\"play\")", shadowOf(view).getLastLoadedUrl());
        view.setAutoPlay(false);
        // Loading about:blank gives a known last URL, so the next check shows that apiready loads
        // nothing while autoplay is off.
        view.loadUrl("about:blank");
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "dmevent://?event=apiready"));
        assertEquals("about:blank", shadowOf(view).getLastLoadedUrl());
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.dailymotion.com/"));

        ViewGroup content = (ViewGroup) ((Activity) view.getContext()).getWindow().getDecorView();
        int children = content.getChildCount();
        // The full-screen cycle runs twice, ended once by the back key and once by the video
        // completing.
        for (boolean byBackKey : new boolean[] {true, false}) {
            FrameLayout player = new FrameLayout(view.getContext());
            VideoView video = new VideoView(view.getContext());
            video.setFocusableInTouchMode(true);
            player.addView(video);
            video.requestFocus();
            boolean[] hidden = {false};
            WebChromeClient.CustomViewCallback callback = () -> hidden[0] = true;
            shadowOf(view).getWebChromeClient().onShowCustomView(player, callback);
            assertEquals(children + 1, content.getChildCount());
            // The chrome client appends a new FrameLayout to the decor view, and its first child
            // is the VideoView itself, not the player frame passed in.
            FrameLayout frame = (FrameLayout) content.getChildAt(children);
            assertEquals(video, frame.getChildAt(0));
            if (byBackKey) {
                assertTrue(frame.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
            } else {
                shadowOf(video).getOnCompletionListener().onCompletion(null);
            }
            // Both ways end the same: the frame is removed, the callback runs and the child count
            // is back where it started.
            assertEquals(children, content.getChildCount());
            assertTrue(hidden[0]);
            assertNull(frame.getParent());
        }
    }
}
