/*
 * Decides whether the device can reach the internet. connected() asks ConnectivityManager whether
 * the mobile or Wi-Fi network is in the CONNECTED state. connTry() goes further only when passed
 * false: it sends one ping while a watchdog thread counts 100 ms ticks and destroys the ping
 * process after about ten seconds. The fields p, spendSecond and ThreadRunning are shared between
 * the calling thread and the watchdog.
 */
package com.example.treef;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.IOException;

public class InterNetConn {
    private Context thisCon;
    public Process p = null;
    public int spendSecond = 0;
    public Thread PingThread = null;
    public boolean ThreadRunning = false;
    private LogWrite inLog = new LogWrite();

    public boolean connected (Context con) {
        // The context is kept in a field, so the manager lookup uses the most recently passed
        // context.
        thisCon = con;

        ConnectivityManager connectManager = (ConnectivityManager) thisCon.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile is checked before Wi-Fi; either one being connected is enough. A device without
        // mobile data has no mobile network info.
        if( connectManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                && NetworkInfo.State.CONNECTED == connectManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() ) {
            Log.i("conType","mobile");
            return true;
        }
        else if ( NetworkInfo.State.CONNECTED == connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() ) {
            Log.i("conType", "WIFI");
            return true;
        }
        return false;
    }

    private boolean connTry( boolean CON1 ) {
        // A true input is returned unchanged; only false triggers the ping check.
        if( !CON1 ) {
            spendSecond = 0;
            PingThread = new Thread() {
                public void run() {
                    while (ThreadRunning) {
                        // Each loop pass sleeps 100 ms, so this fires after 101 ticks, about 10.1
                        // seconds.
                        if( spendSecond > 100 ) {
                            if( p != null ) {
                                Log.i("Ping Process","Destroy");
                                // Destroying the process makes the waitFor call below return,
                                // ending the wait.
                                p.destroy();
                                ThreadRunning = false;
                                break;
                            }
                        }
                        try {Thread.sleep(100);} catch (InterruptedException ignored) {}
                        spendSecond++;
                        Log.i("PingThread",Integer.toString(spendSecond));
                    }
                }
            };

            // ping 검사 (감시 스레드가 약 10초 후 프로세스를 종료)
            try {
                // Set before start so the watchdog loop runs on its first check.
                ThreadRunning = true;
                PingThread.start();
                p = Runtime.getRuntime().exec("ping -c 1 www.google.com");
                int i = p.waitFor();
                Log.i("PingText",Integer.toString(i));
                // ping -c 1 sends a single packet; exit status 0 means a reply came back.
                CON1 = i == 0;
                ThreadRunning = false;
            } catch (IOException e) {
                Log.i("PingTest", "IOExcepiton");
                CON1 = false;
            } catch (InterruptedException e) {
                Log.i("PingTest", "InterruptedException");
                CON1 = false;
            }
            // Also runs after an exception, so the watchdog loop is told to stop on every path.
            if( PingThread != null ){
                ThreadRunning = false;
                PingThread = null;
            }
            Log.i("Ping Test",Boolean.toString(CON1));
        }
        return CON1;
    }
}
