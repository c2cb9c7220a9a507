// Stand-in for Firebase Cloud Messaging's service: no push server is here, so the Intent that
// starts the service is the message, handed to onMessageReceived as the push client would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
	public void onMessageReceived(RemoteMessage remoteMessage) {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Runs onMessageReceived on the main thread here, while the library calls it on a
		// background thread.
		onMessageReceived(new RemoteMessage(intent.getExtras()));
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
