/*
 * Shows a popup for one incoming record, either a message (MSGS_DIVI 1) or a closing alarm
 * (MSGS_DIVI 2), and sounds or vibrates until the user confirms it. onCreate parses the intent
 * record into the MSGS_ fields and loads the user's alert settings. With sound on, it goes through
 * Screen_Disp to build the view, then Alam_Noty. Otherwise it vibrates once and confirms at once
 * through noty_OK. A background NotyTread repeats the alert and shares Noty_Run, soundPool, a_vbr
 * and am with the UI thread. Every exit goes through Finish, which stops that loop and returns the
 * launching intent as the result.
 */
package com.example.treef;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

public class MsgsView extends Activity {
	private Intent it;
    private View root;

    /**
     * Copied from OrdeInfo after ExtMsgs parses MSGS_REC; they stay null when parsing fails.
     */
    private String MSGS_REC, MSGS_ID, MSGS_SHOP, MSGS_SHOP_NAME, MSGS_SEND, MSGS_SEND_ID, MSGS_SEND_NAME, MSGS_DATE, MSGS_TIME;
    private String MSGS_STRT, MSGS_LAST, MSGS_STOR;
    private int    MSGS_DIVI, MSGS_OLD_CHA, MSGS_NEW_CHA, MSGS_MODE;
    private String Noty_Sound, Noty_Strt, Noty_Last, Noty_Freq, Noty_Repeat, Noty_Volume, Font_Size;
    private boolean Beep_on, Alam_end, Gps_on, Vibr_on, Alam_set, Alam_on;
    public boolean time_change = false;
	private LogWrite LW = new LogWrite();
    private AlarmInfo AI = new AlarmInfo();
    private TrefDBcon DC = new TrefDBcon();
	private UserInfo UI = new UserInfo();
    private OrdeInfo OI = new OrdeInfo();
    private AmblDate AD = new AmblDate();
    private AmblDb DB = new AmblDb();
    private AbizStatus AS = new AbizStatus();
    private AbizConv AC = new AbizConv();
    private  Thread threadNT;
    private PowerManager PM;
    private PowerManager.WakeLock WL;
    private KeyguardManager KM;
    private KeyguardManager.KeyguardLock KL;
    private SoundPool soundPool;
    private Vibrator a_vbr;
    /**
     * True only while this activity holds WL and KL; it guards the release in Finish and onDestroy
     * so each is released once.
     */
    private boolean wake = false;
    private Bitmap checkOn, checkOff, bannerBm;
    private ImageView beepChk, vibrChk, bannerImg;
    private LinearLayout mainLay;
    /**
     * Freq is the gap in seconds between alerts, Repeat the limit on alert count, Noty_Cnt the
     * alerts so far, and nowVolume the music volume saved in Screen_Disp.
     */
    private int Freq, Repeat, Noty_Cnt = 0, nowVolume;
    private AudioManager am;
    /**
     * Cleared by Finish; NotyTread checks it once per second to know when to end its loop.
     */
    private boolean Noty_Run = true;
    public int sound, Bright, TimeOut;
	public Window win;
    private int scrHeight, popWidth, popHeight, maxHeight;
    private PopupWindow popWin;
    private View popView;
    private String bannerURL;
    public String arrayRec[];
    private boolean banner_view = true, abizCall = false;
    private float volSize = 100f;
    public int HeadHeight = 0, CheckHeight = 0, ScrollHeight=0, mainHeight=0, BannerHeight=0;
    private Bitmap bnerBit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        it = getIntent();
        Bundle extras = it.getExtras();
        MSGS_REC = extras.getString("DATA");
        MSGS_MODE = extras.getInt("MODE", 0);

        Log.i("MSGS_MODE", Integer.toString(MSGS_MODE));

        // 전송기록에서의 팝업이면 ID로 메시지를 다시 읽어온다
        if (MSGS_MODE == 1) {
            // The record's first backtick field is the message ID; the full record is reread from
            // DC by that ID.
            MSGS_ID = MSGS_REC.split("`")[0];
            MSGS_REC = DC.getMsgs(this, MSGS_ID);
        }

        if (OI.ExtMsgs(MSGS_REC)) {
            MSGS_ID = OI.MSGS_ID;
            MSGS_SHOP = OI.MSGS_SHOP;
            MSGS_SHOP_NAME = OI.MSGS_SHOP_NAME;
            MSGS_SEND = OI.MSGS_SEND_ID;
            MSGS_SEND_NAME = OI.MSGS_SEND_NAME;
            MSGS_DIVI = OI.MSGS_DIVI;
            MSGS_OLD_CHA = OI.MSGS_OLD_CHA;
            MSGS_NEW_CHA = OI.MSGS_NEW_CHA;
            MSGS_DATE = OI.MSGS_DATE;
            MSGS_TIME = OI.MSGS_TIME;
            MSGS_STRT = OI.MSGS_STRT;
            MSGS_LAST = OI.MSGS_LAST;
            MSGS_SEND = OI.MSGS_SEND;
            MSGS_STOR = OI.MSGS_STOR;
        }

		// 기본값 설정
        Beep_on = true; 
        // Defaults used when no saved settings exist: Freq 10 gives an alert every 10 seconds, and
        // Repeat 10 stops after the eleventh alert.
        Vibr_on = true; 
        Freq = 10; 
        Noty_Sound = "6"; 
        Repeat = 10; 
        Noty_Volume = "100";
        Font_Size = "10";

        // 저장된 알람 설정이 있다면 불러와서 설정한다.
        DB.setPar(this);
        // Saved settings are a fixed-position string: char 0 is sound ('0' = off), char 1 is
        // vibration, chars 2-4 the volume percent, chars 5-6 the font size. For example, "1108012"
        // means sound on, vibration on, volume "080" and font "12".
        String Info = DB.getNotyInfo();
        if (Info != null && Info.length() > 5) {
        	if (Info.substring(0,1) != null) {
	        	if (Info.substring(0,1).equals("0")) {
	        		Beep_on = false;	
	        	}
        	}
        	if (Info.substring(1,2) != null) {
	        	if (Info.substring(1,2).equals("0")) {
	        		Vibr_on = false;	
	        	}
        	}
        	if ( Info.substring(2,5) != null) {
	        	Noty_Volume = Info.substring(2,5);
        	}
        	if (Info.length() >= 7) {
	        	Font_Size = Info.substring(5,7);
        	}
        }
        if (Beep_on) {
        	Screen_Disp();
        } else {
        	if (MSGS_MODE!=1) {	//전송기록에서의 팝업에선 진동 울리려 하지 않는다
        		if (Vibr_on) {
        			a_vbr = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        			if (a_vbr != null) {
    					a_vbr.vibrate(1000L);
        			}
        		}
        	}
        	// A new message is kept in the local history here too, as Screen_Disp does.
        	if (MSGS_DIVI == 1 && MSGS_MODE != 1) DB.insertMsgs(MSGS_REC);
       		// Without sound, no popup is built; the record is confirmed at once as if the user had
       		// tapped it.
       		noty_OK();
        }
	}

	private void Screen_Disp() {
        this.am = (AudioManager) getSystemService(AUDIO_SERVICE);
        this.nowVolume = this.am.getStreamVolume(AudioManager.STREAM_MUSIC);

		Alam_end = false;
	    Display d = ((WindowManager)this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay(); // 현재 디스플레이 가져오기
        // Width is cut to 19/20 and max height to 9/10. For a 720-pixel-wide screen, popWidth =
        // 36*19 = 684.
        popWidth = (d.getWidth() / 20) * 19;
        maxHeight = (d.getHeight() / 10) * 9;
        float dp = (float) d.getWidth() / 480;
        // Text sizes scale with width against a 480-pixel base and with Font_Size/10. For width
        // 720 and font "10": dp = 1.5, ContSize = (int)375.0/10 = 37 px, and TitlSize = 30 px.
        int ContSize = (int) (25 * dp * Integer.parseInt(Font_Size)) / 10;
        int TitlSize = (int) (20 * dp * Integer.parseInt(Font_Size)) / 10;
        popHeight = (int) ((double) d.getHeight() * 0.8);  // 화면 높이의 80%
        PM = (PowerManager) getSystemService(POWER_SERVICE);
        KM = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        // Only when the screen is off does it take a full wake lock and disable the keyguard, so
        // the popup can light up the screen.
        if (!PM.isScreenOn()) {
        	WL = PM.newWakeLock(PowerManager.FULL_WAKE_LOCK, "AlphaAlarm");
        	WL.acquire();
        	KL = KM.newKeyguardLock("AlphaAlarm");
        	KL.disableKeyguard();
        	wake = true;
        }
        win = this.getWindow();
        win.setFlags(LayoutParams.FLAG_SHOW_WHEN_LOCKED | LayoutParams.FLAG_DISMISS_KEYGUARD | LayoutParams.FLAG_TURN_SCREEN_ON, LayoutParams.FLAG_SHOW_WHEN_LOCKED | LayoutParams.FLAG_DISMISS_KEYGUARD | LayoutParams.FLAG_TURN_SCREEN_ON);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Android requires requestWindowFeature before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.msgsview);

		Bitmap head = null;
		Resources rsc = getResources();

        Log.i("MSGS_DIVI",Integer.toString(MSGS_DIVI)); // 1 : 메시지 2 : 차수알람
        // 메시지 일때
        if (MSGS_DIVI == 1) {
            if (MSGS_MODE == 0) {  // 새 메시지
                head = BitmapFactory.decodeResource(rsc, R.drawable.msgsrecv);
            } else {    // 전송기록에서의 팝업
                head = BitmapFactory.decodeResource(rsc, R.drawable.msgsview);
            }
        } else if (MSGS_DIVI == 2) {
            head = BitmapFactory.decodeResource(rsc, R.drawable.chasrecv);
        }

        ResizeBitmap RD = new ResizeBitmap();
        head = RD.ReSizeRes(head, d.getWidth(), 0);
        ImageView HeadImg = (ImageView) this.findViewById(R.id.msgsImage);
        if (head == null) Log.i("BITMAP","NULL");
        HeadImg.setImageBitmap(head);
        if (head != null) popHeight += head.getHeight();

        TextView subject = (TextView) this.findViewById(R.id.msgsTitle);
        TextView send = (TextView) this.findViewById(R.id.msgsSend);
        send.setTextSize(TypedValue.COMPLEX_UNIT_PX, TitlSize);
        TextView cont = (TextView) this.findViewById(R.id.msgsText);
        subject.setTextSize(TypedValue.COMPLEX_UNIT_PX, TitlSize);
        cont.setTextSize(TypedValue.COMPLEX_UNIT_PX, ContSize);

        String strSend = "";
        head = null;

        // A new message gets the chasok image, while a message reopened from history gets msgsok.
        // Both show sender name and time. MSGS_TIME/100 drops the last two digits, so "143025"
        // becomes 1430.
        if (MSGS_DIVI == 1 && (MSGS_MODE != 1)) {

            subject.setText("발신");

            strSend = MSGS_SEND_NAME;
            strSend += " " + AD.TimeFormat(Integer.parseInt(MSGS_TIME)/100, 0);

	        head = BitmapFactory.decodeResource(rsc, R.drawable.chasok);
        }

        if (MSGS_DIVI == 1 && (MSGS_MODE == 1)) {

            subject.setText("발신");

            strSend = MSGS_SEND_NAME;
            strSend += " " + AD.TimeFormat(Integer.parseInt(MSGS_TIME)/100, 0);

	        head = BitmapFactory.decodeResource(rsc, R.drawable.msgsok);
        } else if (MSGS_DIVI == 2) {
            subject.setText("마감");
            // The label depends on MSGS_OLD_CHA: 4 gives "익일", values below 4 give the number plus
            // "차", and values above 4 add no prefix.
            if (MSGS_OLD_CHA == 4) {
                strSend = "익일";
            } else if (MSGS_OLD_CHA < 4) {
                strSend = Integer.toString(MSGS_OLD_CHA) +"차";
            }
            strSend += "집하마감";


	        head = BitmapFactory.decodeResource(rsc, R.drawable.chasok);
        }

        send.setText(strSend);

        cont.setText(MSGS_STOR);

        head = RD.ReSizeRes(head, d.getWidth(), 0);

        ImageView mainImg = (ImageView) this.findViewById(R.id.msgsNoty);
        mainImg.setImageBitmap(head);

		//메시지를 DB에 저장하기..
        if (MSGS_DIVI == 1 && MSGS_MODE != 1) {
            // Only new messages are stored; history popups already come from the store.
            DB.insertMsgs(MSGS_REC);
        }

        // Tapping the bottom image is the only confirm action the popup offers.
        mainImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				noty_OK();
			}
		});

        // History popups stay silent; alerts run only for new records.
        if (MSGS_MODE != 1) Alam_Noty();
	}

	private void  Alam_Noty() {
		a_vbr = null;
        soundPool = null;
        Noty_Cnt = 0;
        if (Vibr_on) {  // 진동 사용 설정이면
        	a_vbr = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        }
        // The sound loads asynchronously, so NotyTread starts from the load-complete callback with
        // status 0, not here.
        if (Beep_on) {  // 비프음 사용 설정이면
            this.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){	// soundPool의 load completion을 위한 "Listener" 등록용. (로딩완료후 play 가능)
				@Override
				public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
					if (status == 0) {
						Noty_Thread();
					}
				}
            });

        	// Only values 1-9 pick a bell resource. Any other value loads nothing, so the callback
        	// never fires and no alert thread starts.
        	int snd = Integer.parseInt(Noty_Sound);
            if (snd > 0 && snd < 10) {
                switch (snd) {
                	case 1 : sound = this.soundPool.load(this, R.raw.bell1, 1); break;
                	case 2 : sound = this.soundPool.load(this, R.raw.bell2, 2); break;
                	case 3 : sound = this.soundPool.load(this, R.raw.bell3, 3); break;
                	case 4 : sound = this.soundPool.load(this, R.raw.bell4, 4); break;
                	case 5 : sound = this.soundPool.load(this, R.raw.bell5, 5); break;
                	case 6 : sound = this.soundPool.load(this, R.raw.bell6, 6); break;
                	case 7 : sound = this.soundPool.load(this, R.raw.bell7, 7); break;
                	case 8 : sound = this.soundPool.load(this, R.raw.bell8, 8); break;
                	case 9 : sound = this.soundPool.load(this, R.raw.bell9, 9); break;
                }
            }
        } else { 
        	// With vibration only, there is nothing to load, so the thread starts at once.
        	if (Vibr_on) Noty_Thread();
        }
	}
	
	private void Noty_Thread() {
        Noty_Run = true;
        NotyTread notycoth = new NotyTread();
        threadNT = new Thread(notycoth);
        threadNT.start();
	}

	private void noty_NO() {
        Noty_Stop();
        Finish();
	}

	private void noty_OK() {
        Noty_Stop();

        // A history popup puts RESP=true into the intent returned by Finish. A new message is
        // marked read in DC. A closing alarm is marked read and also passed whole to UI.SetChas.
        if (MSGS_DIVI == 1) { //메시지
            if (MSGS_MODE == 1) { //전송기록에서의 팝업
                it.putExtra("RESP", true);
            } else {
            	DC.setMsgRead(MSGS_ID);
            }
        } else if (MSGS_DIVI == 2) { //차수알람
        	DC.setMsgRead(MSGS_ID);
            UI.SetChas(this, MSGS_REC);
        }

        // Success is judged only by MSGS_REC being non-empty.
        if (MSGS_REC.length() > 0) {
        	Toast.makeText(this, "정상적으로 처리되었습니다.", Toast.LENGTH_SHORT).show();
        } else {
        	Toast.makeText(this, "데이터 처리에 문제가 발생했습니다.", Toast.LENGTH_SHORT).show();
        }

        Finish();
	}

	/**
	 * Stops and releases the sound, drops the vibrator so NotyTread stops vibrating, and restores
	 * the music volume saved in Screen_Disp. It is called from both the UI thread and NotyTread.
	 */
	public void Noty_Stop() {
        if (this.soundPool != null) {
	        this.soundPool.stop(sound);
		}
        if (this.soundPool != null) {
        	this.soundPool.release();  //비프음을 멈춤
		}
        if (a_vbr != null) {
        	a_vbr = null;
        }
        if (this.am != null) {
        	am.setStreamVolume(AudioManager.STREAM_MUSIC, this.nowVolume, 0);
        }
	}
	
	private void Finish() {
        if (this.soundPool != null) {
        	this.soundPool.stop(sound);  //비프음을 멈춤
		}
        if (this.soundPool != null) {
        	this.soundPool.release();
		}
        // NotyTread sees this flag within one second and leaves its loop.
        Noty_Run = false;
        threadNT = null;
        // The wake lock and keyguard stay as they are when AbizCall started the finish, until
        // onDestroy.
        if (wake && !abizCall){ // AbizCall로 호출된 경우가 아니면 화면 잠금 상태를 되돌린다
	        // When AbizCall set abizCall, this release is skipped and onDestroy does it instead.
	        wake = false;
        	WL.release();
	        KL.reenableKeyguard();
        }
        if (this.am != null) {
        	am.setStreamVolume(AudioManager.STREAM_MUSIC, this.nowVolume, 0);
        }
        // Returns the launching intent, carrying RESP for history popups, to the caller.
        setResult(RESULT_OK, it);
        finish();
	}

	// 포커스 변경은 무시한다
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	/**
	 * Releases the wake lock and keyguard if Finish skipped it (abizCall) or was never reached.
	 */
	@Override
	protected void onDestroy() {
        if (wake) {
	        wake = false;
        	WL.release();
	        KL.reenableKeyguard();
        }
        super.onDestroy();
	}

	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event) {
		// Back runs the full Finish path. The method returns false for every key, including Back.
		if(keyCode == event.KEYCODE_BACK) {
			if (keyCode == KeyEvent.KEYCODE_BACK) { // Back 눌렀을때 종료
				Finish();
	        }
		}
		return false;
	}

    /**
     * abizCall keeps the screen unlocked through Finish. The app is relaunched only when AS
     * reports status END.
     */
    public void AbizCall() {
        abizCall = true;
        if (AS.getStatus(this).equals(AS.END)) CallAbiz();
        Finish();
    }

    /**
     * Starts the app's own launcher activity by its package name.
     */
    private void CallAbiz() {
        String pack = this.getPackageName();

        Intent intent = this.getPackageManager().getLaunchIntentForPackage(pack);
        this.startActivity(intent);
    }


	/**
	 * Used as a Runnable inside threadNT, not started as a thread itself.
	 */
	class NotyTread extends Thread {
        @Override
        public void run() {
        	// Starting sec at Freq fires the first alert at once. With Freq 10, alerts come at
        	// about 0, 10 and 20 seconds.
        	int sec = Freq;
            while(Noty_Run) {
                if (sec >= Freq) {  //Freq 초마다 알람을 울린다
                	if (a_vbr != null) {
                		a_vbr.vibrate(1000L);
                	}
	            	if (soundPool != null) {
	                	// The music stream is raised to its maximum, so the play volume
	                	// Noty_Volume/100 (for example "080" gives 0.8) is relative to full
	                	// volume. Noty_Stop later restores nowVolume.
	                	int sc = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	                	am.setStreamVolume(AudioManager.STREAM_MUSIC, sc, 0);
			            volSize = (float) Integer.parseInt(Noty_Volume) / 100f;
	            		soundPool.stop(sound);
	                	soundPool.play(sound, volSize, volSize, 1, 0, 1f);
	            	} 
	                Noty_Cnt++;
	                // With Repeat 10, Noty_Cnt reaches 11 on the eleventh alert, which calls
	                // Noty_Stop. The loop itself keeps running until Finish clears Noty_Run.
	                if (Noty_Cnt > Repeat) {  // 반복횟수의 초과는 알람을 멈춤
            			Noty_Stop();
	                }
	                sec = 0;
                }
            	// An interrupt is ignored; only Noty_Run ends the loop.
            	try { Thread.sleep(1000); } catch (InterruptedException e) {}
        		sec++;
            }
        }
    }
}
