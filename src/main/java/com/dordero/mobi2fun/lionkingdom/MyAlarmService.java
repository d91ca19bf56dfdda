/*
 * When started, posts one notification titled with Utilities.appName and showing
 * Utilities.help_desc; tapping it opens GameActivity and dismisses the notification. The builder
 * depends on the API level: Notification.Builder from 16 up, NotificationCompat below that. The
 * notification id is fixed at 0, so each start replaces the earlier one. Binding is not supported,
 * since onBind returns null.
 */
package com.dordero.mobi2fun.lionkingdom;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

public class MyAlarmService extends Service 
{	
	 @Override
	 public IBinder onBind(Intent intent) {
	    return null;
	 }
	 @Override
	 public void onCreate()
	 {
	    super.onCreate();
	 }
	 @Override
	 public void onStart(Intent intent, int startid) 
	 {
		 super.onStart(intent, startid);
		 NotificationManager mManager = null;
		 
		 int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		 String textSet        = Utilities.help_desc;
		 
		 // Notification.Builder.build() needs API 16. The int level is compared with the double
		 // 3.0, so levels 1 and 2 take neither branch and post nothing.
		 if(currentapiVersion >= 3.0 && Build.VERSION.SDK_INT >= 16)
		 {
			 mManager                = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
			 
			 Intent intentt          = new Intent(getApplicationContext(),GameActivity.class);
			 
			 Notification notif  = new Notification.Builder(getApplicationContext())
			    							.setContentTitle(Utilities.appName)
			    							.setContentText(textSet)
			    							.setWhen(System.currentTimeMillis())
			    							.setSmallIcon(R.drawable.ic_launcher)
			    							.build();
			 
			 // NEW_TASK is required to start an activity from a service context; SINGLE_TOP with
			 // CLEAR_TOP brings an existing GameActivity forward instead of stacking a new one.
			 intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
		              Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP );
			 
			 // FLAG_UPDATE_CURRENT makes a pending intent already held under request code 0 take
			 // this intent's contents.
			 PendingIntent  pendingNotificationIntent = PendingIntent.getActivity(this, 0, intentt,
        		        PendingIntent.FLAG_UPDATE_CURRENT);
	 
			 notif.flags |= Notification.FLAG_AUTO_CANCEL;
	 
	 
	                // Carries the tap intent and auto-cancel, and is the instance passed to notify
	                // below.
	                notif = new Notification.Builder(getApplicationContext())
									.setContentTitle(Utilities.appName)
									.setContentText(textSet)
									.setContentIntent(pendingNotificationIntent)
									.setAutoCancel(true)
									.setSmallIcon(R.drawable.ic_launcher)
									.build();
	 
	 
	                mManager.notify(0, notif);
		 }else if(currentapiVersion >=3.0 && Build.VERSION.SDK_INT < 16)
		 {

			 mManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
			 Intent intentt = new Intent(getApplicationContext(),GameActivity.class);
			 intentt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP );
		
			// Flags of 0 leave an existing matching pending intent unchanged.
			PendingIntent pint  = PendingIntent.getActivity(getApplicationContext(), 0, intentt, 0);
			
			NotificationCompat.Builder notifee = new NotificationCompat.Builder(getApplicationContext())
							    .setContentTitle(Utilities.appName)
							    .setContentText(textSet)
							    .setWhen(System.currentTimeMillis())
							    .setSmallIcon(R.drawable.ic_launcher)
							    .setAutoCancel(true).setContentIntent(pint);
			
			Notification noti = notifee.build();
			mManager.notify(0, noti);
		 }
	 }
	 
	 @Override
	 public void onDestroy() {
	    super.onDestroy();
	  
	 }
}
