package com.example.treef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class TrefMainTest extends TrefTestBase {
    @Test
    public void memberSeesNameShopsAndAlarmStarts() throws Exception {
        serve(MEMBERS);
        device("+821012345678");
        TrefMain main = startMain();
        assertEquals("김민수 (010-1234-5678)", ((TextView) main.findViewById(R.id.userName)).getText().toString());
        // Member 7's record lists S01 and S02, shown one name a line.
        assertEquals("강남점\n역삼점", ((TextView) main.findViewById(R.id.shopText)).getText().toString());
        // A found member also starts the TrefAlarm service.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TrefAlarm.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void unknownPhoneIsToldAndScreenStays() throws Exception {
        serve(MEMBERS);
        // No member has this number, so getMemberInfoEx.asp answers an empty list.
        device("01055550000");
        TrefMain main = startMain();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("등록되지 않은 직원이거나"));
        assertFalse(main.isFinishing());
        // The name line must not show a missing member's fields as null.
        assertFalse(nameLine(main).contains("null"));
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void shopsShowTheFirstFiveWholeEntries() throws Exception {
        // The common tail of a shop entry; its final backtick closes the entry.
        String times = ":1:1:0900:1800:1700`";
        // S09 carries only an id and a name; of the six whole entries that remain, only the first
        // five are shown, so S06 is dropped.
        serve(MEMBERS + "USER 9`박지성`0`01055551234`S01:강남점" + times + "S09:폐점`S02:역삼점" + times
                + "S03:가" + times + "S04:나" + times + "S05:다" + times + "S06:라" + times + "\n");
        device("01055551234");
        TrefMain main = startMain();
        assertEquals("강남점\n역삼점\n가\n나\n다", ((TextView) main.findViewById(R.id.shopText)).getText().toString());
    }

    @Test
    public void memberOnAWifiOnlyDeviceIsFound() throws Exception {
        serve(MEMBERS);
        device("01012345678");
        ShadowConnectivityManager net = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Mobile is removed and Wi-Fi connected, so the lookup must not depend on a mobile
        // connection.
        net.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        net.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("김민수 (010-1234-5678)", nameLine(startMain()));
    }

    @Test
    public void firstLaunchAsksForThePhonePermissionsAtOnceAndStays() throws Exception {
        serve(MEMBERS);
        List<String[]> asked = new ArrayList<>();
        // device() is not called, so none of the three permissions is granted; the delegate
        // records each request and answers true, so no system dialog runs.
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                asked.add(permissions);
                return true;
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                return false;
            }
        });
        // as on a device, the number can't be read before the user grants the request
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setReadPhoneStatePermission(false);
        try {
            TrefMain main = startMain();
            // All three permissions are asked for in the first request, in this order.
            assertEquals(List.of(Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_PHONE_NUMBERS), List.of(asked.get(0)));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("등록되지 않은 직원이거나"));
            assertFalse(main.isFinishing());
        } finally {
            // The telephony permission flag and the static delegate are put back even when an
            // assertion fails, so later tests see a normal device.
            phone.setReadPhoneStatePermission(true);
            ActivityCompat.setPermissionCompatDelegate(null);
        }
    }

    private PopupWindow quitPopup(TrefMain main) {
        // Taps the close image and idles the looper, so the popup is already shown when it is
        // fetched.
        main.findViewById(R.id.closeImage).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void quitYesEndsTheWork() throws Exception {
        serve(MEMBERS);
        device("01012345678");
        TrefMain main = startMain();
        // Takes TrefAlarm's start out of the started queue; the check below reads the separate
        // stopped queue.
        shadowOf(app).getNextStartedService();
        PopupWindow popup = quitPopup(main);
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.popYes).performClick();
        ShadowLooper.idleMainLooper();
        AbizStatus status = new AbizStatus();
        // Yes marks both the work status and the alarm status END in AbizStatus, stops TrefAlarm
        // and finishes TrefMain.
        assertEquals("END", status.getStatus(app));
        assertEquals("END", status.getAlarmStat(app));
        assertEquals(TrefAlarm.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(popup.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void quitNoClosesOnlyThePopup() throws Exception {
        serve(MEMBERS);
        device("01012345678");
        TrefMain main = startMain();
        PopupWindow popup = quitPopup(main);
        popup.getContentView().findViewById(R.id.popNo).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(popup.isShowing());
        assertFalse(main.isFinishing());
        // No leaves the alarm RUNNING and stops no service.
        assertEquals("RUNNING", new AbizStatus().getAlarmStat(app));
        assertEquals(null, shadowOf(app).getNextStoppedService());
    }

    /** Opens ChangeTele from the name line, types the current and then the new number. */
    private ChangeTele changePhone(TrefMain main, String current, String changed) {
        main.findViewById(R.id.userLay).performClick();
        ChangeTele change = next(main, ChangeTele.class);
        EditText tele = change.findViewById(R.id.teleNo);
        tele.setText(current);
        change.findViewById(R.id.ButnOk).performClick();
        // A wrong current number closes ChangeTele after the first OK, so the new number is typed
        // only while the screen is still open.
        if (!change.isFinishing()) {
            tele.setText(changed);
            change.findViewById(R.id.ButnOk).performClick();
        }
        assertTrue(change.isFinishing());
        // The result, with its CHANGE extra, reaches TrefMain only through this hand-back.
        returnTo(main, change);
        return change;
    }

    private String nameLine(TrefMain main) {
        return ((TextView) main.findViewById(R.id.userName)).getText().toString();
    }

    @Test
    public void changedPhoneShowsTheOtherMember() throws Exception {
        serve(MEMBERS);
        device("01012345678");
        TrefMain main = startMain();
        ChangeTele change = changePhone(main, "01012345678", "010-9876-5432");
        assertTrue(shadowOf(change).getResultIntent().getBooleanExtra("CHANGE", false));
        assertEquals("이영희 (010-9876-5432)", nameLine(main));
        // Member 8's record lists only S02.
        assertEquals("역삼점", ((TextView) main.findViewById(R.id.shopText)).getText().toString());
    }

    @Test
    public void wrongCurrentOrUnknownNewPhoneKeepsTheMember() throws Exception {
        serve(MEMBERS);
        device("01012345678");
        TrefMain main = startMain();
        // The empty new number is never typed, because the wrong current number ends the screen
        // first.
        changePhone(main, "01000000000", "");
        assertEquals("현재 등록된 번호와 틀립니다.", ShadowToast.getTextOfLatestToast());
        // The right current number, with a new number that no member has.
        changePhone(main, "01012345678", "01055550000");
        assertEquals("등록되지 않은 번호입니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("김민수 (010-1234-5678)", nameLine(main));
        UserInfo stored = new UserInfo();
        stored.GetUserInfo(app);
        // Both failures leave member 7 on screen and in the stored UserInfo.
        assertEquals("7", stored.USER_ID);
    }
}
