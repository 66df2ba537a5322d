/*
 * Shows the orders for one summary record as a tappable list, and lets the user open each order in
 * OrderView. onCreate splits the backtick-separated ORDEDATA extra into summary fields and sizes
 * fonts and padding from the screen width. It then queries dbConnector with SUMM_ID, Time and
 * Mode, and binds the raw order strings in a_data to the inner adapter, which fills each row
 * through ViewSet. Tapping a row marks it red, records its position and view in nowNum and
 * nowView, and starts OrderView for a result. On return the mark is cleared, and a changed order
 * replaces its list entry and redraws that row.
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
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;

public class TrefTrcv extends TrefBase implements View.OnClickListener {
	private InputMethodManager imm;
	private TrefDBcon dbConnector = new TrefDBcon();
	private OrdeInfo orderInfo = new OrdeInfo();
	private AmblNoty notifier = new AmblNoty();
	public TextView nameTitle;
	private TextView countSubj;
	private ImageView sunCheck;
	private ImageView gucCheck;
	private ImageView eulCheck;
	private ImageView oneCheck;
	private ImageView twoCheck;
	private ImageView threeCheck;
	private ImageView fourCheck;
	private ImageView nextCheck;
	private Bitmap checkOn;
	private Bitmap checkOff;
	private boolean sunFind=false;
	private boolean gucFind=false;
	private boolean eulFind=false;
	private boolean oneFind=false;
	private boolean twoFind=false;
	private boolean threeFind=false;
	private boolean fourFind=false;
	private boolean nextFind=false;

	/**
	 * Holds one raw order string per row. The adapter keeps a reference to the list it was built
	 * with, so code that assigns a new list must also build a new adapter, as List_Clear does
	 * through List_Display.
	 */
	private ArrayList<String> a_data;

	private int nowDate; 
	private float bigFontSize;
	private float baseFontSize;
	private float smallFontSize; 
	private int FontRate; 
	private float SizeRate; 
	private int deviceWidth;
	private int deviceHeight;
	private int textSize; 
	private int paddingHorizontal;
	private int paddingVertical;

	private boolean DataChanged = false;
	private Intent it;
	private ResizeBitmap resizeBitmap;

	public ListView listView;
	public int listPos = 0;
	private UserInfo userInfo = new UserInfo();
	/**
	 * Gives ViewSet the row index to print as the row number. getView and upt_array each set it
	 * just before calling ViewSet.
	 */
	public int dataNo = 0;
	private AbizStatus statusManager = new AbizStatus();
	private int Mode;
	private int Time;
	private int Line;
	private String SUMM_REC;
	private String SUMM_ID;
	private String SUMM_SERS;
	private String SUMM_NAME;
	private String SUMM_SIMP;
	private String SUMM_RECV;
	private String SUMM_SEND;
	public int vbrLength;
	/**
	 * Index and view of the row last tapped; onActivityResult relies on both to clear the mark and
	 * rewrite that row.
	 */
	public int nowNum;
	public View nowView;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		resisterReceiver();

		it = getIntent();
		// Each getXxxExtra default applies only when the launching intent lacks that extra.
		nowDate = it.getIntExtra("DATE", 0);
		FontRate = it.getIntExtra("FONTRATE", 15);
		SizeRate = it.getFloatExtra("SIZERATE", 1.0f);
		deviceWidth = it.getIntExtra("DEVWIDE", 480);
		deviceHeight = it.getIntExtra("DEVLENG", 800);
		vbrLength = it.getIntExtra("VIBR", 80);
		Mode = it.getIntExtra("ORDEMODE", 2);
		Time = it.getIntExtra("ORDETIME", 1);
		// ORDEDATA must be present and hold at least six backtick-separated fields, otherwise
		// onCreate throws before the layout is set.
		SUMM_REC = it.getStringExtra("ORDEDATA");
		Log.i("EosTrcv",SUMM_REC);
		// String.split drops trailing empty strings, so a record whose last fields are empty
		// yields fewer than six elements and indexing temp[5] throws.
		String[] temp = SUMM_REC.split("`");
		SUMM_ID = temp[0];
		SUMM_SERS = temp[1];
		SUMM_NAME = temp[2];
		SUMM_SIMP = temp[3];
		SUMM_RECV = temp[4];
		SUMM_SEND = temp[5];

		setContentView(R.layout.tref_tlst);

		Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();

		// Sizes scale linearly from a 480 px wide screen; on a 720 px screen scale is 1.5, so
		// baseFontSize is 37.5 and padding is (int)7.5 = 7 px.
		float scale = (float)deviceWidth/480.0f;

		baseFontSize = 25.0f*scale; 
		bigFontSize = 22.0f*scale; 
		smallFontSize = 16.0f*scale; 

		paddingHorizontal = paddingVertical = (int)(5.0f*scale); 

		// FontRate is applied in tenths with truncation: at width 480 and FontRate 15, 25*15 =
		// 375, and 375/10 gives a text size of 37 px.
		textSize = (int)(baseFontSize*FontRate); 
		textSize = textSize/10;

		a_data = new ArrayList<String>();

		ScreenSetup();

		listPos = 0;
	}

	private void ScreenSetup(){

		// The header takes one eighteenth of the screen height; at 800 px that is 44 px, and its
		// labels use 60% of that, 26.4 px.
		int LayoutSize = deviceHeight/18; 

		LinearLayout subjLayout = (LinearLayout)findViewById(R.id.subjLayout);
		LinearLayout.LayoutParams subjLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LayoutSize); 

		subjLayoutParams.setMargins(0, 0, 0, 3); 
		subjLayout.setLayoutParams(subjLayoutParams);

		listView = (ListView)findViewById(R.id.workList);
		LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT); 
		listView.setLayoutParams(listParams);
		 
		nameTitle = (TextView)findViewById(R.id.nameTitle);
		nameTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(LayoutSize*0.6));
		nameTitle.setText(SUMM_NAME);

		String line = "";
		// A Time or Mode value not matched below adds no label, so the line title can be empty.
		switch(Time){
		case 1:
			line = line+" 1 차";
			break;
		case 2:
			line = line+" 2 차";
			break;
		case 3:
			line = line+" 3 차";
			break;
		case 6:
			line = line+" 오픈";
			break;
		case 4:
			line = line+" 익일";
			break;
		}

		switch(Mode){
		case 1:
			line = line+" 전체";
			break;
		case 2:
			line = line+" 픽업";
			break;
		case 3:
			line = line+" 배송";
			break;
		}
		TextView lineTitle = (TextView)findViewById(R.id.lineTitle);
		lineTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(LayoutSize*0.6));
		lineTitle.setText(line);

		String unit = "";
		// With Mode 1 the unit stays empty and the label shows only the counter suffix, until
		// find_Work overwrites it with the result count.
		if(Mode==2)
			unit = SUMM_RECV;
		else if(Mode==3)
			unit = SUMM_SEND;
		countSubj = (TextView)findViewById(R.id.countSubj);
		countSubj.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(LayoutSize*0.6));
		countSubj.setText(unit+"건");
		
		find_Work();
	}

	private void vibrNoty(){
		notifier.Vibration(this, vbrLength);
	}

	private void find_Work(){

		ProgressDialog progressDialog = ProgressDialog.show(TrefTrcv.this, "", "데이터를 검색하고 있습니다.", true);
		a_data = new ArrayList<String>();
		// The query runs on the calling thread while the progress dialog is up; the returned list
		// must be non-null because size() is read next.
		a_data = dbConnector.getAllOrder(this, SUMM_ID, Time, Mode);
		progressDialog.dismiss();

		if(a_data.size()>0){
			Toast.makeText(this,Integer.toString(a_data.size())+"건이 검색되었습니다.",Toast.LENGTH_SHORT).show();
			countSubj.setText(Integer.toString(a_data.size())+" 건");
		}else{
			countSubj.setText("건");
		}
		
		// The adapter is created only after a_data holds the query result, since it captures that
		// list at construction.
		List_Display();
	}

	private void List_Display(){

		listView = (ListView)findViewById(R.id.workList);
		listAdapter theadapter = new listAdapter(this);
		listView.setAdapter(theadapter);
		// The order of steps matters: the row is marked and nowNum and nowView are stored before
		// OrderView starts, because onActivityResult reads them.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				vibrNoty();
				ColoredLayout(view,1);
				nowNum = position;
				nowView = view;
				listPos = listView.getFirstVisiblePosition();
				CallActivity(a_data.get(nowNum));
			} 
		});
	}

	/**
	 * Parses data into the shared orderInfo, then fills the five row views from it. The row number
	 * comes from dataNo, so callers must set dataNo first.
	 */
	private void ViewSet(View theView,String data){
		orderInfo.ExtOrder(data);

		String stat = "";
		// Status values outside 1 to 8 leave the status text empty.
		switch(orderInfo.ORDE_STAT){
		case 1:
		case 2:
			stat = "접수";
			break;
		case 3:
			stat = "수정";
			break;
		case 4:
			stat =  "대기";
			break;
		case 5:
			stat =  "픽업";
			break;	 
		case 6:
			stat =  "인계";
			break;
		case 7:
			stat = "완료";
			break;
		case 8:
			stat = "취소";
			break;
		}

		String textTColor = "#333333";
		// Statuses 0 to 3 share one colour, 4, 5 and 6 each get their own, and any other status
		// keeps the default #333333.
		switch(orderInfo.ORDE_STAT){
		case 0:
		case 1:
		case 2:
		case 3:
			textTColor = "#A71105"; 
			break;
		case 4:
			textTColor = "#F71105"; 
			break;
		case 5:
			textTColor = "#0000FF"; 
			break;
		case 6:
			textTColor = "#015E05"; 
			break;
		}

		TextView no = (TextView)theView.findViewById(R.id.noText);
		no.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize); 
		no.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
		// Numbers are shown one-based: position 0 prints "1".
		no.setText(Integer.toString(dataNo+1));
		no.setTextColor(Color.parseColor(textTColor));

		TextView mode = (TextView)theView.findViewById(R.id.statText);
		mode.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize); 
		mode.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
		mode.setText(stat);
		mode.setTextColor(Color.parseColor(textTColor));

		TextView fromView = (TextView)theView.findViewById(R.id.fromText);
		fromView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize); 
		fromView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
		String from = orderInfo.ORDE_FROM_SIMP+":"+orderInfo.ORDE_FROM_BSHP;

		String to = orderInfo.ORDE_TO_SIMP+":"+orderInfo.ORDE_TO_BSHP;

		fromView.setText(from);
		fromView.setTextColor(Color.parseColor(textTColor));

		TextView toView = (TextView)theView.findViewById(R.id.toText);
		toView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize); 
		toView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
		toView.setText(to);
		toView.setTextColor(Color.parseColor(textTColor));

		TextView pricView = (TextView)theView.findViewById(R.id.pricText);
		pricView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize); 
		pricView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

		// When ORDE_PAYD is 1 no amount is shown; otherwise ORDE_PRIC is formatted with the
		// default locale's grouping, so 12000 prints as "12,000" in a comma-grouping locale.
		if(orderInfo.ORDE_PAYD==1){
			if(orderInfo.ORDE_PDIV==1)
				pricView.setText("월말 선불 ");
			else
				pricView.setText("월말 착불 ");
		}else{
			if(orderInfo.ORDE_PDIV==1)
				pricView.setText("현금 선불 ("+NumberFormat.getNumberInstance().format(orderInfo.ORDE_PRIC)+"원)");
			else
				pricView.setText("현금 착불 ("+NumberFormat.getNumberInstance().format(orderInfo.ORDE_PRIC)+"원)");
		}
	}

	private void del_array(){

	}

	/**
	 * Forwards the display and font settings and the tapped raw record to OrderView; request code
	 * 0 is not checked on return.
	 */
	private void CallActivity(String selectedOrde){
		notifier.Vibration(this, vbrLength);

		Intent intent = new Intent(this, OrderView.class);
		intent.putExtra("DATE", nowDate);
		intent.putExtra("DEVWIDE",deviceWidth);
		intent.putExtra("DEVLENG",deviceHeight);
		intent.putExtra("FONTRATE",FontRate);
		intent.putExtra("VIBR", vbrLength);
		intent.putExtra("CHANGE",DataChanged);
		intent.putExtra("ORDEDATA", selectedOrde);
		startActivityForResult(intent,0);
	}

	/**
	 * The mark on nowView is cleared for every result code, so a row must have been tapped before
	 * any result arrives.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ColoredLayout(nowView,0);

		switch(resultCode) {
		case  RESULT_OK:
			// A result without a CHANGE extra counts as changed, because the default is true.
			boolean changeMode = data.getBooleanExtra("CHANGE",true);
			if(changeMode)
				upt_array(data.getStringExtra("DATA"));

			break;
		case  RESULT_CANCELED:
			break;
		}
	}

	/**
	 * Mode 1 marks the view red and records it as nowView; any other mode resets it to white.
	 */
	private void ColoredLayout(View view, int mode){
		if(mode==1){
			view.setBackgroundColor(Color.parseColor("#FF0000"));
			nowView = view;
		}else
			view.setBackgroundColor(Color.parseColor("#FFFFFF"));
	}

	private void new_array(String order){

	}

	private void upt_array(String order){
		// The list entry is replaced so the row shows the new data when getView builds it again.
		// The visible view is rebound at once without notifying the adapter; dataNo is set first
		// so it keeps its number.
		a_data.set(nowNum, order);
		dataNo = nowNum;
		ViewSet(nowView,order);
	}

	/**
	 * Starts from a new empty list and rebuilds the adapter so the ListView is bound to that new
	 * list.
	 */
	private void List_Clear(){
		a_data = new ArrayList<String>();
		List_Display();
	}

	/**
	 * statusManager is told the screen is running on start and on every touch, and paused on
	 * pause.
	 */
	@Override
	public void onStart(){
		super.onStart();
		statusManager.setRun(this);
	}

	@Override
	public void onPause(){
		super.onPause();
		statusManager.setPause(this);
	}

	@Override
	public void onDestroy(){
		super.onDestroy(); 
		unRegisterReceiver();
	}

	/**
	 * Returning true consumes every touch that reaches the activity.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent theEvent) {
		statusManager.setRun(this);
		return true;
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Vibrates and shows a one-button dialog; when finish_ok is true, pressing the button also
	 * ends the activity through Finish.
	 */
	protected void Error_Disp(String msg,final boolean finish_ok){
		notifier.Vibration(this, vbrLength);
		AlertDialog.Builder dig = new AlertDialog.Builder(this);
		dig.setTitle("").setMessage(msg).setPositiveButton("확 인",new DialogInterface.OnClickListener() {	
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if(finish_ok){
					Finish();
				}
			}
		});
		dig.show();
	}

	/**
	 * Returns the launching intent unchanged as the result data with RESULT_OK.
	 */
	private void Finish(){
		setResult(RESULT_OK, it);
		finish();
	}

	/**
	 * Back ends the activity with RESULT_OK; every key returns false and super.onKeyDown is never
	 * called.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(keyCode == KeyEvent.KEYCODE_BACK) {
				Finish();
			}
		}
		return false;
	} 

	/**
	 * Bound to the a_data list that exists when the adapter is created. Each getView call inflates
	 * a fresh recvlist row instead of reusing convertView.
	 */
	class listAdapter extends ArrayAdapter
	{
		Activity context;
		listAdapter(Activity context)
		{
			super(context, R.layout.worklist, a_data);
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{

			LayoutInflater inflater1 = context.getLayoutInflater();
			View theView = inflater1.inflate(R.layout.recvlist, null);

			// Set just before ViewSet so the row prints position + 1 as its number.
			dataNo = position;

			ViewSet(theView,a_data.get(position));

			return theView;
		}
	}
}
