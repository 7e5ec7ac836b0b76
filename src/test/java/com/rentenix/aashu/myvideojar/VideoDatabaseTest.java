/*
 * The same checks run on history and favourites, switched by a boolean. Saving a, b and then a
 * again leaves two rows with a first, and 120 more saves leave 99 rows with the newest, v119,
 * first.
 */
package com.rentenix.aashu.myvideojar;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stores' rules, for history and favourites alike.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDatabaseTest {
    @Test
    public void savingAgainReplacesTheRowAndListsItFirstAndTablesKeepUnder100Rows() {
        // One database serves both passes. History and favourites are separate tables, since the
        // favourites pass counts two rows after the history pass has filled its own table.
        VideoDatabase database = new VideoDatabase(RuntimeEnvironment.getApplication());
        for (boolean history : new boolean[] {true, false}) {
            for (String id : new String[] {"a", "b", "a"}) {
                if (history) {
                    database.saveToHistory("title " + id, id, "thumb", "youtube", "1", "url");
                } else {
                    database.saveToLiked("title " + id, id, "thumb", "youtube", "1", "url");
                }
            }
            Cursor rows = history ? database.getHistory() : database.getLiked();
            assertEquals(2, rows.getCount());
            rows.moveToFirst();
            assertEquals("a", rows.getString(1));
            assertEquals("title a", rows.getString(2));
            rows.moveToNext();
            assertEquals("b", rows.getString(1));
            rows.close();

            for (int i = 0; i < 120; i++) {
                if (history) {
                    database.saveToHistory("t", "v" + i, "thumb", "youtube", "1", "url");
                } else {
                    database.saveToLiked("t", "v" + i, "thumb", "youtube", "1", "url");
                }
            }
            rows = history ? database.getHistory() : database.getLiked();
            // 122 saves of 121 distinct ids (a, b, and v0 to v119) end at 99 rows.
            assertEquals(99, rows.getCount());
            rows.moveToFirst();
            assertEquals("v119", rows.getString(1));
            rows.close();
        }
        database.close();
    }
}
