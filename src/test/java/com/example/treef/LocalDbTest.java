/*
 * Exercises AmblDb, AmblDate and NoteDb against a database file kept in the test's temporary
 * folder. Each test stores rows through the same calls the screens use and then reads them back
 * through the list, summary, last-update and note queries.
 */
package com.example.treef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** The local tables that the order and message screens keep, read back as their methods do. */
public class LocalDbTest extends TrefTestBase {
    private final AmblDb db = new AmblDb();

    @Before
    public void localFile() {
        // The sdDataFile preference points AmblDb at a file in the temporary folder, so every test
        // starts with a file of its own.
        app.getSharedPreferences("ABIZ", 0).edit()
                .putString("sdDataFile", tmp.getRoot() + "/abizdata.db").commit();
        db.setPar(app);
        // Creates the order tables before any row is stored.
        db.CheckOrderDB();
    }

    /** An order of member 7 (S01) to member 8 (S02), received on the given yyMMdd day. */
    private void store(String id, String day, String updt) {
        // The record repeats the day in its key and its date fields, and the last field is the
        // update stamp; CheckOrder returns true once the row is stored.
        assertTrue(db.CheckOrder(app, "L`" + id + "`" + day + "0001" + id + "`1`" + day + "`2`" + day
                + "`S01`강남`강남2군`0212345678`강남구`7`김민수`S02`역삼`역삼1군`0234567890`역삼동`8`이영희"
                + "`2`1`15000`4`꽃바구니`1`" + updt));
    }

    /** Today's row is kept and yesterday's dropped; from January to September or on the 1st to
     *  9th this also reads today in the stored yyMMdd form. */
    @Test
    public void orderListAndSummaryReadTodaysRows() {
        String yesterday = new SimpleDateFormat("yyMMdd").format(new Date(System.currentTimeMillis() - 86_400_000L));
        // Member 7 of shop S01 becomes the app's user, which the list and summary queries filter
        // on.
        new AbizStatus().setUser(app, "7`김민수`01012345678`1`1`S01`강남점`1`1");
        store("101", TODAY, "20260305093000");
        store("102", yesterday, "20260304093000");

        // Only row 101 comes back, because row 102 was received yesterday.
        ArrayList<String> list = db.orderList(1, 2, "000000");
        assertEquals(1, list.size());
        assertTrue(list.get(0).startsWith("101`"));
        ArrayList<String> summ = db.orderSumm();
        // The round-1 row counts the one order; the next row is the total.
        assertEquals("1차`1`0`0`010000`", summ.get(0));
        assertEquals("총  계`1`0`0`111111`", summ.get(1));
    }

    @Test
    public void lastReceivedIsTheNewestUpdate() {
        store("101", TODAY, "20241217093000");
        store("102", TODAY, "20241217101500");
        // In both records member 7 picks up and member 8 delivers, so each query returns the later
        // stamp.
        assertEquals("20241217101500", db.getLastRecv("7"));
        assertEquals("20241217101500", db.getLastSend("8"));
    }

    @Test
    public void updateDateOnAFileWithoutItsTableStartsFromTheDefault() {
        db.setUpdate("20261201");
        // On a file without the table, the first call leaves the default date in place.
        assertEquals("20180801", db.getUpdate());
        db.setUpdate("20261201");
        // The second call, with the table now present, stores the date.
        assertEquals("20261201", db.getUpdate());
    }

    @Test
    public void setupBuildsTheTablesInTheStorageFolder() {
        // Setting up BuildData creates the database under the external storage folder.
        Robolectric.buildActivity(BuildData.class).setup();
        String file = Environment.getExternalStorageDirectory() + "/tref/abizdata.db";
        SQLiteDatabase built = SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READONLY);
        // rawQuery throws if ORDEMAST is missing, so this only succeeds when the table was built.
        built.rawQuery("SELECT ORDE_ID FROM ORDEMAST", null).close();
        built.close();
    }

    @Test
    public void midnightIsStoredAsHourZero() {
        // With the morning marker, 12 becomes hour 00; with the afternoon marker, 12 stays 12.
        assertEquals("2026-03-05_00:05:00", new AmblDate().Conv_DB_Format("2026-03-05 오전 12:05:00"));
        assertEquals("2026-03-05_12:05:00", new AmblDate().Conv_DB_Format("2026-03-05 오후 12:05:00"));
    }

    @Test
    public void noteWithEmptyContentIsSavedAndUpdated() {
        NoteDb notes = new NoteDb();
        notes.par = app;
        notes.CreateNOTE();
        // A note written with id 0 gets id 1, and its empty content is kept as an empty last
        // field.
        assertEquals("1`5`제목``", notes.writeNOTE("0`5`제목`"));
        assertEquals("1`6`제목`", notes.updateNOTE("1`6`제목`"));
        // The stored content reads back as an empty string, not as null.
        assertEquals("", notes.getNOTEStor("1"));
        assertTrue(notes.findNOTELIST("").get(0).startsWith("1`6`"));
    }
}
