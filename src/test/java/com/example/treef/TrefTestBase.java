package com.example.treef;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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

    /** Today as the order rows keep it (yyMMdd). */
    static final String TODAY = new java.text.SimpleDateFormat("yyMMdd").format(new java.util.Date());

    /**
     * An ORDER record: member 7 works at S01, member 8 at S02; PAYD 1 is month-end, else cash.
     */
    static String order(String id, int rcha, int scha, String from, String to, int payd, int pric, int stat) {
        return "ORDER L`" + id + "`2412170001" + id + "`" + rcha + "`" + TODAY + "`" + scha + "`" + TODAY + "`"
                + party(from) + "`" + party(to) + "`" + payd + "`1`" + pric + "`" + stat
                + "`꽃바구니`1`20241217093000\n";
    }

    private static String party(String member) {
        return member.equals("7") ? "S01`강남`강남2군`0212345678`강남구`7`김민수"
                : "S02`역삼`역삼1군`0234567890`역삼동`8`이영희";
    }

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

    /** ORDE_STAT of the order in the local ORDEMAST table, -1 when it has no row. */
    protected int localStat(String id) {
        String file = app.getSharedPreferences("ABIZ", 0).getString("sdDataFile", "");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT ORDE_STAT FROM ORDEMAST WHERE ORDE_ID = ?", new String[] {id})) {
            return c.moveToNext() ? c.getInt(0) : -1;
        } finally {
            db.close();
        }
    }

    /** Opens a screen from TrefMain's menu. */
    protected <T extends Activity> T menu(TrefMain main, int image, Class<T> type) {
        main.findViewById(image).performClick();
        return next(main, type);
    }

    protected static void click(Activity act, int id) {
        act.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view of one list row, as the screen's adapter builds it. */
    protected static View row(Activity act, int list, int position) {
        ListView lv = act.findViewById(list);
        return lv.getAdapter().getView(position, null, lv);
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static int count(Activity act, int list) {
        return ((ListView) act.findViewById(list)).getAdapter().getCount();
    }

    /** Taps a list row; returns the order line that the screen hands to OrderView. */
    protected static String tapRow(Activity act, int list, int position) {
        ListView lv = act.findViewById(list);
        lv.performItemClick(row(act, list, position), position, position);
        Intent it = shadowOf(act).peekNextStartedActivity();
        assertEquals(OrderView.class.getName(), it.getComponent().getClassName());
        return it.getStringExtra("ORDEDATA");
    }

    /** Asks the stand-in directly, as another device would; returns the answer's text. */
    protected static String ask(String nameAndQuery) throws IOException {
        try (java.io.InputStream in = new java.net.URL("http://orders.example/mobile/" + nameAndQuery).openStream()) {
            return new String(in.readAllBytes(), "EUC-KR").trim();
        }
    }

    @After
    public void stopServer() throws IOException {
        if (server != null) server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }
}
