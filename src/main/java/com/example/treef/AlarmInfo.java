/*
 * Reads and writes the alarm setting string through AmblDb, seeding a default when none is stored;
 * getTodayAlam returns a new empty list and setReset does nothing.
 */
package com.example.treef;

import android.content.Context;

import java.util.ArrayList;

public class AlarmInfo {
    private final AmblDb Alam_db = new AmblDb();

    public ArrayList<String> getTodayAlam() {
        return new ArrayList<String>();
    }

    public String getInfo(Context con) {
        Alam_db.setPar(con);
        String Info = Alam_db.getALAMSET(1);
        // The default is passed to updateALAMSET before returning.
        if (Info.length() == 0) {
            // default alarm setting
            Info = "11111000010106100`111111`0`";
            Alam_db.updateALAMSET(Info);
        }
        return Info;
    }

    public boolean setInfo(Context con, String Message) {
        Alam_db.setPar(con);
        return Alam_db.updateALAMSET(Message);
    }

    public void setReset(boolean Fresh) {
    }
}
