/*
 * Shows a list of message records and lets the user open one. onCreate sizes text and layout from
 * the display width, then loads the records returned by db.MsgsList() into an inner adapter. The
 * adapter splits each backtick-separated record into time, recipient and message columns. Tapping
 * a row highlights it, keeps its record in MSGS_REC and opens MsgsView for a result; if that
 * screen answers with RESP set, TrefNoteEdit is opened on the returned record and the row's
 * shading is reset. Lifecycle and touch events report run or pause state to statusTracker, and the
 * back key or a confirmed error dialog ends the screen with RESULT_OK.
 */
package com.example.treef;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

public class TrefNote extends TrefBase implements View.OnClickListener {
	private AmblDb db			= new AmblDb();
	private AmblDate dateFormatter  = new AmblDate();
	private AmblNoty notifier		= new AmblNoty();

	public ListView listView;
	/**
	 * Raw records backing the list; the adapter reads this same reference, so it must be replaced
	 * only together with a new adapter from List_Display.
	 */
	public ArrayList<String> a_data;
	/**
	 * Record of the row tapped last, or the record handed back by MsgsView; it is passed on as the
	 * DATA extra.
	 */
	public String MSGS_REC;
	public long T_RECV, S_SIZE;
	private boolean inserting		= false;
	private boolean DataChanged		= false;
	private UserInfo userInfo		= new UserInfo();
	private AbizStatus statusTracker= new AbizStatus();
 	private Intent intent;
 	private EditText initEdit, kwrdEdit;
 	private LinearLayout kwrdLay, bottomLayout;
	private InputMethodManager imm;
	private int nowPosition, nowDate, listPos, thisNo, kwrdID;
	private int deviceWidth, deviceHeight, FontRate, listTextSize, baseTextSize, paddingHorizontal, paddingVertical, smallTextSize;
	private float fontSize, SizeRate ;
	public int vbrLength;
	/**
	 * Row view tapped last, kept so its highlight can be reset in onActivityResult.
	 */
	private View nowView;
	private Context thisCon;
	private String stKword ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resisterReceiver();

		/*----- Intent Component Delivery				-----*/
		db.par   = this;
		intent 	 = getIntent();
		nowDate  = intent.getIntExtra("DATE", 0);
		thisNo   = intent.getIntExtra("ACTV", 3);
		FontRate = intent.getIntExtra("FONTRATE", 10);
		SizeRate = intent.getFloatExtra("SIZERATE", 1.0f);
		deviceWidth= intent.getIntExtra("DEVWIDE", 480);
		deviceHeight= intent.getIntExtra("DEVLENG", 800);
		vbrLength= intent.getIntExtra("VIBR", 80);
		
		// ***************************************************
		// *************   SET CURRENT DATE   ****************
		// ***************************************************
		Calendar	DT = Calendar.getInstance();
		// Calendar months start at 0, hence the +1 on the next line.
		int TDYYY  = DT.get(DT.YEAR);
		int TDMM   = DT.get(DT.MONTH)+1;
		int TDDD   = DT.get(DT.DAY_OF_MONTH);
		Log.i("Accept Month", "="+Integer.toString(TDMM));
		// Packs the date as YYYYMMDD in decimal and replaces any DATE extra read above, so the
		// screen always shows today.
		nowDate	= TDYYY*10000+TDMM*100+TDDD;
	
		setContentView(R.layout.tref_note);
		
		/*----- Get display size and decide screen layout sizes			-----*/
		WindowManager manager = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display d = manager.getDefaultDisplay();
		
		// The display size replaces the DEVWIDE and DEVLENG extras read earlier.
		deviceWidth  = d.getWidth();
		deviceHeight = d.getHeight();
		
		// Sizes scale from a 480-pixel-wide base: a 720-pixel display gives a ratio of 1.5,
		// fontSize 33, baseTextSize 30, smallTextSize 24 and padding 7, because the cast truncates
		// 7.5.
		float widthRatio = (float)deviceWidth/480;
		fontSize = 22 * widthRatio;
		baseTextSize = (int) (20 * widthRatio);
		smallTextSize= (int) (16 * widthRatio);
		paddingHorizontal = (int) (5 * widthRatio);
		paddingVertical = paddingHorizontal;
		
		// FontRate is in tenths, so 10 leaves sizes as they are; with FontRate 12 on the 720-pixel
		// display, 33*12 = 396 becomes 39 after the integer division, and baseTextSize 30 becomes
		// 36.
		listTextSize = (int) (fontSize * FontRate);
		listTextSize /=  10;
		baseTextSize *= FontRate;
		baseTextSize /=  10;

		ScreenSetup();
		dispMsgsList();
	}
	
	private void ColoredLayout(View opt) {
		opt.setBackgroundColor(Color.parseColor("#F3E198"));
	}
	
	private void ScreenSetup() { // Deciding screen components' geometry
		// The date bar gets one seventeenth of the screen height, for example 47 pixels on an
		// 800-pixel display.
		int OnePercent = deviceHeight/17;
		LinearLayout linearLayout = (LinearLayout)findViewById(R.id.dateLayout);
	    LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, OnePercent);
	    lp.setMargins(0, 0, 0, 3);
	    linearLayout.setLayoutParams(lp);

		listView = (ListView)findViewById(R.id.msgslist);
	    LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	    listView.setLayoutParams(lp2);
	    
		TextView tw01 = (TextView)findViewById(R.id.Kw_titl);
		tw01.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
		String TEXT = dateFormatter.DateFormat(nowDate, 0, "");
		tw01 = (TextView)findViewById(R.id.Kw_date);
		tw01.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
		tw01.setText(TEXT);
	}
	
	private void dispMsgsList() {
		ProgressDialog	proDialog;

		// The dialog is shown and dismissed on the same thread around a blocking query, so it
		// covers only the time the query takes.
		proDialog = ProgressDialog.show(TrefNote.this, "", "메시지를 검색하고 있습니다.", true);
		a_data = new ArrayList<String>();
		a_data = db.MsgsList();
		proDialog.dismiss();
		Log.i("data Size", Integer.toString(a_data.size()));
		// An empty result still installs an adapter, so any rows from an earlier load disappear.
		if (a_data.size()>0) {
			Toast.makeText(this, Integer.toString(a_data.size())+"개의 메시지가 검색되었습니다.", Toast.LENGTH_SHORT).show();
			List_Display();
		} else {
			List_Clear();
			Toast.makeText(this, "메시지가 없습니다.", Toast.LENGTH_SHORT).show();	
		}
	}

	private void CallActivity() {
		// The first visible row is saved in listPos before the message screen opens.
		listPos = listView.getFirstVisiblePosition();
		Intent i = new Intent(TrefNote.this, MsgsView.class);
		i.putExtra("DATE", nowDate);
		i.putExtra("DEVWIDE", deviceWidth);
		i.putExtra("DEVLENG", deviceHeight);
		i.putExtra("FONTRATE", FontRate);
		i.putExtra("VIBR", vbrLength);
		i.putExtra("CHANGE", DataChanged);
		i.putExtra("MODE", 1);	// Branching view mode
		i.putExtra("RESP", false);
		i.putExtra("DATA", MSGS_REC);

		// Request code 0 is the only one that onActivityResult acts on.
		startActivityForResult(i, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode,resultCode,data);
		if(resultCode == RESULT_OK && requestCode == 0) {
			if(data.getBooleanExtra("RESP", false))	{
				// The message screen hands back the record it was given, which a recreated
				// screen no longer holds.
				MSGS_REC = data.getStringExtra("DATA");
				Log.i("MsgsResp", MSGS_REC);
				Intent intent = new Intent(this, TrefNoteEdit.class);
				intent.putExtra("DATE", nowDate);
				intent.putExtra("DATA", MSGS_REC);
				startActivity(intent);
			}
		}
		
		// nowView is the row clicked last, and its highlight is replaced by the normal grey shades
		// when the message screen returns. A screen recreated meanwhile has no such row.
		if (nowView == null) return;
		LinearLayout tl = (LinearLayout)nowView.findViewById(R.id.timeLayout);
		LinearLayout tm = (LinearLayout)nowView.findViewById(R.id.sendLayout);
		LinearLayout te = (LinearLayout)nowView.findViewById(R.id.storLayout);
		tl.setBackgroundColor(Color.parseColor("#dfdfdf"));
		tm.setBackgroundColor(Color.parseColor("#efefef"));
		te.setBackgroundColor(Color.parseColor("#efefef"));
	}
	
	private void vibrNoty() {
		notifier.Vibration(TrefNote.this, vbrLength);
	}

	private void List_Clear() {
		a_data = new ArrayList<String>();
		List_Display();
	}
	
	private void List_Display() {
		listView = (ListView)findViewById(R.id.msgslist);
		// A new adapter is built on each call, and it reads whatever list a_data holds at that
		// moment.
		listAdapter adapter = new listAdapter(TrefNote.this);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> a, View v, int position, long id){	
				vibrNoty();
				nowPosition = position;
				nowView = v;
				LinearLayout tl = (LinearLayout)v.findViewById(R.id.timeLayout);
				LinearLayout tm = (LinearLayout)v.findViewById(R.id.sendLayout);
				LinearLayout te = (LinearLayout)v.findViewById(R.id.storLayout);
				// The tapped row's three sections share the highlight colour until the message
				// screen returns.
				tl.setBackgroundColor(Color.parseColor("#F3E198"));
				tm.setBackgroundColor(Color.parseColor("#F3E198"));
				te.setBackgroundColor(Color.parseColor("#F3E198"));
				MSGS_REC = a_data.get(position);
				CallActivity();
			}
			
		});
	}
	
	/**
	 * Builds one row for each record; a record must have at least six backtick-separated fields,
	 * and its third field must parse as an int.
	 */
	class listAdapter extends ArrayAdapter {
		Activity context;
		listAdapter (Activity context) {
			super(context, R.layout.note_find, a_data);
			this.context=context;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String childValue = a_data.get(position);
			String[] mgelm = childValue.split("`");
			// The third field is divided by 100 before formatting; for example 143015 becomes
			// 1430.
			int ptime = Integer.parseInt(mgelm[2]);
			ptime = ptime / 100;
			String timeDay = dateFormatter.TimeFormat(ptime, 4);
			String sendTo  = mgelm[4];
			// The recipient is cut to its first six characters so it fits the narrow column.
			if (sendTo.length()>6)	sendTo = sendTo.substring(0, 6);
			String message = mgelm[5];
			
		/*----- Make a single row of List		-----*/
			LayoutInflater inflater=context.getLayoutInflater();
			// A fresh row is inflated on every call and convertView is ignored, so rows are never
			// recycled.
			View row = inflater.inflate(R.layout.note_find, null);

			TextView textView = (TextView)row.findViewById(R.id.Ms_time);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, listTextSize);
			textView.setText(timeDay);

			textView = (TextView)row.findViewById(R.id.Ms_send);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, listTextSize);
			textView.setText(sendTo);

			textView = (TextView)row.findViewById(R.id.Ms_stor);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, listTextSize);
			textView.setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,paddingVertical);  
			textView.setText(message);
			
			return(row);
		}
	}

	
	public void popClose(View opt) {	
	}
	
	@Override
	public void onClick(View v) {

	}
	
	private void addNewNote() {
	}

	@Override
	public void onStart() {
		super.onStart();
		// Marks the screen as running with the status tracker each time it becomes visible.
		statusTracker.setRun(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		statusTracker.setPause(this);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Any touch on the activity refreshes the running state, and the event is reported as
	 * consumed.
	 */
	public boolean onTouchEvent(MotionEvent event)	{
		statusTracker.setRun(this);
		return true;
	}
	
	/**
	 * Vibrates, then shows dispMSG with a single confirm button; when finish_ok is true, the
	 * confirm button also closes the screen through Finish.
	 */
	protected void Error_Disp (String dispMSG, final boolean finish_ok) {
		notifier.Vibration(TrefNote.this, vbrLength);
		
		new AlertDialog.Builder(this)
		.setTitle("")
		.setMessage(dispMSG)
		.setPositiveButton("확 인", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				if(finish_ok)	Finish();
			}
		}).show();
	}
	
	private void Finish() {
		// Returns RESULT_OK with the intent that started this screen, and drops the database
		// helper before finishing.
		setResult(RESULT_OK, intent);
		db = null;
        finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key goes through Finish so the caller receives RESULT_OK; every key, including
		// back, is reported as unhandled by returning false.
		if (keyCode == event.KEYCODE_BACK) {
	    	Finish();
	    }
		return false;
	}
}
