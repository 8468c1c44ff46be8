/*
 * Checks the daily reminder from start to finish. Building the game activity schedules the alarm,
 * the test takes its PendingIntent from the shadow AlarmManager, sends it, and inspects the
 * notification that MyReceiver posts. The saved "language" preference picks which message array
 * the text must come from.
 */
package com.obnerix.learningsciencekidsschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void dailyAlarmPostsAReminderInTheChosenLanguage() throws Exception {
		setLanguage(MyReceiver.FRENCH);
		// setup() runs onCreate, which is where the repeating alarm gets scheduled.
		Robolectric.buildActivity(learningsciencekidsschool.class).setup();
		PendingIntent alarm = shadowOf(app.getSystemService(AlarmManager.class))
				.getNextScheduledAlarm().operation;

		// The notification title must be the app name, tapping it must clear it, and it must open
		// the game activity.
		Notification notification = fire(alarm, R.array.message_french);
		assertEquals(app.getString(R.string.app_name), notification.extras
				.getString(Notification.EXTRA_TITLE));
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(learningsciencekidsschool.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent()
						.getComponent().getClassName());

		// 99 is not a known language, so the text is expected to fall back to the English array.
		setLanguage(99);
		fire(alarm, R.array.message_english);
	}

	private void setLanguage(int language) {
		// The preferences file is named after the package, in private mode 0; commit writes
		// synchronously, so the receiver sees the value when the alarm fires.
		app.getSharedPreferences(app.getPackageName(), 0).edit()
				.putInt("language", language).commit();
	}

	private Notification fire(PendingIntent alarm, int messages)
			throws Exception {
		// send() only queues the broadcast, and idling the main looper is what runs onReceive.
		alarm.send();
		shadowOf(Looper.getMainLooper()).idle();
		// Both calls to fire read notification id 0, so the second posting replaces the first and
		// is the one checked.
		Notification notification = shadowOf(
				app.getSystemService(NotificationManager.class)).getNotification(0);
		String text = notification.extras.getCharSequence(
				Notification.EXTRA_TEXT).toString();
		assertEquals(text, notification.tickerText.toString());
		// The text is also given as the failure message, so a miss shows which text was posted.
		assertTrue(text, Arrays.asList(app.getResources().getStringArray(messages))
				.contains(text));
		return notification;
	}
}
