/*
 * Runs a repeating check on a Handler, with the service itself as the posted Runnable, and drives
 * an AlarmManager broadcast to AlarmReceiver. onCreate seeds AbizStatus and fires one broadcast
 * when no status is stored yet. onStartCommand posts the first run at the next whole minute. Each
 * run either stops everything when the status reads END, or sets the repeating alarm and re-posts
 * itself about five minutes later. The running and alarmRun flags let the alarm be set once after
 * each start command.
 */
package com.example.treef;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.util.Calendar;

public class TrefAlarm extends Service implements Runnable {

	private PendingIntent pendingIntent;
	private Handler mHandler;
	/**
	 * Holds the last delay given to the Handler; both scheduling methods overwrite it.
	 */
	private long DELAY_TIME = 1000 * 60; // 60초
	private boolean running = false;
	private boolean alarmRun = false;
	private AbizStatus alarmStatus = new AbizStatus();
	
	private AlarmManager alarmManager;

	private Context par = this;

	public final String stEnd = "END";

	@Override
	public void onCreate() {
		super.onCreate();

		alarmStatus = new AbizStatus();

		Log.i("TrefAlarm", "OnCreat");

		// The no-argument Handler binds to the looper of the thread running onCreate, so every
		// posted run executes on that thread.
		mHandler = new Handler();

		String alStat = alarmStatus.getAlarmStat(this);

		Log.i("TrefAlarm", "STAT = " + alStat);

		// A non-empty stored status means setup already happened, so the status and the first
		// broadcast are not repeated.
		if (alStat.length() > 0) {

			
		} else {

			Log.i("TrefAlarm", "AbizStatus start");

			alarmStatus.setAlarmStat(this, "START");

			Log.i("TrefAlarm", "AbizStatus.setAlarumStat");

			alarmStatus.setAlarmNow(this, 0, 0, 0, "");

			Log.i("TrefAlarm", "AbizStatus.setAlarumNow");

			Intent intent = new Intent(this, AlarmReceiver.class);

			// From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
			// there; older versions use FLAG_UPDATE_CURRENT.
			if (Build.VERSION.SDK_INT >= 31) {
				pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
						PendingIntent.FLAG_IMMUTABLE);
			} else {
				pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
			}

			Log.i("TrefAlarm", "Make PendingIntent");
			try {
				// Fires the receiver once right away rather than waiting for the repeating alarm;
				// a cancelled intent is only logged.
				pendingIntent.send();
			} catch (PendingIntent.CanceledException e) {
				e.printStackTrace();   
				Log.i("pitSend", e.toString());
			}

			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());

		}

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		long stTime = 60000; 

		final Calendar calendar = Calendar.getInstance();
		int alHH, alMM, alSS;
		alHH = calendar.get(Calendar.HOUR_OF_DAY);
		alMM = calendar.get(Calendar.MINUTE);
		alSS = calendar.get(Calendar.SECOND);
		
		alarmRun = false;

		// Aligns the first run to the next minute. At second 45 the run comes 15000 ms later; at
		// second 0 it waits the full 60000 ms.
		stTime = (60 - alSS) * 1000;
		
		DELAY_TIME = stTime;
		
		mHandler.postDelayed(this, stTime);

		running = true;

		
		
		// START_STICKY asks the system to recreate the service after it is killed and call
		// onStartCommand again, which posts the run again.
		return START_STICKY;
	}

	@Override
	public void run() {
		
		if (alarmStatus.getStatus(this).equals(stEnd)) {
			
			Finish();
			
			
		} else {

			long stTime = 1000 * 60; // 5분마다한번씩 갱신

			final Calendar calendar = Calendar.getInstance();
			int alHH, alMM, alSS;
			alHH = calendar.get(Calendar.HOUR_OF_DAY);
			alMM = calendar.get(Calendar.MINUTE);
			alSS = calendar.get(Calendar.SECOND);
			
			// Only the first run after a start command enters this block; alarmRun then stays true
			// until onStartCommand clears it.
			if (running && !alarmRun ){
				
				Intent intent = new Intent(this, AlarmReceiver.class);
				
				if (Build.VERSION.SDK_INT >= 31) {
					pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
							PendingIntent.FLAG_IMMUTABLE);
				} else {
					pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
							PendingIntent.FLAG_UPDATE_CURRENT);
		        }
				
				alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

				calendar.setTimeInMillis(System.currentTimeMillis());
				// RTC_WAKEUP wakes the device, and the alarm repeats every 60000 ms starting now.
				// It uses the same receiver intent and request code as onCreate.
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
						calendar.getTimeInMillis(), 1000 * 60, pendingIntent);

				alarmRun = true;
			}
			

			// The next run comes five minutes after the next whole minute: at second 10 this is
			// (60 - 10 + 300) * 1000 = 350000 ms.
			stTime = (60 - alSS + 300) * 1000;
			
			DELAY_TIME = stTime;
			
			mHandler.postDelayed(this, DELAY_TIME);

			
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The next run was posted on the main thread; a restart posts it again.
		mHandler.removeCallbacks(this);
	}

	private void Finish() {
		
		Log.i("TrefAlarm", "Alarm Service Stop");
		
		// A restarted service has not set the alarm itself, but the one set before still runs:
		// the same receiver intent and request code find it.
		if (alarmManager == null) {
			alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class),
					PendingIntent.FLAG_IMMUTABLE);
		}
		if (alarmManager != null) {

            alarmManager.cancel(pendingIntent);

        }
		// stopSelf leads to onDestroy, which removes any run still posted.
		stopSelf();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service runs only through start
		// commands.
		return null;
	}
}
