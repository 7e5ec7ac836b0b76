/*
 * Feeds onMessageReceived a RemoteMessage built from a Bundle, once for each video type, and
 * checks the newest history row, the single notification and the intent it opens.
 */
package com.rentenix.aashu.myvideojar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A push message, handed to the service as the Firebase client hands it over.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    @Test
    public void messageIsRecordedAndNotifiedAndOpensTheMatchingPlayer() {
        // One service instance takes both messages, and each pass reads only the first history
        // row, so the second message's row must sort ahead of the first one's.
        MyFirebaseMessagingServiceAIOV service = Robolectric.buildService(MyFirebaseMessagingServiceAIOV.class).create().get();
        for (String type : new String[] {"youtube", "dailymotion"}) {
            Bundle message = new Bundle();
            // The gcm.n keys form the message's notification part, with its body from gcm.n.body;
            // the other keys are data entries named as the player intent's extras.
            message.putString("gcm.n.e", "1");
            message.putString("gcm.n.body", "New " + type + " video");
            message.putString("VIDEO_ID", "id-" + type);
            message.putString("title", "Title " + type);
            message.putString("thumbnailurl", "thumb");
            message.putString("type", type);
            message.putString("viewcount", "7");
            message.putString("url", "url");
            service.onMessageReceived(new RemoteMessage(message));

            VideoDatabase database = new VideoDatabase(service);
            Cursor history = database.getHistory();
            history.moveToFirst();
            assertEquals("id-" + type, history.getString(1));
            assertEquals("Title " + type, history.getString(2));
            history.close();
            database.close();

            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            List<Notification> notifications = shadowOf(manager).getAllNotifications();
            // There is still one notification after the second message: the new one takes the old
            // one's place rather than adding a second.
            assertEquals(1, notifications.size());
            Notification notification = notifications.get(0);
            assertEquals("My Video Jar", notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("New " + type + " video", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // The content intent is a PendingIntent; its saved intent shows the player chosen by
            // type, with VIDEO_ID passed on.
            Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(type.equals("youtube") ? PlayerActivity.class.getName() : DaillyMotion.class.getName(),
                    opens.getComponent().getClassName());
            assertEquals("id-" + type, opens.getStringExtra("VIDEO_ID"));
        }
    }
}
