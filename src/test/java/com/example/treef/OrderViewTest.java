/*
 * Works through the order detail screen, OrderView, reached from the pickup or delivery list. The
 * action button's meaning follows the order's status: status 4 confirms a pickup to 5, status 5
 * confirms a delivery to 6, status 6 takes a signature to 7, status 7 shows the stored signature,
 * and status 8 acknowledges a cancellation to 9. Each change is checked on the server, in the
 * result sent back to the list, and in the local table. Further cases cover a newer server status,
 * dialing, the placeholder shown when there is no signature, and a failing server.
 */
package com.example.treef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class OrderViewTest extends TrefTestBase {
    /** Member 7's main screen with these orders on the stand-in. */
    private TrefMain mainWith(String records) throws Exception {
        serve(MEMBERS + records);
        device("01012345678");
        return startMain();
    }

    private TrefRecv pickups(String records) throws Exception {
        // Opens the pickup list and ticks round 1.
        TrefRecv recv = menu(mainWith(records), R.id.recvImage, TrefRecv.class);
        click(recv, R.id.oneLayout);
        return recv;
    }

    private TrefSend deliveries(String records) throws Exception {
        // Opens the delivery list and ticks round 1.
        TrefSend send = menu(mainWith(records), R.id.sendImage, TrefSend.class);
        click(send, R.id.oneLayout);
        return send;
    }

    private OrderView open(Activity list) {
        // Taps the first row and builds the screen it started.
        tapRow(list, R.id.workList, 0);
        return next(list, OrderView.class);
    }

    private static void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checks the dialog's text before pressing its positive button.
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static int stat(String line) {
        // Field 24 of an order record holds its status.
        return Integer.parseInt(line.split("`")[24]);
    }

    @Test
    public void pickupConfirmedGoesTo5() throws Exception {
        TrefRecv recv = pickups(order("301", 1, 1, "7", "8", 2, 15000, 4));
        OrderView view = open(recv);
        assertEquals("241217-0001-301 (301)", text(view.getWindow().getDecorView(), R.id.keyText));
        click(view, R.id.notyImage);
        confirm("픽업을 완료하셨습니까?");
        assertEquals(5, server.status("301"));
        // The status request carries the member's id and the URL-encoded member name.
        assertTrue(server.requests().contains("setStat.asp?id=301&stat=5&memb=7&name=" + URLEncoder.encode("김민수", "UTF-8")));
        assertEquals("정상적으로 처리되었습니다.", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(view).getResultIntent();
        // CHANGE tells the list to replace its row with the record in DATA.
        assertTrue(result.getBooleanExtra("CHANGE", false));
        assertEquals(5, stat(result.getStringExtra("DATA")));
        returnTo(recv, view);
        // The list row shows the new status after the result comes back.
        assertEquals("픽업", text(row(recv, R.id.workList, 0), R.id.statText));
        assertEquals(5, localStat("301"));
    }

    @Test
    public void deliveryConfirmedGoesTo6() throws Exception {
        // Order 302 has status 5, with member 7 delivering it.
        TrefSend send = deliveries(order("302", 3, 1, "8", "7", 2, 7000, 5));
        OrderView view = open(send);
        click(view, R.id.notyImage);
        confirm("물품을 인수하셨습니까?");
        assertEquals(6, server.status("302"));
        assertEquals(6, stat(shadowOf(view).getResultIntent().getStringExtra("DATA")));
    }

    private static void touch(View pad, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Each event uses the same down and event time, which is enough for the pad.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** One stroke through the points; returns them as the pad should keep them, pen-up last. */
    private static List<int[]> stroke(View pad, int[]... points) {
        List<int[]> kept = new ArrayList<>();
        for (int i = 0; i < points.length; i++) {
            touch(pad, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, points[i][0], points[i][1]);
            kept.add(points[i]);
        }
        touch(pad, MotionEvent.ACTION_UP, points[points.length - 1][0], points[points.length - 1][1]);
        // The pen-up mark decodes as (0, 0), because "_" is not in gerAlpha's digits and is read
        // as 0.
        kept.add(new int[] {0, 0});
        return kept;
    }

    /** Lays the pad out at 400 x 300 and draws it once, as its window would. */
    private static void drawOnce(View pad) {
        // The pad is measured exactly at 400 by 300 and laid out there, since it draws nothing
        // before it has a size.
        pad.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 400, 300);
        pad.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void signatureGoesTo7AndTheViewShowsItsPoints() throws Exception {
        // Status 6 opens TrefSign for the signature.
        TrefSend send = deliveries(order("303", 3, 1, "8", "7", 2, 7000, 6));
        OrderView view = open(send);
        click(view, R.id.notyImage);
        TrefSign sign = next(view, TrefSign.class);
        click(sign, R.id.notyImage);
        // Pressing the button before drawing anything shows a toast, and the screen stays.
        assertEquals("싸인을 받아 주십시요.", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());

        View pad = ((LinearLayout) sign.findViewById(R.id.signLay)).getChildAt(0);
        drawOnce(pad);
        List<int[]> points = stroke(pad, new int[] {50, 60}, new int[] {80, 90}, new int[] {120, 100});
        // Three points plus pen-up and two points plus pen-up make 7 points, and so 28 characters
        // at four characters a point.
        points.addAll(stroke(pad, new int[] {200, 50}, new int[] {220, 150}));
        click(sign, R.id.notyImage);
        String signature = shadowOf(sign).getResultIntent().getStringExtra("SIGN");
        assertEquals(points.size() * 4, signature.length());

        returnTo(view, sign);
        // Returning the signature moves the order to 7 and stores the signature on the server.
        assertEquals(7, server.status("303"));
        assertEquals(signature, server.sign("303"));
        returnTo(send, view);

        // Opened again at status 7, the same button now shows the signature.
        view = open(send);
        click(view, R.id.notyImage);
        TrefSignView shown = next(view, TrefSignView.class);
        ViewSign drawn = (ViewSign) ((LinearLayout) shown.findViewById(R.id.signLay)).getChildAt(0);
        assertEquals(signature, drawn.Sign);
        gerAlpha codec = new gerAlpha();
        for (int i = 0; i < points.size(); i++) {
            // Each four-character chunk decodes to one point; for example (220, 150) is stored as
            // "3S2M", since 220 = 3*64 + 28 and 150 = 2*64 + 22.
            codec.getNum(drawn.Sign.substring(i * 4, i * 4 + 4));
            assertEquals(points.get(i)[0], codec.getX);
            assertEquals(points.get(i)[1], codec.getY);
        }
        click(shown, R.id.notyImage);
        assertTrue(shown.isFinishing());
    }

    @Test
    public void cancelledOrderIsAcknowledgedTo9AndLeavesTheLocalTable() throws Exception {
        // Order 304 has status 8, a cancellation, with a price of 0.
        TrefRecv recv = pickups(order("304", 1, 1, "7", "8", 2, 0, 8));
        // tapRow returns the tapped record, which is also stored in the local table so its removal
        // can be seen.
        new AmblDb().CheckOrder(app, tapRow(recv, R.id.workList, 0));
        assertEquals(8, localStat("304"));
        OrderView view = next(recv, OrderView.class);
        click(view, R.id.notyImage);
        // Acknowledging the cancellation sets status 9 on the server.
        assertEquals(9, server.status("304"));
        // The acknowledged order is removed from the local table.
        assertEquals(-1, localStat("304"));
    }

    @Test
    public void newerServerStatusIsWhatTheListGetsBack() throws Exception {
        TrefRecv recv = pickups(order("305", 1, 1, "7", "8", 2, 15000, 4));
        // another device moves the order on after the list was read
        ask("setStat.asp?id=305&stat=5&memb=8&name=x");
        OrderView view = open(recv);
        // Going back without pressing anything still reports the newer server status.
        view.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent result = shadowOf(view).getResultIntent();
        assertTrue(result.getBooleanExtra("CHANGE", false));
        assertEquals(5, stat(result.getStringExtra("DATA")));
        // The newer status is also written to the local table.
        assertEquals(5, localStat("305"));
        returnTo(recv, view);
        assertEquals("픽업", text(row(recv, R.id.workList, 0), R.id.statText));
    }

    @Test
    public void orderWithoutASignatureSizesThePlaceholderText() throws Exception {
        // Status 7 with no signature on the server.
        TrefSend send = deliveries(order("306", 3, 1, "8", "7", 2, 7000, 7));
        OrderView view = open(send);
        click(view, R.id.notyImage);
        TrefSignView shown = next(view, TrefSignView.class);
        assertEquals("싸인이 없습니다.", ShadowToast.getTextOfLatestToast());
        View pad = ((LinearLayout) shown.findViewById(R.id.signLay)).getChildAt(0);
        drawOnce(pad);
        // the host has no Hangul font to show the glyphs, so the size they are drawn at is read
        assertEquals(400 / 796f * 35f, ReflectionHelpers.<Float>getField(pad, "textSize"), 0.01f);
    }

    @Test
    public void phoneRowStartsTheDialerWithTheDigits() throws Exception {
        OrderView view = open(pickups(order("306", 1, 1, "7", "8", 2, 15000, 4)));
        click(view, R.id.ttelLayout);
        // Tapping the phone row asks for confirmation before dialing.
        confirm("전화를 거시겠습니가?");
        Intent dial = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer gets a tel: URI made of the phone number's digits only.
        assertEquals("tel:0234567890", dial.getData().toString());
    }

    @Test
    public void noAnswerFromTheServerShowsTheOrderThenTheErrorDialog() throws Exception {
        TrefRecv recv = pickups(order("307", 1, 1, "7", "8", 2, 15000, 4));
        // The server stops after the list has loaded but before the order is opened.
        server.stop();
        OrderView view = open(recv);
        // The order still shows, filled from the list's own record.
        assertEquals("241217-0001-307 (307)", text(view.getWindow().getDecorView(), R.id.keyText));
        click(view, R.id.notyImage);
        confirm("픽업을 완료하셨습니까?");
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("데이터 처리에 문제가 발생했습니다.", shadowOf(error).getMessage().toString());
        // After the error dialog the screen stays open.
        assertFalse(view.isFinishing());
    }
}
