/*
 * The first test launches PlayerActivity without and then with a title, and checks the id shown by
 * the player view and the history table. The second builds o over recording proxies for d_2 and f
 * and compares the recorded calls with fixed lists. It then repeats with a failing f proxy and
 * with a null first argument.
 */
package com.rentenix.aashu.myvideojar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.database.Cursor;
import android.os.RemoteException;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.a.d_2;
import com.google.android.youtube.player.a.f;
import com.google.android.youtube.player.a.l;
import com.google.android.youtube.player.a.o;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @Test
    public void playsTheGivenVideoAndRecordsHistoryOnlyWithATitle() {
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                new Intent().putExtra("VIDEO_ID", "abc")).setup().get();
        YouTubePlayerView view = player.findViewById(R.id.player_view);
        assertEquals("Playing abc from 0 ms", ((TextView) view.getChildAt(0)).getText().toString());
        VideoDatabase database = new VideoDatabase(player);
        // There is no title extra, so nothing was saved.
        assertEquals(0, database.getHistory().getCount());

        player = Robolectric.buildActivity(PlayerActivity.class,
                new Intent().putExtra("VIDEO_ID", "xyz").putExtra("title", "Clip").putExtra("type", "youtube")).setup().get();
        view = player.findViewById(R.id.player_view);
        assertEquals("Playing xyz from 0 ms", ((TextView) view.getChildAt(0)).getText().toString());
        Cursor history = database.getHistory();
        // One row only: the untitled launch added none.
        assertEquals(1, history.getCount());
        history.moveToFirst();
        assertEquals("xyz", history.getString(1));
        assertEquals("Clip", history.getString(2));
        history.close();
        database.close();
    }

    /** Records each call as "type.method[args]"; throws RemoteException instead when failing is set. */
    static <T> T recorder(Class<T> type, List<String> calls, boolean failing) {
        // Every call on the proxy goes through this handler, which returns null. That fits only
        // methods returning void or an object, since a primitive result would throw
        // NullPointerException.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (failing) {
                throw new RemoteException("gone");
            }
            // args is null for a method without parameters, which records as, say, f.f; with
            // arguments a call records as f.a[vid, 0].
            calls.add(type.getSimpleName() + "." + method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }));
    }

    @Test
    public void oForwardsToItsLettersInOrderAndWrapsRemoteFailures() {
        List<String> calls = new ArrayList<>();
        // Both proxies write to one list, so call order is checked across the two interfaces.
        o player = new o(recorder(d_2.class, calls, false), recorder(f.class, calls, false));
        player.b();
        player.c();
        player.d();
        player.e();
        player.f();
        player.g();
        assertEquals("[f.f, f.g, f.h, f.i, f.j, f.e]", calls.toString());
        calls.clear();
        player.a("vid");
        player.a(true);
        assertEquals("[f.a[vid, 0], f.a[true], d_2.a[true], d_2.b]", calls.toString());

        calls.clear();
        o broken = new o(recorder(d_2.class, calls, false), recorder(f.class, calls, true));
        try {
            broken.a(true);
            fail();
        } catch (l e) {
            assertTrue(e.getCause() instanceof RemoteException);
        }
        // Nothing is recorded: the failing f proxy throws before it records, and the d_2 proxy
        // records no call either.
        assertEquals("[]", calls.toString());
        try {
            // A null first argument must fail at construction with exactly this message.
            new o(null, recorder(f.class, calls, false));
            fail();
        } catch (NullPointerException e) {
            assertEquals("connectionClient cannot be null", e.getMessage());
        }
    }
}
