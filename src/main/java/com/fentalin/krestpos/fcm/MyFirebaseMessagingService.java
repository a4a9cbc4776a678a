/*
 * Receives Firebase Cloud Messaging callbacks. A new registration token is logged, then passed to
 * Singleton.saveDeviceToken with this service as the context. An incoming message only has its
 * data map logged, and no notification is built here.
 */
package com.fentalin.krestpos.fcm;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fentalin.krestpos.utils.Singleton;

public class MyFirebaseMessagingService extends FirebaseMessagingService

{
    private static final String TAG = "MyFirebaseMsgService";
    Bitmap image;
    private NotificationManager mNotificationManager;

    NotificationCompat.Builder notificationBuilder;
    Uri defaultSoundUri;



    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i(TAG, "onNewToken: "+token);
        Singleton.getInstance().saveDeviceToken(MyFirebaseMessagingService.this, token);
    }



    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // getData returns the message's key/value payload; notification fields carried by the
        // message are not logged.
        Log.i(TAG, "onMessageReceived: "+remoteMessage.getData());
    }
}
