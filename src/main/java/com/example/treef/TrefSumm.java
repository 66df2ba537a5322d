/*
 * Shows a summary list in which each record is a backtick-separated string holding a division, a
 * received sum and a cash sum. onCreate reads display settings, scales text sizes to the screen
 * width and fills the list through find_Work. Tapping a row's received or cash cell highlights
 * that cell and starts another activity for a result, passing the settings and a TIME mask built
 * from the record's first field. The highlight is cleared when that activity returns. Lifecycle
 * and touch events report run or pause state, and runCheckData reloads the list after a background
 * check.
 */
package com.example.treef;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;

public class TrefSumm extends TrefBase implements View.OnClickListener {
	private int nowDate;
	private int deviceWidth;
	private int deviceHeight;
	private	float baseFontSize; 
	private	float bigSize; 
	private	float smallSize; 
	private float SizeRate;
	private int FontRate;
	private int paddingH;
	private int paddingV;
	private int textSize;
	/**
	 * Vibration length taken from the VIBR extra (default 80), used for every tap vibration and
	 * forwarded to started activities.
	 */
	public	int vbrLength;  
	public	String actRec;
	public	int nowNum;
	public	View nowView;
	public	ListView listView;
	
	/**
	 * Rows shown by the list; the adapter is built over this list reference, so find_Work creates
	 * a new adapter whenever it replaces the list.
	 */
	private	ArrayList<String> a_data;

	public 	ProgressDialog mProgressDialog;
	
	/**
	 * The background task uses this to give its own database object the activity context.
	 */
	public	Context		thisCon = this;
	public	AmblDb		DB = new AmblDb();
	public	TrefDBcon	ED;
	public	TrefDBcon	DC = new TrefDBcon();

	
	private	AmblNoty	notifier = new AmblNoty();

	private	TextView	countSubj;
	private ImageView	sunCheck,gucCheck,eulCheck;
		
	private ImageView	oneCheck,twoCheck,threeCheck,fourCheck,nextCheck;
	private Bitmap		checkOn,checkOff;
	private boolean		sunFind=false,gucFind=false,eulFind=false;
	private boolean		oneFind=false,twoFind=false,threeFind=false,fourFind=false;
	private boolean		nextFind=false,DataChanged=false;
		
	private ResizeBitmap resizeBitmap;
	public	int listPos=0;
	private InputMethodManager imm;
	private UserInfo	userInfo = new UserInfo();
	/**
	 * The launching intent, kept so Finish can hand it back as the result data.
	 */
	private Intent it;
	
	public	String DIVI="";
	public	String TIME="";

	private	AbizStatus appStatus = new AbizStatus();
	

	public void onCreate(Bundle savedInstanceState){  
	    super.onCreate(savedInstanceState);
	    
	    resisterReceiver();
		DB.setPar(this);
		it = getIntent();
		nowDate = it.getIntExtra("DATE", 0);
		FontRate = it.getIntExtra("FONTRATE", 10);
		SizeRate = it.getFloatExtra("SIZERATE", 1.0f);
		deviceWidth = it.getIntExtra("DEVWIDE", 480);
		deviceHeight = it.getIntExtra("DEVLENG", 800);
		vbrLength = it.getIntExtra("VIBR", 80);

		setContentView(R.layout.tref_summ);
		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		
		// The real display size replaces the DEVWIDE/DEVLENG extras read above, and every size
		// below scales from this width.
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();

		// Sizes scale linearly from a 480 px wide screen. For example, 720 px gives a factor of
		// 1.5 and a baseFontSize of 37.5.
		baseFontSize = ((float) deviceWidth/480) * 25.0f;
		bigSize = ((float) deviceWidth/480) * 22.0f;
		smallSize = ((float) deviceWidth/480) * 16.0f;
		// With baseFontSize 37.5, FontRate 12 gives (int)450.0 = 450, and integer division then
		// gives 45; FontRate 10 gives 375, then 37.
		textSize = (int) (baseFontSize * (float) FontRate);
		textSize = textSize/10;
		paddingH = 1;
		paddingV = 1;
        Log.i("fontsize", Integer.toString(textSize));

		a_data = new ArrayList<String>();

		ScreenSetup();
		listPos = 0;
	}

	private void ScreenSetup(){
		
		// The three header titles use the same pixel size as the row text, so the columns line up
		// in scale.
		float listRate = (float) textSize;
		resizeBitmap = new ResizeBitmap();
		
	 	TextView diviTitle = (TextView) findViewById(R.id.diviTitle);
	 	diviTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, listRate);
		TextView startTitle = (TextView) findViewById(R.id.strtTitle);
		startTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, listRate);
		TextView infoTitle = (TextView) findViewById(R.id.cashTitle);
		infoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, listRate);
		
		find_Work(false);
	}

	private void vibrNoty() {
		notifier.Vibration(this, vbrLength);
	}

	/**
	 * Reloads the rows with getWorkSumm and rebuilds the adapter. It is called at setup and from
	 * the background task's onPostExecute on the UI thread.
	 */
	public void find_Work(boolean sort) {
		a_data = new ArrayList<String>();
		a_data = DC.getWorkSumm(this);
		List_Display();
	}
	
	private void List_Display() {
		listView = (ListView) findViewById(R.id.summList);
		listAdapter adapter = new listAdapter(this);
		listView.setAdapter(adapter);
		
	   	// A row tap only vibrates and records the position, view and scroll offset; it starts no
	   	// activity.
	   	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		        Log.i("ListClick",Integer.toString(position));
				vibrNoty();
				nowNum = position;	
				nowView = view;
				listPos = listView.getFirstVisiblePosition();
			}
		});
	}

	/**
	 * Inflates a fresh worksumm row on every getView call without reusing convertView. It then
	 * fills the row and tags the two clickable cells with the row position.
	 */
	class listAdapter extends ArrayAdapter {
		Activity context;
		
		listAdapter(Activity context) {
			super(context, R.layout.worksumm, a_data);
			this.context = context;
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = context.getLayoutInflater();
			View item = inflater.inflate(R.layout.worksumm, null);
			ViewSet(item, a_data.get(position));
			// Holds the row bound most recently, which follows scrolling rather than selection.
			actRec=a_data.get(position);

			LinearLayout recvLay = (LinearLayout) item.findViewById(R.id.recvLay);
			// The tag carries the position, so the click handler knows which record to open.
			recvLay.setTag(new Integer(position));
			recvLay.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v){
					ColorLayout(v,1);
					CallActivity(1, (Integer) v.getTag());
				}
			});

			LinearLayout sendLay = (LinearLayout) item.findViewById(R.id.cashLay);
			sendLay.setTag(new Integer(position));
			sendLay.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v){
					ColorLayout(v,1);
					CallActivity(3, (Integer) v.getTag());
				}
			});
			return (item);
		}
	}

	// Record fields are separated by '`': division, received sum, cash sum
	private void ViewSet(View item, String str) {
		String compDiv;
		String recvSum;
		String cashSum;
	    String[] tmpStr;
		// Each record must split into at least three fields. The limit -1 keeps trailing empty
		// fields, so a record like "a``" yields three elements.
		tmpStr = str.split("`", -1);
		if(tmpStr[0].length()>0) {
			compDiv = tmpStr[0]; }
		else {
			compDiv = ""; }
		if(tmpStr[1].length()>0) {
			recvSum = tmpStr[1]; }
		else {
			recvSum = ""; }
		// An empty or "0" cash sum shows a blank cell. Otherwise Integer.parseInt must succeed,
		// and the number is grouped for the default locale, e.g. "1234567" becomes "1,234,567",
		// before the suffix is added.
		if(tmpStr[2].length()>0&&!tmpStr[2].equals("0")) {
			cashSum=tmpStr[2];
		   	cashSum = NumberFormat.getNumberInstance().format(Integer.parseInt(cashSum));
		   	cashSum = cashSum + "원"; }
		else {
			cashSum = ""; }
		
		LinearLayout compLay = (LinearLayout) item.findViewById(R.id.subjLay);
		LinearLayout recvLay = (LinearLayout) item.findViewById(R.id.recvLay);
		LinearLayout cashLay = (LinearLayout) item.findViewById(R.id.cashLay);

		// Rows whose division contains either marker string get the same yellow used for a
		// selected cell. Every other row is set to white explicitly.
		if(compDiv.contains("계")){
		    compLay.setBackgroundColor(Color.parseColor("#F3E198"));
		    recvLay.setBackgroundColor(Color.parseColor("#F3E198"));
		    cashLay.setBackgroundColor(Color.parseColor("#F3E198"));
		}
		else if(compDiv.contains("월말")) {
		    compLay.setBackgroundColor(Color.parseColor("#F3E198"));
		    recvLay.setBackgroundColor(Color.parseColor("#F3E198"));
		    cashLay.setBackgroundColor(Color.parseColor("#F3E198"));
		}
		else {
		    compLay.setBackgroundColor(Color.parseColor("#FFFFFF"));
		    recvLay.setBackgroundColor(Color.parseColor("#FFFFFF"));
		    cashLay.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}

		TextView brnk = (TextView) item.findViewById(R.id.brnkText);
		// The spacer is 1 px wide and 1.6 text sizes tall, so a textSize of 37 gives (int)59.2 =
		// 59 px.
		LinearLayout.LayoutParams blankParam = new LinearLayout.LayoutParams(1,(int) (textSize*1.6));
		brnk.setLayoutParams(blankParam);
		
		TextView comp = (TextView) item.findViewById(R.id.lineText);
		comp.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		comp.setPadding(paddingH, paddingV, paddingH, paddingV);
		comp.setText(compDiv);
		
		TextView recv = (TextView) item.findViewById(R.id.recvText);
		recv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		recv.setPadding(paddingH, paddingV, paddingH, paddingV);
		recv.setText(recvSum);

		TextView cash = (TextView) item.findViewById(R.id.cashText);
		cash.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		cash.setPadding(paddingH, paddingV, paddingH, paddingV);
		cash.setText(cashSum);
	}

	/**
	 * Opens the detail screen for one record. kind 1 opens TrefRecv, 2 opens TrefSend and 3 opens
	 * TrefCash, and the extras carry the display settings and the mask.
	 */
	private void CallActivity(int kind,int pos) {
		String dataVar;
		String[] rec;

		dataVar = a_data.get(pos);

		Log.i("Call MOFR", Integer.toString(kind) + ":" + Integer.toString(pos));

		// Splitting without a limit drops trailing empty fields; only the first field is read
		// here, and it must parse as an int.
		rec=dataVar.split("`");
		// Values 0 to 4 give a five-character mask with a single '1' at that index, e.g. 2 gives
		// "00100", and 5 gives all ones. Any other value keeps TIME from the previous call, which
		// starts empty.
		switch (Integer.parseInt(rec[0])){
			case 0 : TIME= "10000"; break;
			case 1 : TIME= "01000"; break;
			case 2 : TIME= "00100"; break;
			case 3 : TIME= "00010"; break;
			case 4 : TIME= "00001"; break;
			case 5 : TIME= "11111"; break;
	    }

		vibrNoty();
		Intent it = null;
		switch(kind){
			case 1 : 	it = new Intent(this, TrefRecv.class); break;
			case 2 : 	it = new Intent(this, TrefSend.class); break;
			case 3 : 	it = new Intent(this, TrefCash.class); break;
		}

		it.putExtra("DEVWIDE", deviceWidth);
		it.putExtra("DEVLENG", deviceHeight);
		it.putExtra("FONTRATE", FontRate);
		it.putExtra("VIBR", vbrLength);
		
		it.putExtra("CHANGE", DataChanged);
		it.putExtra("TIME", TIME);
		it.putExtra("KIND", 2);

    	Log.i(DIVI, TIME);

		// Request code 0; onActivityResult reacts to any return regardless of code or result.
		startActivityForResult(it,0);
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		// nowView is the cell highlighted by the last click, or the row view if a row tap came
		// later, so whichever was set last turns white.
		ColorLayout(nowView,0);
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Mode 1 paints the view yellow and remembers it in nowView; any other mode paints it white
	 * without changing nowView.
	 */
	private void ColorLayout(View v,int mode){
		if(mode==1){
			v.setBackgroundColor(Color.parseColor("#F3E198"));
			nowView = v;
		}else{
			v.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
	}

	@Override
	public void onClick(View arg0) {
	}

	@Override
	public void onStart(){
		super.onStart();
		appStatus.setRun(this);
	}

    @Override
	public void onPause() {
		super.onPause();
		appStatus.setPause(this);
    }

	@Override
	public void onDestroy(){
		super.onDestroy();
		unRegisterReceiver();
	}

	/**
	 * Any touch that reaches the activity marks the app as running again and is reported as
	 * consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event){
		appStatus.setRun(this);
	    
	    return true;
	}

	/**
	 * Vibrates and shows a one-button dialog; when finish_ok is true, pressing the button also
	 * closes the activity through Finish.
	 */
	protected void Error_Disp(String msg,final boolean finish_ok) {
		notifier.Vibration(this, vbrLength);
	    new AlertDialog.Builder(this).setTitle("")
	    .setMessage(msg)
	    .setPositiveButton("확 인", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog,int whichButton) {
		        dialog.dismiss();
	            if(finish_ok) {
	            	Finish();
	            }
	        }
	   	}).show(); 
	}

	/**
	 * Returns RESULT_OK with the original launching intent as the result data before finishing.
	 */
	private void Finish(){
		setResult(RESULT_OK, it);
		DB = null;
		finish();
	}

	/**
	 * Back closes the activity through Finish; every key, Back included, returns false, reporting
	 * it as not consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if ((keyCode == KeyEvent.KEYCODE_BACK)){
			if(keyCode == KeyEvent.KEYCODE_BACK){
				Finish();
			}
		}
		return false;
	}

	/**
	 * doInBackground builds its own database object from thisCon and runs orderCheck off the UI
	 * thread; onPostExecute then reloads the list on the UI thread.
	 */
	private class checkData extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }
        
		@Override
		protected Void doInBackground(String... urls) {
			AmblDb database = new AmblDb();
			database.setPar(thisCon);
			database.orderCheck();
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(null);
			find_Work(false);
		}
	}
	
	/**
	 * Creates a new task on each call, because an AsyncTask instance can be executed only once.
	 */
	public void runCheckData(){
		checkData task = new checkData();
		task.execute("", null, null);
	}
}
