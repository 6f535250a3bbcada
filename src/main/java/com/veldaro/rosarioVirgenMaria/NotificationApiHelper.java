/*
 * Static pass-throughs to platform APIs: one builds a NotificationChannel, one registers a
 * receiver on the given activity with a flags argument and returns the call's result, and one does
 * nothing.
 */
package com.veldaro.rosarioVirgenMaria;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

public final class NotificationApiHelper {

	public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
		return new NotificationChannel(id, name, importance);
	}

	public static Intent registerReceiverWithFlags(RosarioActivity rosarioActivity, BroadcastReceiver mReceiver, IntentFilter filter, int exported) {
		return rosarioActivity.registerReceiver(mReceiver, filter, exported);
	}

	public static void empty() {
	}

}
