/*
 * Handles each alarm broadcast: unless the stored alarm state is END, it marks the state RUNNING,
 * holds a partial wake lock if the screen is off, and runs day-change cleanup when the stored work
 * date differs from today. It then asks TrefDBcon for new received data. Data starting with "O"
 * opens AlarmView and anything else opens MsgsView, through a PendingIntent. The wake lock is
 * released once no flag says work is pending.
 */
package com.example.treef;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    public static final String FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION = "kr.abiz.Abizmobile.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION";
    public final String stEnd = "END";
    private AbizStatus abizStatus = new AbizStatus();
    public AmblNoty AN = new AmblNoty();
    private PowerManager powerManager;
    private Context par;
    private PowerManager.WakeLock wakeLock;
    private UserInfo userInfo = new UserInfo();
    private AlarmInfo alarmInfo = new AlarmInfo();
    /**
     * Apart from wake, these flags start false and wakeSleep releases the lock only while all are
     * false; in this receiver only alarmCall changes, and it is reset before wakeSleep runs.
     */
    private boolean wake, alarmSet, bannerSet, kmaPaser, pauseCheck, alarmCheck, alarmCall, gpsCall;
    private String stLog;
    private int Al_Cnt;
    public int nowTime, nowDate, nowHour, nowMinu;

    public AlarmReceiver() {
        wake = false;
        Al_Cnt = 0;
        stLog = "";
        alarmCall = false;
        gpsCall = false;
        alarmSet = false;
        alarmCheck = false;
        kmaPaser = false;
        bannerSet = false;
        pauseCheck = false;
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onReceive(Context context, Intent intent) {
        par = context;
        Calendar Now;
        Now = Calendar.getInstance();
        int Years = Now.get(Calendar.YEAR);
        int Months = Now.get(Calendar.MONTH) + 1;
        int Dates = Now.get(Calendar.DATE);
        int Hours = Now.get(Calendar.HOUR_OF_DAY);
        int Minutes = Now.get(Calendar.MINUTE);
        String pauseState;
        nowTime = Hours * 100 + Minutes;
        pauseState = abizStatus.getAlarmStat(par);
        // An unset state counts as START and is replaced with RUNNING below; END skips all work,
        // including the wake lock.
        if (pauseState.length() == 0) pauseState = "START";
        if (pauseState.equals(abizStatus.stEnd))
        {
            Log.i("AlarmReceiver", "ENDS");
        } else {
            boolean isScreenOn = false;
            String Recive = "";
            if (pauseState.equals("START"))
            {
                abizStatus.setAlarmStat(par, "RUNNING");
            }
            powerManager = (PowerManager) par.getSystemService(Context.POWER_SERVICE);
            isScreenOn = powerManager.isScreenOn();
            // wake records that this receiver took the lock, so wakeSleep releases only its own
            // lock.
            if (!isScreenOn) {
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        "TrefAlarm");
                wakeLock.acquire();
                wake = true;
            } else {
                wake = false;
            }
            int atoi;

            alarmCall = false;
            TrefDBcon dbCon = new TrefDBcon();;
            nowDate = Years*10000 + Months*100 + Dates;
            String lastWork = abizStatus.getLastWork(par);
            // getLastWork falls back to today's date when nothing is stored, so a first run with
            // no saved date skips the day-change branch.
            atoi = Integer.parseInt(lastWork);
            Log.i("AlarmReceiver", "[" + atoi + "][" + Integer.toString(nowDate) + "]");
            // The branch runs once per day: setLastWork stores nowDate, so later broadcasts that
            // day compare equal.
            if (atoi != nowDate) {
                //업데이트 알람처리
                abizStatus.setClear(par);
                //remove previous recv/send data (the order rows keep the day as yyMMdd)
                AmblDb mDb = new AmblDb();
                mDb.deleteRecv(par, Integer.toString(nowDate).substring(2));
                mDb.deleteSend(par, Integer.toString(nowDate).substring(2));
                abizStatus.setLastWork(par, Integer.toString(nowDate));
                dbCon.getOpenOrder(par);
            }
            // Checked on every broadcast, not only on a new day; with nothing new the lock is
            // released at once.
            Recive = dbCon.getRecvNew(par);
            if (Recive.length() > 0) {
                Alam_Call(Recive);
            } else {
                wakeSleep();
            }
        }

    }
    private void Alam_Call(String getMsg) {
        Intent mIntent;
        Al_Cnt++;
        if (getMsg.length() > 0) {
            Log.i("AlarmReceiver", "GetMsg" + getMsg);
            alarmCall = true;
            if (getMsg.substring(0, 1).equals("O")) {
                mIntent = new Intent(par, AlarmView.class);
            } else {
                mIntent = new Intent(par, MsgsView.class);
            }

            mIntent.putExtra("DATA", getMsg);
            PendingIntent pi;
            // API level 31 and later require an explicit mutability flag. Request code 0 with
            // FLAG_CANCEL_CURRENT replaces any pending intent from an earlier call.
            if (Build.VERSION.SDK_INT >= 31)
            {
                pi = PendingIntent.getActivity(par, 0, mIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pi = PendingIntent.getActivity(par, 0, mIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            try {
                // A failed send is only logged; wakeSleep still runs afterwards.
                pi.send();
            } catch(Exception e) {
                Log.i("AlarmReceiver : Alalm_Call Falie : ", e.toString() );
            }
            alarmCall = false;
            wakeSleep();
        }
    }
    private void wakeSleep() {
        if (wake && !alarmSet && !alarmCheck && !alarmCall && !gpsCall && !bannerSet && !kmaPaser && !pauseCheck) {
            if (wakeLock != null) {
                if (wakeLock.isHeld())
                    wakeLock.release();
            }
            wake = false;
        }

    }
}
