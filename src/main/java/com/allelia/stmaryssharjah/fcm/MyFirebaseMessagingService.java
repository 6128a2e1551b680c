/*
 * Turns each incoming push message into a system notification. onMessageReceived pulls the title
 * and body from the data payload and passes them to sendNotification, which builds the
 * notification and picks what a tap opens. The title decides the destination: a match on event,
 * publication or prayer raises that badge count in SharedPrefsUtils and adds a "screen" extra for
 * Splash to read. The title and body fields keep their values from one call to the next.
 */
package com.allelia.stmaryssharjah.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.activities.Splash;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    private String title = "";
    private String body = "";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        // A missing key leaves the field as it was, either the starting empty string or an earlier
        // message's value, so title is never null when sendNotification lowercases it.
        if (remoteMessage.getData().get("title") != null) {
            title = remoteMessage.getData().get("title");
        }

        if (remoteMessage.getData().get("body") != null) {
            body = remoteMessage.getData().get("body");
        }


        sendNotification(title, body);
    }


    //This method is only generating push notification
    private void sendNotification(String title, String messageBody) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android O on; the builder below posts to the
        // "default" ID, so the channel is registered before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default", "default", NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(channel);
        }
        Intent intent = null;

        Bitmap image = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, "default")
                        .setSmallIcon(R.drawable.noti)
                        .setAutoCancel(true);
        mBuilder.setLargeIcon(image);
        // The vibration pattern lists off and on times in milliseconds: start at once, buzz 100,
        // pause 50, buzz 100. setLights blinks 300 ms on and 100 ms off, and BigTextStyle shows
        // the whole body when the notification is expanded.
        mBuilder.setContentTitle(title)
                .setTicker(title)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVibrate(new long[]{0, 100, 50, 100})
                .setColor(ContextCompat.getColor(this,R.color.colorPrimary))
                .setLights(0xFF9F2161, 300, 100)
                .setPriority(3)
                .setDefaults(android.app.Notification.DEFAULT_SOUND)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));
        // The checks run in order and the first match wins. For example, "Event and publication
        // update" lowercases to a string containing "event", so only the event badge rises and the
        // screen extra is "event". A title with none of the words opens Splash with no extra and
        // changes no badge.
        if (title.toLowerCase().contains("event")) {
            SharedPrefsUtils.setNewsEventBadge(getBaseContext(), SharedPrefsUtils.getNewsEventBadge(getBaseContext()) + 1);
            intent = new Intent(this, Splash.class).putExtra("screen", "event");
        } else if (title.toLowerCase().contains("publication")) {
            SharedPrefsUtils.setPublicationBadge(getBaseContext(), SharedPrefsUtils.getPublicationBadge(getBaseContext()) + 1);
            intent = new Intent(this, Splash.class).putExtra("screen", "publication");
        } else if (title.toLowerCase().contains("prayer")) {
            SharedPrefsUtils.setServiceTimingBadge(getBaseContext(), SharedPrefsUtils.getServiceTimingBadge(getBaseContext()) + 1);
            intent = new Intent(this, Splash.class).putExtra("screen", "prayer");
        } else {
            intent = new Intent(this, Splash.class);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are overwritten by the latest message.
        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adds the back stack
        stackBuilder.addParentStack(Splash.class);
        // Adds the Intent to the top of the stack
        stackBuilder.addNextIntent(intent);
        // Gets a PendingIntent containing the entire back stack
        final PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        // The fixed ID 0 makes each new notification replace the previous one instead of stacking.
        nm.notify(0 /* ID of notification */, mBuilder.build());
    }
}
