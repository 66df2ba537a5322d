/*
 * Keeps user notes in one SQLite table, NOTELIST, in a database file whose path is read from the
 * "ABIZ" SharedPreferences entry "sdDataFile". par must be set before any call, because every
 * public method first reloads that path through Check_DBFile. Each method opens the file, runs one
 * statement and closes it again, so no connection stays open between calls. Notes travel as
 * backtick-separated strings: number, date, subject and body.
 */
package com.example.treef;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;

public class NoteDb {
	public Context par;
	/**
	 * Name of the SharedPreferences file that holds the database path.
	 */
	private final String stBender = "ABIZ";
	private final int readMode = Context.MODE_PRIVATE;
	private final int writeMode = Context.MODE_PRIVATE;
	/**
	 * Refreshed on each call, so a path changed in preferences takes effect on the next operation.
	 */
	public String sdDataFile;
	public final String TABLE = "NOTELIST";
	public SQLiteDatabase db = null;
	
	/**
	 * Returns false when the file can't be opened or the table is missing, since either raises
	 * SQLiteException.
	 */
	public boolean NoteExist() {
		Check_DBFile();
		
		boolean ret = true;
		
		try
	    {
	        db = SQLiteDatabase.openDatabase(sdDataFile, null, SQLiteDatabase.OPEN_READONLY);
	    	// Only whether the query succeeds matters; the rows are never read.
	    	db.rawQuery("SELECT NOTE_NO FROM NOTELIST", null).close();
	        db.close();
	    }
	    catch (SQLiteException e)
	    {
	        Log.i("DB Error", e.toString() );
	        if (db != null && db.isOpen()) db.close();
	        ret = false;
	    }
		
		return ret;
	}
	
	/**
	 * Returns false if the table already exists, because the plain CREATE TABLE then throws.
	 */
	public boolean CreateNOTE() {
		Check_DBFile();
		db = null;
		
		try
		{
			db = SQLiteDatabase.openOrCreateDatabase(sdDataFile, null);
			String sql = "CREATE TABLE "+TABLE+"(";
			sql += "NOTE_NO INTEGER PRIMARY KEY AUTOINCREMENT, ";
			sql += "NOTE_DATE INTEGER, ";
			sql += "NOTE_SUBJ TEXT, ";
			sql += "NOTE_STOR TEXT)";
			
			Log.i("Create", sql);
			db.execSQL(sql);
			db.close();
		}
	    catch (SQLiteException e)
	    {
	        Log.i("DB Error", e.toString() );
	        if (db != null) db.close();
	        db = null;
	    }
		
		// db is closed but not cleared on success, so non-null means the statement ran.
		return (db!=null) ? true : false;
	}
	
	/**
	 * Reads every note and filters in Java, so the result is ordered by date and then by number,
	 * newest first.
	 */
	public ArrayList<String> findNOTELIST(String keyword) { // 제목에 keyword가 포함된 노트 목록 가져오기
		Check_DBFile();
		
		ArrayList<String> repArray = new ArrayList<String>();
		Cursor cur = null;
		
		String sql = "";
		
		try
	    {
	        db = SQLiteDatabase.openDatabase(sdDataFile, null, SQLiteDatabase.OPEN_READONLY);
	        
	        if (db != null) {
		        sql = "SELECT NOTE_NO, NOTE_DATE, NOTE_SUBJ FROM "+TABLE+" ";
		        sql += "ORDER BY NOTE_DATE DESC, NOTE_NO DESC";
		        
		        cur = db.rawQuery(sql, null);
		        
		        int cnt = cur.getCount();
		        
		        if (cnt > 0) {
		        	while (cur.moveToNext()) {
		        		int note_no = cur.getInt(cur.getColumnIndex("NOTE_NO"));
		        		long note_date = cur.getLong(cur.getColumnIndex("NOTE_DATE"));
		        		String note_subj = cur.getString(cur.getColumnIndex("NOTE_SUBJ"));
		        		
		        		boolean match = false;
		        		
		        		// An empty keyword matches all notes, and the match is case-sensitive.
		        		if(keyword.length()==0) {match= true;}
		        		else {
		        			if (note_subj.contains(keyword)) {
		        				match= true;
		        			}
		        		}
		        		
		        		if (match) {
			        		// Each entry looks like "7`123`Shop``!`": number, date and subject,
			        		// then an empty field and a "!" field.
			        		String result = Long.toString(note_no) + "`";
			        		result += Long.toString(note_date) + "`";
			        		result += note_subj + "``!`";
			        		
			        		repArray.add(result); 
		        		}
		        	}
		        }
		        
		        cur.close();
		        db.close();
	        }
	    }
	    catch (SQLiteException e)
	    {
	        if (cur != null) cur.close();
	        if (db != null && db.isOpen()) db.close();
	    }
		
		return repArray;
	}
	

	public String getNOTEStor(String note_no) { // 노트 내용 가져오기
		Check_DBFile();
		
		String note_stor = "";
		Cursor cur = null;
		String sql = "";
		
		try
	    {
	        db = SQLiteDatabase.openDatabase(sdDataFile, null, SQLiteDatabase.OPEN_READONLY);
	        
	        if (db != null) {
		        sql = "SELECT NOTE_STOR FROM "+TABLE+" WHERE ";
		        sql += "NOTE_NO = ?";
		        
		        // The number is bound as a parameter. NOTE_NO is the primary key, so at most one
		        // row returns, and "" is returned when there is none or on error.
		        cur = db.rawQuery(sql, new String[] { note_no });
		        
		        while (cur.moveToNext()) {
		        	note_stor = cur.getString(cur.getColumnIndex("NOTE_STOR"));
		        }
		        
		        cur.close();
		        db.close();
	        }
	    }
	    catch (SQLiteException e)
	    {
	        Log.i("DB Error", e.toString());
	    }
		
		return note_stor;
	}
	
	/**
	 * Expects at least four backtick fields; field 0 is ignored because the number comes from
	 * AUTOINCREMENT. This method uses a local db, so the field db is left untouched.
	 */
	public String writeNOTE(String param) {
		Check_DBFile();
		
		// param is "x`date`subj`stor". The limit -1 keeps an empty stor as index 3.
		String[] arrayString = param.split("`", -1);
		
		SQLiteDatabase db = null;
		
		try
		{
			db = SQLiteDatabase.openOrCreateDatabase(sdDataFile, null);
			
			ContentValues values = new ContentValues();
			
			values.put("NOTE_DATE", arrayString[1]);
			values.put("NOTE_SUBJ", arrayString[2]);
			values.put("NOTE_STOR", arrayString[3]);
			
			// SQLiteDatabase.insert reports failure as -1 without throwing, so that value then
			// leads the returned string.
			long insId = db.insert(TABLE, null, values);
			
			// Rebuilds the record with the new number and a backtick after every field. For
			// example, "0`5`Subj`Body" with new ID 12 gives "12`5`Subj`Body`".
			param = Long.toString(insId)+"`";
			for (int i = 1 ; i < arrayString.length ; i++) {
				param += arrayString[i]+"`";
			}
			
			db.close();
		}
		catch (SQLiteException e)
		{
		    Log.i("DB Error", e.toString() );
		    db = null;
		}

		// Returns "" only when an SQLiteException occurred.
		return db!=null ? param : "";
	}
	
	public String updateNOTE(String param) {
		Check_DBFile();
		
		// Field 0 is the note number that selects the row; fields 1-3 replace date, subject and
		// body.
		String[] arrayString = param.split("`", -1);
		
		SQLiteDatabase db = null;
		
		try
		{
			db = SQLiteDatabase.openOrCreateDatabase(sdDataFile, null);
			
			String sql = "UPDATE "+TABLE+" SET ";
			sql += "NOTE_DATE = ?," ;
			sql += "NOTE_SUBJ = ?," ;
			sql += "NOTE_STOR = ?" ;
			sql += " WHERE NOTE_NO = ?"; 
			
			db.execSQL(sql, new Object[] { arrayString[1], arrayString[2], arrayString[3], arrayString[0] });
			
			db.close();
		}
		catch (SQLiteException e)
		{
		    Log.i("DB Error", e.toString() );
		    db = null;
		}

		// Returns the input unchanged on success, even when no row had that number.
		return db!=null ? param : "";
	}
	
	public boolean deleteNOTE(int note_no) {
		Check_DBFile();
		
		SQLiteDatabase db = null;
		
		try
		{
			db = SQLiteDatabase.openOrCreateDatabase(sdDataFile, null);
			
			String sql = "DELETE FROM "+TABLE+" WHERE NOTE_NO = "+Integer.toString(note_no); 
			
			db.execSQL(sql);
			
			db.close();
		}
		catch (SQLiteException e)
		{
		    Log.i("DB Error", e.toString() );
		    db = null;
		}

		// Returns true unless an exception occurred, even when no note had that number.
		return db!=null ? true : false;
	}
	
	public void Check_DBFile() {
		SharedPreferences pref = par.getSharedPreferences(stBender, readMode);
		// Gives "" when no path has been stored.
		sdDataFile = pref.getString("sdDataFile", "");
	}
}
