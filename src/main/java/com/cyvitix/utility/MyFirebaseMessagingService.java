/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed registration token is saved in
 * AppPreferences, and an incoming message only has its notification body logged.
 */
package com.cyvitix.utility;

import android.util.Log;

import com.cyvitix.prefs.AppPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    String tag = "FireBaseMSgServ";

    AppPreferences preferences;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);


        // Data-only messages carry no notification part, so getNotification() returns null for
        // them and nothing is logged.
        if (remoteMessage.getNotification() != null) {
            Log.d(tag, "Message sendNotifications Body: "+remoteMessage.getNotification().getBody());
        }
    }


    @Override
    public void onNewToken(String token) {
        Log.e("Firebase", "sendNotifications: token received");
        preferences = new AppPreferences(getApplicationContext());
        preferences.setDeviceToken(token);
    }
}
