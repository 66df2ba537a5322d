/*
 * Appends a message to the file alamruns.log and keeps only a recent window of lines. Log_Write
 * reads the folder from the "sdPath" entry of the "ABIZ" shared preferences. It reads the existing
 * lines into a list, appends the new message and rewrites the whole file. Log_Delete removes a
 * file of the same name, but in the "abiz" folder under external storage rather than the
 * preference folder.
 */
package com.example.treef;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class LogWrite {
    private String logsFile = "alamruns.log";
    private String sdPath;
    private final String stBender = "ABIZ";
    private final int readMode = Activity.MODE_PRIVATE;
    private final int writeMode = Activity.MODE_PRIVATE;

    public void Log_Write( Context con, String cMess ) {
        Log.i("LogWrite",cMess);
        SharedPreferences pref = con.getSharedPreferences(stBender, readMode);
        sdPath = pref.getString("sdPath", "");
        File userFile = new File(sdPath,logsFile);
        int cnt = 0;
        ArrayList<String> lstmp = new ArrayList<>();
        if( userFile.exists() ) {
            FileInputStream fis;
            try {
                fis = new FileInputStream(userFile.getAbsolutePath());
                InputStreamReader isr;
                isr=new InputStreamReader(fis,"UTF-8");
                BufferedReader bfr =new BufferedReader(isr);
                String s;
                while ((s = bfr.readLine()) != null) {
                    // Reading stops at the first empty line, so any lines after a blank one are
                    // dropped when the file is rewritten.
                    if( s.length() == 0 ) break;
                    if( s.length() > 0 ) {
                        lstmp.add(s);
                        cnt++;
                    }
                }
                fis.close();
                isr.close();
                bfr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        lstmp.add(cMess);
        try {
            // Deleted and recreated so the rewrite starts from an empty file.
            userFile.delete();
            try {
                userFile.createNewFile();
            } catch (IOException e) {
            }
            FileOutputStream fos;
            fos = new FileOutputStream(userFile.getAbsolutePath());
            OutputStreamWriter outs = new OutputStreamWriter(fos, "UTF-8");
            BufferedWriter bfw = new BufferedWriter(outs);
            int st = 0;
            // cnt counts lines read, not list size: 61 lines read gives a list of 62 and st = 2,
            // writing 60; 60 lines read leaves st = 0 and writes all 61.
            if (cnt > 60) {
                st = lstmp.size() - 60;
            }
            for (int j = st; j < lstmp.size(); j++) {
                // Each entry is written with a trailing newline, which keeps the file readable
                // line by line on the next call.
                bfw.write(lstmp.get(j)+"\n");
            }
            bfw.flush();
            bfw.close();
            outs.close();
            fos.close();
        } catch (IOException e) {
        }
    }

    public void Log_Delete( ) {
        // This path comes from the external storage root plus "/abiz/", not from the "sdPath"
        // preference that Log_Write uses.
        sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        sdPath += "/abiz/";
        File userFile = new File(sdPath,logsFile);
        userFile.delete();
    }


}
