/*
 * A service that cannot be bound, since onBind returns null, with a static _subscribetotopics that
 * subscribes to the "general" messaging topic and returns an empty string. The tests show the
 * starter service starting it.
 */
package com.britero.android;

import android.app.Service;

public class firebasemessaging extends  Service {
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String  _subscribetotopics() throws Exception{
com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("general");
return "";
}
}
