/*
 * Keeps the app's persistent state in one private SharedPreferences file: user profile and shop
 * list, last work, update and send markers, pause status, alarm state, idle value and config
 * strings. Every accessor reopens the preferences from the passed Context and commits each write
 * synchronously, so an instance holds only key constants and every instance sees the same data.
 * The last-work date is also mirrored to a runshist file in an acom folder on external storage,
 * and getLastWork falls back to that file and then to today's date. Shop records written by
 * setUser are read by getTime and rewritten by setTime.
 */
package com.example.treef;

import android.content.Context;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;

public class AbizStatus {
    /**
     * Preferences file name used by every method; the constants below are keys inside it.
     */
    private final String stBender = "ABIZ";
    private final int readMode = Context.MODE_PRIVATE;
    private final int writeMode = Context.MODE_PRIVATE;

    private final String stAlarmStat = "ABIZ_ALARM_STAT";//스케쥴
    private final String stNowStat = "ABIZ__NOW_STAT";
    private final String stPause = "ABIZ_PAUSE";
    private final String sdData = "ABIZ_DATA";
    /**
     * Value setFinish stores under the pause key; AlarmReceiver compares the alarm-state value
     * against this same text.
     */
    public final String stEnd = "END";
    public final String END = stEnd;
    private final String stIdle = "ABIZ_IDLE";
    private final String stConf1 = "ABIZ_CNF1";
    private final String stConf2 = "ABIZ_CNF2";
    private final String lostAlarm = "ABIZ_LOST_ALARM";

    private final String nameSubj = "NAME";
    private final String teleSubj = "TELE";
    private final String noSubj = "NO";
    private final String shopSubj = "SHOP";
    private final String locaSubj = "LOCA";
    private final String workSubj = "WORK";
    private final String magrSubj = "MAGE";
    private final String timeSubj = "TIME";
    private final String lastWork = "LWRK";
    private final String lastUpdt = "LUPT";
    private final String lastSend = "LSND";
    /**
     * Resolved once per instance from external storage; sdPath and the runshist file path are
     * built from it.
     */
    private final String sdRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    private final String sdAbizPath = "acom";
    private final String sdPath = sdRoot + "/" + sdAbizPath;
    private final String sdDataName = "runshist";
    private final String sdDataFile = sdPath + "/" + sdDataName;

    public AbizStatus() {
    }

    /**
     * Parses records joined by ":" whose fields are joined by "`", each needing at least nine
     * fields. Fields 0 to 4, stored under NO, NAME, TELE, MAGE and WORK, are overwritten by every
     * record, so the last record's values are kept. Fields 5 to 8 of each record are appended as
     * "a`b`c`d:", e.g. "7`N`T`1`2`10`S`30`L" adds "10`S`30`L:". A short record or a non-numeric
     * field 0, 3 or 4 throws before anything is written.
     */
    public void setUser(Context con, String status) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        SharedPreferences.Editor ender = bender.edit();
        int userNo = 0;
        String userName = "";
        String userTele = "";
        int userMage = 0;
        int userWork = 0;

        String shop = "";
        String[] temp1 = status.split(":");

        Log.i("status info", status);
        for (int i = 0; i < temp1.length; i++) {
            String[] temp2 = temp1[i].split("`");
            userNo = Integer.parseInt(temp2[0]);
            userName = temp2[1];
            userTele = temp2[2];
            userMage = Integer.parseInt(temp2[3]);
            userWork = Integer.parseInt(temp2[4]);

            shop = shop + temp2[5] + "`" + temp2[6] + "`" + temp2[7] + "`" + temp2[8] + ":";
        }

        // Each value gets its own commit, so the six keys are written one after another rather
        // than as one batch.
        ender.putInt(noSubj, userNo);
        ender.commit();

        ender.putString(nameSubj, userName);
        ender.commit();

        ender.putString(teleSubj, userTele);
        ender.commit();

        ender.putInt(magrSubj, userMage);
        ender.commit();

        ender.putInt(workSubj, userWork);
        ender.commit();

        ender.putString(shopSubj, shop);
        ender.commit();
    }

    public int getUserNo(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        return bender.getInt(noSubj, 0);
    }

    public String getUserName(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        return bender.getString(nameSubj, "");
    }

    public String getUserTele(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        return bender.getString(teleSubj, "");
    }

    public String getUserLoca(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        return bender.getString(locaSubj, "");
    }

    public String getUserShop(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        return bender.getString(shopSubj, "");
    }

    public int getUserMagr(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        return bender.getInt(magrSubj, 0);
    }

    /**
     * Returns field 2 of the first record whose field 0 equals shopNo, else 0; with
     * "10`S`30`L:12`T`45`M:" stored, getTime(12) returns 45. The trailing ":" adds no empty record
     * because split drops trailing empty strings, but an empty stored list splits into one empty
     * record and parseInt throws NumberFormatException.
     */
    public int getTime(Context con, int shopNo) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        String shop = bender.getString(shopSubj, "");
        String[] temp1 = shop.split(":");

        for (int i = 0; i < temp1.length; i++) {
            String[] temp2 = temp1[i].split("`");
            if (Integer.parseInt(temp2[0]) == shopNo) {
                return Integer.parseInt(temp2[2]);
            }
        }

        return 0;
    }

    /**
     * Rebuilds the whole list, replacing field 2 of every record whose field 0 matches and keeping
     * the first four fields, the shape setUser writes. Each record is re-terminated with ":", so
     * setTime(12, 50) on "10`S`30`L:12`T`45`M:" stores "10`S`30`L:12`T`50`M:".
     */
    public void setTime(Context con, int shopNo, int sTime) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        String shop = bender.getString(shopSubj, "");
        String[] temp1 = shop.split(":");
        String sp = "";
        for (int i = 0; i < temp1.length; i++) {
            String[] temp2 = temp1[i].split("`");
            if (Integer.parseInt(temp2[0]) == shopNo) {
                temp2[2] = Integer.toString(sTime);
                temp1[i] = temp2[0] + "`" + temp2[1] + "`" + temp2[2] + "`" + temp2[3];
            }
            sp = sp + temp1[i] + ":";
        }
        SharedPreferences.Editor ender = bender.edit();
        ender.putString(shopSubj, sp);
        ender.commit();
    }

    /**
     * Resolves the date in three steps: the preference, then the first line of the runshist file,
     * then today's date. AlarmReceiver passes the result to Integer.parseInt and compares it with
     * its own yyyyMMdd value, so it has to be numeric in that form.
     */
    public String getLastWork(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        String work = bender.getString(lastWork, "");
        String workDate = "";
        Log.i("getLastWork", work);
        if (work.length() == 0) {

            File sdCard = new File(sdPath, sdDataName);
            FileInputStream fis;
            InputStreamReader isr;
            BufferedReader mReader;

            if (sdCard.exists()) {
                try {
                    fis = new FileInputStream(sdCard.getAbsolutePath());
                    isr = new InputStreamReader(fis, "UTF-8");
                    mReader = new BufferedReader(isr);
                    int Size = 0;
                    // Only the first line is ever used: an empty or null first line stops with
                    // nothing, a non-empty one is taken.
                    while (true) {
                        String str = mReader.readLine();
                        if (str == null) break;
                        Size = str.length();
                        if (Size == 0) break;;
                        if (Size > 0) {
                            workDate = str;
                            break;
                        }
                    }

                    fis.close();
                    isr.close();
                    mReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            if (workDate.length() > 0) work = workDate;
        }
        Log.i("getLastWorkAfterFile", work);

        if (work==null || work.length() == 0) {
            Date workDateNow = new Date();
            // Date counts years from 1900 and months from zero; year*10000 + month*100 + day gives
            // yyyyMMdd, the same form AlarmReceiver builds from Calendar.
            work = Integer.toString((workDateNow.getYear() + 1900) * 10000 + (workDateNow.getMonth() + 1) * 100 + workDateNow.getDate());
            Log.i("getLastWork if null", work);
        }

        return work;
    }

    /**
     * Stores the date in the preference first, then replaces the runshist file so getLastWork can
     * recover it when the preference is empty.
     */
    public void setLastWork(Context con, String work) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        SharedPreferences.Editor ender = bender.edit();
        ender.putString(lastWork, work);
        ender.commit();

        Log.i("setLastWork", work);

        File sdCard = new File(sdPath, sdDataName);

        // Delete and recreate drop any older content; an IOException from createNewFile, such as
        // when the acom folder is missing, is ignored, and the write below then fails with
        // FileNotFoundException, leaving only the preference updated.
        sdCard.delete();

        try {
            sdCard.createNewFile();
        } catch (IOException e1) {
        }

        FileOutputStream saveData = null;
        OutputStreamWriter outStreamWriter;
        BufferedWriter bufWrite;
        try {
            saveData = new FileOutputStream(sdCard.getAbsolutePath());
            outStreamWriter = new OutputStreamWriter(saveData, "UTF-8");
            bufWrite = new BufferedWriter(outStreamWriter);
            bufWrite.write(work);
            bufWrite.flush();
            bufWrite.close();
            outStreamWriter.close();
            saveData.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write or flush still releases the file.
            try { saveData.close(); } catch (IOException e2) { }
        }
    }

    public void setLastUpdt(Context con, String updt) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        SharedPreferences.Editor ender = bender.edit();
        ender.putString(lastUpdt, updt);
        ender.commit();
    }

    public String getLastUpdt(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        return bender.getString(lastUpdt, "");
    }

    public void setLastSend(Context con, String send) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        SharedPreferences.Editor ender = bender.edit();
        ender.putString(lastSend, send);
        ender.commit();
    }

    public String getLastSend(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        return bender.getString(lastSend, "");
    }

    /**
     * Stores the current time as hour*100 + minute without padding, so 14:05 becomes "1405" and
     * 00:30 becomes "30".
     */
    public void setPause(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        SharedPreferences.Editor ender = bender.edit();

        Calendar Now;
        Now = Calendar.getInstance();

        ender.putString(stPause, Integer.toString(Now.get(Calendar.HOUR_OF_DAY) * 100 + Now.get(Calendar.MINUTE)));
        ender.commit();
    }

    /**
     * Clearing the pause key to "" marks running; getStatus also returns "" when the key was never
     * set.
     */
    public void setRun(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        SharedPreferences.Editor ender = bender.edit();
        ender.putString(stPause, "");
        ender.commit();
    }

    /**
     * Writes END under the pause key read by getStatus, not under the alarm-state key
     * AlarmReceiver checks.
     */
    public void setFinish(Context con) {
        Log.i("setFinish",stEnd);
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        SharedPreferences.Editor ender = bender.edit();
        ender.putString(stPause, stEnd);
        ender.commit();
    }

    /**
     * Returns "" for running, END after setFinish, or the hour*100 + minute number from setPause.
     */
    public String getStatus(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        return bender.getString(stPause, "");
    }

    /**
     * Packs the values as hour:minute:count:message; an empty message becomes NONE so the last
     * field is never empty, e.g. 9, 5, 2, "" gives "9:5:2:NONE".
     */
    public void setAlarmNow(Context con, int hour, int mint, int cnt, String msg) {
        if (msg.length() == 0) msg = "NONE";
        String value = hour + ":" + mint + ":" + cnt + ":" + msg;
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        SharedPreferences.Editor ender = bender.edit();
        ender.putString(stNowStat, value);
        ender.commit();
    }
    public String getAlarmNow(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        return bender.getString(stNowStat, "000:00:0:NULL");
    }

    /**
     * AlarmReceiver reads this value: empty is treated as START and replaced with RUNNING, and END
     * stops it from doing any work.
     */
    public void setAlarmStat(Context con, String msgs) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        SharedPreferences.Editor ender = bender.edit();
        ender.putString(stAlarmStat, msgs);
        ender.commit();
    }
    public String getAlarmStat(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        return bender.getString(stAlarmStat, "");
    }

    public void setDataPosition(Context con, String position) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        SharedPreferences.Editor ender = bender.edit();
        ender.putString(sdData, position);
        ender.commit();
    }

    public String getDataPosition(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        return bender.getString(sdData, "");
    }

    public void setIdle(Context con, int idle) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        SharedPreferences.Editor ender = bender.edit();
        ender.putInt(stIdle, idle);
        ender.commit();
    }

    public int getIdle(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        return bender.getInt(stIdle, 5);
    }

    public void setConfig1(Context con, String config) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        SharedPreferences.Editor ender = bender.edit();
        // A null or empty config keeps the stored value or the getter's default; commit still runs
        // with no change.
        if (config != null && config.length() > 0)
            ender.putString(stConf1, config);
        ender.commit();

    }

    public String getConfig1(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        return bender.getString(stConf1, "80`5`2`0`00000000`00`");
    }

    public void setConfig2(Context con, String config) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        SharedPreferences.Editor ender = bender.edit();
        if (config != null && config.length() > 0)
            ender.putString(stConf2, config);
        ender.commit();

    }

    public String getConfig2(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        return bender.getString(stConf2, "00");
    }

    //로스트알람 설정
    public void setLostAlarm(Context con, String config) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        SharedPreferences.Editor ender = bender.edit();
        // An empty string removes the key, so getLostAlarm returns "" again; a null config throws
        // on length().
        if (config.length() > 0)
            ender.putString(lostAlarm, config);
        else
            ender.remove(lostAlarm);
        ender.commit();

    }

    public String getLostAlarm(Context con) {
        SharedPreferences bender = con.getSharedPreferences(stBender, readMode);
        return bender.getString(lostAlarm, "");
    }
    //로스트알람 설정 End

    public void setClear(Context con) {
        // Stores empty strings for the update and send markers instead of removing the keys; their
        // getters return "" either way. AlarmReceiver calls this on the first broadcast of a new
        // day.
        Log.i("stat", "Clear");
        setLastUpdt(con,"");
        setLastSend(con,"");
    }
}
