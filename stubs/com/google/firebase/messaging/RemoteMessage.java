// Stand-in for Firebase Cloud Messaging's RemoteMessage: a message read from an Intent's extras,
// "from" for the sender and "body" for a notification's body (none: a data-only message).
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
	private final Bundle extras;

	public RemoteMessage(Bundle extras) {
		this.extras = extras == null ? new Bundle() : extras;
	}

	public String getFrom() {
		return extras.getString("from");
	}

	public Notification getNotification() {
		String body = extras.getString("body");
		return body == null ? null : new Notification(body);
	}

	/**
	 * Only the body is kept here, while the library's Notification also has a title, an icon and
	 * more.
	 */
	public static class Notification {
		private final String body;

		Notification(String body) {
			this.body = body;
		}

		public String getBody() {
			return body;
		}
	}
}
