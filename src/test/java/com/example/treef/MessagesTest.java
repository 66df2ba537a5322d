/*
 * Covers the message history and the reply that can be sent from it. Messages are first shown
 * through MsgsView, as the alarm chain would show them, which puts them in the local table;
 * TrefNote then lists them. Tapping a row reopens the message, and returning from it opens
 * TrefNoteEdit, whose text must reach the sender through the server.
 */
package com.example.treef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class MessagesTest extends TrefTestBase {
    /**
     * Kind 1 message 41 from member 8, as a MSGSMAST-style record.
     */
    static final String FROM_8 = "1`41`8`이영희`20241217`093000`오후 픽업 부탁합니다`";
    /**
     * Kind 1 message 42 from member 7, later in the day than message 41.
     */
    static final String FROM_7 = "1`42`7`김민수`20241217`141500`서류 도착`";

    /** A colleague's message shown as the alarm chain shows it (MsgsView mode 0), then OK. */
    private void alert(String record) {
        // No MODE extra is given, so the view runs in mode 0, the alert mode.
        MsgsView view = Robolectric.buildActivity(MsgsView.class,
                new Intent(app, MsgsView.class).putExtra("DATA", record)).setup().get();
        click(view, R.id.msgsNoty);
    }

    @Test
    public void historyListsTheShownMessagesAndAReplyReachesTheSender() throws Exception {
        // The server holds both messages for member 7.
        serve(MEMBERS + "MSG 7 " + FROM_8 + "\nMSG 7 " + FROM_7 + "\n");
        device("01012345678");
        TrefMain main = startMain();
        alert(FROM_8);
        alert(FROM_7);

        TrefNote note = menu(main, R.id.msgsImage, TrefNote.class);
        assertEquals(2, count(note, R.id.msgslist));
        // The time field "093000" is shown as hour and minute, padded to five characters.
        assertEquals(" 9:30", text(row(note, R.id.msgslist, 0), R.id.Ms_time));
        assertEquals("이영희", text(row(note, R.id.msgslist, 0), R.id.Ms_send));
        // The list shows only the first eight characters of the text.
        assertEquals("오후 픽업 부탁", text(row(note, R.id.msgslist, 0), R.id.Ms_stor));
        assertEquals("14:15", text(row(note, R.id.msgslist, 1), R.id.Ms_time));

        android.widget.ListView list = note.findViewById(R.id.msgslist);
        list.performItemClick(row(note, R.id.msgslist, 0), 0, 0);
        MsgsView view = next(note, MsgsView.class);
        // A message opened from the history carries MODE 1.
        assertEquals(1, view.getIntent().getIntExtra("MODE", 0));
        assertEquals("오후 픽업 부탁합니다\n", ((TextView) view.findViewById(R.id.msgsText)).getText().toString());
        click(view, R.id.msgsNoty);
        // Returning the result to the history is what opens the reply screen.
        returnTo(note, view);

        TrefNoteEdit reply = next(note, TrefNoteEdit.class);
        assertEquals("이영희", ((TextView) reply.findViewById(R.id.recvName)).getText().toString());
        click(reply, R.id.msndImage);
        assertEquals("메시지를 입력해 주십시요.", ShadowToast.getTextOfLatestToast());
        // An empty reply only shows a toast, and the screen stays open.
        assertFalse(reply.isFinishing());
        ((EditText) reply.findViewById(R.id.NoteStor)).setText("네 알겠습니다\n3시에 갑니다");
        click(reply, R.id.msndImage);
        assertTrue(reply.isFinishing());

        // Member 8's inbox query returns the reply: field 3 holds the sender's name and fields 6
        // and 7 hold the two lines.
        String[] got = ask("getRecvNew.asp?memb=8&shop=S02-1:").split("`");
        assertEquals("1", got[0]);
        assertEquals("김민수", got[3]);
        assertEquals("네 알겠습니다", got[6]);
        assertEquals("3시에 갑니다", got[7]);
    }

    @Test
    public void replyStillOpensWhenTheHistoryWasRecreatedMeanwhile() throws Exception {
        serve(MEMBERS + "MSG 7 " + FROM_8 + "\n");
        device("01012345678");
        TrefMain main = startMain();
        alert(FROM_8);
        main.findViewById(R.id.msgsImage).performClick();
        ActivityController<TrefNote> history = Robolectric.buildActivity(TrefNote.class,
                shadowOf(main).getNextStartedActivity()).setup();
        android.widget.ListView list = history.get().findViewById(R.id.msgslist);
        list.performItemClick(row(history.get(), R.id.msgslist, 0), 0, 0);
        MsgsView view = next(history.get(), MsgsView.class);
        click(view, R.id.msgsNoty);

        // Recreating throws away the old history instance, so anything it kept only in fields is
        // lost.
        history.recreate();
        // The message view's result is delivered to the new instance, and the reply must still
        // open from it.
        history.get().onActivityResult(0, Activity.RESULT_OK, shadowOf(view).getResultIntent());
        TrefNoteEdit reply = next(history.get(), TrefNoteEdit.class);
        assertEquals("이영희", ((TextView) reply.findViewById(R.id.recvName)).getText().toString());
    }

    @Test
    public void emptyHistorySaysSo() throws Exception {
        serve(MEMBERS);
        device("01012345678");
        TrefNote note = menu(startMain(), R.id.msgsImage, TrefNote.class);
        assertEquals(0, count(note, R.id.msgslist));
        // An empty history also shows a toast.
        assertEquals("메시지가 없습니다.", ShadowToast.getTextOfLatestToast());
    }
}
