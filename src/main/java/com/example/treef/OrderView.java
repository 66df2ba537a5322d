/*
 * Shows one order passed in as a backtick-separated record and lets the current user move its
 * status forward. onCreate parses the record through OI, works out whether the user is the sender,
 * the receiver or both by comparing employee ids, and reconciles ORDE_STAT with the string from
 * DC.getOrderStat. Screen_Setup then fills the views with text sizes scaled to the display and
 * picks a status image whose tap runs noty_OK. noty_OK chooses a confirm dialog, signature capture
 * or signature view by role and status, and each confirmed step writes a new ORDE_STAT through
 * setNotyStat. Finish always returns RESULT_OK with a CHANGE flag and the current record on the
 * launching intent.
 */
package com.example.treef;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;

public class OrderView extends Activity {
	private AmblDb DB = new AmblDb();
	private TrefDBcon DC = new TrefDBcon();
	private UserInfo UI = new UserInfo();
	private OrdeInfo OI = new OrdeInfo();
	private AbizStatus AS = new AbizStatus();

    public int Bright;
    public int TimeOut;
    public boolean time_change = false;

    public String [] arrayRec;
    private String ORDE_REC;
    private String updtRec;
    private int popHeight;
    private int popWidtht;
    private String ORDE_ID;
    private String ORDE_KEY;
    private int ORDE_RCHA;
    private int ORDE_SCHA;
    private String ORDE_RDAY;
    private String ORDE_SDAY;
    private String ORDE_FROM_SHOP;
    private String ORDE_FROM_BSHP;
    private String ORDE_FROM_TELE;
    private String ORDE_FROM_LOCA;
    private String ORDE_FROM_EMPL;
    private String ORDE_FROM_ENAM;
    private String ORDE_TO_SHOP;
    private String ORDE_TO_BSHP;
    private String ORDE_TO_TELE;
    private String ORDE_TO_LOCA;
    private String ORDE_TO_EMPL;
    private String ORDE_TO_ENAM;
    private int ORDE_PAYD;
    private int ORDE_PDIV;
    private int ORDE_PRIC;
    private int ORDE_STAT;
    private String ORDE_STR1;
    private String ORDE_STR2;
    private String ORDE_UPDT;

    private String ORDE_REDY_STAT;
    private String ORDE_NOTY_STAT;
    /**
     * The status texts and ORDE_SIGN start empty so the length checks in Screen_Setup and
     * setNotyStat still work when no status string was read.
     */
    private String ORDE_PICK_STAT = "";
    private String ORDE_TRNS_STAT;
    private String ORDE_SEND_STAT = "";
    private String ORDE_CNCL_STAT = "";
    
    private String ORDE_SIGN = "";
    
    /**
     * Holds the number between Phone_Call and its dialog callback, which reads it back through
     * OrderView.this.
     */
    private String call_NO;
    public Window win;
    private Intent it;
    /**
     * Role flags are set once in onCreate. Every status switch tests myAll first, so a user who is
     * both sender and receiver gets the combined branch, not either single-role branch.
     */
    private boolean myFrom = false;
    private boolean myTo = false;
    private boolean myAll = false;
	private String USER_ID="";
	public  int HeadHeight = 0;
	public int CheckHeight = 0;
	public int ScrollHeight = 0;
	public int mainHeight = 0;
	public int BannerHeight = 0;
	private boolean workDo = true;
	/**
	 * First field of the status string from DC.getOrderStat; it stays 0 when that string is null
	 * or empty.
	 */
	private int TRNS_STAT;
	/**
	 * Holds the result of NotyChange, so it is true only when the status differed and the local
	 * call in NotyChange also returned true.
	 */
	private boolean notyChange = false;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        it = getIntent();
        Bundle extras = it.getExtras();
        // USER_ID stays empty when UI.GetUserInfo returns false.
        if (UI.GetUserInfo(this)) USER_ID = UI.USER_ID;

		ORDE_REC = extras.getString("ORDEDATA");

		Log.i("OrderView:onCreate", ORDE_REC);
        // Fields are copied only when OI.ExtOrder returns true; the employee comparisons below
        // rely on them having been filled.
        if (OI.ExtOrder(ORDE_REC)) {
        	ORDE_ID = OI.ORDE_ID;
        	ORDE_KEY = OI.ORDE_KEY;
    		ORDE_RCHA = OI.ORDE_RCHA;
    		ORDE_SCHA = OI.ORDE_SCHA;
    		ORDE_RDAY = OI.ORDE_RDAY;
    		ORDE_SDAY = OI.ORDE_SDAY;
    		ORDE_FROM_SHOP = OI.ORDE_FROM_SHOP;
    		ORDE_FROM_BSHP = OI.ORDE_FROM_BSHP;
    		ORDE_FROM_TELE = OI.ORDE_FROM_TELE;
    		ORDE_FROM_LOCA = OI.ORDE_FROM_LOCA;
    		ORDE_FROM_EMPL = OI.ORDE_FROM_EMPL;
    		ORDE_FROM_ENAM = OI.ORDE_FROM_ENAM;
    		ORDE_TO_SHOP = OI.ORDE_TO_SHOP;
    		ORDE_TO_BSHP = OI.ORDE_TO_BSHP;
    		ORDE_TO_TELE = OI.ORDE_TO_TELE;
    		ORDE_TO_LOCA = OI.ORDE_TO_LOCA;
    		ORDE_TO_EMPL = OI.ORDE_TO_EMPL;
    		ORDE_TO_ENAM = OI.ORDE_TO_ENAM;
    		ORDE_PAYD = OI.ORDE_PAYD;
    		ORDE_PDIV = OI.ORDE_PDIV;
    		ORDE_PRIC = OI.ORDE_PRIC;
    		ORDE_STAT = OI.ORDE_STAT;
    		ORDE_STR1 = OI.ORDE_STR1;
    		ORDE_STR2 = OI.ORDE_STR2;
    		ORDE_UPDT = OI.ORDE_UPDT;
        }

		if (ORDE_FROM_EMPL.equals(USER_ID)) myFrom = true;
		if (ORDE_TO_EMPL.equals(USER_ID)) myTo = true;
		if (myFrom && myTo) myAll = true;			

        DB.setPar(this);
        String STATUS = DC.getOrderStat(this, ORDE_ID);
        // The string is expected as seven backtick fields, e.g. "5`a`b`c`d`e`f" gives TRNS_STAT 5
        // and six texts. With fewer fields the array access throws, and the catch keeps whatever
        // was assigned before it. A non-numeric first field throws before anything is set.
        if (STATUS != null && STATUS.length() != 0){
        	try{
                String [] sta_temp = STATUS.split("`");
                if (sta_temp.length > 0){
                	TRNS_STAT = Integer.parseInt(sta_temp[0]);
                	
                	ORDE_REDY_STAT = sta_temp[1];
                	ORDE_NOTY_STAT = sta_temp[2];
                	ORDE_PICK_STAT = sta_temp[3];
                	ORDE_TRNS_STAT = sta_temp[4];
                	ORDE_SEND_STAT = sta_temp[5];
                	ORDE_CNCL_STAT = sta_temp[6];
                	
                	// When the server status differs from the one passed in, the local copy, the
                	// record string and local DB follow the server. notyChange then makes Finish
                	// report CHANGE true even when the user changes nothing.
                	if (TRNS_STAT != ORDE_STAT) {
                		ORDE_STAT = TRNS_STAT;
                		// The -1 limit keeps trailing empty fields, so the join rebuilds a record
                		// with the same field count and index 24 is still there when later fields
                		// are blank.
                		String[] rec = ORDE_REC.split("`", -1);
                		rec[24] = Integer.toString(TRNS_STAT);
                		ORDE_REC = String.join("`", rec);
                		notyChange = NotyChange();
                	}
                }
        	}catch(Exception e){}
        }
        // The screen is built after reconciling so the status image reflects the updated
        // ORDE_STAT.
        Screen_Setup();
    }

	private void Screen_Setup() {

		Display win_display=((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int WVGA_Width = win_display.getWidth();
		int WVGA_Height = win_display.getHeight();

		// Sizes scale from a 480-pixel-wide reference. For a width of 720, x1 is 1.5, zoom1 is 36
		// and HEAD_SIZE1 is 36*19/16 = 42 with integer division.
		float x1 = (float)WVGA_Width / 480;
		int zoom1 = WVGA_Width / 20;
		int HEAD_SIZE1 = zoom1*19/16;
		
		String Manu_Font = "15";
		DB.setPar(this);
		String DB_Str = DB.getNotyInfo();
		// Characters 5 and 6 of the info string give the font factor, so it needs at least seven
		// characters and those two must parse as an integer, or parseInt throws.
		if (DB_Str != null && DB_Str.length() > 6){
			Manu_Font = DB_Str.substring(5,7);
			if (Manu_Font == null) Manu_Font = "15";
		}
		 

		float menu_font_size1 = 25 * x1;

		float menu_font_size2 = 20 * x1;
		float menu_font_temp = (float)Integer.parseInt(Manu_Font);
		// The factor is in tenths. With x1 1.5 and factor 15, ChaTaeXXL is (int)(37.5*15)/10 = 56
		// and ChaTaeXL is (int)(30*15)/10 = 45.
		int ChaTaeXXL = (int)(menu_font_size1*menu_font_temp) / 10;
		int ChaTaeXL = (int)(menu_font_size2*menu_font_temp) / 10;
		
		// Half the display height plus the resized title image height.
		popHeight = WVGA_Height / 2;
		//Call Layout view & Call Widget Id Define
		setContentView(R.layout.orderview);
		
		//표시 위치 영역.
		Resources res = getResources();
		Bitmap bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.ordeview);
		ResizeBitmap resbit= new ResizeBitmap();
		bit_titleImageView = resbit.ReSizeRes(bit_titleImageView, WVGA_Width, 0);
		ImageView titleImage = (ImageView)findViewById(R.id.titleImage);
		titleImage.setImageBitmap(bit_titleImageView);
		popHeight = popHeight + bit_titleImageView.getHeight();
		
		// The key needs at least ten characters. "123456789012" with id 7 shows as "123456-7890-12
		// (7)".
		String ORDE_KEY_TXT = ORDE_KEY.substring(0,6) + "-" + ORDE_KEY.substring(6,10) + "-" + ORDE_KEY.substring(10) + " (" + ORDE_ID + ")";
		TextView labelorderkey = (TextView)findViewById(R.id.keyTitle);
		TextView key = (TextView)findViewById(R.id.keyText);
		labelorderkey.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEAD_SIZE1);
		key.setText(ORDE_KEY_TXT);
		key.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEAD_SIZE1);

		//발신자.
		String ffrom_shop = ORDE_FROM_SHOP;
		// Values 1 to 3 add a round label and 4 and 5 share one label. Any other value leaves the
		// shop name bare; only the receiver switch also labels 0.
		switch (ORDE_RCHA){
		case 1:{ ffrom_shop = ffrom_shop + " (1차)"; break; }
		case 2:{ ffrom_shop = ffrom_shop + " (2차)"; break; }
		case 3:{ ffrom_shop = ffrom_shop + " (3차)";  break; }
		case 4:{ ffrom_shop = ffrom_shop + " (익일)";  break; }
		case 5:{ ffrom_shop = ffrom_shop + " (익일)";  break; }
		}
		new AmblDate();
		String Tsend_tele = ORDE_TO_TELE;
		AbizConv CT = new AbizConv();
		// The converted number is only displayed. The click listeners below pass the raw
		// ORDE_TO_TELE and ORDE_FROM_TELE to Phone_Call.
		Tsend_tele = CT.ConvTele(Tsend_tele);
		
		TextView labelfFrom = (TextView)findViewById(R.id.fromTitle);
		TextView from_shop = (TextView)findViewById(R.id.fromShop);
		TextView from_bshp = (TextView)findViewById(R.id.fromBshp);
		TextView from_tele = (TextView)findViewById(R.id.fromTele);

		labelfFrom.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEAD_SIZE1);
		from_shop.setText(ffrom_shop);
		from_shop.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChaTaeXL);
		from_bshp.setText(ORDE_FROM_BSHP);
		from_bshp.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChaTaeXXL);
		from_tele.setText(CT.ConvTele(ORDE_FROM_TELE));
		from_tele.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChaTaeXXL);

		//수신자.
		String tto_shop = ORDE_TO_SHOP;
		switch (ORDE_SCHA){
		case 1:{ tto_shop = tto_shop + " (1차)"; break; }
		case 2:{ tto_shop = tto_shop + " (2차)"; break; }
		case 3:{ tto_shop = tto_shop + " (3차)"; break; }
		case 4:{ tto_shop = tto_shop + " (익일)"; break; }
		case 5:{ tto_shop = tto_shop + " (익일)"; break; }
		case 0:{ tto_shop = tto_shop + " (오픈)"; break; }
		}

		TextView labelTTo = (TextView)findViewById(R.id.toTitle);
		TextView to_shop = (TextView)findViewById(R.id.toShop);
		TextView to_bshp = (TextView)findViewById(R.id.toBshp);
		TextView to_tele = (TextView)findViewById(R.id.toTele);
		labelTTo.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEAD_SIZE1);
		to_shop.setText(tto_shop);
		to_shop.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChaTaeXL);
		to_bshp.setText(ORDE_TO_BSHP);
		to_bshp.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChaTaeXXL);
		to_tele.setText(Tsend_tele);
		to_tele.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChaTaeXXL);

		
		// Formats with the default locale's grouping, e.g. 15000 becomes "15,000" in a Korean or
		// US locale.
		NumberFormat t_nb  = NumberFormat.getNumberInstance();

		String pricValue = null;
		String pricColor = "#A71105";

		// ORDE_PAYD 1 picks the first pair of labels, any other value the second. ORDE_PDIV 1
		// keeps the red colour, any other value switches to grey.
		if (ORDE_PAYD ==  1){
			if (ORDE_PDIV == 1) {
				pricValue = "월말 선불 (" + t_nb.format(ORDE_PRIC) + "원)";
			} else {
				pricValue = "월말 착불 (" + t_nb.format(ORDE_PRIC) + "원)";
				pricColor = "#333333";
			}
		} else {
			if (ORDE_PDIV == 1) {
				pricValue = "현금 선불 (" + t_nb.format(ORDE_PRIC) + "원)";
			} else {
				pricValue = "현금 착불 (" + t_nb.format(ORDE_PRIC) + "원)";
				pricColor = "#333333";
			}
		}

		TextView labelpric = (TextView)findViewById(R.id.pricTitle);
		TextView pric = (TextView)findViewById(R.id.pricText);
		labelpric.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEAD_SIZE1);
		pric.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChaTaeXXL);
		pric.setText(pricValue);
		pric.setTextColor(Color.parseColor(pricColor));
		
		TextView labelstor = (TextView)findViewById(R.id.storTitle);
		TextView stor = (TextView)findViewById(R.id.storText);
		labelstor.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEAD_SIZE1);
		stor.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChaTaeXXL);
		stor.setText(ORDE_STR1);

		
		
		String run_text = "";
		if (ORDE_PICK_STAT.length() > 4) run_text = run_text + "[픽업] " + setRunText(ORDE_PICK_STAT) + "\n";
		if (ORDE_SEND_STAT.length() > 4) run_text = run_text + "[배송] " + setRunText(ORDE_SEND_STAT) + "\n";
		if (ORDE_CNCL_STAT.length() > 4) run_text = run_text + "[취소] " + setRunText(ORDE_CNCL_STAT) + "\n";
		
		// The image follows the role and ORDE_STAT. When no case matches, the title bitmap decoded
		// above is reused for this slot.
		if (myAll) {
			switch (ORDE_STAT) {
			case 1:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.pickok); break; }
			case 2:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.pickok); break; }
			case 3:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.pickok); break; }
			case 4:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.pickok); break; }
			case 5:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.sendok); break; }
			case 6:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.sendok); break; }
			}
		} else if (myFrom) {
			switch (ORDE_STAT) {
			case 1:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.pickok); break; }
			case 2:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.pickok); break; }
			case 3:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.pickok); break; }
			case 4:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.pickok); break; }
			case 5:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.pickdo);  break; }
			}
		} else if (myTo) {
			Log.i("mY Send", Integer.toString(ORDE_STAT));
			switch (ORDE_STAT) {
			case 1:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.strnok); break; }
			case 2:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.strnok); break; }
			case 3:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.strnok); break; }
			case 4:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.strnok); break; }
			case 5:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.strnok); break; }
			case 6:{ bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.sendok); break; }
			}
		}
		
		// Any status above 6 overrides the role choice with the same image for every role.
		if (ORDE_STAT > 6) bit_titleImageView = BitmapFactory.decodeResource(res,R.drawable.endsok);
		bit_titleImageView = resbit.ReSizeRes(bit_titleImageView, WVGA_Width, 0);
		titleImage = (ImageView)findViewById(R.id.notyImage);
		titleImage.setImageBitmap(bit_titleImageView);
		
		// The status image is the only control that advances the order.
		titleImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { 
				noty_OK();
			} 
			});

		LinearLayout from = (LinearLayout)findViewById(R.id.ftelLayout);
		from.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { 
				Phone_Call(ORDE_FROM_TELE);
			} 
			});

		LinearLayout too = (LinearLayout)findViewById(R.id.ttelLayout);
		too.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { 
				Phone_Call(ORDE_TO_TELE);
			} 
			});
	}
	

	/**
	 * Numbers of five characters or fewer are ignored with no dialog.
	 */
	private void Phone_Call(String call_NO){
		if (call_NO.length() > 5) {
			this.call_NO = call_NO;
			new AlertDialog.Builder(this).setTitle("")
			 .setMessage("전화를 거시겠습니가?")
			 .setPositiveButton("걸기", 
					 new DialogInterface.OnClickListener() {      
						 public void onClick(DialogInterface dialog, int which) {
							 dialog.dismiss();
							 // ACTION_DIAL opens the dialer with the number filled in; hyphens are
							 // removed first, so "12-345-6789" becomes "123456789".
							 startActivity(new Intent(Intent.ACTION_DIAL,
									 Uri.parse("tel:" + OrderView.this.call_NO.replaceAll("-", ""))));
						 }
					 }).setNegativeButton("취소", 
							 new DialogInterface.OnClickListener() {      
						 public void onClick(DialogInterface dialog, int which) {
							 dialog.dismiss();
						 }
					 }).show();	
		}
	}
	
	/**
	 * Dispatches on role and ORDE_STAT. Statuses 1 to 4 ask the sender to confirm pickup, and 1 to
	 * 5 ask the receiver to confirm receipt. Status 6, and 5 for the combined role, opens
	 * signature capture; 7 opens the stored signature. Status 8 moves straight to 9 with no dialog
	 * for myAll and myFrom.
	 */
	private void noty_OK() {
		workDo = false;
		if (myAll) {
			switch (ORDE_STAT) {
			case 1:{ workDlg("픽업을 완료하셨습니까?"); break; }
			case 2:{ workDlg("픽업을 완료하셨습니까?"); break; }
			case 3:{ workDlg("픽업을 완료하셨습니까?"); break; }
			case 4:{ workDlg("픽업을 완료하셨습니까?"); break; }
			case 5:{ workDo = acceptSign(); break; }
			case 6:{ workDo = acceptSign(); break; }
			case 7:{ viewSign();  break; }
			case 8:{ ORDE_STAT = 9; setNotyStat(); break; }
			}
		} else if (myFrom) {
			switch (ORDE_STAT) {
			case 1:{ workDlg("픽업을 완료하셨습니까?"); break; }
			case 2:{ workDlg("픽업을 완료하셨습니까?"); break; }
			case 3:{ workDlg("픽업을 완료하셨습니까?"); break; }
			case 4:{ workDlg("픽업을 완료하셨습니까?"); break; }
			// The sender has no action at 5 or 6; the status is left as it is and nothing is
			// saved.
			case 5:{ ORDE_STAT = 5; break; }
			case 6:{ ORDE_STAT = 6; break; }
			case 7:{ viewSign();  break; }
			case 8:{ ORDE_STAT = 9; setNotyStat(); break; }
			}
		} else if (myTo) {
			switch (ORDE_STAT) {
			case 1:{ workDlg("물품을 인수하셨습니까?"); break; }
			case 2:{ workDlg("물품을 인수하셨습니까?"); break; }
			case 3:{ workDlg("물품을 인수하셨습니까?"); break; }
			case 4:{ workDlg("물품을 인수하셨습니까?"); break; }
			case 5:{ workDlg("물품을 인수하셨습니까?"); break; }
			case 6:{ workDo = acceptSign(); break; }
			case 7:{ viewSign(); break; }
			}
		}
	}

	/**
	 * True only for the sender when the status read in onCreate was 6.
	 */
	private boolean trnsCheck() {
		if (myFrom && TRNS_STAT == 6) {
			return true;
		} else {
			return false;
		}
		
	}

	/**
	 * Confirm applies the next status for the role and saves it. For example, a receiver at status
	 * 3 goes to 6, and a combined user at status 2 goes to 5. Cancel changes nothing.
	 */
	private void workDlg(String workMsg) {
		new AlertDialog.Builder(this).setTitle("")
		 .setMessage(workMsg)
		 .setPositiveButton("확 인", 
				 new DialogInterface.OnClickListener() {      
					 public void onClick(DialogInterface dialog, int which) {
						 dialog.dismiss();
						 if (myAll) {
								switch (ORDE_STAT) {
								case 1:{ ORDE_STAT = 5; setNotyStat();  break; }
								case 2:{ ORDE_STAT = 5; setNotyStat(); break; }
								case 3:{ ORDE_STAT = 5; setNotyStat(); break; }
								case 4:{ ORDE_STAT = 5; setNotyStat(); break; }
								case 5:{ ORDE_STAT = 6; setNotyStat(); break; }
								case 6:{ ORDE_STAT = 7; setNotyStat(); break; }
								case 8:{ ORDE_STAT = 9; setNotyStat(); break; }
								}
							} else if (myFrom) {
								switch (ORDE_STAT) {
								case 1:{ ORDE_STAT = 5; setNotyStat(); break; }
								case 2:{ ORDE_STAT = 5; setNotyStat(); break; }
								case 3:{ ORDE_STAT = 5; setNotyStat(); break; }
								case 4:{ ORDE_STAT = 5; setNotyStat(); break; }
								case 8:{ ORDE_STAT = 9; setNotyStat(); break; }
								}
							} else if (myTo) {
								switch (ORDE_STAT) {
								case 1:{ ORDE_STAT = 6; setNotyStat(); break; }
								case 2:{ ORDE_STAT = 6; setNotyStat(); break; }
								case 3:{ ORDE_STAT = 6; setNotyStat(); break; }
								case 4:{ ORDE_STAT = 6; setNotyStat(); break; }
								case 5:{ ORDE_STAT = 6; setNotyStat(); break; }
								case 6:{ ORDE_STAT = 7; setNotyStat(); break; }
								}
							}
					 }
				 }).setNegativeButton("취 소", 
						 new DialogInterface.OnClickListener() {      
					 public void onClick(DialogInterface dialog, int which) {
						workDo = false;
						dialog.dismiss();
					 }
				 }).show();
	}


	/**
	 * Confirming the error closes the screen with a false result, which Finish still turns into
	 * true when notyChange is set.
	 */
	protected void ErrMsg(String Msg) {
		new AlertDialog.Builder(this).setTitle("")
		 .setMessage(Msg)
		 .setPositiveButton("확 인", 
				 new DialogInterface.OnClickListener() {      
					 public void onClick(DialogInterface dialog, int which) {
						 dialog.dismiss();
						Finish(false);
					 }
				 }).show();
	}

	/**
	 * Returns false at once; the signature result arrives later in onActivityResult.
	 */
	private boolean acceptSign() {
		Intent it = new Intent(this, TrefSign.class);
		it.putExtra("ORDE", ORDE_ID);
		startActivityForResult(it, 0);
		return false;
	}

	/**
	 * ORDE_SIGN is empty unless a signature was captured earlier in this same screen.
	 */
	private void viewSign() {
		Intent it = new Intent(this, TrefSignView.class);
		it.putExtra("ORDE", ORDE_ID);
		it.putExtra("SIGN", ORDE_SIGN);
		startActivity(it);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// A missing CHANGE extra counts as true, so any RESULT_OK from signature capture
			// stores the signature and moves the order to 7.
			boolean change = data.getBooleanExtra("CHANGE", true);
			if (change) {
				ORDE_SIGN = data.getStringExtra("SIGN");
				ORDE_STAT = 7;
				setNotyStat();
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}
	/**
	 * The server update runs first because it returns the new record string, and NotyChange then
	 * works on that updated ORDE_REC; an empty answer keeps the record and shows the error. The
	 * signature is sent only after the local step succeeds and only when one exists. On success
	 * the screen finishes with CHANGE true; on failure the error dialog finishes it with false.
	 */
	private void setNotyStat() {
		// The record passed in still carries the old status field; the new status goes in as a
		// separate argument.
		String updated = DC.setStat(this, ORDE_REC, ORDE_STAT);
		boolean dbCheck = updated.length() > 0;
		if (dbCheck) {
			ORDE_REC = updated;
			dbCheck = NotyChange();
		}
		if (dbCheck) {
			Log.i("dbCheck", "true");
		} else {
			Log.i("dbCheck", "false");			
		}
		if (dbCheck && ORDE_SIGN.length() > 0) dbCheck = DC.setSign(this, ORDE_ID, ORDE_SIGN);
        if (dbCheck) {
        	Toast.makeText(this, "정상적으로 처리되었습니다.", Toast.LENGTH_SHORT).show();
    		Finish(true);
        } else {
        	ErrMsg("데이터 처리에 문제가 발생했습니다.");
        }
	}

	/**
	 * At status 8 or above the record goes to DB.deleteOrder, and below that to DB.CheckOrder. For
	 * example, moving from 8 to 9 takes the delete path.
	 */
	private boolean NotyChange() {
        boolean dbC = false;
        if (ORDE_STAT >= 8) {
            dbC = DB.deleteOrder(ORDE_REC);	// 완료된 처리 삭제...
        } else {
            dbC = DB.CheckOrder(this, ORDE_REC);
        }
        return dbC;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always closes through Finish, so the caller still gets a result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
	     		Finish(false);
			}
		}
		// Returns false for every key, so none is reported as consumed.
		return false;
	}
	
	/**
	 * The launching intent is reused as the reply. CHANGE is result OR notyChange, so a status
	 * refreshed in onCreate reports true even on a plain back press, and DATA carries the possibly
	 * rewritten record.
	 */
	private void Finish(boolean result) {
		boolean dbC = result;
		if (notyChange) dbC = true;
		it.putExtra("CHANGE", dbC);
		it.putExtra("DATA", ORDE_REC);
		setResult(RESULT_OK, it);
		finish();
	}
	
	/**
	 * Returns the status text unchanged.
	 */
	private String setRunText(String value) {
		return value;
	} 

}
