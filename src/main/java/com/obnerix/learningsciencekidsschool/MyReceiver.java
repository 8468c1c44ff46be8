/*
 * Plays the default notification sound, then posts a status-bar notification whose text is a
 * random entry from a message array chosen by the language code stored in the app's shared
 * preferences. Tapping the notification opens learningsciencekidsschool, reusing a running
 * instance because of the single-top and clear-top flags.
 */
package com.obnerix.learningsciencekidsschool;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class MyReceiver extends BroadcastReceiver {

	/**
	 * Holds the message picked during the latest onReceive call; it is overwritten on every
	 * broadcast.
	 */
	private String msg;

	/**
	 * Language codes that the "language" preference is compared against; any stored value outside
	 * 0 to 10 falls through to the English messages.
	 */
	static final int CHINESE = 0;
	static final int FRENCH = 1;
	static final int GERMAN = 2;
	static final int SPANESE = 3;
	static final int RUSSIAN = 4;
	static final int KOREAIN = 5;
	static final int JAPANESE = 6;
	static final int DUTCH = 7;
	static final int ARABIC = 8;
	static final int HINDI = 9;
	static final int ENGLISH = 10;
	private int LANGUAGE = ENGLISH;

	@Override
	public void onReceive(Context context, Intent intent) {

		// The sound is best effort: a failure in getting or playing the ringtone is only printed,
		// so the notification is still posted.
		try {
			Uri notification = RingtoneManager
					.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			Ringtone r = RingtoneManager.getRingtone(context, notification);
			r.play();
		} catch (Exception e) {
			e.printStackTrace();
		}

		SharedPreferences pref = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		// A stored code replaces the field; with no stored value the field's current value is
		// kept, which is ENGLISH on a new instance.
		LANGUAGE = pref.getInt("language", LANGUAGE);
		String[] arr = null;
		Log.e("message", Locale.getDefault().getDisplayLanguage());
		switch (LANGUAGE) {
		case MyReceiver.CHINESE:
			arr = context.getResources().getStringArray(R.array.message_chinese);
			break;

		case MyReceiver.FRENCH:
			arr = context.getResources().getStringArray(R.array.message_french);
			break;

		case MyReceiver.GERMAN:
			arr = context.getResources().getStringArray(R.array.message_german);
			break;

		case MyReceiver.SPANESE:
			arr = context.getResources()
					.getStringArray(R.array.message_spanish);
			break;

		case MyReceiver.RUSSIAN:
			arr = context.getResources()
					.getStringArray(R.array.message_russian);
			break;

		case MyReceiver.KOREAIN:
			arr = context.getResources().getStringArray(
					R.array.message_koriean);
			break;

		case MyReceiver.JAPANESE:
			arr = context.getResources().getStringArray(
					R.array.message_japanese);
			break;

		case MyReceiver.DUTCH:
			arr = context.getResources().getStringArray(R.array.message_dutch);
			break;

		case MyReceiver.ARABIC:
			arr = context.getResources().getStringArray(R.array.message_arabic);
			break;

		case MyReceiver.HINDI:
			arr = context.getResources().getStringArray(R.array.message_hindi);
			break;

		case MyReceiver.ENGLISH:
		default:
			arr = context.getResources().getStringArray(
					R.array.message_english);
			break;
		}
		Random rand = new Random();
		// Picks uniformly, so a five-entry array gives nextInt(5), an index from 0 to 4. An empty
		// array makes nextInt throw, so each message array needs at least one entry.
		msg = arr[rand.nextInt(arr.length)];

		
		
	    NotificationManager mManager =  (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

	   Intent notificationIntent = new Intent(context.getApplicationContext(), learningsciencekidsschool.class);  
	   @SuppressWarnings("deprecation")
	   Notification notification = new Notification(R.drawable.icon, msg, System.currentTimeMillis());
	   PendingIntent pendingNotificationIntent; 
	   notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	   // The current time cast to int is the request code, and FLAG_CANCEL_CURRENT replaces any
	   // matching earlier PendingIntent instead of reusing it.
	   pendingNotificationIntent = PendingIntent.getActivity(context.getApplicationContext(), (int)(Calendar.getInstance().getTimeInMillis()), notificationIntent,PendingIntent.FLAG_CANCEL_CURRENT);
	   notification.flags |= Notification.FLAG_AUTO_CANCEL;
	   
	   notification.setLatestEventInfo(context.getApplicationContext(), context.getString(R.string.app_name), msg, pendingNotificationIntent);
	  
	   // The fixed id of 0 makes each new notification replace the one still showing rather than
	   // stack beside it.
	   mManager.notify(0, notification);         
		

	}
}
