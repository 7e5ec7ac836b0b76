/*
 * Turns an incoming push message into a notification that opens the sent video. onMessageReceived
 * reads the notification body and the video's data keys. showNotification then records the video
 * in watch history, picks a player activity by its type, and posts a notification whose tap opens
 * that player.
 */
package com.rentenix.aashu.myvideojar;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingServiceAIOV extends FirebaseMessagingService {
    public MyFirebaseMessagingServiceAIOV() {
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The message must carry a notification payload, because its body is read without a check;
        // a data key that is missing simply gives null.
        Map<String, String> data = remoteMessage.getData();
        Log.d("MyFirebaseMsgService", "Notification Message Body: " + remoteMessage.getNotification().getBody());
        String body = remoteMessage.getNotification().getBody();
        String videoId = data.get("VIDEO_ID");
        String thumbnailurl = data.get("thumbnailurl");
        String type = data.get("type");
        String videotitle = data.get("title");
        String viewcount = data.get("viewcount");
        String videourl = data.get("url");
        this.showNotification(body, videoId,thumbnailurl,type,videotitle,viewcount,videourl);
    }
    private void showNotification(String body,String videoid,String thumbnailurl,String type,String videotitle,String viewcount,String videourl) {
        Intent intent;
        // History is written as soon as the message arrives, before any tap, using a helper that
        // is opened and closed just for this save.
        VideoDatabase database=new VideoDatabase(this);
        database.saveToHistory(videotitle,videoid,thumbnailurl,type,viewcount,videourl);
        database.close();
        // type must be present. Unlike FullscreenActivity, this "youtube" check ignores case.
        if (type.equalsIgnoreCase("youtube")) {
            intent = new Intent(MyFirebaseMessagingServiceAIOV.this, PlayerActivity.class);
        } else {
            intent = new Intent(MyFirebaseMessagingServiceAIOV.this, DaillyMotion.class);
        }
        // Only the video id is passed, so PlayerActivity, which saves history only when a title
        // extra is present, does not save it a second time.
        intent.putExtra("VIDEO_ID", videoid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT lets a later message's intent replace the extras
        // of an earlier pending one, and FLAG_ONE_SHOT allows a single use.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingServiceAIOV.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("My Video Jar")
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 means each new message replaces the one already shown.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
