/*
 * Drives the minute alarm chain from start to quit. TrefMain is started for member 7 and asks for
 * the TrefAlarm service, which the tests build from that same intent and run; the service leaves a
 * repeating alarm whose intent poll() fires by hand, and the screen that poll opens is built and
 * inspected. An order alert is confirmed with a status that depends on the order's own status, and
 * a message is stored locally and marked read on the server. Other cases cover the alert settings,
 * the wake lock on a dark screen, quitting, and the first poll of a new day, which reloads and
 * prunes the local order rows.
 */
package com.example.treef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.List;

public class AlarmChainTest extends TrefTestBase {
    /**
     * Kept so that a test can press its close image and quit the app.
     */
    private TrefMain main;
    /**
     * Kept so that a test can destroy the service or check whether it stopped itself.
     */
    private ServiceController<TrefAlarm> alarm;

    /** TrefMain for member 7, then the TrefAlarm service it asked for, run as the system would. */
    private void startWork(String records) throws Exception {
        serve(MEMBERS + records);
        device("01012345678");
        main = startMain();
        // The service is taken from the queue of started services, so it is built with exactly the
        // intent TrefMain sent, extras included.
        Intent started = shadowOf(app).getNextStartedService();
        alarm = Robolectric.buildService(TrefAlarm.class, started).create().startCommand(0, 1);
        // Moves the clock just past one minute, so the work the service posts after it starts has
        // run before a test reads the alarm.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
    }

    private ShadowAlarmManager.ScheduledAlarm minuteAlarm() {
        // Returns null once the alarm has been cancelled, which the quit tests rely on.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
    }

    /** Fires the minute alarm; returns the screen the poll opened, or null. */
    private Activity poll() throws Exception {
        // Sends the alarm's pending intent the way AlarmManager would when the minute is up.
        minuteAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        Intent it = shadowOf(app).getNextStartedActivity();
        // No started activity means the poll found nothing to show.
        if (it == null) return null;
        // The screen's class is read from the intent's component, so AlarmView and MsgsView can
        // both be returned without the caller naming one.
        Class<? extends Activity> type = Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the screen through create, start and resume, so its fields are filled
        // before they are read.
        Activity act = Robolectric.buildActivity(type, it).setup().get();
        ShadowLooper.idleMainLooper();
        return act;
    }

    private static String shown(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void newOrderAlertIsConfirmedTo4AndTheNextPollBringsNothing() throws Exception {
        startWork(order("401", 1, 2, "7", "8", 2, 15000, 1));
        ShadowAlarmManager.ScheduledAlarm minute = minuteAlarm();
        // The alarm repeats every 60,000 ms, one minute.
        assertEquals(60_000, minute.interval);
        AlarmView view = (AlarmView) poll();
        assertEquals("241217 - 0001 - 401", shown(view, R.id.keyText));
        assertEquals("S01 (1 차)", shown(view, R.id.fromShop));
        assertEquals("02-1234-5678(강남구)", shown(view, R.id.fromTele));
        click(view, R.id.notyImage);
        assertEquals("정상적으로 처리되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(view.isFinishing());
        // A new order, stored with status 1, moves to 4 on the server once the alert is confirmed.
        assertEquals(4, server.status("401"));
        // The confirmed order is not alerted a second time, so the next poll opens no screen.
        assertNull(poll());
    }

    @Test
    public void cancelledOrderIsConfirmedTo9() throws Exception {
        startWork(order("402", 1, 2, "7", "8", 2, 15000, 8));
        // Order 402 comes in with status 8 and is confirmed with 9, not 4.
        click(poll(), R.id.notyImage);
        assertEquals(9, server.status("402"));
    }

    @Test
    public void colleagueMessageIsShownSavedAndMarkedRead() throws Exception {
        // The record after "MSG 7 " is kind 1, a message from member 8, addressed to member 7.
        startWork("MSG 7 1`31`8`이영희`20241217`093000`오후 픽업 부탁합니다`\n");
        MsgsView view = (MsgsView) poll();
        assertEquals("오후 픽업 부탁합니다\n", shown(view, R.id.msgsText));
        assertTrue(shown(view, R.id.msgsSend).startsWith("이영희"));
        click(view, R.id.msgsNoty);
        assertTrue(view.isFinishing());
        // The server keeps the message and marks it read after OK is pressed.
        assertEquals(List.of("1`31`8`이영희`20241217`093000`오후 픽업 부탁합니다 (read)"), server.messages("7"));
        AmblDb db = new AmblDb();
        db.setPar(app);
        // The shown message is also stored in the local message table, where the history reads it.
        assertEquals(1, db.MsgsList().size());
    }

    /** The alert settings as TrefCont stores them (beep, vibrate, volume, font). */
    private void options(String conf) {
        AmblDb db = new AmblDb();
        db.setPar(app);
        // The settings string goes in as the first argument; the second is left as a single space.
        db.uptNotyInfo(conf, " ");
    }

    @Test
    public void sixCharacterSettingsStillOpenTheAlertWithTheDefaultFont() throws Exception {
        startWork(order("406", 1, 2, "7", "8", 2, 15000, 1));
        // The settings here are six characters long, one fewer than the "0110015" used below, and
        // the alert must still open.
        options("111005");
        AlarmView view = (AlarmView) poll();
        assertEquals("241217 - 0001 - 406", shown(view, R.id.keyText));
    }

    @Test
    public void withBeepOffAMessageIsStillSavedAndMarkedRead() throws Exception {
        startWork("MSG 7 1`34`8`이영희`20241217`093000`서류 도착`\n");
        // A leading 0 in the settings turns the beep off.
        options("0110015");
        // With the beep off the message screen finishes at once, but the message is still stored
        // and reported as read.
        assertTrue(poll().isFinishing());
        assertEquals(List.of("1`34`8`이영희`20241217`093000`서류 도착 (read)"), server.messages("7"));
        AmblDb db = new AmblDb();
        db.setPar(app);
        assertEquals(1, db.MsgsList().size());
    }

    @Test
    public void messageOfAnUnknownKindOpensAndCloses() throws Exception {
        // Kind 3 is handled by none of the cases above, yet MsgsView still opens and OK closes it.
        startWork("MSG 7 3`35`S01`\n");
        MsgsView view = (MsgsView) poll();
        click(view, R.id.msgsNoty);
        assertTrue(view.isFinishing());
    }

    @Test
    public void popupOnADarkScreenGivesTheWakeLockBackWhenItGoes() throws Exception {
        startWork("MSG 7 1`36`8`이영희`20241217`093000`서류 도착`\n");
        // Marks the device as not interactive, so the popup has to wake the screen.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        minuteAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        ActivityController<MsgsView> popup = Robolectric.buildActivity(MsgsView.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // The newest wake lock is the one the popup acquired.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        popup.get().AbizCall();
        popup.pause().stop().destroy();
        // Tearing the popup down through pause, stop and destroy releases the lock.
        assertFalse(lock.isHeld());
    }

    @Test
    public void aStoppedServiceRunsNoMoreAndItsRestartAfterQuitCancelsTheMinuteAlarm() throws Exception {
        startWork("");
        // The service is destroyed first, so nothing running can cancel the alarm.
        alarm.destroy();
        new AbizStatus().setFinish(app);
        ShadowLooper.idleMainLooper(6, TimeUnit.MINUTES);
        // Six minutes later the alarm is still scheduled, since only a running service cancels it.
        assertNotNull(minuteAlarm());
        // A fresh start after quit cancels the alarm and stops itself instead of polling.
        ServiceController<TrefAlarm> again = Robolectric.buildService(TrefAlarm.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertNull(minuteAlarm());
        assertTrue(shadowOf(again.get()).isStoppedBySelf());
    }

    @Test
    public void roundNoticeChangesTheShopRoundOfTheNextPoll() throws Exception {
        // Kind 2 is a round notice for shop S01, followed by its round fields.
        startWork("MSG 7 2`32`S01`강남점`1`2`1300`1400`1500`\n");
        MsgsView view = (MsgsView) poll();
        assertTrue(shown(view, R.id.msgsText).contains("1차픽업을 마감합니다."));
        click(view, R.id.msgsNoty);
        UserInfo stored = new UserInfo();
        stored.GetUserInfo(app);
        // After OK the stored user info has S01 in round 2.
        assertEquals(2, stored.SHOP_RCHA[0]);
        assertNull(poll());
        List<String> asked = server.requests();
        // The next poll sends the new round for S01 in the shop list, in the form "S01-2:".
        assertEquals("getRecvNew.asp?memb=7&shop=S01-2:S02-2:", asked.get(asked.size() - 1));
    }

    @Test
    public void afterQuitNoPollOpensAnythingAndTheServiceStops() throws Exception {
        startWork(order("403", 1, 2, "7", "8", 2, 15000, 1));
        click(main, R.id.closeImage);
        // The close image opens a confirmation popup, and its yes button quits.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popYes).performClick();
        ShadowLooper.idleMainLooper();
        // Quitting cancels the minute alarm at once.
        assertNull(minuteAlarm());
        // A broadcast straight to AlarmReceiver after quit must not open any screen.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(6, TimeUnit.MINUTES);
        // Within six minutes the still-running service notices the quit and stops itself.
        assertTrue(shadowOf(alarm.get()).isStoppedBySelf());
    }

    @Test
    public void firstPollOfADayLoadsOpenOrdersAndClearsOlderRows() throws Exception {
        // Order 404 has status 5 and order 405 has status 7.
        startWork(order("404", 1, 2, "7", "8", 2, 15000, 5) + order("405", 3, 1, "8", "7", 1, 0, 7));
        String yesterday = new java.text.SimpleDateFormat("yyMMdd")
                .format(new java.util.Date(System.currentTimeMillis() - 86_400_000L));
        // 398 was picked up yesterday, 399 delivered yesterday
        String[] old = {"398", "399"};
        for (int i = 0; i < 2; i++) {
            // Builds a full order record, without its "ORDER " prefix, and splits it into its
            // backtick fields.
            String[] f = order(old[i], 1, 1, "7", "8", 2, 1000, 5).replace("ORDER ", "").trim().split("`");
            // For i = 0 this sets f[4] to yesterday, and for i = 1 it sets f[6].
            f[4 + 2 * i] = yesterday;
            new AmblDb().CheckOrder(app, String.join("`", f));
        }
        assertEquals(5, localStat("398"));
        assertEquals(5, localStat("399"));
        // An old last-work day makes the next poll count as the first poll of a new day.
        new AbizStatus().setLastWork(app, "20200101");
        assertNull(poll());
        // Yesterday's rows are gone from the local table, and localStat reports -1 for each.
        assertEquals(-1, localStat("398"));
        assertEquals(-1, localStat("399"));
        // Order 404 at status 5 is loaded, while 405 at status 7 is not.
        assertEquals(5, localStat("404"));
        assertEquals(-1, localStat("405"));
        // The first poll also records a new last-work day.
        assertFalse(new AbizStatus().getLastWork(app).equals("20200101"));
    }
}
