package com.lornetro.sahihbukhari;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

public class AlarmReceiver extends BroadcastReceiver 
{
	Context context;
	int notificationId;
	


	/**
	 * Picks the builder API on SDK 14 and up, otherwise the older Notification constructor.
	 */
	@SuppressWarnings("deprecation")
		@SuppressLint("NewApi")
	public void showNotification() 
	{
		Intent intent = null;
		
		PendingIntent pendingIntent = null;
		
		if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			/*PendingIntent getActivity (Context context, int requestCode, Intent intent, int flags) 
			 * Retrieve a PendingIntent that will start a new activity,like calling Context.startActivity(Intent).
			 * 
			 */
			intent = new Intent(context, ShowHadithActivity.class);
			intent.putExtra("hadithofdayID", "Yes");
			// The request code is the notification id, so each id gets its own PendingIntent
			// instead of reusing an earlier one.
			pendingIntent = PendingIntent.getActivity(context, notificationId, intent, 0);
	
			Notification noti = new Notification.Builder(context)
			.setContentTitle("Sahih Bukhari")
			.setContentText("Hadith of the day!")
			.setSmallIcon(R.drawable.ic_launcher)
			.setContentIntent(pendingIntent)
			.setAutoCancel(true)
			/*public Notification.Builder setSound (Uri sound)
			 * Set the sound to play, here the default notification sound.
			 */
			.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
			/*public Notification getNotification()
			 * Combine all of the options that have been set and return a new Notification object.
			 * build() does the same but exists only from SDK 16.
			 */
			.getNotification();
			/*
			 * Class to notify the user of events that happen.This is how you tell the user that something has happened in the background.
			 */
			NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			/* public void notify (int id, Notification notification)
			 * Post a notification to be shown in the status bar. If a notification with the same id has already been posted by your application 
			 * and has not yet been canceled, it will be replaced by the updated information.
			 */
			notificationManager.notify(notificationId,noti);
			
		}
		else
		{
			intent = new Intent(context, ShowHadithActivity.class);
			intent.putExtra("hadithofdayID", "Yes");
			// Only this branch passes the id to the activity.
			intent.putExtra("notificationID", notificationId);
			pendingIntent = PendingIntent.getActivity(context, notificationId, intent, 0);

			NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification noti = new Notification(R.drawable.app2x, "Sahih Bukhari", System.currentTimeMillis());
			noti.contentIntent = pendingIntent;
			noti.flags |= Notification.FLAG_AUTO_CANCEL;
		
			noti.defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND;
		
			notificationManager.notify(notificationId, noti);
		}
	}


	@Override
	public void onReceive(Context context, Intent intent) 
	{
		this.context = context;
		// The "ID" extra must be a numeric string; a missing or non-numeric value throws
		// NumberFormatException and no notification is shown.
		notificationId =Integer.parseInt(intent.getStringExtra("ID"));
		showNotification();
	}
}
