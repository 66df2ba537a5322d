/*
 * Shows a list of per-shop receive and send summaries to managers, filtered by one of five
 * radio-style choices, and opens a detail screen for a tapped cell. onCreate checks the manager
 * flag, reads the intent extras and sizes text and padding from the display. ScreenSetup wires the
 * choice layouts. A choice sets stTime and goes through checkButtonDisp, find_Work and
 * List_Display to rebuild a_data, viewArr and the adapter. A tapped cell records nowNum, nowView
 * and listPos before startActivityForResult. onActivityResult then uses those fields to replace
 * that row and restore the scroll position.
 */
package com.example.treef;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class TrefTrns extends TrefBase
		implements OnClickListener {
	private UserInfo		userInfo = new UserInfo();
	private AmblNoty		notifier = new AmblNoty();

	// 화면 설정관련
	private ArrayList<View>	viewArr;									// viewArray
	private String			getLine, getTime;
	/**
	 * stTime holds the current filter: 0 means nothing chosen yet, 1 to 4 are the single choices,
	 * and 5 is the all choice, which is queried as 0.
	 */
	private int				stLine = 0, stTime= 0;						// 시작 Line
	private boolean			DataChanged = false;

	// 화면 설정관련
	private InputMethodManager imm;										// 입력숨김관련

	// 위치 및 사이즈 관련
	private int			 	paddingH, paddingV;
	private float 			baseTextSize;								// 기본 Size(배율사용 X)
	private float 			bigTextSize;
	private float 			smallTextSize;
	private int 			scaledTextSize;
	private float			SizeRate;									// 저 해상도 장치의 경우 resize Rate
	private int 			FontRate;									// Front size Rate
	private int				deviceWidth, deviceHeight;					//장치의 해상도
	private int				nowDate;									// 조회 년월일
	public	int				vbrLength;

	// 초기화면 관련
	public	ListView		listView;
	/**
	 * listPos is the first visible row saved before opening the detail screen, so the list can
	 * scroll back there after a refresh.
	 */
	public	int				listPos = 0;
	private ArrayList<String>	a_data;									// 검색자료 array

	/**
	 * nowNum is the index, into both a_data and viewArr, of the row whose cell was last tapped.
	 */
	public 	int				nowNum;
	public	View			nowView;

	// RadioButn관련
	private ResizeBitmap 	bitmapResizer;
	private Bitmap			radioOn, radioOff;
	private ImageView		zeroCheck, oneCheck, twoCheck, threeCheck, nextCheck;
	private ImageView		sunCheck, gucCheck, eulCheck, fourCheck;	//  radio check Image
	private TextView		recvSubj, sendSubj;
	private int				totRecv, totSend;
	private int				totRdir, totSdir;

	private TrefDBcon		dbConnection = new TrefDBcon();
	/**
	 * Holds the intent that started this screen; Finish hands it back through setResult.
	 */
	private Intent			it;
	private boolean 		USER_WMGR               = false;			//MANAGER 권한

	private AbizStatus	appStatus		= new AbizStatus();

	/**
	 * create
	 */
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);						// 사용자설정값 Read

		// GetUserInfo returns true only when the preferences record is non-empty; when it falls
		// back to the file it returns false, so USER_WMGR stays false and the screen closes.
		if( userInfo.GetUserInfo(this) ) {				// App사용자정보
			USER_WMGR = userInfo.USER_WMGR;
		}
		if( !USER_WMGR ) {
			Toast.makeText(this, "관리자만 사용할 수 있습니다.", Toast.LENGTH_SHORT).show();  // 관리자권한 체크
			Finish();
		}

		Log.i("TrefTrns", "OnCreate");
		// Registered here and undone by unRegisterReceiver in onDestroy.
		this.resisterReceiver();						// notification
		it = getIntent();
		// Each getter falls back to the default shown when the caller left out that extra, for
		// example FONTRATE 10, which is scale 1.0.
		nowDate  = it.getIntExtra("DATE",		0);
		FontRate = it.getIntExtra("FONTRATE",	10);	// 폰트사이즈비율
		SizeRate = it.getFloatExtra("SIZERATE",	1);		// 사이즈비율
		deviceWidth  = it.getIntExtra("DEVWIDE",	480);// 장치해상도
		deviceHeight = it.getIntExtra("DEVLENG",	800);// ""
		vbrLength	 = it.getIntExtra("VIBR",		80);

		//main화면 장치의 사용자 해상도설정
		setContentView(R.layout.tref_trns);
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		 Display display = wm.getDefaultDisplay();
		 // The display size replaces whatever DEVWIDE and DEVLENG supplied, so all later sizing
		 // uses the real screen.
		 deviceWidth  = display.getWidth();
		 deviceHeight = display.getHeight();

		// Sizes are scaled against a 480 px wide reference; a 720 px wide screen gives 1.5, so the
		// base, big and small sizes become 37.5, 33 and 24 px.
		float sizeScale = deviceWidth / 480f;		// 해상도 배율

		baseTextSize	= 25 * sizeScale;				//기본 Size(배율사용X)
		bigTextSize		= 22 * sizeScale;
		smallTextSize	= 16 * sizeScale;

		// FontRate is in tenths and integer division truncates; with base 37.5 and FontRate 11,
		// 412.5 becomes 412, and 412 / 10 gives 41 px.
		scaledTextSize  = (int)(baseTextSize * FontRate) / 10;

		paddingH = paddingV = (int)(5 * sizeScale);

		a_data = new ArrayList<String>();
		ScreenSetup();
		listPos = 0;					// ListView초기화
	}
	/**
	 * 사용자정보(시작화면), List전용
	 */
	private void  ScreenSetup() {
		int rowHeight;

		// Rows are one eighteenth of the screen height; 1280 px gives 71 px per row.
		rowHeight		 = deviceHeight / 18;		// 세로사이즈(행갯수반환)
		LinearLayout timeLayout = (LinearLayout) findViewById(R.id.timeLayout);
		LinearLayout titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
		LinearLayout.LayoutParams listwd  = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);

        listwd.setMargins(0, 0, 0, 3);								// 좌,상,우,하 좌표
		timeLayout.setLayoutParams(listwd);
		titleLayout.setLayoutParams(listwd);

		listView	= (ListView) findViewById(R.id.workList);
		listwd   	= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		listView.setLayoutParams(listwd);

		// Text and radio images are 60 percent of a row; a 71 px row gives 42.6 px text and 42 px
		// square bitmaps after the int cast.
		float	elemTextSize = (float) (rowHeight * 0.6);			// text단위, dp로 전환

		bitmapResizer = new ResizeBitmap();
		radioOn = BitmapFactory.decodeResource(getResources(), R.drawable.radio_on);	// 일정입력 radio
		radioOn = bitmapResizer.ReSizeRes(radioOn, (int) elemTextSize, (int) elemTextSize);
		radioOff = BitmapFactory.decodeResource(getResources(), R.drawable.radio_off);
		radioOff = bitmapResizer.ReSizeRes(radioOff, (int) elemTextSize, (int) elemTextSize);

		TextView subjText;
		zeroCheck = (ImageView) findViewById(R.id.zeroCheck);										// '0'radio
		subjText  = (TextView)  findViewById(R.id.zeroSubj);							// 구분(일요일)
		subjText.setTextSize(TypedValue.COMPLEX_UNIT_PX, elemTextSize);	// text
		oneCheck  = (ImageView) findViewById(R.id.oneCheck);									// 월요일
		subjText  = (TextView)  findViewById(R.id.oneSubj);
		subjText.setTextSize(TypedValue.COMPLEX_UNIT_PX, elemTextSize);
		twoCheck  = (ImageView) findViewById(R.id.twoCheck);									// 화요일
		subjText  = (TextView)  findViewById(R.id.twoSubj);
		subjText.setTextSize(TypedValue.COMPLEX_UNIT_PX, elemTextSize);
		threeCheck = (ImageView) findViewById(R.id.threeCheck);									// 수요일
		subjText  = (TextView)  findViewById(R.id.threeSubj);
		subjText.setTextSize(TypedValue.COMPLEX_UNIT_PX, elemTextSize);
		nextCheck  = (ImageView) findViewById(R.id.nextCheck);									// 목요일
		subjText  = (TextView)  findViewById(R.id.nextSubj);
		subjText.setTextSize(TypedValue.COMPLEX_UNIT_PX, elemTextSize);

		subjText  = (TextView)  findViewById(R.id.nameTitle);
		subjText.setTextSize(TypedValue.COMPLEX_UNIT_PX, elemTextSize);
		subjText  = (TextView)  findViewById(R.id.recvTitle);
		subjText.setTextSize(TypedValue.COMPLEX_UNIT_PX, elemTextSize);
		subjText  = (TextView)  findViewById(R.id.sendTitle);
		subjText.setTextSize(TypedValue.COMPLEX_UNIT_PX, elemTextSize);

		// stTime is still 0 here, so all five images show off and no query runs until the user
		// picks a choice.
		checkButtonDisp();
		LinearLayout zeroLayout = (LinearLayout) findViewById(R.id.zeroLayout);	// ButtonLayout
		zeroLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The all choice uses 5 rather than 0 because checkButtonDisp only queries when
				// stTime is above 0; find_Work maps 5 back to 0.
				stTime = 5;
				checkButtonDisp();
			}
		} );
		LinearLayout oneLayout = (LinearLayout) findViewById(R.id.oneLayout);	// ButtonLayout
		oneLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				stTime = 1;
				checkButtonDisp();
			}
		} );
		LinearLayout twoLayout = (LinearLayout) findViewById(R.id.twoLayout);	// ButtonLayout
		twoLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				stTime = 2;
				checkButtonDisp();
			}
		} );
		LinearLayout threeLayout = (LinearLayout) findViewById(R.id.threeLayout);	// ButtonLayout
		threeLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				stTime = 3;
				checkButtonDisp();
			}
		} );
		LinearLayout nextLayout = (LinearLayout) findViewById(R.id.nextLayout);	// ButtonLayout
		nextLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				stTime = 4;
				checkButtonDisp();
			}
		} );
 	}
	private void vibrNoty() {
		notifier.Vibration(this, vbrLength);
	}

	/**
	 * check Button Onn Off Display
	 */
	private void  checkButtonDisp() {
		// Every image is reset first so that exactly one, or none when stTime is 0, shows as on
		// after the switch.
		zeroCheck.setImageBitmap(radioOff);
		oneCheck.setImageBitmap(radioOff);
		twoCheck.setImageBitmap(radioOff);
		threeCheck.setImageBitmap(radioOff);
		nextCheck.setImageBitmap(radioOff);

		switch( stTime ) {											// Line type
		case 5:		zeroCheck.setImageBitmap(radioOn);		break;
		case 1:		oneCheck.setImageBitmap(radioOn);		break;
		case 2:		twoCheck.setImageBitmap(radioOn);		break;
		case 3:		threeCheck.setImageBitmap(radioOn);		break;
		case 4:		nextCheck.setImageBitmap(radioOn);		break;
		}

		if( stTime > 0)  find_Work( stTime );					// 거래처 필터
 	}
	/**
	 * 달력설정에 따른 SQL FIND, 초기자료만
	 */
	private void find_Work( int pOption ) {
		a_data = new ArrayList<String>();		// Data Area Clear
		// The all choice (5) reaches the query as option 0.
		if( pOption == 5 )	pOption = 0;
		a_data = dbConnection.getTrnsSumm(this, pOption );				// Collection(거래처)
		// The count is only announced when rows were found; an empty result silently shows an
		// empty list.
		if( a_data.size() > 0 ) {
			CharSequence cs = Integer.toString(a_data.size()) + "건이 검색되었습니다.";
			Toast.makeText(this, cs , Toast.LENGTH_SHORT).show();
		}
		// viewArr is pre-filled with one null per row so getView can call set(position) without
		// going out of bounds.
		viewArr = new ArrayList <View> ();
		for (int i = 0; i < a_data.size(); i++ )  viewArr.add(null);
		List_Display();
	}
	/**
	 * list view display
	 *
	 */
	private void List_Display() {											// Adapter Connection
		listView = (ListView) findViewById(R.id.workList);
		// A new adapter is needed after each reload because it is built over whatever list a_data
		// refers to at construction time.
		listAdapter adapter = new listAdapter(this);
		listView.setAdapter(adapter);
 	}
	class listAdapter extends ArrayAdapter {
		Activity	context;
		listAdapter(Activity context)	{
			super(context, R.layout.trns_summ, a_data);
			this.context = context;
		}
		public View getView(final int position, View inditreViews, final ViewGroup parent) {
			// A fresh row is inflated on every call and stored in viewArr at its position,
			// replacing any earlier view for that row.
			View	viewRows   = context.getLayoutInflater().inflate(R.layout.trns_summ, null);
			viewArr.set(position, viewRows);
			ViewSet(viewRows, a_data.get(position));

			LinearLayout recvLayout = (LinearLayout) viewRows.findViewById(R.id.recvLay);		// 입고click처리Linearlayout
			// The row index travels in the tag so the shared click handler knows which a_data
			// entry to open.
			recvLayout.setTag(new Integer(position));
			recvLayout.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					nowView = v;
					ColoredLayout(nowView, 1);
					CallActivity(2, (Integer)v.getTag());
				} 
			} );
			LinearLayout sendLayout = (LinearLayout) viewRows.findViewById(R.id.sendLay);	// 출고click처리Linearlayout
			sendLayout.setTag(new Integer(position));
			sendLayout.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					nowView = v;
					ColoredLayout(nowView, 1);
					CallActivity(3, (Integer)v.getTag());			// 출고인경우 mode 3
				} 
			} );

			return viewRows;
		} 
	}
    /**
     * 로우별 Element Display 콘트롤
     **/
    private void ViewSet(View view, String rowData) {
		int rowHeight;
		rowHeight		 = deviceHeight / 18;		// 세로사이즈(행갯수반환)
		TextView brnkText = (TextView) view.findViewById(R.id.brnkText);
		// A 1 px wide blank text view with the row height keeps each list row at least one
		// eighteenth of the screen tall.
		LinearLayout.LayoutParams listwd  = new LinearLayout.LayoutParams(1,rowHeight);

		if (brnkText != null)	brnkText.setLayoutParams(listwd);
		// Rows are backquote-separated and need at least six fields: in "a`b`Shop`x`3`7", field 2
		// is the name (Shop), field 4 is received (3) and field 5 is sent (7).
		String[] split = rowData.split("`");
		String	shopName = split[2];
		String  recvGets = split[4];
		String  sendGets = split[5];

		TextView tv = (TextView) view.findViewById(R.id.nameValue);					// 지역
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize);
		tv.setPadding(paddingH,paddingV,paddingH,paddingV);
		tv.setText(shopName);

		tv = (TextView) view.findViewById(R.id.recvValue);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize);
		tv.setPadding(paddingH,paddingV,paddingH,paddingV);
		tv.setText(recvGets);
		tv = (TextView) view.findViewById(R.id.sendValue);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize);
		tv.setPadding(paddingH,paddingV,paddingH,paddingV);
		tv.setText(sendGets);
	}
	/**
	 * ListTextClickColoring
	 *
	 * @param view
	 */
	private void ColoredLayout(View view, int colorRing) {
		// Mode 1 highlights the view and remembers it in nowView; any other mode paints it white.
		if( colorRing == 1 ) {
			view.setBackgroundColor(Color.parseColor("#F3E198"));
			nowView = view;
		}
		else {
			view.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
	}
	/**
	 * Call Modal Activity TrefTrcv
	 *
	 * @param    pMode    2: 입고, 3: 출고
	 * @param    dataNum    save select Number
	 */
	private void CallActivity(int pMode, int dataNum) {
		nowNum = dataNum;						// NowSave
		// The scroll position and nowNum are saved before leaving so upt_array can find and
		// restore the row on return.
		listPos = listView.getFirstVisiblePosition();	// listPosition
		String mainData = a_data.get(dataNum);

		vibrNoty();						// View, 전표조회, 발주처리 공통
		Intent	it = null;
		// The send mode sends filter 5 as 0, while the receive mode passes stTime unchanged.
		int sendTime = stTime;
		switch( pMode ) {
		case 2:								// 입고
			it = new Intent(this, TrefTrcv.class);
			break;
		case 3:								// 출고
			it = new Intent(this, TrefTrcv.class);
			// Only the request changes; the filter itself stays as chosen.
			if(stTime == 5 ) sendTime = 0;	// 전체검색의경우 전체(출고)
			break;
		}
		// 여기서부터 공통사항
		it.putExtra("DATE", nowDate);		  	// Data 기준년월일
		it.putExtra("DEVWIDE", deviceWidth);	// 기기해상도 width
		it.putExtra("DEVLENG", deviceHeight);	// 기기해상도 length
		it.putExtra("FONTRATE", FontRate);		// 폰트사이즈 배율
		it.putExtra("VIBR", vbrLength);			// 진동알림시간
		it.putExtra("CHANGE", DataChanged);		// setProfile Change
		it.putExtra("ORDEMODE", pMode);     	// 호출Mode
		it.putExtra("ORDETIME", sendTime);
		it.putExtra("ORDEDATA", mainData);		// 거래처자료
		// Request code 0; the reply is handled in onActivityResult, which clears the highlight and
		// may replace the row.
		startActivityForResult(it,	0);			// Kill 및 복귀값회수
	}

	protected void onActivityResult(int requestCode,
			int resultCode,
			Intent it) {
		super.onActivityResult(requestCode, resultCode, it);// 모드(2)복귀시, 전표마감
		ColoredLayout(nowView, 0);								// cursorCancel
		// -1 is the value of Activity.RESULT_OK; if the CHANGE extra is missing it defaults to
		// true, so the row is still refreshed.
		if( resultCode == -1) {								// resultCode  (-1 고정, 자동view)
			Boolean chkData	= it.getBooleanExtra("CHANGE", true);//Data변경
			if( chkData ) {									// Data변경해당
				// The returned ORDEDATA must use the same backquote layout that ViewSet splits.
				upt_array( it.getStringExtra("ORDEDATA"));	// Time, Date, type, row변경
			}
		}
	}
	/**
	 * point 이용 list Update
	 * data: keyColumn(1개)
	 */
	private void upt_array(String nowData) {
		// The row index comes from nowNum, set when the cell was tapped; the list is then rebuilt
		// and scrolled back to listPos.
		nowView = viewArr.get(nowNum);		// viewArr 주소: List 데이터변경전
		a_data.set(nowNum, nowData);
		List_Display();									// List Display
		listView.setSelection(listPos);
	}
	/**
	 * JAVA Array List CLEAR
	 */
	private void List_Clear() {
		// The old list object is dropped rather than emptied, so List_Display binds a new adapter
		// to the empty list.
		a_data = new ArrayList<String>();					// Data Area Clear
		List_Display();									// En Empty List
 	}
	/**
	 *  표준 유틸루틴
	 */
	@Override
	public void onStart() {
		super.onStart();
		// appStatus is marked running on start and on every touch, and paused in onPause.
		appStatus.setRun(this);
	}


	@Override
	public void onPause() {
		super.onPause();
		appStatus.setPause(this);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		this.unRegisterReceiver();
	}

	//터치 이벤트 처리
	public boolean onTouchEvent(MotionEvent event) {
		appStatus.setRun(this);
		// Returning true consumes the touch after marking the app as active.
		return true;
	}
	/**
	 * Error Display 루틴(Alter)
	 *
	 * 확인 후 modCall이면 Activity 종료
	 */
	protected void Error_Disp(String msg, boolean modCall) {
		// The dialog has one button; when modCall is true, closing it also ends the screen through
		// Finish.
		notifier.Vibration(this,vbrLength);
		new AlertDialog.Builder(this)
				.setTitle("")
				.setMessage(msg)
				.setPositiveButton("확 인",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        if( modCall )	Finish();
                    }
                } )
				.show();
	}
    /**
     *
     * main Activity로 복귀
     */
    private void Finish() {
        // The result is always RESULT_OK with the starting intent; the database helper reference
        // is dropped before finishing.
        setResult(RESULT_OK, it);
		dbConnection = null;
        finish();
    }
	/**
	 * BACK KEY 입력시 종료
	 * @param keyCode  at onKeyDown
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the screen through Finish, so the caller still receives a result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(keyCode == KeyEvent.KEYCODE_BACK) Finish();
		}
		return false;
	}
	/**
	 * button Click event
	 */
	public void onClick(View v){
	}
	private void	del_array() {

	}

	private void new_array(String resultData) {

	}
}
