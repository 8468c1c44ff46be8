/*
 * Each time the game activity is created, it schedules a daily RTC_WAKEUP broadcast to MyReceiver,
 * with the first firing one day from now.
 */
package com.obnerix.learningsciencekidsschool;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class learningsciencekidsschool extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// The request code is always 0 and the intent is always the same, so every onCreate gets
		// the same PendingIntent, and setRepeating replaces the earlier alarm instead of adding
		// another.
		PendingIntent reminder = PendingIntent.getBroadcast(this, 0,
				new Intent(this, MyReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
				AlarmManager.INTERVAL_DAY, reminder);
	}
}
