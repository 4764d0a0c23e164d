// Stand-in for Firebase Messaging (Google's push server is not had here): keeps the subscribed topics.
package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {
	private static final FirebaseMessaging instance = new FirebaseMessaging();
	public final Set<String> topics = new HashSet<String>();

	public static FirebaseMessaging getInstance() {
		return instance;
	}
	/**
	 * Stores the topic and returns nothing, unlike Firebase, whose subscribeToTopic returns a
	 * Task.
	 */
	public void subscribeToTopic(String topic) {
		topics.add(topic);
	}
}
