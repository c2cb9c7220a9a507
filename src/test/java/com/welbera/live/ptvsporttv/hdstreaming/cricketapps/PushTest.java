/*
 * Starts the app's push services the way the system would, by resolving each manifest action to a
 * service class, and checks what they log. The messaging service receives the extras as a message,
 * and the token service just runs its refresh.
 */
package com.welbera.live.ptvsporttv.hdstreaming.cricketapps;

import static org.junit.Assert.assertEquals;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Push messages and token refresh, each service started by its manifest action. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/**
	 * Resolves the service declared for the action in this package, creates it and delivers one
	 * start carrying the extras. It returns the messages logged under tag.
	 */
	private static List<String> start(String action, Bundle extras, String tag) throws Exception {
		Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo service = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
		Robolectric.buildService(Class.forName(service.serviceInfo.name).asSubclass(Service.class),
				intent.putExtras(extras)).create().startCommand(0, 1);
		List<String> logged = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			logged.add(item.msg);
		}
		// Cleared so that the next call returns only its own lines.
		ShadowLog.clear();
		return logged;
	}

	@Test
	public void messageLogsSenderAndNotificationBody() throws Exception {
		Bundle message = new Bundle();
		message.putString("from", "/topics/scores");
		message.putString("body", "Pakistan won by 5 wickets");
		assertEquals(List.of("From: /topics/scores", "Notification Message Body: Pakistan won by 5 wickets"),
				start("com.google.firebase.MESSAGING_EVENT", message, "FCM Service"));
		// With no body the message has no notification, so only the sender line is logged.
		message.remove("body");
		assertEquals(List.of("From: /topics/scores"),
				start("com.google.firebase.MESSAGING_EVENT", message, "FCM Service"));
	}

	@Test
	public void tokenRefreshLogsThatATokenCame() throws Exception {
		assertEquals(List.of("Refreshed token received: true"),
				start("com.google.firebase.INSTANCE_ID_EVENT", new Bundle(), "ContentValues"));
	}
}
