/*
 * Checks the order lists built from server data for member 7. ORDERS sets up pickups, deliveries
 * and a pickup by another member in different rounds; each list stays empty until a round is
 * ticked and then asks the server for those rounds. The summary screen opens a round's pickups and
 * cash orders, the transfer summary is limited to a manager, and a row keeps its number after
 * another device changes the order.
 */
package com.example.treef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderListsTest extends TrefTestBase {
    /** Member 7 picks up 201 (round 1, cash), 202 (round 2, month-end), 203 (round 1, month-end)
     * and delivers 205 (open round); 204 is member 8's pickup. */
    static final String ORDERS = MEMBERS
            + order("201", 1, 1, "7", "8", 2, 15000, 4)
            + order("202", 2, 2, "7", "8", 1, 30000, 5)
            + order("203", 1, 3, "7", "8", 1, 20000, 1)
            + order("204", 1, 1, "8", "7", 2, 9000, 1)
            + order("205", 3, 0, "8", "7", 2, 7000, 6);

    private TrefMain mainFor7() throws Exception {
        serve(ORDERS);
        device("01012345678");
        return startMain();
    }

    private static String id(String orderLine) {
        // Field 1 of an order record is its id.
        return orderLine.split("`")[1];
    }

    @Test
    public void pickupListShowsTheMembersTickedRounds() throws Exception {
        TrefMain main = mainFor7();
        TrefRecv recv = menu(main, R.id.recvImage, TrefRecv.class);
        // No round is ticked yet, so the list is empty.
        assertEquals("0 개", text(recv.getWindow().getDecorView(), R.id.countSubj));
        // No pickup list is requested until a round is ticked.
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("getRecvAll")));

        // Ticking round 1 shows 201 and 203, the member's round-1 pickups; 204 is another member's
        // pickup and stays out.
        click(recv, R.id.oneLayout);
        assertEquals("2 개", text(recv.getWindow().getDecorView(), R.id.countSubj));
        // The request carries the ticked rounds as its time key.
        assertTrue(server.requests().contains("getRecvAll.asp?memb=7&time=01000"));
        assertEquals("1", text(row(recv, R.id.workList, 0), R.id.noText));
        assertEquals("접수", text(row(recv, R.id.workList, 0), R.id.statText));
        assertEquals("강남 : 강남2군", text(row(recv, R.id.workList, 0), R.id.fromText));
        // Order 201 is cash, so its price is shown with the cash label and grouped digits.
        assertEquals("현금 선불 (15,000원)", text(row(recv, R.id.workList, 0), R.id.pricText));

        click(recv, R.id.twoLayout);
        // Ticking round 2 as well adds 202, for three rows.
        assertEquals(3, count(recv, R.id.workList));
        assertEquals("202", id(tapRow(recv, R.id.workList, 1)));
    }

    @Test
    public void deliveryListShowsTheMembersTickedRounds() throws Exception {
        TrefMain main = mainFor7();
        TrefSend send = menu(main, R.id.sendImage, TrefSend.class);
        click(send, R.id.oneLayout);
        // Round 1 holds one delivery for member 7, order 204.
        assertEquals(1, count(send, R.id.workList));
        click(send, R.id.oneLayout);
        // Round 1 is unticked and the open round ticked, leaving only 205.
        click(send, R.id.openLayout);
        assertEquals("1 개", text(send.getWindow().getDecorView(), R.id.countSubj));
        assertEquals("205", id(tapRow(send, R.id.workList, 0)));
    }

    @Test
    public void stoppedServerEndsTheWaitAndReportsNoDeletion() throws Exception {
        TrefMain main = mainFor7();
        TrefRecv recv = menu(main, R.id.recvImage, TrefRecv.class);
        // Stopping the server makes every following request fail.
        server.stop();
        long start = System.nanoTime();
        click(recv, R.id.oneLayout);
        // The failed request has to return within five seconds.
        assertTrue(System.nanoTime() - start < 5_000_000_000L);
        assertEquals("0 개", text(recv.getWindow().getDecorView(), R.id.countSubj));
        // With no server, the deletion reports false.
        assertFalse(new TrefDBcon().delOendData(app, "201"));
    }

    @Test
    public void workSummaryCellsOpenTheRoundsPickupsAndCash() throws Exception {
        TrefMain main = mainFor7();
        TrefSumm summ = menu(main, R.id.workImage, TrefSumm.class);
        assertEquals(3, count(summ, R.id.summList));
        // Round 1 counts two pickups, 201 and 203.
        assertEquals("2", text(row(summ, R.id.summList, 0), R.id.recvText));
        // Only 201 is paid in cash, so round 1 shows its 15,000.
        assertEquals("15,000원", text(row(summ, R.id.summList, 0), R.id.cashText));
        // Round 2 has no cash order, so the cell is empty rather than showing zero.
        assertEquals("", text(row(summ, R.id.summList, 1), R.id.cashText));

        // The pickup cell opens TrefRecv for that round, using the same time key as the list.
        row(summ, R.id.summList, 0).findViewById(R.id.recvLay).performClick();
        TrefRecv recv = next(summ, TrefRecv.class);
        assertEquals(2, count(recv, R.id.workList));
        assertTrue(server.requests().contains("getRecvAll.asp?memb=7&time=01000"));

        row(summ, R.id.summList, 0).findViewById(R.id.cashLay).performClick();
        TrefCash cash = next(summ, TrefCash.class);
        assertTrue(server.requests().contains("getCashAll.asp?memb=7&time=01000"));
        // The cash list for round 1 holds only 201.
        assertEquals(1, count(cash, R.id.workList));
        assertEquals("201", id(tapRow(cash, R.id.workList, 0)));
        cash.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        // Back from the cash list returns RESULT_OK to the summary.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(cash).getResultCode());
    }

    @Test
    public void transferSummaryIsForManagersAndOpensAShopsOrders() throws Exception {
        TrefMain main = mainFor7();
        TrefTrns trns = menu(main, R.id.trnsImage, TrefTrns.class);
        click(trns, R.id.oneLayout);
        // Round 1 of the transfer summary is requested with time=1.
        assertTrue(server.requests().contains("getTrnsSumm.asp?time=1"));
        assertEquals("강남점", text(row(trns, R.id.workList, 0), R.id.nameValue));
        assertEquals("2", text(row(trns, R.id.workList, 0), R.id.recvValue));
        assertEquals("1", text(row(trns, R.id.workList, 1), R.id.sendValue));

        row(trns, R.id.workList, 0).findViewById(R.id.recvLay).performClick();
        // The shop's pickup cell opens TrefTrcv for that shop and round.
        TrefTrcv trcv = next(trns, TrefTrcv.class);
        assertEquals(" 1 차 픽업", ((TextView) trcv.findViewById(R.id.lineTitle)).getText().toString());
        assertEquals(2, count(trcv, R.id.workList));
        assertEquals("203", id(tapRow(trcv, R.id.workList, 1)));
    }

    @Test
    public void aShopsChangedOrderKeepsItsRowNumber() throws Exception {
        TrefMain main = mainFor7();
        TrefTrns trns = menu(main, R.id.trnsImage, TrefTrns.class);
        click(trns, R.id.oneLayout);
        row(trns, R.id.workList, 0).findViewById(R.id.recvLay).performClick();
        TrefTrcv trcv = next(trns, TrefTrcv.class);
        View first = row(trcv, R.id.workList, 0);
        ((ListView) trcv.findViewById(R.id.workList)).performItemClick(first, 0, 0);
        // Fetches the second row as well, with the first row already tapped.
        row(trcv, R.id.workList, 1);
        // peekNextStartedActivity reads the order's intent without taking it off the queue, so
        // next() can still start it.
        String id = id(shadowOf(trcv).peekNextStartedActivity().getStringExtra("ORDEDATA"));
        // another device moves the order on while it is open
        ask("setStat.asp?id=" + id + "&stat=5&memb=8&name=x");
        OrderView view = next(trcv, OrderView.class);
        view.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        returnTo(trcv, view);
        // After coming back, the first row keeps number 1 and shows the order's new pickup status.
        assertEquals("1", text(first, R.id.noText));
        assertEquals("픽업", text(first, R.id.statText));
    }

    @Test
    public void transferSummaryRefusesOtherMembers() throws Exception {
        serve(ORDERS);
        // A different phone number identifies another member, who is not a manager.
        device("01098765432");
        TrefMain main = startMain();
        TrefTrns trns = menu(main, R.id.trnsImage, TrefTrns.class);
        assertEquals("관리자만 사용할 수 있습니다.", ShadowToast.getTextOfLatestToast());
        // That member gets a toast and the transfer screen closes.
        assertTrue(trns.isFinishing());
    }
}
