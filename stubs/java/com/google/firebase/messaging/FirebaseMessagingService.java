// Stand-in for Firebase Cloud Messaging's service base class (com.google.firebase.messaging), a
// Google service that can't be had here. The phone's messaging service would start the subclass
// and hand it each message; here whoever plays that part calls onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
