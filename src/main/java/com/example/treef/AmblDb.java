/*
 * Stores orders, messages, a notification setting and an update date in one SQLite file, whose
 * path most methods re-read from the "sdDataFile" preference each time they are called. Each
 * database method opens its own connection and closes it before returning, so no connection is
 * held between calls. Order text is parsed by the shared orderInfo and then written by ID through
 * CheckOrder, insertOrder and UpdateOrder. Orders are read back as backtick-joined strings by
 * orderList and summed per round by orderSumm. A Context must be set through setPar, deleteRecv,
 * deleteSend or deleteMsgs before any method that reads this.par.
 */
package com.example.treef;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;

public class AmblDb {

    /**
     * Only the UPDATE and DROP statements use this constant. The CREATE and SELECT in getNotyInfo
     * spell the table name out, so a rename has to change both.
     */
    private final String NOTY_TABLE     = "NOTYCONF";
    private final String INFO_TABLE     = "USERINFO";
    /**
     * The CREATE statements and the insert() call in insertOrder spell ORDEMAST out instead of
     * using this constant.
     */
    private final String ORDE_TABLE     = "ORDEMAST";
    /**
     * setUpdate's UPDATE and the insert() calls use this constant, but the CREATE and SELECT
     * statements name UPDTINFO directly.
     */
    private final String UPDT_TABLE     = "UPDTINFO";
    private final String MSGS_TABLE     = "MSGSMAST";

    /**
     * stBender names the SharedPreferences file whose "sdDataFile" key holds the database path.
     * Most methods read that key at their start, with an empty default.
     */
    private final String stBender = "ABIZ";
    /**
     * sdDataFile is overwritten from the preferences at the start of most methods, so a value
     * assigned from outside is replaced before it is used.
     */
    public String sdDataFile;
    public String sdPath;
    private final int readMode = 0;
    /**
     * The value 0 equals SQLiteDatabase.OPEN_READWRITE, which opens an existing file without
     * creating one. This is why delNotyInfo and setUpdate take their failure path when the file is
     * absent.
     */
    private final int writeMode = 0;
    /**
     * accountStatus supplies the user name and user number that orderList and orderSumm filter
     * rows on.
     */
    private AbizStatus accountStatus = new AbizStatus();
    /**
     * orderInfo is one shared parse target. ExtOrder or ExtMsgs is called with the text, and the
     * fields read afterwards are taken as that text's values. Each parse replaces the values of
     * the previous one, which is why insertOrder and UpdateOrder parse the text again after
     * CheckOrder has parsed it.
     */
    private OrdeInfo    orderInfo    = new OrdeInfo();
    private UserInfo userInfo     = new UserInfo();

    /**
     * bsKEY, bsDATE and bsINFO form the default UPDTINFO row that setUpdate and getUpdate insert
     * when the table cannot be used. getUpdate also returns bsDATE when the stored date is null.
     */
    private String bsKEY = "0";
    private String bsDATE = "20180801";
    private String bsINFO = "Create Version 3.0";

    /**
     * par is the Context used to reach the preferences. Calling any method that reads this.par
     * before it is set throws a NullPointerException.
     */
    public Context par;

    public void setPar(Context par){
        this.par = par;
    }

    private void Check_DBFile() {
    }

    public String getALAMSET(int selMode) {
        return "";
    }

    public boolean updateALAMSET(String setInfo) {
        return true;
    }


    /**
     * Returns false when the open or the UPDATE throws, for example when NOTYCONF has not been
     * created yet. Otherwise it returns true.
     */
    public boolean uptNotyInfo(String setCONF,String setSTOR){
        Check_DBFile();
        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");

        SQLiteDatabase chkDB = null;
        try{
            // A five-character setting gets "15" appended, so "11100" is stored as "1110015", the
            // same seven-character length as the default row.
            if(setCONF.length()==5) setCONF = setCONF+"15";
            chkDB = SQLiteDatabase.openOrCreateDatabase(sdDataFile,null);
            String updQry = "UPDATE "+NOTY_TABLE+ " SET NOTYCONF = ?,NOTYSTOR = ? WHERE NOTYKEY = '0'";
            Log.i("Update NOty",updQry);
            // An UPDATE that matches no key-'0' row changes nothing and throws nothing, so true
            // can be returned without any row having been written.
            chkDB.execSQL(updQry, new Object[]{setCONF, setSTOR});
            chkDB.close();
        }catch (SQLiteException e){
            Log.i("DB Error",e.toString());
            if (chkDB != null) chkDB.close();
            return false;
        }
        if (chkDB != null) chkDB.close();

        // getNotyInfo is called here only for its side effect of creating the table and the
        // default row if they are missing. Its return value is discarded.
        getNotyInfo();
        return true;
    }

    /**
     * Works in two passes on separate connections. The first creates NOTYCONF and seeds the
     * default row, and a failure there is only logged. The second reads NOTYCONF from the first
     * key-'0' row. It returns "" when no row is found or the read fails.
     */
    public String getNotyInfo(){
        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");
        String extConfig = "";
        SQLiteDatabase chkDB = null;
        try {
            chkDB = SQLiteDatabase.openOrCreateDatabase(sdDataFile, null);
            String crtQry = "CREATE TABLE IF NOT EXISTS NOTYCONF (NOTYKEY  TEXT,NOTYCONF TEXT,NOTYSTOR TEXT)";
            Log.i("Create NOTYINFO",crtQry);
            chkDB.execSQL(crtQry);
            ContentValues values = new ContentValues();
            values.put("NOTYKEY","0");
            values.put("NOTYCONF", "1110015");
            values.put("NOTYSTOR", " ");
            // NOTYCONF has no key constraint, so the default row is added only when no NOTYKEY
            // '0' row exists yet.
            if (DatabaseUtils.queryNumEntries(chkDB, "NOTYCONF", "NOTYKEY='0'") == 0) chkDB.insert("NOTYCONF",null,values);
        } catch (SQLiteException e) {
            Log.i("Create Table Exiist",e.toString());
        }
        if (chkDB != null) chkDB.close();

        try {
            chkDB = SQLiteDatabase.openOrCreateDatabase(sdDataFile, null);

            Cursor cursor = chkDB.rawQuery("SELECT * FROM NOTYCONF WHERE NOTYKEY='0'", null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    extConfig = cursor.getString(cursor.getColumnIndexOrThrow("NOTYCONF"));
                    // On read, a five-character value gets "10" appended, which differs from the
                    // "15" used on write. For example, "11100" is returned as "1110010".
                    if(extConfig.length()==5) extConfig = extConfig+"10";
                    Log.i("NOTYCONV",extConfig);
                }
            }
            cursor.close();
        }catch (SQLiteException e){
            Log.i("Read Noty Error",e.toString());
        }
        chkDB.close();
        return extConfig;
    }

    /**
     * Drops the whole NOTYCONF table, removing both the setting and NOTYSTOR. It returns false if
     * the file does not exist, because writeMode does not create it, or if the table is already
     * gone. The next getNotyInfo recreates the table with the default row.
     */
    public boolean delNotyInfo(){
        Check_DBFile();
        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");
        SQLiteDatabase chkDB = null;
        try {
            chkDB = SQLiteDatabase.openDatabase(sdDataFile, null, writeMode);
        }catch (SQLiteException e){
            return false;
        }
        if (chkDB != null) {
            try {
                String delQuery = "DROP TABLE "+NOTY_TABLE;
                Log.i("NOTY Query",delQuery);
                chkDB.execSQL(delQuery);
            }catch (SQLiteException e){
                Log.i("Drop Table Error",e.toString());
                chkDB.close();
                return false;
            }
            chkDB.close();
        }
        return true;
    }




    /**
     * chkDB is assigned only after the CREATE and close have succeeded, so the result is true only
     * when no SQLiteException occurred. An existing ORDEMAST is left as it is, whatever its
     * columns, because of IF NOT EXISTS.
     */
    public boolean CheckOrderDB(){
        Check_DBFile();

        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");
        SQLiteDatabase chkDB = null;
        try {
            SQLiteDatabase openDB = SQLiteDatabase.openOrCreateDatabase(sdDataFile, null);
            String createQuery = "CREATE TABLE IF NOT EXISTS ORDEMAST("+
                    "ORDE_ID   TEXT, "+
                    "ORDE_KEY  TEXT, "+
                    "ORDE_RCHA INTEGER, "+
                    "ORDE_RDAY TEXT, "+
                    "ORDE_SCHA INTEGER, "+
                    "ORDE_SDAY TEXT, "+
                    "ORDE_FROM_SHOP TEXT, "+
                    "ORDE_FROM_BSHP TEXT, "+
                    "ORDE_FROM_TELE TEXT, "+
                    "ORDE_FROM_LOCA TEXT, "+
                    "ORDE_FROM_EMPL TEXT, "+
                    "ORDE_FROM_ENAM TEXT, "+
                    "ORDE_TO_SHOP TEXT, "+
                    "ORDE_TO_BSHP TEXT, "+
                    "ORDE_TO_TELE TEXT, "+
                    "ORDE_TO_LOCA TEXT, "+
                    "ORDE_TO_EMPL TEXT, "+
                    "ORDE_TO_ENAM TEXT, "+
                    "ORDE_PAYD INTEGER, "+
                    "ORDE_PDIV INTEGER, "+
                    "ORDE_PRIC INTEGER, "+
                    "ORDE_STAT INTEGER, "+
                    "ORDE_STR1 TEXT, "+
                    "ORDE_STR2 TEXT, "+
                    "ORDE_UPDT TEXT)";
            openDB.execSQL(createQuery);
            openDB.close();
            chkDB = openDB;
        } catch (SQLiteException e) {
            Log.i("Open Table Error",e.toString());
        }
        if (chkDB != null) chkDB.close();

        return chkDB != null;
    }
    /**
     * Creates the same table as CheckOrderDB, except that ORDE_TO_EMPL is declared INTEGER here
     * and TEXT there. Whichever method creates the table first fixes the declared type. Returns
     * false when an SQLiteException is thrown and true otherwise.
     */
    public boolean CreateOrderDB(String strComment){
        Check_DBFile();
        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");
        SQLiteDatabase chkDB = null;
        try {
            chkDB = SQLiteDatabase.openOrCreateDatabase(sdDataFile, null);
            String createQuery = "CREATE TABLE IF NOT EXISTS ORDEMAST("+
                    "ORDE_ID   TEXT, "+
                    "ORDE_KEY  TEXT, "+
                    "ORDE_RCHA INTEGER, "+
                    "ORDE_RDAY TEXT, "+
                    "ORDE_SCHA INTEGER, "+
                    "ORDE_SDAY TEXT, "+
                    "ORDE_FROM_SHOP TEXT, "+
                    "ORDE_FROM_BSHP TEXT, "+
                    "ORDE_FROM_TELE TEXT, "+
                    "ORDE_FROM_LOCA TEXT, "+
                    "ORDE_FROM_EMPL TEXT, "+
                    "ORDE_FROM_ENAM TEXT, "+
                    "ORDE_TO_SHOP TEXT, "+
                    "ORDE_TO_BSHP TEXT, "+
                    "ORDE_TO_TELE TEXT, "+
                    "ORDE_TO_LOCA TEXT, "+
                    "ORDE_TO_EMPL INTEGER, "+
                    "ORDE_TO_ENAM TEXT, "+
                    "ORDE_PAYD INTEGER, "+
                    "ORDE_PDIV INTEGER, "+
                    "ORDE_PRIC INTEGER, "+
                    "ORDE_STAT INTEGER, "+
                    "ORDE_STR1 TEXT, "+
                    "ORDE_STR2 TEXT, "+
                    "ORDE_UPDT TEXT)";
            chkDB.execSQL(createQuery);
            chkDB.close();
            Log.i("ORDEMAST","CREATE SUCCESS");
        } catch (SQLiteException e) {
            Log.i("DB Error",e.toString());
            if (chkDB != null) chkDB.close();
            return false;
        }

        if (chkDB != null) chkDB.close();
        return (chkDB != null) ? true : false;

    }

    /**
     * Stores par for later calls, then deletes every order whose ORDE_RDAY sorts below UseDate as
     * text. With UseDate "240301", "240229" is removed and "240301" is kept. A failed open is only
     * logged, and nothing is deleted. The DELETE itself is outside the try, so an SQLiteException
     * from it, for example a missing table, reaches the caller.
     */
    public void deleteRecv(Context par, String UseDate){
        this.par = par;
        Check_DBFile();
        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");

        SQLiteDatabase chkDB = null;
        try{
            chkDB = SQLiteDatabase.openOrCreateDatabase(sdDataFile,null);
        }catch (SQLiteException e){
            Log.i("DB Error",e.toString());
        }

        if (chkDB != null) {
            String delQuery = "DELETE FROM "+ORDE_TABLE+ " WHERE ORDE_RDAY < ?";
            Log.i("recvDel Query",delQuery);
            chkDB.execSQL(delQuery, new Object[]{UseDate});
            chkDB.close();
        }
    }

    /**
     * Same as deleteRecv, except that rows are compared on ORDE_SDAY.
     */
    public void deleteSend(Context par, String UseDate){
        this.par = par;
        Check_DBFile();
        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");
        SQLiteDatabase chkDB = null;

        try{
            chkDB = SQLiteDatabase.openOrCreateDatabase(sdDataFile,null);
        }catch (SQLiteException e){
            Log.i("DB Error",e.toString());
        }
        if (chkDB != null) {
            String delQuery = "DELETE FROM "+ORDE_TABLE+ " WHERE ORDE_SDAY < ?";
            Log.i("drnfDel Query",delQuery);
            chkDB.execSQL(delQuery, new Object[]{UseDate});
            chkDB.close();
        }
    }

    /**
     * Inserts or updates an order by ORDE_ID. The read-only connection is used only to count
     * matching rows, and the cursor is closed before insertOrder or UpdateOrder open their own
     * connections. The prefs come from the par argument, which is not stored in this.par. Returns
     * false only when the open fails or the chosen write returns false. It stays true, with
     * nothing written, when ExtOrder fails or the ID is empty.
     */
    public boolean CheckOrder(Context par,String extText){
        Check_DBFile();
        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");

        SQLiteDatabase chkDB = null;
        boolean flag = true;
        try {
            chkDB = SQLiteDatabase.openDatabase(sdDataFile, null, SQLiteDatabase.OPEN_READONLY);
        }catch (SQLiteException e){
            Log.i("DB Error",e.toString());
            return false;
        }

        if (chkDB != null) {
            if (orderInfo.ExtOrder(extText)) { // 데이터 처리
                String ORDE_ID = orderInfo.ORDE_ID;
                if (ORDE_ID.length()>0){
                    String ORDE_SEARCH = "SELECT * FROM "+ORDE_TABLE+ " WHERE ORDE_ID = ?";
                    Cursor cursor = chkDB.rawQuery(ORDE_SEARCH, new String[]{ORDE_ID});
                    int cnt = cursor.getCount();
                    cursor.close();
                    // No match leads to an insert. One or more matches lead to UpdateOrder, which
                    // rewrites every row carrying that ID.
                    if (cnt==0) {
                        flag = insertOrder(par, extText);
                    }else{
                        flag = UpdateOrder(par,extText);
                    }

                }
            }
        } else {
            flag = false;
        }
        if(chkDB != null) chkDB.close();
        return flag;
    }

    /**
     * Parses extText again and overwrites every column except ORDE_ID on each row with that ID.
     * Returns false on an SQLiteException. It returns true otherwise, including when ExtOrder
     * fails or no row matches, in which case nothing changes.
     */
    public boolean UpdateOrder(Context par,String extText){
        Log.i("Update",extText);
        Check_DBFile();
        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");

        if (orderInfo.ExtOrder(extText)) // 데이터 처리
        {
            SQLiteDatabase chkDB = null;
            try {
                chkDB = SQLiteDatabase.openOrCreateDatabase(sdDataFile, null);
                String updateQuery = "UPDATE "+ORDE_TABLE+
                        " SET ORDE_KEY = ?"+
                        ",ORDE_RCHA = ?"+
                        ",ORDE_RDAY = ?"+
                        ",ORDE_SCHA = ?"+
                        ",ORDE_SDAY = ?"+
                        ",ORDE_FROM_SHOP = ?"+
                        ",ORDE_FROM_BSHP = ?"+
                        ",ORDE_FROM_TELE = ?"+
                        ",ORDE_FROM_LOCA = ?"+
                        ",ORDE_FROM_EMPL = ?"+
                        ",ORDE_FROM_ENAM = ?"+
                        ",ORDE_TO_SHOP = ?"+
                        ",ORDE_TO_BSHP = ?"+
                        ",ORDE_TO_TELE = ?"+
                        ",ORDE_TO_LOCA = ?"+
                        ",ORDE_TO_EMPL = ?"+
                        ",ORDE_TO_ENAM = ?"+
                        ",ORDE_PAYD = ?"+
                        ",ORDE_PDIV = ?"+
                        ",ORDE_PRIC = ?"+
                        ",ORDE_STAT = ?"+
                        ",ORDE_STR1 = ?"+
                        ",ORDE_STR2 = ?"+
                        ",ORDE_UPDT = ?"+
                        " WHERE ORDE_ID = ?" ;
                // The bound values must follow the SET list, with the 24 column values first and
                // then ORDE_ID for the WHERE clause. Adding a column means inserting it at the
                // same position in both places.
                chkDB.execSQL(updateQuery, new Object[]{
                        orderInfo.ORDE_KEY,
                        orderInfo.ORDE_RCHA,
                        orderInfo.ORDE_RDAY,
                        orderInfo.ORDE_SCHA,
                        orderInfo.ORDE_SDAY,
                        orderInfo.ORDE_FROM_SHOP,
                        orderInfo.ORDE_FROM_BSHP,
                        orderInfo.ORDE_FROM_TELE,
                        orderInfo.ORDE_FROM_LOCA,
                        orderInfo.ORDE_FROM_EMPL,
                        orderInfo.ORDE_FROM_ENAM,
                        orderInfo.ORDE_TO_SHOP,
                        orderInfo.ORDE_TO_BSHP,
                        orderInfo.ORDE_TO_TELE,
                        orderInfo.ORDE_TO_LOCA,
                        orderInfo.ORDE_TO_EMPL,
                        orderInfo.ORDE_TO_ENAM,
                        orderInfo.ORDE_PAYD,
                        orderInfo.ORDE_PDIV,
                        orderInfo.ORDE_PRIC,
                        orderInfo.ORDE_STAT,
                        orderInfo.ORDE_STR1,
                        orderInfo.ORDE_STR2,
                        orderInfo.ORDE_UPDT,
                        orderInfo.ORDE_ID});

                chkDB.close();
            } catch (SQLiteException e) {
                Log.i("DB Error",e.toString());
                if (chkDB != null) chkDB.close();
                return false;
            }
            if (chkDB != null) chkDB.close();
        }
        return true;

    }


    /**
     * Adds a new row without checking whether the ID already exists. Only CheckOrder's count
     * prevents duplicate IDs. Returns true without writing when ExtOrder fails.
     */
    public boolean insertOrder(Context par, String extText){
        Log.i("Insert Work",extText);
        Check_DBFile();
        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");

        if ( orderInfo.ExtOrder(extText)) // 데이터 처리
        {
            SQLiteDatabase chkDB = null;
            try {
                chkDB = SQLiteDatabase.openOrCreateDatabase(sdDataFile, null);
                ContentValues orderValues = new ContentValues();
                orderValues.put("ORDE_ID",orderInfo.ORDE_ID);
                orderValues.put("ORDE_KEY",orderInfo.ORDE_KEY);
                orderValues.put("ORDE_RCHA",orderInfo.ORDE_RCHA);
                orderValues.put("ORDE_RDAY",orderInfo.ORDE_RDAY);
                orderValues.put("ORDE_SCHA",orderInfo.ORDE_SCHA);
                orderValues.put("ORDE_SDAY",orderInfo.ORDE_SDAY);
                orderValues.put("ORDE_FROM_SHOP",orderInfo.ORDE_FROM_SHOP);
                orderValues.put("ORDE_FROM_BSHP",orderInfo.ORDE_FROM_BSHP);
                orderValues.put("ORDE_FROM_TELE",orderInfo.ORDE_FROM_TELE);
                orderValues.put("ORDE_FROM_LOCA",orderInfo.ORDE_FROM_LOCA);
                orderValues.put("ORDE_FROM_EMPL",orderInfo.ORDE_FROM_EMPL);
                orderValues.put("ORDE_FROM_ENAM",orderInfo.ORDE_FROM_ENAM);
                orderValues.put("ORDE_TO_SHOP",orderInfo.ORDE_TO_SHOP);
                orderValues.put("ORDE_TO_BSHP",orderInfo.ORDE_TO_BSHP);
                orderValues.put("ORDE_TO_TELE",orderInfo.ORDE_TO_TELE);
                orderValues.put("ORDE_TO_LOCA",orderInfo.ORDE_TO_LOCA);
                orderValues.put("ORDE_TO_EMPL",orderInfo.ORDE_TO_EMPL);
                orderValues.put("ORDE_TO_ENAM",orderInfo.ORDE_TO_ENAM);
                orderValues.put("ORDE_PAYD",orderInfo.ORDE_PAYD);
                orderValues.put("ORDE_PDIV",orderInfo.ORDE_PDIV);
                orderValues.put("ORDE_PRIC",orderInfo.ORDE_PRIC);
                orderValues.put("ORDE_STAT",orderInfo.ORDE_STAT);
                orderValues.put("ORDE_STR1",orderInfo.ORDE_STR1);
                orderValues.put("ORDE_STR2",orderInfo.ORDE_STR2);
                orderValues.put("ORDE_UPDT",orderInfo.ORDE_UPDT);
                // insert() signals a failed row by returning -1 rather than throwing, which is
                // reported as false like an open error.
                if (chkDB.insert("ORDEMAST",null,orderValues) == -1) {
                    chkDB.close();
                    return false;
                }
                chkDB.close();
            } catch (SQLiteException e) {
                Log.i("DB Error",e.toString());
                if (chkDB != null) chkDB.close();
                return false;
            }
            if (chkDB != null) chkDB.close();
        }
        return true;
    }

    /**
     * Returns the largest ORDE_UPDT among rows whose ORDE_FROM_EMPL equals myCode. It returns ""
     * when myCode is empty, no row matches, or the read fails. The preferences come from this.par.
     */
    public String getLastRecv(String myCode){
        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");
        String strResult = "";

        if(myCode.length()>0){
            SQLiteDatabase chkDB = null;
            try {
                chkDB = SQLiteDatabase.openDatabase(sdDataFile, null, SQLiteDatabase.OPEN_READONLY);
                String selQuery = "SELECT ORDE_UPDT FROM "+ORDE_TABLE+ " WHERE ORDE_FROM_EMPL = ?";
                // Descending order with LIMIT 1 yields the largest ORDE_UPDT for this sender,
                // compared as text. The loop body runs at most once.
                selQuery = selQuery + " ORDER BY ORDE_UPDT DESC LIMIT 1";
                Cursor cursor = chkDB.rawQuery(selQuery, new String[]{myCode});
                while (cursor.moveToNext()) {
                    strResult = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_UPDT"));
                    Log.i("LAST UPDT",strResult);
                }
                cursor.close();
                chkDB.close();
            }catch (SQLiteException e){
                Log.i("DB Error",e.toString());
                if (chkDB != null) chkDB.close();
            }
        }
        return strResult;
    }

    /**
     * This mirrors getLastRecv but matches ORDE_TO_EMPL, so it also returns the largest
     * ORDE_UPDT, or "".
     */
    public String getLastSend(String myCode){
        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");
        String strResult = "";

        if(myCode.length()>0){
            SQLiteDatabase chkDB = null;
            try {
                chkDB = SQLiteDatabase.openDatabase(sdDataFile, null, SQLiteDatabase.OPEN_READONLY);
                String selQuery = "SELECT ORDE_UPDT FROM "+ORDE_TABLE+ " WHERE ORDE_TO_EMPL = ?";
                selQuery = selQuery + " ORDER BY ORDE_UPDT DESC LIMIT 1";
                Cursor cursor = chkDB.rawQuery(selQuery, new String[]{myCode});
                while (cursor.moveToNext()) {
                    strResult = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_UPDT"));
                    Log.i("LAST UPDT",strResult);
                }
                cursor.close();
                chkDB.close();
            }catch (SQLiteException e){
                Log.i("DB Error",e.toString());
                if (chkDB != null) chkDB.close();
            }
        }
        return strResult;
    }

    /**
     * extText is parsed only to obtain ORDE_ID, and every row with that ID is deleted. orderCheck
     * passes strings of the form "ID`". Returns true without deleting anything when ExtOrder
     * fails.
     */
    public boolean deleteOrder(String extText){
        Check_DBFile();

        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");
        if (orderInfo.ExtOrder(extText)) // 데이터 처리
        {
            SQLiteDatabase chkDB = null;
            try {
                chkDB = SQLiteDatabase.openOrCreateDatabase(sdDataFile, null);
                String delQuery = "DELETE FROM "+ORDE_TABLE+ " WHERE ORDE_ID = ?";
                Log.i("deleteWork",delQuery);
                chkDB.execSQL(delQuery, new Object[]{orderInfo.ORDE_ID});
                chkDB.close();
            } catch (SQLiteException e) {
                Log.i("DB Error",e.toString());
                if (chkDB != null) chkDB.close();
                return false;
            }
            if (chkDB != null) chkDB.close();
        }
        return true;
    }

    /**
     * The filter compares as text, so IDs "1" and "00" are deleted while "0", "" and NULL rows
     * remain. A missing table raises an SQLiteException, which is caught and reported as false.
     */
    public boolean deleteAllWork(){
        Check_DBFile();
        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");
        SQLiteDatabase chkDB = null;
        try {
            chkDB = SQLiteDatabase.openOrCreateDatabase(sdDataFile, null);
            String delQuery = "DELETE FROM "+ORDE_TABLE+ " WHERE ORDE_ID > '0'";
            Log.i("deleteAllWork",delQuery);
            chkDB.execSQL(delQuery);

            chkDB.close();
        } catch (SQLiteException e) {
            Log.i("DB Error",e.toString());
            if (chkDB != null) chkDB.close();
            return false;
        }
        if (chkDB != null) chkDB.close();
        return true;

    }

    // 전체 오더리스트 받기
    public ArrayList<String> orderList(int PAGE_MODE,int SORT_MODE,String pageOption) {

        Check_DBFile();
        // Builds the order list for one page. SQL selects and sorts the rows, and each row is then
        // filtered in Java by round, owner and day. Kept rows are returned as backtick-joined
        // strings. The list is empty when the open fails. rawQuery is outside any try, so a
        // missing ORDEMAST throws to the caller.
        ArrayList<String> arrayList = new ArrayList<String>();

        Calendar cal = Calendar.getInstance();

        int nYY  = cal.get(Calendar.YEAR)-2000;
        int nMM  = cal.get(Calendar.MONTH)+1;
        int nDD  = cal.get(Calendar.DAY_OF_MONTH);
        // Each part is zero-padded to two digits, so 5 March 2024 gives "240305", the yyMMdd form
        // of the stored days. The date filters below compare ORDE_RDAY and ORDE_SDAY against this
        // string as text.
        String strDAY = String.format("%02d%02d%02d", nYY, nMM, nDD);

        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");

        SQLiteDatabase chkDB = null;
        try {
            chkDB = SQLiteDatabase.openDatabase(sdDataFile, null, SQLiteDatabase.OPEN_READONLY);
        }catch (SQLiteException e){
            Log.i("DB Error",e.toString());
        }

        if (chkDB != null) {

            // The user number is turned into a decimal string so it can be compared with the text
            // in ORDE_FROM_EMPL.
            String userName = accountStatus.getUserName(par);
            String userNo = Integer.toString(accountStatus.getUserNo(par));
            Log.i("userName",userName);

            String orderList = "";

            // With SORT_MODE 1, page 1 keeps ORDE_STAT below 8 and page 2 keeps 5 to 7. Every
            // other combination selects all rows.
            if(PAGE_MODE==1 && SORT_MODE ==1) orderList = "SELECT * FROM "+ORDE_TABLE+ " WHERE ORDE_STAT < 8";
            else if(PAGE_MODE==2 && SORT_MODE ==1) orderList = "SELECT * FROM "+ORDE_TABLE+ " WHERE ORDE_STAT > 4 AND ORDE_STAT < 8";
            else orderList = "SELECT * FROM "+ORDE_TABLE;

            // SORT_MODE 1 orders by status, then by ORDE_FROM_BSHP on page 1 or ORDE_TO_BSHP on
            // any other page. Other sort modes order by the round column of the page, ORDE_RCHA on
            // page 1 and ORDE_SCHA otherwise.
            if (SORT_MODE == 1){
                orderList = orderList + " ORDER BY ORDE_STAT ASC";
                if(PAGE_MODE==1) {
                    orderList = orderList + ", ORDE_FROM_BSHP ASC";
                }else{
                    orderList = orderList + ", ORDE_TO_BSHP ASC";
                }
            }else{
                if(PAGE_MODE==1){
                    orderList = orderList + " ORDER BY ORDE_RCHA ASC";
                }else{
                    orderList = orderList + " ORDER BY ORDE_SCHA ASC";
                }
            }
            Log.i("ORDELIST",orderList);

            Cursor cursor = chkDB.rawQuery(orderList, null);
            int cntCursor = cursor.getCount();
            if (cntCursor>0){
                while (cursor.moveToNext()) {

                    String ORDE_ID = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_ID"));
                    String ORDE_KEY = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_KEY"));
                    String ORDE_RDAY = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_RDAY"));
                    String ORDE_SDAY = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_SDAY"));
                    Log.i("ORDE_DATE",ORDE_KEY);

                    int     ORDE_RCHA =cursor.getInt(cursor.getColumnIndexOrThrow("ORDE_RCHA"));
                    int     ORDE_SCHA =cursor.getInt(cursor.getColumnIndexOrThrow("ORDE_SCHA"));

                    String ORDE_FROM_EMPL = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_FROM_EMPL"));
                    String ORDE_FROM_ENAM = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_FROM_ENAM"));
                    String ORDE_TO_EMPL = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_TO_EMPL"));
                    String ORDE_TO_ENAM = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_TO_ENAM"));

                    // Rows are kept unless a test below clears cntFlag. For a PAGE_MODE other than
                    // 1 or 2 no test runs, and every selected row is returned.
                    boolean cntFlag = true;

                    if (PAGE_MODE == 1) {
                        // "000000" turns the round filter off. Otherwise the character of
                        // pageOption at index ORDE_RCHA must not be '0'. For example, "010100"
                        // keeps rounds 1 and 3. pageOption must be longer than the largest round
                        // value, or substring throws StringIndexOutOfBoundsException.
                        if (!pageOption.equals("000000")) {
                            if (!pageOption.substring(ORDE_RCHA, ORDE_RCHA + 1).equals("0")) {
                                cntFlag = true;
                            } else {
                                cntFlag = false;
                            }
                        }
                        // Page 1 then requires the row's sender number to equal the user's number,
                        // and ORDE_RDAY to be today or later.
                        if (cntFlag) if (!userNo.equals(ORDE_FROM_EMPL)) cntFlag = false;
                        // The comparison is textual. Against "240305", "240304" is dropped and
                        // "240305" is kept. A null ORDE_RDAY throws a NullPointerException here.
                        if (cntFlag) if (ORDE_RDAY.compareTo(strDAY) < 0) cntFlag = false;
                    } else if (PAGE_MODE == 2) {
                        if (!pageOption.equals("000000")) {
                            if (!pageOption.substring(ORDE_SCHA, ORDE_SCHA + 1).equals("0")) {
                                cntFlag = true;
                            } else {
                                cntFlag = false;
                            }
                        }
                        // The day filter applies only when pageOption starts with '1'. With
                        // "100000", only round 0 rows dated today or later remain. This test can
                        // clear cntFlag but never sets it.
                        if (pageOption.substring(0, 1).equals("1")) {
                            if (ORDE_SDAY.compareTo(strDAY) < 0) cntFlag = false;
                        }
                        // Page 2 matches the recipient by name, not by number as page 1 does. A
                        // null ORDE_TO_ENAM throws a NullPointerException.
                        if (cntFlag) if (!ORDE_TO_ENAM.equals(userName)) cntFlag = false;

                    }
                    if (cntFlag) {
                        String ORDE_FROM_SHOP = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_FROM_SHOP"));
                        String ORDE_FROM_BSHP = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_FROM_BSHP"));
                        String ORDE_FROM_TELE = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_FROM_TELE"));
                        String ORDE_FROM_LOCA = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_FROM_LOCA"));

                        String ORDE_TO_SHOP = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_TO_SHOP"));
                        String ORDE_TO_BSHP = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_TO_BSHP"));
                        String ORDE_TO_TELE = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_TO_TELE"));
                        String ORDE_TO_LOCA = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_TO_LOCA"));

                        int ORDE_PAYD = cursor.getInt(cursor.getColumnIndexOrThrow("ORDE_PAYD"));
                        int ORDE_PDIV = cursor.getInt(cursor.getColumnIndexOrThrow("ORDE_PDIV"));
                        int ORDE_PRIC = cursor.getInt(cursor.getColumnIndexOrThrow("ORDE_PRIC"));
                        int ORDE_STAT = cursor.getInt(cursor.getColumnIndexOrThrow("ORDE_STAT"));
                        String ORDE_STR1 = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_STR1"));
                        String ORDE_STR2 = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_STR2"));
                        String ORDE_UPDT = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_UPDT"));

                        // The 25 fields follow the table's column order, separated by backticks. A
                        // null text column appears as "null". A backtick inside any field would
                        // shift the positions seen by whoever splits the line.
                        String arrResult = ORDE_ID + "`" + ORDE_KEY + "`" + Integer.toString(ORDE_RCHA) + "`" + ORDE_RDAY + "`" +
                                Integer.toString(ORDE_SCHA) + "`" + ORDE_SDAY + "`" +
                                ORDE_FROM_SHOP + "`" + ORDE_FROM_BSHP + "`" + ORDE_FROM_TELE + "`" + ORDE_FROM_LOCA + "`" +
                                ORDE_FROM_EMPL + "`" + ORDE_FROM_ENAM + "`" + ORDE_TO_SHOP + "`" + ORDE_TO_BSHP + "`" +
                                ORDE_TO_TELE + "`" + ORDE_TO_LOCA + "`" + ORDE_TO_EMPL + "`" + ORDE_TO_ENAM + "`" +
                                Integer.toString(ORDE_PAYD) + "`" + Integer.toString(ORDE_PDIV) + "`" + Integer.toString(ORDE_PRIC) + "`" + Integer.toString(ORDE_STAT) + "`" +
                                ORDE_STR1 + "`" + ORDE_STR2 + "`" + ORDE_UPDT;
                        Log.i("OrderList", arrResult);
                        arrayList.add(arrResult);
                    }
                }
            }
            cursor.close();
        }
        if (chkDB != null) chkDB.close();

        return arrayList;
    }

    /**
     * For each stored ID, builds "ID`" and hands it to deleteOrder, so every row whose ID ExtOrder
     * accepts is deleted. The read-only cursor stays open while deleteOrder opens a separate
     * read-write connection for each row. A missing table makes rawQuery throw to the caller.
     */
    public void orderCheck() {

        Check_DBFile();

        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");

        SQLiteDatabase chkDB = null;
        try {
            chkDB = SQLiteDatabase.openDatabase(sdDataFile, null, SQLiteDatabase.OPEN_READONLY);
        }catch (SQLiteException e){
            Log.i("DB Error",e.toString());
        }

        if (chkDB != null) {
            Cursor cursor = chkDB.rawQuery("SELECT ORDE_ID FROM "+ORDE_TABLE, null);
            int cntCursor = cursor.getCount();
            if (cntCursor>0){
                while (cursor.moveToNext()) {
                    String ORDE_ID = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_ID"));

                    String orderInfo = ORDE_ID+"`";
                    Log.i("ORDE_CHECK",ORDE_ID);

                    deleteOrder(orderInfo);
                }
            }
            cursor.close();
        }
        if (chkDB != null) chkDB.close();

        return;
    }

    /**
     * Counts orders into six buckets indexed by ORDE_RCHA and keeps three counters per bucket: own
     * intake today, orders addressed to the user, and their price. It returns one line per
     * non-empty bucket plus a total line, or an empty list when there is nothing to report.
     */
    public ArrayList<String> orderSumm() { // 접수 집계

        int[] arrSumm = new int[6];
        int[] trnsSumm = new int[6];
        int[] priceSumm = new int[6];

        for(int i=0;i<6;i++){
            arrSumm[i] = 0;
            trnsSumm[i] = 0;
            priceSumm[i] = 0;
        }
        Calendar cal = Calendar.getInstance();
        // strSTART is today as the number yyMMdd. For 5 March 2024 this is 24*10000 + 3*100 + 5 =
        // 240305, which is directly comparable with the first six digits of ORDE_KEY.
        long strSTART = (cal.get(Calendar.YEAR) -2000) *10000 +(cal.get(Calendar.MONTH)+1) *100 +cal.get(Calendar.DAY_OF_MONTH);

        Check_DBFile();
        ArrayList<String> arrayList = new ArrayList<String>();

        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");

        SQLiteDatabase chkDB = null;
        try {
            chkDB = SQLiteDatabase.openDatabase(sdDataFile, null, SQLiteDatabase.OPEN_READONLY);
        }catch (SQLiteException e){
            Log.i("DB Error",e.toString());
        }

        if (chkDB != null) {

            String userName = accountStatus.getUserName(par);

            Log.i("userName",userName);

            Cursor cursor = chkDB.rawQuery("SELECT * FROM "+ORDE_TABLE, null);

            int cntCursor = cursor.getCount();
            if (cntCursor>0){
                while (cursor.moveToNext()) {

                    String ORDE_KEY = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_KEY"));
                    // ORDE_KEY must begin with six digits. A shorter key throws
                    // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException,
                    // stopping the whole summary.
                    String ORDE_DATE = ORDE_KEY.substring(0,6);
                    Long lnDATE = Long.parseLong(ORDE_DATE);

                    // Rows dated after today are skipped. Earlier rows still count toward the
                    // addressed-order totals.
                    if ( lnDATE <= strSTART ){

                        // ORDE_TIME, the pickup round, indexes the six buckets below, so it must be
                        // 0 to 5. Any other value throws ArrayIndexOutOfBoundsException.
                        int ORDE_TIME = cursor.getInt(cursor.getColumnIndexOrThrow("ORDE_RCHA"));

                        // An order from an earlier day in round 5 is counted in bucket 0. For
                        // example, a row from 240304 with ORDE_RCHA 5 increments trnsSumm[0] on
                        // 240305.
                        if(lnDATE<strSTART && ORDE_TIME==5) ORDE_TIME = 0; // 잘못된 자료 처리

                        String ORDE_FROM_ENAM = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_FROM_ENAM"));


                        // ORDE_SCHA only decides whether a row counts, through the check below 5.
                        // The bucket is always taken from ORDE_RCHA.
                        int ORDE_TO_TIME = cursor.getInt(cursor.getColumnIndexOrThrow("ORDE_SCHA"));
                        String ORDE_TO_ENAM = cursor.getString(cursor.getColumnIndexOrThrow("ORDE_TO_ENAM"));

                        int ORDE_PAYD = cursor.getInt(cursor.getColumnIndexOrThrow("ORDE_PAYD"));
                        int ORDE_PRIC = cursor.getInt(cursor.getColumnIndexOrThrow("ORDE_PRIC"));


                        // Intake counts only rows dated today whose sender name equals the user's
                        // name.
                        if (ORDE_FROM_ENAM.equals(userName) && lnDATE == strSTART) arrSumm[ORDE_TIME]++; // 접수
                        // Addressed orders include earlier days but exclude rows the user sent to
                        // themselves. A null ORDE_TO_ENAM throws a NullPointerException here.
                        if (ORDE_TO_ENAM.equals(userName) && !ORDE_TO_ENAM.equals(ORDE_FROM_ENAM) && ORDE_TO_TIME < 5) { // 오더
                            trnsSumm[ORDE_TIME]++;
                            // The price is added only when ORDE_PAYD is 2, and only inside this
                            // branch, so priceSumm is non-zero only in buckets that trnsSumm also
                            // counts.
                            if (ORDE_PAYD == 2) priceSumm[ORDE_TIME] = priceSumm[ORDE_TIME] + ORDE_PRIC;
                        }

                    }
                }
            }
            cursor.close();
            chkDB.close();
        }

        int totalSumm = 0;
        int transSumm = 0;
        int priceTotal = 0;

        for(int i=0;i<6;i++){
            // A bucket is listed when it has intake or addressed orders. For example, bucket 2
            // with 3 intakes, 1 order and a price of 5000 gives "2차`3`1`5000`001000`".
            if(arrSumm[i]>0 || trnsSumm[i]>0) {
                String strResult = "";

                // Bucket 0 gets its own label, buckets 1 to 3 get their number plus a suffix, and
                // buckets 4 and 5 share one label.
                if(i==0) strResult = "오픈`";
                else if(i<4) strResult = Integer.toString(i)+"차`";
                else strResult = "익일`";

                strResult = strResult + Integer.toString(arrSumm[i])+"`";
                strResult = strResult + Integer.toString(trnsSumm[i])+"`";
                strResult = strResult + Integer.toString(priceSumm[i])+"`";
                // The six-character mask has '1' at the bucket's position, the same layout that
                // orderList reads from pageOption by round index. The total line uses all ones.
                if(i==0)            strResult = strResult + "100000";
                else if(i==1)       strResult = strResult + "010000";
                else if(i==2)       strResult = strResult + "001000";
                else if(i==3)       strResult = strResult + "000100";
                else if(i==4)       strResult = strResult + "000010";
                else if(i==5)       strResult = strResult + "000001";
                strResult = strResult + "`";
                arrayList.add(strResult);

                Log.i("summRec",strResult);
                totalSumm = totalSumm + arrSumm[i];
                transSumm = transSumm + trnsSumm[i];
                priceTotal = priceTotal + priceSumm[i];

            }
        }

        // The total line sums the listed buckets and is added only when at least one count is
        // non-zero.
        if(totalSumm>0 || transSumm>0){

            String strResult= "총  계`";
            strResult = strResult + Integer.toString(totalSumm)+"`";
            strResult = strResult + Integer.toString(transSumm)+"`";
            strResult = strResult + Integer.toString(priceTotal)+"`";
            strResult = strResult + "111111"+"`";
            arrayList.add(strResult);

        }

        if (chkDB != null) chkDB.close();
        return arrayList;
    }

    public ArrayList<String> trnsSumm(int PAGE_MODE, int SORT_MODE) {

        Check_DBFile();

        return new ArrayList<String>();
    }

    /**
     * Writes updateDATE into the key-'0' row of UPDTINFO. An UPDATE that matches no row changes
     * nothing and leaves the table as it is.
     */
    public void setUpdate(String updateDATE) {
        Check_DBFile();
        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");

        SQLiteDatabase chkDB = null;
        boolean flag = true;
        try {
            // writeMode does not create the file, so a missing file leads to the fallback below.
            chkDB = SQLiteDatabase.openDatabase(sdDataFile, null, writeMode);
        }catch (SQLiteException e){
            flag = false;
        }
        if(flag) {
            String updQry = "UPDATE " + UPDT_TABLE + " SET UPDTDATE = ?,UPDTINFO = 'Common Update' WHERE UPDTKEY = '0'";
            try {
                chkDB.execSQL(updQry, new Object[]{updateDATE});
            }catch (SQLiteException e){
                // UPDTINFO is missing from the file: create it below, as for a missing file.
                chkDB.close();
                flag = false;
            }
            Log.i("UPDATE DATE",updQry);
        }
        // The fallback creates the table and inserts the default row with bsDATE, not updateDATE.
        // It runs without a try, so an SQLiteException here reaches the caller.
        if(!flag){
            chkDB = SQLiteDatabase.openOrCreateDatabase(sdDataFile, null);
            String crtQry = "CREATE TABLE IF NOT EXISTS UPDTINFO (UPDTKEY  TEXT,UPDTDATE TEXT,UPDTINFO TEXT)";
            Log.i("Create NOTYINFO",crtQry);
            chkDB.execSQL(crtQry);
            ContentValues values = new ContentValues();
            values.put("UPDTKEY",bsKEY);
            values.put("UPDTDATE", bsDATE);
            values.put("UPDTINFO", bsINFO);
            chkDB.insert(UPDT_TABLE,null,values);
        }
        if (chkDB != null) chkDB.close();
    }

    /**
     * Returns the stored UPDTDATE of the key-'0' row. It returns bsDATE when that value is null
     * and "" when the table exists without such a row. When the file or table cannot be read, it
     * creates them with the default row.
     */
    public String getUpdate(){
        Check_DBFile();
        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");

        SQLiteDatabase chkDB = null;
        boolean flag = true;
        try {
            chkDB = SQLiteDatabase.openDatabase(sdDataFile, null, SQLiteDatabase.OPEN_READONLY);
        }catch (SQLiteException e){
            flag = false;
        }
        String updateDAY = "";
        if(flag) {
            try {
                String selQuery = "SELECT * FROM UPDTINFO " + " WHERE UPDTKEY = '0'";
                Log.i("NOTY Query", selQuery);

                Cursor cur = chkDB.rawQuery(selQuery,null);
                int cntCursor = cur.getCount();
                Log.i("Cursor Count",Integer.toString(cntCursor));
                if(cntCursor>0){
                    if(cur.moveToNext()){
                        // Index 1 is UPDTDATE, given the UPDTKEY, UPDTDATE, UPDTINFO column order
                        // of the CREATE used in this file.
                        updateDAY =  cur.getString(1);
                        cur.getString(2);
                    }
                }
                cur.close();
            }catch (SQLiteException e){
                Log.i("Open Table Error",e.toString());
                chkDB.close();
                flag = false;
            }
        }
        if(!flag){
            // 테이블이 없으면 기본값으로 만들고 null을 돌려준다
            try{
                chkDB = SQLiteDatabase.openOrCreateDatabase(sdDataFile,null);
                String crtQry = "CREATE TABLE IF NOT EXISTS UPDTINFO (UPDTKEY  TEXT,UPDTDATE TEXT,UPDTINFO TEXT)";
                Log.i("Create UPDATEINFO",crtQry);
                chkDB.execSQL(crtQry);
                ContentValues values = new ContentValues();

                values.put("UPDTKEY",bsKEY);
                values.put("UPDTDATE", bsDATE);
                values.put("UPDTINFO", bsINFO);
                chkDB.insert(UPDT_TABLE,null,values);
            }catch (SQLiteException e){
                Log.i("Create Table Error",e.toString());
            }
            chkDB.close();
            return null;
        }else{
            if (chkDB != null) chkDB.close();
        }
        String resData = "";
        if(updateDAY==null){
            resData = bsDATE;
        }else{
            resData = updateDAY;
        }
        return resData;
    }

    /**
     * Creates MSGSMAST with six text columns if it does not exist. The result is true only when no
     * SQLiteException occurred.
     */
    public boolean CheckMsgsDB(){
        Check_DBFile();

        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");
        SQLiteDatabase chkDB = null;
        try {
            SQLiteDatabase openDB = SQLiteDatabase.openOrCreateDatabase(sdDataFile, null);
            String createQuery = "CREATE TABLE IF NOT EXISTS MSGSMAST("+
                    "MSGS_ID   TEXT, "+
                    "MSGS_DATE TEXT, "+
                    "MSGS_TIME TEXT, "+
                    "MSGS_SEND TEXT,"+
                    "MSGS_NAME TEXT,"+
                    "MSGS_STOR TEXT)";
            openDB.execSQL(createQuery);
            openDB.close();
            chkDB = openDB;
        } catch (SQLiteException e) {
            Log.i("Msgs Table Error",e.toString());
        }
        if (chkDB != null) chkDB.close();

        return chkDB != null;
    }

    /**
     * Stores par, makes sure MSGSMAST exists, then deletes messages whose MSGS_DATE sorts below
     * UseDate as text. The DELETE is outside the try, so an SQLiteException from it reaches the
     * caller.
     */
    public void deleteMsgs(Context par, String UseDate){
        this.par = par;

        CheckMsgsDB();
        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");
        SQLiteDatabase chkDB = null;

        try{
            chkDB = SQLiteDatabase.openOrCreateDatabase(sdDataFile,null);
        }catch (SQLiteException e){
            Log.i("DB Error",e.toString());
        }
        if (chkDB != null) {
            String delQuery = "DELETE FROM MSGSMAST WHERE MSGS_DATE < ?";
            Log.i("recvDel Query",delQuery);
            chkDB.execSQL(delQuery, new Object[]{UseDate});
            chkDB.close();
        }
    }

    /**
     * Parses extText with ExtMsgs and inserts one message row. It returns true when parsing fails,
     * and false only on an SQLiteException.
     */
    public boolean insertMsgs(String extText){
        Log.i("Insert msgs",extText);
        CheckMsgsDB();
        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");

        if ( orderInfo.ExtMsgs(extText)) // 데이터 처리
        {
            SQLiteDatabase chkDB = null;
            try {
                chkDB = SQLiteDatabase.openOrCreateDatabase(sdDataFile, null);
                ContentValues orderValues = new ContentValues();
                orderValues.put("MSGS_ID",orderInfo.MSGS_ID);
                orderValues.put("MSGS_DATE",orderInfo.MSGS_DATE);
                orderValues.put("MSGS_TIME",orderInfo.MSGS_TIME);
                orderValues.put("MSGS_SEND",orderInfo.MSGS_SEND_ID);
                orderValues.put("MSGS_NAME",orderInfo.MSGS_SEND_NAME);

                String arrMsgs = orderInfo.MSGS_STOR;
                // MSGS_STOR keeps at most its first eight characters, so "ABCDEFGHIJ" is stored as
                // "ABCDEFGH".
                if (arrMsgs.length()>8) arrMsgs = arrMsgs.substring(0,8);
                orderValues.put("MSGS_STOR",arrMsgs);

                // The result of insert() is not examined, so a row that fails to insert still
                // leads to true.
                chkDB.insert("MSGSMAST",null,orderValues);
                chkDB.close();
            } catch (SQLiteException e) {
                Log.i("DB Error",e.toString());
                if (chkDB != null) chkDB.close();
                return false;
            }
            if (chkDB != null) chkDB.close();
        }
        return true;
    }

    /**
     * Returns every message as six backtick-joined fields in column order. The order is whatever
     * SQLite returns, since the query has no ORDER BY. The list is empty when the read-only open
     * fails.
     */
    public ArrayList<String> MsgsList() {

        CheckMsgsDB();
        ArrayList<String> arrayList = new ArrayList<String>();

        SharedPreferences pref = par.getSharedPreferences(stBender, Context.MODE_PRIVATE);
        sdDataFile = pref.getString("sdDataFile", "");

        SQLiteDatabase chkDB = null;
        try {
            chkDB = SQLiteDatabase.openDatabase(sdDataFile, null, SQLiteDatabase.OPEN_READONLY);
        }catch (SQLiteException e){
            Log.i("DB Error",e.toString());
        }

        if (chkDB != null) {
            String orderList = "SELECT * FROM MSGSMAST";

            Cursor cursor = chkDB.rawQuery(orderList, null);
            int cntCursor = cursor.getCount();
            if (cntCursor>0){
                while (cursor.moveToNext()) {

                    String MSGS_ID = cursor.getString(cursor.getColumnIndexOrThrow("MSGS_ID"));
                    String MSGS_DATE = cursor.getString(cursor.getColumnIndexOrThrow("MSGS_DATE"));
                    String MSGS_TIME = cursor.getString(cursor.getColumnIndexOrThrow("MSGS_TIME"));
                    String MSGS_SEND = cursor.getString(cursor.getColumnIndexOrThrow("MSGS_SEND"));
                    String MSGS_NAME = cursor.getString(cursor.getColumnIndexOrThrow("MSGS_NAME"));

                    String MSGS_STOR = cursor.getString(cursor.getColumnIndexOrThrow("MSGS_STOR"));

                    String arrResult = MSGS_ID + "`" + MSGS_DATE + "`" + MSGS_TIME + "`" + MSGS_SEND + "`"+MSGS_NAME+"`"+MSGS_STOR;

                    arrayList.add(arrResult);
                }
            }
            cursor.close();
            chkDB.close();

        }
        return arrayList;
    }


}
