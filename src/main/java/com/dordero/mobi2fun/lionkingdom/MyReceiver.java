package com.dordero.mobi2fun.lionkingdom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Woken by the daily alarm set in GameActivity.makeNotify(); MyAlarmService posts the reminder
public class MyReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, MyAlarmService.class));
	}
}
