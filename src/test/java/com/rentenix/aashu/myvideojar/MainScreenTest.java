/*
 * Every test starts from the same state: @Before boots the local search server and launches
 * FullscreenActivity, whose first search lists four Trending rows, and @After stops the server.
 * Searches run on the immediate executor that boot installs, so one main-looper idle shows their
 * results. The helpers build rows through the adapter, take started intents in order from the
 * shadow, and cut the network by clearing the active network info.
 */
package com.rentenix.aashu.myvideojar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.dailymotion.api.SearchServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's jobs, from the launcher's start, through the listeners that the app attaches.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    SearchServer server;
    FullscreenActivity activity;

    @Before
    public void start() throws Exception {
        server = Launcher.boot();
        activity = Launcher.launch(null);
    }

    @After
    public void stop() {
        server.stop();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a fresh row for the position and returns its child with the given id; clicks on that
     * child reach whatever listeners the adapter attached.
     */
    View row(int position, int id) {
        return activity.videoList.getAdapter().getView(position, null, activity.videoList).findViewById(id);
    }

    /**
     * Each call takes the next recorded launch off the queue, so calls must follow the order of
     * the launches.
     */
    Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    void offline() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // NetworkChecker treats null active network info as offline, so every later connectivity
        // check in the test fails.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void startListsTheLabelsKeyword() {
        assertEquals("Trending", activity.keywordView.getText().toString());
        // The view text of these search rows is empty, so dropping the separators leaves titles
        // only.
        assertEquals("Street piano concert in the rain\nLast minute goal wins the cup\n"
                + "Cats knock everything off the table\nStorm closes the coastal road\n",
                Launcher.rows(activity).replace(" | ", ""));
    }

    @Test
    public void typedSearch() {
        activity.searchImage.performClick();
        assertEquals("Search box is empty.", ShadowToast.getTextOfLatestToast());
        assertEquals("Trending", activity.keywordView.getText().toString());

        activity.searchBox.setText("sports");
        activity.searchImage.performClick();
        idle();
        assertEquals("sports", activity.keywordView.getText().toString());
        assertEquals(3, activity.videoList.getAdapter().getCount());

        activity.searchBox.setText("news");
        activity.searchBox.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("news", activity.keywordView.getText().toString());
        assertEquals("Storm closes the coastal road | \n"
                + "City opens its new library | \nScience fair winners announced | \n", Launcher.rows(activity));
    }

    @Test
    public void failedOfflineAndCancelledSearches() {
        activity.searchBox.setText("nothing here");
        activity.searchImage.performClick();
        idle();
        // This search ends in connectionErrorMessage, and the earlier keyword and its four rows
        // are kept rather than cleared.
        assertEquals(activity.connectionErrorMessage, ShadowToast.getTextOfLatestToast());
        assertEquals("Trending", activity.keywordView.getText().toString());
        assertEquals(4, activity.videoList.getAdapter().getCount());

        offline();
        // The box still holds the failed words; with no active network, the search ends in the
        // connectivity toast instead.
        activity.searchImage.performClick();
        idle();
        assertEquals("Check Internet Connectivity.", ShadowToast.getTextOfLatestToast());

        List<Runnable> pending = new ArrayList<>();
        // Queued tasks never run, so the search stays pending with its progress dialog showing,
        // and only the negative button ends it. The next test's boot puts the immediate executor
        // back.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        activity.searchImage.performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("Search Cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voiceSearch() {
        activity.searchBox.setText("typed");
        activity.speakButton.performClick();
        // The button asks the recognizer for a result, with the app's speech prompt, rather than
        // starting a plain activity.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        assertEquals(activity.getString(R.string.speech_prompt), asked.getStringExtra(RecognizerIntent.EXTRA_PROMPT));

        ArrayList<String> phrases = new ArrayList<>();
        phrases.add("music");
        phrases.add("sports");
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, phrases));
        idle();
        // The first of the returned phrases is searched, and the typed text is cleared.
        assertEquals("music", activity.keywordView.getText().toString());
        assertEquals("", activity.searchBox.getText().toString());

        // With checkActivities on, an intent that nothing resolves fails to start, so the click
        // falls back to the speech_not_supported toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.speakButton.performClick();
        assertEquals(activity.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    /** Lets the drawer's slide finish: Robolectric draws no frames. */
    void settle(DrawerLayout drawer) {
        // Moving the clock on by a second runs the drawer's posted animation steps; computeScroll
        // finishes the slide, and the last idle runs what that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
    }

    @Test
    public void drawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        activity.drawerButton.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        activity.searchBox.setText("typed");
        // A category item closes the drawer, clears the typed text and searches for the category,
        // Comedy here.
        navigation.getMenu().performIdentifierAction(R.id.comedy, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("", activity.searchBox.getText().toString());
        assertEquals("Comedy", activity.keywordView.getText().toString());

        // Link items leave the app through ACTION_VIEW intents, the privacy policy through an http
        // URI, and invite wraps an ACTION_SEND in a chooser.
        navigation.getMenu().performIdentifierAction(R.id.likeus, 0);
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        navigation.getMenu().performIdentifierAction(R.id.otherapp, 0);
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        navigation.getMenu().performIdentifierAction(R.id.privacypolicy, 0);
        assertEquals("http", started().getData().getScheme());
        navigation.getMenu().performIdentifierAction(R.id.invite, 0);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The drawer is opened without animation, so no settle is needed first. Back closes an
        // open drawer and leaves the activity running; only a second back, with the drawer shut,
        // finishes it.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playAndWatched() {
        activity.watchedButton.performClick();
        // Nothing has been watched yet, so the button only toasts.
        assertEquals("No History Available.", ShadowToast.getTextOfLatestToast());

        row(1, R.id.video_thumbnail).performClick();
        Intent played = started();
        assertEquals(DaillyMotion.class.getName(), played.getComponent().getClassName());
        assertEquals("x7spo01", played.getStringExtra("VIDEO_ID"));
        // The started players never run under Robolectric, yet both clicked rows appear in history
        // below, so the click itself saves them.
        row(0, R.id.video_thumbnail).performClick();
        // This row is saved straight to the table as a youtube video with a view count, to reach
        // the other player and the Views suffix.
        new VideoDatabase(activity).saveToHistory("Highlights", "yt123", server.address() + "/thumbnails/news.png", "youtube", "5", "");

        activity.watchedButton.performClick();
        assertEquals("Watched Videos", activity.keywordView.getText().toString());
        // Newest first: Highlights, then row 0 (clicked last), then row 1; only the saved count
        // shows, as 5 Views.
        assertEquals("Highlights | 5 Views\nStreet piano concert in the rain | \nLast minute goal wins the cup | \n",
                Launcher.rows(activity));
        row(0, R.id.video_thumbnail).performClick();
        played = started();
        assertEquals(PlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("yt123", played.getStringExtra("VIDEO_ID"));

        offline();
        activity.watchedButton.performClick();
        assertEquals("Check Internet Connectivity.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeAndFavourites() {
        activity.likedButton.performClick();
        assertEquals("No Favorite Videos Available.", ShadowToast.getTextOfLatestToast());

        row(2, R.id.likeit).performClick();
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        row(3, R.id.likeit).performClick();
        // Row 2 is liked twice yet listed once and first: saving again replaces the row and moves
        // it to the top, and the second click does not unlike it.
        row(2, R.id.likeit).performClick();
        activity.likedButton.performClick();
        assertEquals("Favorite Videos", activity.keywordView.getText().toString());
        assertEquals("Cats knock everything off the table | \nStorm closes the coastal road | \n",
                Launcher.rows(activity));

        offline();
        activity.likedButton.performClick();
        assertEquals("Check Internet Connectivity.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void share() {
        // Share wraps an ACTION_SEND in a chooser; its text holds the title and the Dailymotion
        // watch URL built from the row's id, together on a line of their own.
        row(0, R.id.shareit).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("\nStreet piano concert in the rain https://www.dailymotion.com/video/x7mus01\n"));
    }

    @Test
    public void launchWithExtrasOpensTheMatchingPlayer() {
        for (String type : new String[] {"youtube", "dailymotion"}) {
            Bundle extras = new Bundle();
            for (String key : new String[] {"title", "id", "thumbnailurl", "viewcount", "url"}) {
                // Each value names its key and type, so an extra passed under the wrong key, or
                // left over from the other pass, fails an assertion. id arrives as VIDEO_ID, while
                // title and url arrive unchanged.
                extras.putString(key, key + "-" + type);
            }
            extras.putString("type", type);
            FullscreenActivity launched = Launcher.launch(new Intent().putExtras(extras));
            Intent player = shadowOf(launched).getNextStartedActivity();
            assertEquals(type.equals("youtube") ? PlayerActivity.class.getName() : DaillyMotion.class.getName(),
                    player.getComponent().getClassName());
            assertEquals("id-" + type, player.getStringExtra("VIDEO_ID"));
            assertEquals("title-" + type, player.getStringExtra("title"));
            assertEquals("url-" + type, player.getStringExtra("url"));
        }
    }
}
