/*
 * Runs first-time setup and then closes at once without showing anything. It checks for the
 * USERINFO marker file in the "tref" folder on external storage. If the marker is absent and the
 * folder can be created, it writes an empty marker and builds abizdata.db in the same folder with
 * four tables (ORDEMAST, NOTYCONF, UPDTINFO, MSGSMAST), seeding NOTYCONF with one row. The marker
 * file is what stops the later steps from running again on the next launch.
 */
package com.example.treef;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class BuildData extends Activity {
    /**
     * Resolved once per activity instance; every path below is built from this root.
     */
    private final String sdRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    private final String sdAbizPath = "tref";
    /**
     * Both the marker file and the database file live in this folder.
     */
    private final String sdPath = sdRoot + "/" + sdAbizPath;
    private final String sdDataFile = "abizdata.db";
    /**
     * Marker file whose presence means setup has already run; it stays empty, since only its
     * existence is checked.
     */
    private final String infoFile = "USERINFO";

    private final String NOTY_TABLE = "NOTYCONF";
    private final String INFO_TABLE = "USERINFO";
    private final String ORDE_TABLE = "ORDEMAST";
    private final String UPDT_TABLE = "UPDTINFO";
    private final String MSGS_TABLE = "MSGSMAST";

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // If the marker exists, everything below is skipped and the activity only logs and
        // finishes.
        if( !(new File(sdPath,infoFile)).exists() ) {
            Log.i("BuildData",sdPath + "/"+ infoFile + " File Not Exist");
            File fres = new File(sdRoot, sdAbizPath);
            // mkdirs returns true only when it actually created the folder, so if "tref" already
            // exists without the marker, this takes the else branch and no database is built.
            if( fres.mkdirs() ) {
                Log.i("BuildData",sdRoot+ "/" + sdAbizPath +" Folder Create Sucess");
                // File 생성

                File userFile = new File(sdPath,infoFile);
                try {
                    // An IOException here is swallowed, so database creation goes ahead even if
                    // the marker could not be written.
                    userFile.createNewFile();
                } catch (IOException e) {
                }
                Log.i("BuildData","MakeNew UserFile " + sdPath + infoFile);

                SQLiteDatabase dbABIZ = null;
                try {
                    // The null cursor factory gives default cursors; the database file is created
                    // if it does not exist.
                    dbABIZ = SQLiteDatabase.openOrCreateDatabase(
                            sdPath + "/" + sdDataFile ,null);

                    int len;
                    len = ORDE_TABLE.length();
                    // These table-name constants are all non-empty, so each of these guards always
                    // passes.
                    if( len > 0 ) {
                        // IF NOT EXISTS leaves an existing ORDEMAST and its rows untouched; the
                        // columns hold an order's sender (FROM_*) and receiver (TO_*) details, its
                        // price, payment and status fields.
                        String sqlDele = "CREATE TABLE IF NOT EXISTS " + ORDE_TABLE +
                                "(ORDE_ID   TEXT, ORDE_KEY  TEXT, ORDE_RCHA INTEGER, ORDE_RDAY TEXT, "+
                                "ORDE_SCHA INTEGER, ORDE_SDAY TEXT, "+
                                "ORDE_FROM_SHOP TEXT, ORDE_FROM_BSHP TEXT, "+
                                "ORDE_FROM_TELE TEXT, ORDE_FROM_LOCA TEXT, "+
                                "ORDE_FROM_EMPL TEXT, ORDE_FROM_ENAM TEXT, "+
                                "ORDE_TO_SHOP TEXT, ORDE_TO_BSHP TEXT, "+
                                "ORDE_TO_TELE TEXT, ORDE_TO_LOCA TEXT, "+
                                "ORDE_TO_EMPL TEXT, ORDE_TO_ENAM TEXT, "+
                                "ORDE_PAYD INTEGER, ORDE_PDIV INTEGER, ORDE_PRIC INTEGER, "+
                                "ORDE_STAT INTEGER, "+
                                "ORDE_STR1 TEXT, ORDE_STR2 TEXT, "+
                                "ORDE_UPDT TEXT)";
                        dbABIZ.execSQL( sqlDele );
                        Log.i("BuildData", "Create ORDEMAST");
                    }

                    len = NOTY_TABLE.length();
                    if( len > 0 ) {
                        String sqlDele = "CREATE TABLE IF NOT EXISTS " + NOTY_TABLE +
                                         " (NOTYKEY  TEXT,"+
                                         "NOTYCONF TEXT,"+
                                         "NOTYSTOR TEXT)";
                        dbABIZ.execSQL( sqlDele );
                        ContentValues val = new ContentValues();
                        val.put("NOTYKEY", "0");
                        val.put("NOTYCONF", "1110015");
                        val.put("NOTYSTOR", " ");
                        // Unlike the CREATE statement, this insert is not guarded, so each pass
                        // through this block adds another row with NOTYKEY "0". The marker-file
                        // check is what limits it to one pass.
                        dbABIZ.insert(NOTY_TABLE, null, val);
                        Log.i("BuildData", "Create NOTYCONF");
                    }

                    len = UPDT_TABLE.length();
                    if( len > 0 ) {
                        String sqlDele = "CREATE TABLE IF NOT EXISTS " + UPDT_TABLE +
                                " (UPDTKEY  TEXT,"+
                                "UPDTDATE TEXT,"+
                                "UPDTINFO TEXT)";
                        dbABIZ.execSQL( sqlDele );
                        Log.i("BuildData", "Create UPDATEINFO");
                    }

                    len = MSGS_TABLE.length();
                    if( len > 0 ) {
                        String sqlDele = "CREATE TABLE IF NOT EXISTS " + MSGS_TABLE +
                                "(MSGS_ID   TEXT, MSGS_DATE TEXT, MSGS_TIME" +
                                " TEXT, MSGS_SEND TEXT,"+
                                "MSGS_NAME TEXT,MSGS_STOR TEXT)";
                        dbABIZ.execSQL( sqlDele );
                        Log.i("BuildData", "Create MSGSMAST");
                    }

                    // Closed here on success; the catch below closes it when a statement fails
                    // part way.
                    dbABIZ.close();
                }
                catch( SQLiteException e ) {
                    // An SQLite failure is only logged, and tables created before the failing
                    // statement remain in the file.
                    Log.i("DB Error", e.toString() );
                    if( dbABIZ != null ) dbABIZ.close();
                }
                if( dbABIZ != null ) dbABIZ.close();
            }
            else
                Log.i("BuildData",sdRoot+ "/" + sdAbizPath +" Folder Create Fail");
        }
        else {
            Log.i("BuildData", sdRoot + "/" + sdAbizPath + " Folder Exist");
        }
        // Reached on every path, so this activity always finishes right after onCreate.
        finish();
    }
}
