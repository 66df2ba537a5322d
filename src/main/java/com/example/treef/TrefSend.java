/*
 * Shows a list of order records filtered by four toggles, opens a tapped record in OrderView and
 * writes the edited record back into the list. The toggles are booleans that checkButtonDisp
 * encodes into the five-character flag string getTime. find_Work passes that string to
 * TrefDBcon.getSendAll to fill a_data, and List_Display then binds a fresh listAdapter whose
 * getView renders each string through ViewSet. A row tap stores nowNum and nowView before starting
 * OrderView, and onActivityResult relies on those two fields to replace and redraw the same row.
 * dataNo is shared state set just before each ViewSet call to supply the row number shown.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class TrefSend extends TrefBase implements View.OnClickListener{
	
	public AmblDb DB = new AmblDb();
	private int FontRate;
	private int nowDate;
	private float fontScale, bodyScale, smallScale;
	private int textSize, countTextSize;
	private int deviceHeight, deviceWidth;
	private String getTime;
	private Intent it;
	private TrefDBcon sendDbConnector = new TrefDBcon();
	public ListView listView;
	/**
	 * Raw order strings, one per row. find_Work and List_Clear replace this list object, so each
	 * replacement needs a new adapter because listAdapter is built over the list instance it
	 * receives.
	 */
	private ArrayList <String> a_data ;
	
	// Vibration Paramater Value
	public int vbrLength;
	private AmblNoty notifier = new AmblNoty();
	
	// Layout set Values
	private int verticalPadding, horizontalPadding;
	
	// Work Data to Display
	private OrdeInfo orderInfo = new OrdeInfo();
	private ResizeBitmap bitmapResizer;
	private Bitmap checkOn, checkOff;
	private ImageView sunCheck, gucCheck, eulCheck;
	private ImageView oneCheck, twoCheck, threeCheck, fourCheck, nextCheck, openCheck;
	private TextView countSubj;
	private boolean sunFind = false, gucFind = false, eulFind = false;
	private boolean oneFind = false, twoFind = false, threeFind = false, fourFind= false, nextFind = false, openFind = false;
	private boolean DataChanged = false;
	
	// Save value for list position
	public View nowView;
	/**
	 * Set by the row click handler: nowNum is the a_data index opened in OrderView, and listPos is
	 * the first visible row at that moment.
	 */
	public int nowNum, listPos = 0;
	public ProgressDialog mProgressDialog;
	
	// Common data paramater for class checking
	public Context thisCon = TrefSend.this;
	/**
	 * Index whose one-based number ViewSet prints in a row; every caller must set it just before
	 * calling ViewSet.
	 */
	public int dataNo = 0;
	
	// Activity Status Check
	private AbizStatus activityStatus = new AbizStatus();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resisterReceiver();	
        
		DB = new AmblDb();
        DB.setPar(this);
		
        // Get parameter Values
		it = this.getIntent();
		// The DATE extra read here is overwritten below by today's date.
		nowDate = it.getIntExtra("DATE", 0);
		FontRate = it.getIntExtra("FONTRATE", 10);
		deviceWidth = it.getIntExtra("DEVWIDE", 480);
    	deviceHeight = it.getIntExtra("DEVLENG", 800);
		vbrLength = it.getIntExtra("VIBR", 80);
		getTime = it.getStringExtra("TIME");
		
		Calendar dateTimer = Calendar.getInstance();
		int nowYear = dateTimer.get(Calendar.YEAR);
		int nowMonth = dateTimer.get(Calendar.MONTH)+1;
		int nowDay = dateTimer.get(Calendar.DAY_OF_MONTH);
		Log.i("Accept Month", "="+Integer.toString(nowMonth));		
		// Packs today's date as a yyyymmdd integer: year times 10000, plus month times 100, plus
		// day. The month has already been shifted from Calendar's zero-based value.
		nowDate = nowYear*10000 + nowMonth*100 + nowDay;
		
		
		// TIME must be exactly five characters; anything else, including a missing extra, becomes
		// all zeros so no toggle starts on. Each '1' sets one flag by position: index 0 open, 1
		// one, 2 two, 3 three, 4 next.
		if(getTime == null || getTime.length() != 5){
			getTime = "00000";
    	}
        else{
        	if(getTime.substring(0,1).equals("1")){
        		openFind = true;
        	}
        	if(getTime.substring(1,2).equals("1")){
        		oneFind = true;
        	}
        	if(getTime.substring(2,3).equals("1")){
        		twoFind = true;
        	}
        	if(getTime.substring(3,4).equals("1")){
        		threeFind = true;
        	}
        	if(getTime.substring(4,5).equals("1")){
        		nextFind = true;
        	}
        }
        
		// Screen Design xml Layout set-up
		setContentView(R.layout.tref_send);

		// Get device data size info
		WindowManager manager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
    	Display display = manager.getDefaultDisplay();
    	// The real display size read here replaces the DEVWIDE and DEVLENG extras.
    	deviceWidth = display.getWidth();
    	deviceHeight = display.getHeight();
		
		// Set all sizes
		float ratio = (float) deviceWidth / 480;
		fontScale = 25 * ratio;
    	bodyScale = 23 * ratio;
    	smallScale = 16 * ratio;
		
    	textSize = (int)(fontScale * FontRate);
		textSize /= 10;
    	countTextSize = (int)(bodyScale * FontRate);
    	countTextSize /= 10;
    	
    	// Set all paddings
    	verticalPadding = horizontalPadding = (int)(ratio * 5.0f);
    	
    	// ArrayList Initialize 
    	a_data = new ArrayList<String>();
		
		// ScreenSetup must run first because it assigns the check ImageViews, the bitmaps and
		// countSubj that checkButtonDisp and find_Work use.
		ScreenSetup();
		checkButtonDisp(true);
		listPos = 0;
		find_Work(true);
		
    }
    
 	private void ScreenSetup(){
		// Header rows are one sixteenth of the display height; for example, an 800-pixel display
		// gives 50 pixels.
		int headerHeight = deviceHeight/16;	
		
		LinearLayout lineLayout = (LinearLayout)findViewById(R.id.lineLayout);
		LinearLayout timeLayout = (LinearLayout)findViewById(R.id.timeLayout);
		LinearLayout.LayoutParams layFrm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight);
		layFrm.setMargins(0, 0, 0, 3);
		lineLayout.setLayoutParams(layFrm);
		timeLayout.setLayoutParams(layFrm);

		/// List Settings
		this.listView = (ListView)findViewById(R.id.workList);
		LinearLayout.LayoutParams listFrm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		listView.setLayoutParams(listFrm);
		
		// Header Line Display Setting
		float t_size = (float)(headerHeight*0.6);
		AmblDate toDate = new AmblDate();
		TextView dateSubj = (TextView)findViewById(R.id.dateSubj);
		String dispDate = toDate.DateFormat(nowDate, 3, "");
		dateSubj.setTextSize(TypedValue.COMPLEX_UNIT_PX, t_size);
		dateSubj.setText(dispDate);
		
		// Bitmap Resize Scale
		bitmapResizer = new ResizeBitmap();
		// Both check images are scaled to the header text size so the toggle icons match the
		// labels.
		checkOn = BitmapFactory.decodeResource(getResources(), R.drawable.check_on);
		checkOn = bitmapResizer.ReSizeRes(checkOn, (int)t_size, (int)t_size);
		checkOff = BitmapFactory.decodeResource(getResources(), R.drawable.check_off);
		checkOff = bitmapResizer.ReSizeRes(checkOff, (int)t_size, (int)t_size);
		
		// Check Button Display Setting
		TextView lineSubj = (TextView)findViewById(R.id.lineTitle);
		lineSubj.setTextSize(TypedValue.COMPLEX_UNIT_PX, t_size);
		lineSubj.setText("배송");
		
		openCheck = (ImageView)findViewById(R.id.openCheck);
		TextView openSubj = (TextView)findViewById(R.id.openSubj);
		openSubj.setTextSize(TypedValue.COMPLEX_UNIT_PX, t_size);
		oneCheck = (ImageView)findViewById(R.id.oneCheck);
		TextView oneSubj = (TextView)findViewById(R.id.oneSubj);
		oneSubj.setTextSize(TypedValue.COMPLEX_UNIT_PX, t_size);
		twoCheck = (ImageView)findViewById(R.id.twoCheck);
		TextView twoSubj = (TextView)findViewById(R.id.twoSubj);
		twoSubj.setTextSize(TypedValue.COMPLEX_UNIT_PX, t_size);
		threeCheck = (ImageView)findViewById(R.id.threeCheck);
		TextView threeSubj = (TextView)findViewById(R.id.threeSubj);
		threeSubj.setTextSize(TypedValue.COMPLEX_UNIT_PX, t_size);
		
		countSubj = (TextView)findViewById(R.id.countSubj);
		countSubj.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize);
		countSubj.setText("건");
		
		
		// Each toggle handler flips its flag and calls checkButtonDisp, which redraws all icons
		// and reruns the query, so every tap refreshes the list.
		LinearLayout openLayout = (LinearLayout)findViewById(R.id.openLayout);
		openLayout.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		        if(openFind)
		        	openFind = false;
		        else
		        	openFind = true;
		        checkButtonDisp(true);
			}
		});
		LinearLayout oneLayout = (LinearLayout)findViewById(R.id.oneLayout);
		oneLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(oneFind)
		        	oneFind = false;
		        else
		        	oneFind = true;
		        checkButtonDisp(true);
			}
		});
		LinearLayout twoLayout = (LinearLayout)findViewById(R.id.twoLayout);
		twoLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(twoFind)
					twoFind = false;
		        else
		        	twoFind = true;
		        checkButtonDisp(true);
			}
		});
		LinearLayout threeLayout = (LinearLayout)findViewById(R.id.threeLayout);
		threeLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(threeFind)
					threeFind = false;
		        else
		        	threeFind = true;
		        checkButtonDisp(true);
			}
		});
		
	}
	
	private void vibrNoty() {
		notifier.Vibration(this, vbrLength);
	}
	

	/**
	 * Builds the flag string in the order open, one, two, three, then a fifth position that is
	 * always '0'. This matches the positions parsed in onCreate, but nextFind is not carried into
	 * the query. find_Work is always called with false here.
	 */
	public void checkButtonDisp(boolean find_start) {
		String checkData = "";
		if(openFind){
			openCheck.setImageBitmap(checkOn);
			checkData += "1";
		}
		else{
			openCheck.setImageBitmap(checkOff);
			checkData += "0";	
		}
		if(oneFind){
			oneCheck.setImageBitmap(checkOn);
			checkData += "1";			
		}
		else{
			oneCheck.setImageBitmap(checkOff);
			checkData += "0";			
		}
		if(twoFind){
			twoCheck.setImageBitmap(checkOn);
			checkData += "1";			
		}
		else{
			twoCheck.setImageBitmap(checkOff);
			checkData += "0";			
		}
		if(threeFind){
			threeCheck.setImageBitmap(checkOn);
			checkData += "1";			
		}
		else{
			threeCheck.setImageBitmap(checkOff);
			checkData += "0";			
		}
		checkData += "0";
		// getTime is overwritten, so from now on queries follow the toggles instead of the TIME
		// extra.
		getTime = checkData;
		find_Work(false);
	}
	
	private void find_Work(boolean find_start){
		// With all toggles off ('00000') the database is skipped and the list stays empty;
		// otherwise getSendAll supplies the rows for the flag string.
		a_data = new ArrayList<String>();
		
		if(getTime.equals("00000")){
		}
		else{
			a_data = sendDbConnector.getSendAll(this, getTime);
		}
		
		
		if(a_data.size() > 0){
			countSubj.setText(Integer.toString(a_data.size()) + " 개");
		}
		else{
			countSubj.setText("0 개");
		}
		List_Display();
	}
	
	/**
	 * A new adapter is created every time because find_Work and List_Clear replace the list
	 * object, and an existing adapter would not see the new one.
	 */
	private void List_Display() {
		this.listView = (ListView)findViewById(R.id.workList);
		listAdapter adapter = new listAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    // The tapped row is highlighted, and its index, its view and the first visible
		    // position are saved before OrderView starts. onActivityResult uses nowNum and nowView
		    // to write the result back.
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		    	vibrNoty();
		    	ColoredLayout(view, 1);
		    	nowNum = position;
		    	nowView = view;
		    	listPos = listView.getFirstVisiblePosition();
		    	CallActivity(a_data.get(position));
		    }
		});
	}
	
	
		
	
	/**
	 * Parses one order string into the shared orderInfo and fills the row's text views. The row
	 * number comes from dataNo, not from a parameter. Status 0 is shown as 1, statuses 1 to 4
	 * share one label, 5 to 8 each have their own, and any other value is blank.
	 */
	private void ViewSet(View view, String dispData){
		  orderInfo.ExtOrder(dispData);
		  if(orderInfo.ORDE_STAT == 0) orderInfo.ORDE_STAT = 1;
		  
		  String StatData = "";
		  
		  switch(orderInfo.ORDE_STAT){
		  	case 1:StatData = "접수"; break;
		  	case 2:StatData = "접수"; break;
		  	case 3:StatData = "접수"; break;
		  	case 4:StatData = "접수"; break;
		  	case 5:StatData = "픽업"; break;
		  	case 6:StatData = "인수"; break;
		  	case 7:StatData = "완료"; break;
		  	case 8:StatData = "취소"; break;
		  	default:StatData = ""; break;
		  }
		  
		  // Statuses up to 5 draw in blue, 6 in dark red, and 7 or higher, or negative, in grey.
		  // The color applies to the number, status and origin, while the destination text keeps
		  // the layout's color.
		  String BootColor = "#A71105";
		  switch(orderInfo.ORDE_STAT){
		  	case 0:BootColor = "#0000FF"; break;
		  	case 1:BootColor = "#0000FF"; break;
		  	case 2:BootColor = "#0000FF"; break;
		  	case 3:BootColor = "#0000FF"; break;
		  	case 4:BootColor = "#0000FF"; break;
		  	case 5:BootColor = "#0000FF"; break;
		  	case 6:BootColor = "#A71105"; break;
		  	default:BootColor = "#333333"; break;
		  }
		  TextView noText = (TextView)view.findViewById(R.id.noText);
		  noText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		  noText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		  noText.setText(Integer.toString(dataNo+1));
		  noText.setTextColor(Color.parseColor(BootColor));
		  
		  TextView statText = (TextView)view.findViewById(R.id.statText);
		  statText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		  statText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		  statText.setText(StatData);
		  statText.setTextColor(Color.parseColor(BootColor));
		  
		  TextView fromText = (TextView)view.findViewById(R.id.fromText);
		  fromText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		  fromText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		  fromText.setText(orderInfo.ORDE_FROM_SIMP + " : " + orderInfo.ORDE_FROM_BSHP);
		  fromText.setTextColor(Color.parseColor(BootColor));
		  
		  TextView toText = (TextView)view.findViewById(R.id.toText);
		  toText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		  toText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		  toText.setText(orderInfo.ORDE_TO_SIMP + " : " + orderInfo.ORDE_TO_BSHP);
		  
		  TextView pricText = (TextView)view.findViewById(R.id.pricText);
		  pricText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		  pricText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		  String TextData = "";
		  String PRICColor = "#A71105";
		  // ORDE_PAYD 1 shows the month-end label with no amount. Any other value shows a cash
		  // label with the price grouped by the default locale, so 12000 appears as 12,000 in an
		  // English locale. ORDE_PDIV 1 keeps dark red; any other value switches to grey.
		  if(orderInfo.ORDE_PAYD == 1){
			  if(orderInfo.ORDE_PDIV == 1){
				  TextData = "월말 선불 ";}
			  else{
				  TextData = "월말 착불 ";  
				  PRICColor = "#333333";
			  }
		  }
		  else {
			  if(orderInfo.ORDE_PDIV == 1){
				  TextData = "현금 선불 (";}
			  else{
				  TextData = "현금 착불 (";
				  PRICColor = "#333333";
			  }
			  NumberFormat formatter = NumberFormat.getNumberInstance();
			  TextData += formatter.format(orderInfo.ORDE_PRIC) + "원)";
 		  }
		  pricText.setText(TextData);
		  pricText.setTextColor(Color.parseColor(PRICColor));
		  
	}
	

	
	/**
	 * Passes the display, font and vibration settings along with the raw order string. Request
	 * code 0 is the only one used, and onActivityResult does not check it.
	 */
	private void CallActivity(String dispData){
		Log.i("EosSend Send Data", dispData);
		vibrNoty();
        // Call Dialog Activity
		Intent it = new Intent(TrefSend.this, OrderView.class);
		it.putExtra("DATE", nowDate);
		it.putExtra("DEVWIDE", deviceWidth);
		it.putExtra("DEVLENG", deviceHeight);
        it.putExtra("FONTRATE", FontRate);
        it.putExtra("VIBR", vbrLength);
        it.putExtra("CHANGE", DataChanged);
        it.putExtra("ORDEDATA", dispData);
        startActivityForResult(it, 0);
	}
	
	@Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        
        ColoredLayout(nowView, 0);
        if(resultCode == RESULT_OK){
	        if(data.getBooleanExtra("CHANGE", true)){
	        	String changeData = data.getStringExtra("DATA");
	        	upt_array(changeData);
	        }
        }
    }
	
	/**
	 * colorFst 1 paints the row red and records it as nowView; any other value paints it white.
	 */
	private void ColoredLayout(View view, int colorFst){
		String linColor = "#FF0000";
		if(colorFst == 1) linColor = "#FF0000";
		else linColor = "#FFFFFF";
		if(colorFst == 1){
			view.setBackgroundColor(Color.parseColor(linColor));
			nowView = view;
		}
		else{
			view.setBackgroundColor(Color.parseColor(linColor));
		}
	}
   
    /**
     * dataNo is set to nowNum before ViewSet so the redrawn row keeps its own number. The entry is
     * replaced inside the same list, so the bound adapter stays valid.
     */
    private void upt_array(String changeData){
    	dataNo = nowNum;
    	a_data.set(nowNum, changeData);
    	ViewSet(nowView, changeData);
    }
    
    /**
     * a_data is reassigned rather than cleared, so List_Display must bind a new adapter.
     */
    private void List_Clear(){
    	a_data = new ArrayList<String>();
		List_Display();
    }
    
    @Override
    public void onStart() {
    	super.onStart();
        activityStatus.setRun(this);
	}

    @Override
    public void onPause() {
    	super.onPause();
        activityStatus.setPause(this);
    }   

    @Override
    public void onDestroy() {
    	super.onDestroy();
    	unRegisterReceiver();
    }   
    
    /**
     * Every touch marks the activity as running, and the event is reported as handled.
     */
    @Override
	public boolean onTouchEvent(MotionEvent event){
        activityStatus.setRun(this);
        return true;
    }
    
	/**
	 * ErrorOk decides whether confirming the dialog also closes the activity through Finish.
	 */
	protected void Error_Disp(String Msg, final boolean ErrorOk){
		vibrNoty();
    	AlertDialog errDialog = new AlertDialog.Builder(TrefSend.this).setTitle("")
			    .setMessage(Msg)
			    .setPositiveButton("확 인", new DialogInterface.OnClickListener() {
				    	     public void onClick(DialogInterface dialog, int which) {
				    	    	 dialog.dismiss();
				    	    	 if(ErrorOk) Finish();
				    	     }
				    	 })
				    	 .show();  
	}
	
	/**
	 * Returns RESULT_OK with the intent this activity was started with, so the caller gets its own
	 * extras back.
	 */
	private void Finish(){
		 setResult(RESULT_OK, it); 
		 DB = null;
		 TrefSend.this.finish(); 
	}
    
	/**
	 * Back closes through Finish so a result is set. The method returns false for every key
	 * without calling the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
	    switch(keyCode){
	        case KeyEvent.KEYCODE_BACK:
	        	if(keyCode == KeyEvent.KEYCODE_BACK){
		        	Finish();
	        	}
	            break;
	    }
		return false;
	}
	    

	/**
	 * Inflates a fresh row for every position and never reuses convertView, so each row view
	 * belongs to one position until the list is rebound.
	 */
	class listAdapter extends ArrayAdapter {
		Activity context;
		
		listAdapter(Activity context){
			super(context, R.layout.recvlist, a_data);
			this.context = context;
		}
		
		public View getView(int position, View convertView, ViewGroup parent){
			LayoutInflater inflater = context.getLayoutInflater();
			View view = inflater.inflate(R.layout.recvlist, null);
			dataNo = position;
			ViewSet(view, a_data.get(position));
			return(view);
		}
	}

    /**
     * Starts the background check; when it ends, the list is queried again with the current
     * toggles.
     */
    public void runCheckData(){
		checkData checkWork = new checkData();
		checkWork.execute("", null, null);
	}
    
	private class checkData extends AsyncTask<String, Void, Void>{
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected Void doInBackground(String... params) {	
			AmblDb DB = new AmblDb();
			DB.setPar(thisCon);	
			DB.orderCheck();

			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// Back on the UI thread, checkButtonDisp redraws the toggles and reruns find_Work, so
			// the rows are read again after orderCheck.
			super.onPostExecute(null);
			checkButtonDisp(false);
			return;
		}

	}

	@Override
	public void onClick(View v) {
	}

	
    
   
}
