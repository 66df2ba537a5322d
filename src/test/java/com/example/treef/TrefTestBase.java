package com.example.treef;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import orderserver.OrderServer;

/**
 * Runs the app as a device would, against the order server stand-in reached through the JVM's
 * proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TrefTestBase {
    /** Two members of shops S01 and S02; member 7 is a manager. */
    static final String MEMBERS =
            "USER 7`김민수`1`01012345678`S01:강남점:1:1:0900:1800:1700`S02:역삼점:2:2:1000:1900:1800\n"
            + "USER 8`이영희`0`01098765432`S02:역삼점:1:1:0900:1800:1700\n"
            + "SHOP S01`1`강남점`강남\n"
            + "SHOP S02`2`역삼점`역삼\n"
            + "VERSION 20191215\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    protected OrderServer server;
    protected final Application app = RuntimeEnvironment.getApplication();

    /** The device's clock shows today, as a phone's does. */
    @Before
    public void today() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** Starts the stand-in with these records and points the app's HTTP at it. */
    protected Path serve(String records) throws IOException {
        Path data = tmp.newFile("data.txt").toPath();
        Files.write(data, records.getBytes(StandardCharsets.UTF_8));
        server = new OrderServer(data);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.start()));
        return data;
    }

    /** The phone permissions granted as a user would, and this number on the SIM. */
    protected void device(String phone) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(phone);
    }

    protected TrefMain startMain() {
        TrefMain main = Robolectric.buildActivity(TrefMain.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Builds and starts the activity that the given one started last, as the system would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent it = shadowOf(from).getNextStartedActivity();
        T act = Robolectric.buildActivity(type, it).setup().get();
        ShadowLooper.idleMainLooper();
        return act;
    }

    /** Hands the result that a finished screen set back to the screen that started it. */
    protected void returnTo(Activity caller, Activity done) {
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(),
                shadowOf(done).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }
}
