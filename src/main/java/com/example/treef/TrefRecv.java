/*
 * Shows a list of the current day's pickup orders, filtered by check boxes, and opens a detail
 * screen for a tapped order. onCreate reads the screen settings from the launching intent and
 * sizes text and icons to the display. Every toggle runs checkButtonDisp, which turns the check
 * flags into the five-character key in getTime and calls find_Work; find_Work loads row strings
 * into a_data through the overridable loadOrders and rebuilds the adapter. A tapped row's index
 * and view are kept in nowNum and nowView so that onActivityResult can rewrite that row in place
 * when the detail screen returns a change.
 */
package com.example.treef;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.View.OnClickListener;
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
import java.util.Calendar;

public class TrefRecv extends TrefBase implements OnClickListener {
	public AmblDb DB = new AmblDb();
	protected TrefDBcon DC = new TrefDBcon();
	private AmblNoty AN = new AmblNoty();
	private OrdeInfo OI = new OrdeInfo();
	/**
	 * Each *Find flag matches one digit of the five-character TIME key; onCreate sets openFind,
	 * oneFind, twoFind, threeFind and nextFind from digits one to five.
	 */
	private boolean sunFind = false;
	private boolean gucFind = false;
	private boolean eulFind = false;
	private boolean oneFind = false;
	private boolean twoFind = false;
	private boolean threeFind = false;
	private boolean fourFind = false;
	private boolean nextFind = false;
	private boolean openFind = false;
	private boolean DataChanged = false;
	/**
	 * First visible list position, saved when a row is tapped.
	 */
	public int listPos = 0;
	public int vbrLength; 
	public ListView listView;
	/**
	 * Index in a_data of the last tapped row; upt_array writes the returned order string back to
	 * this index.
	 */
	public int nowNum;
	public View nowView;
	public ProgressDialog mProgressDialog;
	private getAllData getAllData;
	
	private Intent it;
	/**
	 * Five-character filter key; "00000" means nothing is checked, and find_Work then loads no
	 * rows.
	 */
	private String getTime;
	private int nowDate;
	private UserInfo UI = new UserInfo();
	public Context  thisCon = this;
	/**
	 * Row index that ViewSet reads to print the row number; it must be set before each ViewSet
	 * call.
	 */
	public int dataNo = 0;
	private AbizStatus AS = new AbizStatus();
    private TextView countSubj; 
    private Bitmap checkOn;
    private Bitmap checkOff;
    private ResizeBitmap RB;
    private InputMethodManager imm;
    private ArrayList<String> a_data;
	private int deviceWidth; //파라매터에서 수신
	private int deviceHeight; //파라매터에서 수신
	private int FontRate;

	private float smallTextSize;
	private float mediumTextSize;
	private float largeTextSize;
	private float SizeRate; //파라매터에서 수신
	
	private ImageView nextCheck;
	private ImageView oneCheck;
	private ImageView twoCheck;
	private ImageView threeCheck;
    private ImageView fourCheck;
    private ImageView openCheck;
	
	private int listTextSize;
	private int countTextSize;
	private int paddingHorizontal;
	private int paddingVertical;

	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		resisterReceiver();
		DB.setPar(this);
		it = getIntent();
		nowDate = it.getIntExtra("DATE", 0);
		FontRate = it.getIntExtra("FONTRATE", 1);
		SizeRate = it.getFloatExtra("SIZERATE", 10);
		deviceWidth= it.getIntExtra("DEVWIDE", 480);
		deviceHeight = it.getIntExtra("DEVLENG", 800);
		vbrLength = it.getIntExtra("VIBR", 80);

        final Calendar c = Calendar.getInstance();
        final int mYear = c.get(Calendar.YEAR);
        final int mMonth = c.get(Calendar.MONTH) + 1;
        final int mDay = c.get(Calendar.DAY_OF_MONTH);

		Log.i("Accept Month","="+Integer.toString(mMonth));
		
		// Overwrites the DATE extra with today's date as a yyyymmdd integer; the month gets +1
		// because Calendar.MONTH counts from zero.
		nowDate = (mYear * 10000) + (mMonth * 100) + mDay;
		this.getTime = it.getStringExtra("TIME");
		// Only a key of exactly five characters is parsed; a missing or wrong-length TIME value
		// falls back to "00000", with every flag left false.
		if(getTime != null && getTime.length() == 5) {
			if (this.getTime.substring(0,1).equals("1")) openFind=true;
			if (this.getTime.substring(1,2).equals("1")) oneFind=true;
			if (this.getTime.substring(2,3).equals("1")) twoFind=true;
			if (this.getTime.substring(3,4).equals("1")) threeFind=true;
			if (this.getTime.substring(4,5).equals("1")) nextFind=true;
		}else{
			this.getTime = "00000";
		}
		// The layout must be set before ScreenSetup, because findViewById returns views only after
		// setContentView.
		setContentView(R.layout.trefrecv);
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        // The actual display size replaces the DEVWIDE/DEVLENG extras, so those extras act only as
        // defaults. CallActivity later forwards these measured values.
        deviceWidth = disp.getWidth();
        deviceHeight = disp.getHeight();

        // Sizes scale from a 480-pixel-wide baseline. For example, a width of 720 gives Rating
        // 1.5, so large, medium and small text become 37.5, 34.5 and 24.
        float Rating = (float) deviceWidth / 480;
        largeTextSize = 25 * Rating;
        mediumTextSize = 23 * Rating;
        smallTextSize = 16 * Rating;
        
        int calcFontRate = FontRate;
        // The cast applies to the product before the integer division by 10. With large text 37.5
        // and FontRate 10 this gives 375/10 = 37; with the default FontRate of 1 it gives 37/10 =
        // 3.
        listTextSize = (int) (largeTextSize*calcFontRate)/10;
        countTextSize = (int) (mediumTextSize*calcFontRate)/10;
        
        // For example, Rating 1.5 gives (int)7.5 = 7 px of padding on every side of each row cell.
        paddingHorizontal = paddingVertical = (int) (5 * Rating);

        a_data = new ArrayList<String>();
        
		// countTextSize must be computed before this call, because ScreenSetup applies it to
		// countSubj.
		ScreenSetup();
		// checkButtonDisp already ends in find_Work, so the find_Work call below loads and binds
		// the list a second time.
		checkButtonDisp(true);
        listPos = 0;
        find_Work(false);
	}

	
    /**************************************************************************
	 *  함    수  명 : ScreenSetup()	
	 *  구          분 : [메소드]
	 **************************************************************************/
	private void ScreenSetup(){
		// Header rows are one sixteenth of the screen height; for example, 1280 px gives 80 px.
		// checkSize is 60% of that, 48 px, and is used both for the square check icons and for the
		// header text.
		int screenHeight = deviceHeight/16;
		LinearLayout headerSpace = (LinearLayout) findViewById(R.id.lineLayout);
		LinearLayout headerLine = (LinearLayout) findViewById(R.id.timeLayout);
		LinearLayout.LayoutParams headLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, screenHeight);
		headLayout.setMargins(0, 0, 0, 3);
		headerSpace.setLayoutParams(headLayout);
		headerLine.setLayoutParams(headLayout);
		listView = (ListView) findViewById(R.id.workList);
		LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		listView.setLayoutParams(linear);
		
		float checkSize = (float) (screenHeight*0.6);
		RB = new ResizeBitmap();
		checkOn = BitmapFactory.decodeResource(getResources(), R.drawable.check_on);
		checkOn = RB.ReSizeRes(checkOn, (int) (checkSize), (int) (checkSize));
		checkOff = BitmapFactory.decodeResource(getResources(), R.drawable.check_off);
		checkOff = RB.ReSizeRes(checkOff, (int) (checkSize), (int) (checkSize));
		
		AmblDate LD = new AmblDate();
		TextView dateSubj =(TextView)findViewById(R.id.dateSubj);	// 일자 TOP BOX
		String SetDate = LD.DateFormat(nowDate,3,"");
		dateSubj.setTextSize(TypedValue.COMPLEX_UNIT_PX,checkSize);
		dateSubj.setText(SetDate);	// 일자, 설정 폰트 크기 적용

		TextView lineTitle =(TextView)findViewById(R.id.lineTitle);
		lineTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,checkSize);
		lineTitle.setText("픽업");
		
		oneCheck = (ImageView)findViewById(R.id.oneCheck);
		TextView oneSubj = (TextView) findViewById(R.id.oneSubj);
		oneSubj.setTextSize(TypedValue.COMPLEX_UNIT_PX,checkSize);
		twoCheck = (ImageView)findViewById(R.id.twoCheck);
		TextView twoSubj = (TextView) findViewById(R.id.twoSubj);
		twoSubj.setTextSize(TypedValue.COMPLEX_UNIT_PX,checkSize);
		threeCheck = (ImageView)findViewById(R.id.threeCheck);
		TextView threeSubj = (TextView) findViewById(R.id.threeSubj);
		threeSubj.setTextSize(TypedValue.COMPLEX_UNIT_PX,checkSize);		
		nextCheck = (ImageView)findViewById(R.id.nextCheck);
		TextView nextSubj = (TextView) findViewById(R.id.nextSubj);
		nextSubj.setTextSize(TypedValue.COMPLEX_UNIT_PX,checkSize);
		countSubj =(TextView)findViewById(R.id.countSubj);// 건수
		countSubj.setTextSize(TypedValue.COMPLEX_UNIT_PX,countTextSize);
		countSubj.setText("0건");		
		
		// Each header toggle flips its flag, then checkButtonDisp redraws every check icon and
		// reloads the list with the new key.
		LinearLayout oneLayout = (LinearLayout) findViewById(R.id.oneLayout);
		oneLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v){
				if(oneFind) {
					oneFind = false;
				}else{
					oneFind = true;
				}
				checkButtonDisp(true);
			}
		});
		LinearLayout twoLayout = (LinearLayout) findViewById(R.id.twoLayout);
		twoLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v){
				if(twoFind) {
					twoFind = false;
				}else{
					twoFind = true;
				}
				checkButtonDisp(true);
			}
		});
		LinearLayout threeLayout = (LinearLayout) findViewById(R.id.threeLayout);
		threeLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v){
				if(threeFind) {
					threeFind = false;
				}else{
					threeFind = true;
				}
				checkButtonDisp(true);
			}
		});
		LinearLayout nextLayout = (LinearLayout) findViewById(R.id.nextLayout);
		nextLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v){
				if(nextFind) {
					nextFind = false;
				}else{
					nextFind = true;
				}
				checkButtonDisp(true);
			}
		});
	}

	private void vibrNoty() {
		AN.Vibration(this,vbrLength);
	}
	/**
	 * Builds the filter key from the flags. Position one is always "0", and the next four digits
	 * come from oneFind, twoFind, threeFind and nextFind. For example, only oneFind checked gives
	 * "01000". The refresh argument is not read, so every call reloads the list.
	 */
	public void checkButtonDisp(boolean refresh) {
		
		String inqDiv = "";
		if(oneFind) {
			oneCheck.setImageBitmap(checkOn);
			inqDiv = inqDiv+"01";
		}else{
			oneCheck.setImageBitmap(checkOff);
			inqDiv = inqDiv+"00";
		}
		if(twoFind) {
			twoCheck.setImageBitmap(checkOn);
			inqDiv = inqDiv+"1";
		}else{
			twoCheck.setImageBitmap(checkOff);
			inqDiv = inqDiv+"0";
		}
		if(threeFind) {
			threeCheck.setImageBitmap(checkOn);
			inqDiv = inqDiv+"1";
		}else{
			threeCheck.setImageBitmap(checkOff);
			inqDiv = inqDiv+"0";
		}
		if(nextFind) {
			nextCheck.setImageBitmap(checkOn);
			inqDiv = inqDiv+"1";
		}else{
			nextCheck.setImageBitmap(checkOff);
			inqDiv = inqDiv+"0";
		}
		Log.i("after Check", ":"+inqDiv);
		this.getTime = inqDiv;
		find_Work(true);
	}
	
    /**************************************************
     * 기    능  : 선택된 조건의 데이타를 가져온다
     **************************************************/
	public void find_Work(boolean async) {
		// a_data gets a new list object, so the old adapter no longer points at the current data;
		// that is why List_Display builds a new adapter.
		this.a_data = new ArrayList<String>();
		if (!this.getTime.equals("00000")) {
			this.a_data = loadOrders(this.getTime);
		}
		
		if (this.a_data.size() > 0) {
			this.countSubj.setText(Integer.toString(this.a_data.size())+" 개");
		}else{
			this.countSubj.setText("0 개");
		}
		List_Display();
	}
	/**
	 * The member's pickups for the time key; TrefCash overrides this with its cash orders.
	 */
	protected ArrayList<String> loadOrders(String time) {
		return DC.getRecvAll(this, time);
	}

	/**
	 * The click handler saves the row index and view before opening the detail screen;
	 * onActivityResult relies on them to update that same row.
	 */
	private void List_Display() {
		listView = (ListView) findViewById(R.id.workList);
		listAdapter adapter = new listAdapter(TrefRecv.this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
			public void onItemClick(AdapterView<?> parent, View v, int position,  
					long id) { 
				// The device vibrates here and again inside CallActivity.
				vibrNoty();
				ColoredLayout(v, 1);
				nowNum = position;
				nowView = v;
				dataNo = position;
				listPos = listView.getFirstVisiblePosition();
				CallActivity(a_data.get(position));				
			}
		});
	}
	
	/**
	 * Binds a_data as it stands when the adapter is built. getView inflates a new recvlist view on
	 * every call and ignores the recycled view, so the worklist resource passed to super is not
	 * used for the rows.
	 */
	class listAdapter extends ArrayAdapter {       
		Activity context;       
		listAdapter(Activity context) {           
			super(context, R.layout.worklist, a_data);           
			this.context = context;      
		}      
		public View getView(int position, View v, ViewGroup parent) {           
			LayoutInflater inflater = context.getLayoutInflater();           
			View item = inflater.inflate(R.layout.recvlist, null);
			// dataNo must hold the position before ViewSet runs, because ViewSet prints dataNo+1
			// as the row number.
			dataNo = position;
			ViewSet(item, a_data.get(position));
			return(item);      
		} 
	} 
	private void ViewSet(View item, String orde) {
		String orde_stat_name = "";
		String nowColor = "#333333";
		// OI is one shared instance; each call overwrites its fields with the parsed order, so its
		// values are valid only for the current row.
		OI.ExtOrder(orde);
		// A status of 0 is shown as 1. Statuses 1 to 4 share one label, 5 to 8 each have their
		// own, and any other value leaves the label empty.
		if(OI.ORDE_STAT == 0) OI.ORDE_STAT = 1;
		switch(OI.ORDE_STAT) {
		case 1: case 2: case 3: case 4:
			orde_stat_name = "접수"; break;
		case 5: 
			orde_stat_name = "픽업"; break;
		case 6: 
			orde_stat_name = "인계"; break;
		case 7: 
			orde_stat_name = "완료"; break;
		case 8: 
			orde_stat_name = "취소"; break;
		}
		// The status colour also applies to the from and price text: dark red for 1 to 3, bright
		// red for 4, blue for 5, green for 6, and grey otherwise.
		switch(OI.ORDE_STAT) {
		case 0: case 1: case 2: case 3: 
			nowColor = "#A71105"; break;
		case 4: 
			nowColor = "#F71105"; break;
		case 5: 
			nowColor = "#0000FF"; break;
		case 6: 
			nowColor = "#015E05"; break;
		default: 
			nowColor = "#333333"; break;
		}
		TextView noText;
		TextView statText;
		TextView fromText;
		TextView toText;
		TextView pricText;
		
		noText = (TextView) item.findViewById(R.id.noText);
		noText.setTextSize(TypedValue.COMPLEX_UNIT_PX, listTextSize);
		noText.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
		noText.setText(Integer.toString(dataNo+1));
		statText = (TextView) item.findViewById(R.id.statText);
		statText.setTextSize(TypedValue.COMPLEX_UNIT_PX, listTextSize);
		statText.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
		statText.setText(orde_stat_name);
		statText.setTextColor(Color.parseColor(nowColor));
		fromText = (TextView) item.findViewById(R.id.fromText);
		fromText.setTextSize(TypedValue.COMPLEX_UNIT_PX, listTextSize);
		fromText.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
		fromText.setText(OI.ORDE_FROM_SIMP+" : "+OI.ORDE_FROM_BSHP);
		fromText.setTextColor(Color.parseColor(nowColor));
		toText = (TextView) item.findViewById(R.id.toText);
		toText.setTextSize(TypedValue.COMPLEX_UNIT_PX, listTextSize);
		toText.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
		toText.setText(OI.ORDE_TO_SIMP+" : "+OI.ORDE_TO_BSHP);
		pricText = (TextView) item.findViewById(R.id.pricText);
		pricText.setTextSize(TypedValue.COMPLEX_UNIT_PX, listTextSize);
		pricText.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
		String move_pric = "";
		// ORDE_PAYD 1 selects the month-end labels without an amount; any other value shows a cash
		// label with the price grouped by the default locale, for example 15000 as "15,000".
		// ORDE_PDIV 1 marks the order prepaid and switches the price colour to dark red.
		if(OI.ORDE_PAYD == 1) {
			if(OI.ORDE_PDIV == 1) {
				move_pric = "월말 선불 ";
				nowColor = "#A71105";
			}else{
				move_pric = "월말 착불 ";
			}
		}else{
			if(OI.ORDE_PDIV == 1) {
				move_pric = "현금 선불 ("+NumberFormat.getNumberInstance().format(OI.ORDE_PRIC)+"원)";
				nowColor = "#A71105";
			}else{
				move_pric = "현금 착불 ("+NumberFormat.getNumberInstance().format(OI.ORDE_PRIC)+"원)";
			}
		}
		pricText.setText(move_pric);
		pricText.setTextColor(Color.parseColor(nowColor));
		
	}	
	/**
	 * 함수명: CallActivity
	 * 기능: 선택된 오더 상세화면 호출
	 */	
	private void CallActivity(String orde) {
		AN.Vibration(this,vbrLength);
	    // The order row string goes to OrderView as ORDEDATA with request code 0, together with
	    // the display settings and the DataChanged flag as CHANGE.
	    Intent intent = new Intent(this, OrderView.class);
		intent.putExtra("DATE", nowDate);
		intent.putExtra("DEVWIDE", deviceWidth);
		intent.putExtra("DEVLENG", deviceHeight);
		intent.putExtra("FONTRATE", FontRate);
		intent.putExtra("VIBR", vbrLength);
		intent.putExtra("CHANGE", DataChanged);
		intent.putExtra("ORDEDATA", orde);
		startActivityForResult(intent,0);	
	}
	
	/**
	 * 함수명: onActivityResult
	 * 기능: 상세화면에서 변경된 값을 목록에 반영한다
	 */	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Mode 0 leaves nowView as it is; only mode 1 stores a view.
		ColoredLayout(nowView, 0);
		if(resultCode == RESULT_OK) {
			// A missing CHANGE extra counts as true, so any RESULT_OK reply carrying DATA updates
			// the row.
			boolean nowCheck = data.getBooleanExtra("CHANGE", true);
			if(nowCheck) {
				upt_array(data.getStringExtra("DATA"));
			}
		}
	}
	
	
	/**
	 * 함수명: ColoredLayout
	 * 기능: 선택된 뷰를 기억한다
	 */	
	private void ColoredLayout(View v,int mode) {
		if(mode == 1) {
			nowView = v;
		}
	}

	private void new_array(String orde) {
	}
	/**
	 * Replaces the tapped row's string and redraws its view in place without rebuilding the
	 * adapter. dataNo is set first so the row keeps its number.
	 */
	private void upt_array(String orde){
         this.a_data.set(nowNum, orde);
         dataNo = nowNum;
         ViewSet(nowView, orde);
	}
	private void del_array() {
	}
	/**
	 * Empties the list by binding a new, empty a_data.
	 */
	private void List_Clear() {
		a_data = new ArrayList<String>();
		List_Display();		
	}

	
	@Override
	public void onStart() {
		super.onStart();
		// AS is told the screen is running on start and on every touch, and paused in onPause.
		AS.setRun(this);
	}	
	
	@Override
	public void onPause() {
		super.onPause();
		AS.setPause(this);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver registered in onCreate through resisterReceiver is released here.
		unRegisterReceiver();
	}	
	/**
	 * 함 수 명 : onTouchEvent 
	 * 기        능 : 터치시 실행되는 함수
	 **************************************************/
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		AS.setRun(this);
		// Returning true consumes every touch that reaches the activity.
		return true;
	}

	/**
	 * Vibrates, then shows a one-button dialog; when isFinish is true, confirming also closes the
	 * screen through Finish.
	 */
	protected void Error_Disp(String msg, final boolean isFinish){
		AN.Vibration(this,vbrLength);
		 new AlertDialog.Builder(this)
		 .setTitle("")
		 .setMessage(msg)
		 .setPositiveButton("확 인", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();		//닫기
					if (isFinish) {
						Finish();
					}
				}
		 }).show();
	}	
	
	/**
	 * 함수명: Finish
	 * 기능: 종료로직
	 */
	private void Finish() {
		// Returns the launching intent with RESULT_OK, drops the DB reference and closes the
		// activity.
		setResult(RESULT_OK,it);
		DB = null;
		finish();
	}

	/**
	 * 함수명: onKeyDown
	 * 기능: 키 입력 이벤트
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
	    // Only the back key has an effect: it runs Finish. The method returns false for every key.
	    switch (keyCode) {
	    case KeyEvent.KEYCODE_SEARCH:
	    	break;
		   case KeyEvent.KEYCODE_ENTER: 
			   break;
			case KeyEvent.KEYCODE_BACK: 
				if(keyCode != KeyEvent.KEYCODE_BACK) return false; 
				else Finish(); 
				break;
		}
		return false;
	}
	
    public void onClick(View v) {
    }	
    /**
     * Runs orderCheck off the UI thread, then reloads the list on the UI thread.
     */
    public void runCheckData() {
		new checkData().execute("", null, null);
    }
    
    private class checkData extends AsyncTask<String, Void, Void> {
    	@Override
    	protected void onPreExecute() {
    		super.onPreExecute();
        }
        @Override
        protected Void doInBackground(String... params) {
        	// The task builds its own AmblDb bound to the activity context instead of using the
        	// activity's DB field.
        	AmblDb DB = new AmblDb();
        	DB.setPar(thisCon);
        	DB.orderCheck();
    		return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(null);
            // The false argument is not read by checkButtonDisp, so this still redraws the check
            // icons and reloads the list.
            checkButtonDisp(false);
        }
    }
    
    /**
     * Shows a progress dialog while getRecvAll runs in the background; the list that call returns
     * is not kept, and the rows shown come from the reload in onPostExecute.
     */
    private class getAllData extends AsyncTask<String, Void, Void> {
    	@Override
    	protected void onPreExecute() {
    		super.onPreExecute();
    		mProgressDialog = ProgressDialog.show(thisCon,"","데이터 수신중 입니다.",true);
        }
        @Override
        protected Void doInBackground(String... params) {
    		DC.getRecvAll(thisCon,getTime);
    		return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(null);
            // The dialog is dismissed before the reload, so it is no longer visible while
            // checkButtonDisp queries the rows again on the UI thread.
            mProgressDialog.dismiss();
			checkButtonDisp(false);
        }
    }
}
