/*
 * boot must run before launch. It sets the dailymotion.api property to the server's address and
 * swaps in an executor that runs AsyncTasks at once, so launch needs only one looper idle for the
 * first search's rows to appear. start chains boot, launch and rows, and stops the server in
 * finally so its port is freed even if the launch throws.
 */
package com.rentenix.aashu.myvideojar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dailymotion.api.SearchServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app's start. Android here is Robolectric: this does the host's part (the stand-in search server,
 * the manifest's providers, the launcher's intent) and prints what the main screen shows.
 * Run it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Starts the stand-in search server, points DailymotionApi at it and creates the manifest's
     * providers as Android would.
     */
    @SuppressWarnings("unchecked")
    static SearchServer boot() throws Exception {
        SearchServer server = new SearchServer();
        // Port 0 picks a free port, so the address differs on every run and has to be set before
        // any activity searches.
        System.setProperty("dailymotion.api", server.address());
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider the manifest declares is loaded by its class name and created with its
            // ProviderInfo; a name that can't be loaded throws ClassNotFoundException out of boot.
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        // Searches run as soon as they start, and their results are shown once the main looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return server;
    }

    /**
     * Starts FullscreenActivity as the launcher does, with the given extras, and lets its first
     * search finish.
     */
    static FullscreenActivity launch(Intent extras) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // With null extras the intent is a bare launcher one; tests pass extras to make the
        // activity start a player at once.
        if (extras != null) {
            intent.putExtras(extras);
        }
        FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Each row's title and views, as the list's adapter shows them. */
    static String rows(FullscreenActivity activity) {
        StringBuilder rows = new StringBuilder();
        ListAdapter adapter = activity.videoList.getAdapter();
        // A null adapter gives an empty string instead of failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // A null convert view means each position gets a freshly built row.
            View row = adapter.getView(i, null, activity.videoList);
            rows.append(((TextView) row.findViewById(R.id.video_title)).getText()).append(" | ")
                    .append(((TextView) row.findViewById(R.id.viewscount)).getText()).append('\n');
        }
        return rows.toString();
    }

    @Test
    public void start() throws Exception {
        SearchServer server = boot();
        try {
            FullscreenActivity activity = launch(null);
            System.out.println("== " + activity.keywordView.getText() + " ==\n" + rows(activity));
        } finally {
            server.stop();
        }
    }
}
