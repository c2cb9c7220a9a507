/*
 * Receives Firebase Cloud Messaging messages and only logs them: always the sender, and the
 * notification body when the message has one.
 */
package com.welbera.live.ptvsporttv.hdstreaming.cricketapps;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessag extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Data-only messages carry no notification payload
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            Log.d(TAG, "Notification Message Body: " + notification
                    .getBody());
        }
    }
}
