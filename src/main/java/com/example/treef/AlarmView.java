/*
 * Shows a lock-screen alarm for one order record passed in the launching Intent under "DATA", then
 * acknowledges that order. onCreate parses the record through OrdeInfo and reads the user's alarm
 * options from AmblDb. When sound is off it vibrates once and acknowledges at once through
 * noty_OK; otherwise Screen_Disp wakes the device if needed, fills the layout from the order
 * fields and calls Alam_Noty. There, the SoundPool load callback starts a background NotyTread
 * that repeats sound and vibration. The OK button, the back key and the repeat limit all end in
 * Finish, which stops the loop, releases the sound and wake lock and restores the music volume
 * saved in Screen_Disp.
 */
package com.example.treef;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;

public class AlarmView extends Activity {
    
    public  Window   win;
    private boolean  Gps_on;
    /**
     * Sound flag from the first option character; when false, onCreate never builds the screen and
     * acknowledges the order at once.
     */
    private boolean  Beep_on;
    private boolean  Vibr_on;
    private boolean  Alam_on;
    private boolean  Alam_set,Alam_end;
    /**
     * Seconds between alerts: the notify loop sleeps one second per pass and fires when its
     * counter reaches this value.
     */
    private int      Freq;
    /**
     * The loop closes the screen once Noty_Cnt exceeds this, so Repeat + 1 alerts are played; with
     * the default 2 that is three.
     */
    private int      Repeat; 
    private String   Noty_Sound;
    private String   Noty_Last;
    private String   Noty_Strt;
    private String   Noty_Freq;
    private String   Noty_Repeat;
    /**
     * Three-digit percentage string from option characters 2 to 4; "080" gives a play volume of
     * 0.8.
     */
    private String   Noty_Volume;
    private int      Noty_Cnt     = 0;
    /**
     * Two-digit scale in tenths, so "15" makes fonts 1.5 times their base size.
     */
    private String   Font_Size;
    /**
     * True only while this activity holds the wake lock and has disabled the keyguard; it is
     * cleared before each release so Finish and onDestroy release once between them.
     */
    private boolean  wake         = false;  
    private PowerManager.WakeLock          wakeLock;
    private PowerManager                   powerManager;
    private KeyguardManager                keyguardManager;
    private KeyguardManager.KeyguardLock   keyguardLock;
    private Vibrator vibrator;
    private SoundPool soundPool;
    public  int      sound;
    private AudioManager audioManager;
    private Thread   threadNT;
    private AlarmInfo    alarmInfo   = new AlarmInfo();
    private LogWrite     logWrite    = new LogWrite();
    /**
     * Source of the user's option string; it gets this activity as context in onCreate.
     */
    private AmblDb       amblDb      = new AmblDb();
    /**
     * Writes the acknowledgement status in noty_OK and returns the updated record.
     */
    private TrefDBcon    dbCon       = new TrefDBcon();
    private UserInfo     userInfo    = new UserInfo();
    private OrdeInfo     orderInfo   = new OrdeInfo();
    private AbizStatus   abizStatus  = new AbizStatus();
    
    private String   ORDE_REC;
    private String   ORDE_ID;
    private String   ORDE_KEY;
    private int      ORDE_RCHA;
    private int      ORDE_SCHA;
    private String   ORDE_RDAY;
    private String   ORDE_SDAY;
    private String   ORDE_FROM_SHOP;
    private String   ORDE_FROM_BSHP;
    private String   ORDE_FROM_TELE;
    private String   ORDE_FROM_LOCA;
    private String   ORDE_FROM_EMPL;
    private String   ORDE_FROM_ENAM;
    private String   ORDE_TO_SHOP;
    private String   ORDE_TO_BSHP;
    private String   ORDE_TO_TELE;
    private String   ORDE_TO_LOCA;
    private String   ORDE_TO_EMPL;
    private String   ORDE_TO_ENAM;
    private int      ORDE_PAYD;
    private int      ORDE_PDIV;
    private int      ORDE_PRIC; 
    private int      ORDE_STAT;
    private String   ORDE_STR1;
    private String   ORDE_STR2;
    private String   ORDE_UPDT;    
    public  String[] arrayRec;
    public  int      TimeOut;
    public  boolean  time_change   = false;    
    public  int      HeadHeight    = 0;
    public  int      CheckHeight   = 0;
    public  int      ScrollHeight  = 0;
    public  int      mainHeight    = 0;
    public  int      BannerHeight  = 0;
    private boolean  abizCall      = false;
    private Bitmap   checkOn;
    private Bitmap   checkOff;
    private ImageView bannerImg;
    private ImageView vibrChk;
    private ImageView beepChk;
    private LinearLayout mainLay;
    private String   bannerURL;
    private boolean  banner_view = true;
    private Bitmap   bnerBit;
    private Bitmap   bannerBm;

    /**
     * Music stream volume saved in Screen_Disp before the loop forces the stream to maximum;
     * Noty_Stop and Finish write it back.
     */
    private int nowVolume;
    
    // 팝업 윈도우 생성
    private PopupWindow popWin;
    private View        popView;
    private View        root;
    
    // 실제 화면 크기
    private int       scrHeight;
    // 실제 팝업 사이즈
    private int       popWidth;
    private int       popHeight;
    // 최대폭
    private int       maxHeight;

    // 볼륨설정
    public  int         Bright;
    /**
     * Play volume from 0 to 1, recomputed before every play; the initial 100f is never used for
     * playback.
     */
    private float       volSize = 100f;
    
    private Context par = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 데이터 받아오기
        Bundle extras = getIntent().getExtras();
        // The raw order record; it is parsed below and later handed to dbCon.setStat, which
        // returns the updated record.
        ORDE_REC = extras.getString("DATA");
        
        // AmblDB 접속
        amblDb.setPar(par);
        // Order fields are copied only when ExtOrder succeeds; otherwise strings stay null and
        // ints zero, while Screen_Disp reads ORDE_KEY and the location strings without null
        // checks, so it needs this branch to have run.
        if(orderInfo.ExtOrder(ORDE_REC)){
            ORDE_ID          = orderInfo.ORDE_ID;
            ORDE_KEY         = orderInfo.ORDE_KEY;
            ORDE_RCHA        = orderInfo.ORDE_RCHA ;
            ORDE_SCHA        = orderInfo.ORDE_SCHA ;
            ORDE_RDAY        = orderInfo.ORDE_RDAY ;
            ORDE_SDAY        = orderInfo.ORDE_SDAY ;
            ORDE_FROM_SHOP   = orderInfo.ORDE_FROM_SHOP ;
            ORDE_FROM_BSHP   = orderInfo.ORDE_FROM_BSHP ;
            ORDE_FROM_TELE   = orderInfo.ORDE_FROM_TELE ;
            ORDE_FROM_LOCA   = orderInfo.ORDE_FROM_LOCA ;
            ORDE_FROM_EMPL   = orderInfo.ORDE_FROM_EMPL ;
            ORDE_FROM_ENAM   = orderInfo.ORDE_FROM_ENAM ;
            ORDE_TO_SHOP     = orderInfo.ORDE_TO_SHOP ;
            ORDE_TO_BSHP     = orderInfo.ORDE_TO_BSHP ;
            ORDE_TO_TELE     = orderInfo.ORDE_TO_TELE ;
            ORDE_TO_LOCA     = orderInfo.ORDE_TO_LOCA ;
            ORDE_TO_EMPL     = orderInfo.ORDE_TO_EMPL ;
            ORDE_TO_ENAM     = orderInfo.ORDE_TO_ENAM ;
            ORDE_PAYD        = orderInfo.ORDE_PAYD ;
            ORDE_PDIV        = orderInfo.ORDE_PDIV ;
            ORDE_PRIC        = orderInfo.ORDE_PRIC ;
            ORDE_STAT        = orderInfo.ORDE_STAT ;
            ORDE_STR1        = orderInfo.ORDE_STR1 ;
            ORDE_STR2        = orderInfo.ORDE_STR2 ;
            ORDE_UPDT        = orderInfo.ORDE_UPDT ;
        }
        
        // 알람 속성정보
        Beep_on      = true;       // 비프 사용여부
        Vibr_on      = true;       // 진동 사용여부
        Freq         = 10;         // 확인간격
        Noty_Sound   = "6";        // 알람음
        Repeat       = 2;          // 반복횟수
        Noty_Volume  = "100";      // 알람음량
        Font_Size    = "15";       // 폰트정의
        
        // 사용자 옵션 Noty_onff : 알람 설정여부(1:on ,0:Off)
        String noty_onff = amblDb.getNotyInfo();

        // Option string layout: index 0 sound flag, index 1 vibration flag, 2 to 4 volume, 5 to 6
        // font size; e.g. "1108012" keeps sound and vibration on, volume "080", font "12". A
        // string shorter than five characters keeps every default.
        if(noty_onff != null && noty_onff.length()>=5){          
            // 알람여부 (1 : 설정, 0 : 해제)
            if(noty_onff.substring(0,1)!= null && noty_onff.substring(0,1).equals("0"))
                Beep_on = false;
            // 진동여부 (1 : 설정, 0 : 해제)
            if(noty_onff.substring(1,2)!= null && noty_onff.substring(1,2).equals("0"))
                Vibr_on = false;
            // 알람음량
            if(noty_onff.substring(2,5)!= null){
                Noty_Volume = noty_onff.substring(2,5);
            }
            // 폰트사이즈 (a six-character string has no whole font field)
            if(noty_onff.length()>=7)
                Font_Size = noty_onff.substring(5,7);
        }
        
        // With sound on, the full screen is shown and the alarm loop runs; with sound off the
        // screen is never built and the order is acknowledged immediately, after a single
        // one-second vibration if vibration is on.
        if(Beep_on){
            // 스크린에 접속알림정보 표시, 데이터는 Param으로 부터
            this.Screen_Disp();             
        }else{
            // Beep를 틀지 않을 경우에, OK를 누르는 상황에 대한 정의
            if(Vibr_on){     // 진동사용에 대한 정의
                vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                if(vibrator!=null)
                    vibrator.vibrate(1000);
            }
           this.noty_OK();
        }
    }// onCreate()
    
    /******************************************************************************
     * 스크린에 접속알림정보 표시
     *****************************************************************************/
    private void Screen_Disp(){
        
        // 현재 볼륨
        audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
        // Saved before the loop raises the music stream to maximum, so the user's level can be
        // restored on exit.
        nowVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Alam_end = false;
        // 스크린 사이즈 가져오기
        WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        int width = disp.getWidth(); 
        int height = disp.getHeight();
        
        // 최대 사이즈 정의(Parameter 값으로 사용)
        popWidth     = width /20 *19;
        maxHeight    = height/10 *9;
        // Scale against a 480-pixel-wide reference; width 720 gives 1.5.
        float mulsiz = (float)width /480f;
        
        // 표시폰트 (고객지정)
        int   nfont =  (int)(20*mulsiz*Integer.parseInt(Font_Size))/10;
        int   mfont =  (int)(18*mulsiz*Integer.parseInt(Font_Size))/10;
        Log.i("AlarmView : FONT SIZE","NORMAL : "+Integer.toString(nfont)+"  SMALL : "+Integer.toString(mfont));
        
        // 팝업 사이즈 정의
        popHeight    = (int)((float)height*0.9);
        
        // PowerManager 생성
        powerManager    = (PowerManager)getSystemService(POWER_SERVICE);
        keyguardManager = (KeyguardManager)getSystemService(KEYGUARD_SERVICE);
        // Wake lock and keyguard lock are taken only when the screen is off, and wake records that
        // so they are released later.
        if(!powerManager.isScreenOn()){
            wakeLock  = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,"TrefAlarm"); 
            wakeLock.acquire();
            keyguardLock = keyguardManager.newKeyguardLock("AlphaAlarm");
        // 화면 활성화 
            keyguardLock.disableKeyguard();
            wake  = true;            
        }
        
        // 잠금화면 위에 표시
        win = getWindow();
        // Mask and value are the same three flags, so only these bits change: the window shows
        // over the lock screen and turns the screen on.
        win.setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                     WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                     WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON, 
                     WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |  
                     WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                     WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        // 화면 설정
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alarmview);
         
        // 리소스 정의
        Resources res = getResources();
        
        // 타이틀 (titImage 호출)
        Bitmap titBit = null;
        // Title image by status: 0 and 1 new order, 2 update, 8 cancellation; any other status
        // leaves titBit null.
        if(ORDE_STAT == 0)
            titBit = BitmapFactory.decodeResource(res, R.drawable.newrecv);
        else if(ORDE_STAT == 1)
            titBit = BitmapFactory.decodeResource(res, R.drawable.newrecv);
        else if(ORDE_STAT == 2)
            titBit = BitmapFactory.decodeResource(res, R.drawable.updtrecv);
        else if(ORDE_STAT == 8)
            titBit = BitmapFactory.decodeResource(res, R.drawable.cnclrecv);
        
        // 타이틀 이미지 리사이징 (지시서헤드 배경 리사이징)
        ResizeBitmap resbit = new ResizeBitmap();
        Bitmap titImage = resbit.ReSizeRes(titBit, width, 0);
        
        // 타이틀 이미지지정
        ImageView titImg = (ImageView)findViewById(R.id.titleImage);
        titImg.setImageBitmap(titImage);
        
        // 팝업 사이즈 확장
        popHeight = popHeight + titImage.getHeight();

        // 지시번호
        String keyTitle = ORDE_KEY.substring(0, 6) +
                          " - "+
                          ORDE_KEY.substring(6,10) +
                          " - "+
                          Integer.toString(Integer.parseInt(ORDE_KEY.substring(10)));
       
        // 회차 -> 익일 (자동표시최대회차는 4회차 / 익일)
        String recha = "";
        // Round 4 is shown as next day instead of a number; any other value shows as "(n 차)". The
        // same suffix goes on both shop names.
        if(ORDE_RCHA==4)
            recha = " (익일)";
        else
            recha = " ("+Integer.toString(ORDE_RCHA)+" 차)";
        
        // 지시번호
        TextView Ktittxt = (TextView)findViewById(R.id.keyTitle);
        Ktittxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mfont);
        TextView Kvaltxt = (TextView)findViewById(R.id.keyText);
        Kvaltxt.setText(keyTitle);
        Kvaltxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mfont);
        
        // From/to - shop, bshp, tele, loca 조합
        String fmshop = ORDE_FROM_SHOP + recha;
        String toshop = ORDE_TO_SHOP + recha;
        // 전화번호 Convert (02 시내, 4자리 완성번호 0000 등)
        String telNumb = "";
        AbizConv abizConv = new AbizConv();
        String fmbshop = ORDE_FROM_BSHP;
        telNumb = abizConv.ConvTele(ORDE_FROM_TELE);
        // A non-empty location is appended in parentheses after the converted number; an empty one
        // leaves the number alone.
        if(ORDE_FROM_LOCA.length()>0)
            telNumb = telNumb + "("+ORDE_FROM_LOCA+")";
        String fmtele = telNumb;
        String tobshp = ORDE_TO_BSHP;
        telNumb = abizConv.ConvTele(ORDE_TO_TELE);
        if(ORDE_TO_LOCA.length()>0)
            telNumb = telNumb + "("+ORDE_TO_LOCA+")";
        String totele = telNumb;
        
        // From Title 지시서 정의
        TextView fmTitle = (TextView)findViewById(R.id.fromTitle);
        fmTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mfont);
        TextView fmShop = (TextView)findViewById(R.id.fromShop);
        fmShop.setText(fmshop);
        fmShop.setTextSize(TypedValue.COMPLEX_UNIT_PX, mfont);
        TextView fmBshp = (TextView)findViewById(R.id.fromBshp);
        fmBshp.setText(fmbshop);
        // Branch names use the larger nfont; the other labels use mfont.
        fmBshp.setTextSize(TypedValue.COMPLEX_UNIT_PX, nfont);
        TextView fmTele = (TextView)findViewById(R.id.fromTele);
        fmTele.setText(fmtele);
        fmTele.setTextSize(TypedValue.COMPLEX_UNIT_PX, mfont);
 
        // to Title 지시서 정의
        TextView toTitle = (TextView)findViewById(R.id.toTitle);
        toTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mfont);
        TextView toShop = (TextView)findViewById(R.id.toShop);
        toShop.setText(toshop);
        toShop.setTextSize(TypedValue.COMPLEX_UNIT_PX, mfont);
        TextView toBshp = (TextView)findViewById(R.id.toBshp);
        toBshp.setText(tobshp);
        toBshp.setTextSize(TypedValue.COMPLEX_UNIT_PX, nfont);
        TextView toTele = (TextView)findViewById(R.id.toTele);
        toTele.setText(totele);
        toTele.setTextSize(TypedValue.COMPLEX_UNIT_PX, mfont);
        
        // 결재구분
        String priText  = "";
        int priColr = Color.parseColor("#333333"); 
        // PAYD 1 is month-end billing, shown without an amount; otherwise cash, with the price
        // grouped by the default locale (15000 shows as "15,000" in English locales). Only cash
        // prepaid (PDIV 1) turns red; every other case stays dark grey.
        if(ORDE_PAYD == 1){
            if(ORDE_PDIV == 1)
                priText = "월말 선불";
            else
                priText = "월말 착불";
        }else{
            if(ORDE_PDIV == 1){
                priColr = Color.parseColor("#A71105");
                priText = "현금 선불 ("+NumberFormat.getNumberInstance().format(ORDE_PRIC)+"원)";
            }else
                priText = "현금 착불 ("+NumberFormat.getNumberInstance().format(ORDE_PRIC)+"원)";
        }
        
        // 결재제목 표시
        TextView Ptittxt = (TextView)findViewById(R.id.pricTitle);
        Ptittxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mfont);
        
        // 결재구분 표시
        TextView Pvaltxt = (TextView)findViewById(R.id.pricText);
        Pvaltxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, nfont);
        Pvaltxt.setTextColor(priColr);
        Pvaltxt.setText(priText);
        
        // 보관위치 표시
        TextView Stittxt = (TextView)findViewById(R.id.storTitle);
        Stittxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mfont);
        TextView Svaltxt = (TextView)findViewById(R.id.storText);
        Svaltxt.setText(ORDE_STR1);
        Svaltxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mfont);
        
        // Ok / Cancel Button 정의
        Bitmap notyOk = BitmapFactory.decodeResource(res, R.drawable.notyok);
        Bitmap notyImg = resbit.ReSizeRes(notyOk, width, 0);
        ImageView imgNoty = (ImageView)findViewById(R.id.notyImage);
        imgNoty.setImageBitmap(notyImg);
        // Tapping the OK image is the user's acknowledgement path, which updates the status and
        // closes the screen.
        imgNoty.setOnClickListener(new View.OnClickListener(){
            public void onClick(View arg0) {
                noty_OK();
            }
        });
        
        // 알람작동시작
        Alam_Noty();
    }// screenDisp()
      
    /******************************************************************************
     * 고객에게 전화걸기
     *****************************************************************************/
    private void Phone_Call(String Num){
        if(Num.length()>5){
            Num.replaceAll("-","");
        }
        
    }// phoneCall()
    
    /******************************************************************************
     * Noty 설정
     *****************************************************************************/
    private void Alam_Noty(){
        // Clears references from any earlier run; Noty_Cnt restarts so the repeat limit counts
        // from zero.
        vibrator = null;
        soundPool = null;
        Noty_Cnt = 0;
        
        // Vibrator 설정
        if(Vibr_on)
            vibrator =(Vibrator)getSystemService(VIBRATOR_SERVICE);
        
        // Beep 설정
        if(Beep_on){
            // One stream at a time on the music channel, the same stream whose volume is saved and
            // raised.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC,0);
            // The loop starts only after the chosen sample loads with status 0; if loading fails
            // or nothing is loaded, no alert fires, vibration included.
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
                public void onLoadComplete(SoundPool soundPool,
                        int sampleId,int status) {
                    if(status==0){
                        Noty_Thread();
                    }
                }   
            });
           // 알람음 가져오기
            int Noty_snd = Integer.parseInt(Noty_Sound);
            if(Noty_snd>0 && Noty_snd<10){
                switch(Noty_snd){
                case 1:
                    sound = soundPool.load(this,R.raw.bell1,1);
                    break;
                case 2:
                    sound = soundPool.load(this,R.raw.bell2,2);
                    break;
                case 3:
                    sound = soundPool.load(this,R.raw.bell3,3);
                    break;
                case 4:
                    sound = soundPool.load(this,R.raw.bell4,4);
                    break;
                case 5:
                    sound = soundPool.load(this,R.raw.bell5,5);
                    break;
                case 6:
                    sound = soundPool.load(this,R.raw.bell6,6);
                    break;
                case 7:
                    sound = soundPool.load(this,R.raw.bell7,7);
                    break;
                case 8:
                    sound = soundPool.load(this,R.raw.bell8,8);
                    break;
                case 9:
                    sound = soundPool.load(this,R.raw.bell9,9);
                    break;
                }
            }
        }else{    // Beep 알람안함
            // Without sound there is no load callback, so the loop is started directly for
            // vibration alone.
            if(Vibr_on)  // 진동설정이 있을 경우 진동
                Noty_Thread();
        }
    }// Alam_Noty()
    
    /**
     * Loop flag read by NotyTread on each pass; Finish clears it to end the loop.
     */
    private boolean Noty_Run = true;
    private void Noty_Thread(){
        Noty_Run = true;
        // NotyTread is itself a Thread but runs as the Runnable of a new Thread; threadNT keeps
        // that outer thread.
        NotyTread NT = new NotyTread();
        threadNT = new Thread(NT);
        threadNT.start();
    }
    /******************************************************************************
     * 알람 통보 Vibrator/Noty 화면호출
     *****************************************************************************/
    class NotyTread extends Thread  {
        public void run(){
            // cnt starts at Freq so the first alert fires on the first pass, then every Freq
            // seconds. With Freq 10 and Repeat 2, alerts fire near 0, 10 and 20 s; the third
            // raises Noty_Cnt to 3, which exceeds Repeat and calls Finish.
            int cnt = Freq;
            Noty_Cnt = 0;
            while(Noty_Run){
                if(cnt >= Freq){
                    if(vibrator!=null)
                        vibrator.vibrate(1000);
                    if(soundPool!=null){
                        // Each alert forces the music stream to its maximum and then scales the
                        // sample by the user's percentage, so loudness depends on Noty_Volume
                        // rather than the user's stream level.
                        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,maxVolume,0);
                        // 볼륨 비율
                        volSize = (float)Integer.parseInt(Noty_Volume)/100f;
                        soundPool.stop(sound);
                        soundPool.play(sound,volSize,volSize,1,0,1.0f);
                    }
                    // 반복횟수 Check
                    Noty_Cnt++;
                    // Finish runs on this background thread; it clears Noty_Run, so the loop exits
                    // after one more sleep.
                    if(Noty_Cnt>Repeat)
                        Finish();
                    cnt = 0;
                }
                try{
                    Thread.sleep(1000);
                }catch(InterruptedException e){}
                cnt++;
            }
        }
    }
    
/* ************************************************************************
 *  버튼이동-NO 되지않음
 *************************************************************************/
    private void noty_NO(){
       // Closes without calling dbCon.setStat, so unlike noty_OK the order status is left
       // unchanged.
       this.Noty_Stop();
       this.Finish();
    }
    
/* ************************************************************************
 *  버튼이동-OK
 *************************************************************************/
    private void noty_OK(){
        // 확인처리 수정서, 취소서에 따라 달라진다.
        int alamStatus = 0;
        // A cancellation (ORDE_STAT 8) is acknowledged as status 9; every other status is
        // acknowledged as 4.
        if(ORDE_STAT == 8)
            alamStatus = 9;  // 취소서자동확인
        else 
            alamStatus = 4;  // 지시서자동확인
        
        //Update Status
        ORDE_REC=dbCon.setStat(this, ORDE_REC, alamStatus);
        // setStat returns the updated record and an empty result counts as failure; ORDE_REC is
        // replaced either way.
        if(ORDE_REC.length()>0)
            Toast.makeText(this, "정상적으로 처리되었습니다.", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, "데이터 처리에 문제가 발생했습니다.", Toast.LENGTH_SHORT).show();
        
        // 알람 끄기
        this.Noty_Stop();
        
        // 팝업 끄기
        this.Finish();
    }

/* ************************************************************************
 *  알람창 종료
 *************************************************************************/
    public void Noty_Stop(){
        // SoundPool 초기화
        if(soundPool!=null)
            soundPool.stop(sound);
        // The loop checks vibrator for null before each vibration, so clearing it below stops
        // further vibration while the loop still runs; unlike Finish, this leaves the loop flag,
        // wake lock and activity alone.
        if(soundPool!=null)
            soundPool.release();
        
        // Vibrator 종료
        if(vibrator!=null)
            vibrator = null;
      
        // 볼륨복구
        if(audioManager!=null)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,nowVolume,0);
    }
    
    /******************************************************************************
     * Notify 화면종료
     *****************************************************************************/
    private void Finish(){
        // SoundPool 초기화
        if(soundPool!=null)
            soundPool.stop(sound);
        // Same sound and vibrator teardown as Noty_Stop, followed by ending the loop, releasing
        // the locks and closing the activity.
        if(soundPool!=null)
            soundPool.release();
        
        // Vibrator 종료
        if(vibrator!=null)
            vibrator = null;
        
        //Thread 종료
        Noty_Run = false;
        // The thread is dropped rather than joined; with Noty_Run false it ends within about a
        // second.
        threadNT = null;
        // When the main app is being launched through AbizCall, the wake lock and keyguard lock
        // stay held until onDestroy. Otherwise they are released once, and the flag is reset
        // first.
        if(wake&&abizCall==false){
            wake  = false;
            wakeLock.release();
            keyguardLock.reenableKeyguard();
        }
        
        // 볼륨복구
        if(audioManager!=null)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,nowVolume,0);
        
        // Closing the activity leads to onDestroy, which releases the locks only if wake is still
        // set.
        finish();
    }
    
/* ************************************************************************
 *  뒤로가기 버튼 - 알람창 종료
 *************************************************************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
       // Back runs Finish, so the order status is not updated; every key returns false and the
       // superclass handler is never called.
       if(keyCode == KeyEvent.KEYCODE_BACK){
            if(keyCode == KeyEvent.KEYCODE_BACK){
                this.Finish();
            }
            return false;  
        }else 
            return false;
    }

/* ************************************************************************
 *  콜아비 호출
 *************************************************************************/
    public void AbizCall(){
        // Set before Finish so the wake lock and keyguard lock stay held while the main app comes
        // up; onDestroy releases them.
        abizCall = true;
        String abizStat = abizStatus.getStatus(this);
        // The main app is launched only when the reported status equals END; the alarm closes in
        // either case.
        if(abizStat.equals(abizStatus.END)){
            CallAbiz();
        }
        this.Finish();
    }

/* ************************************************************************
 *  콜아비 호출
 *************************************************************************/
    private void CallAbiz(){
        // Run Abiz
        String pkgName = getPackageName();    
        PackageManager packageManager = getPackageManager();
        // Launch intent of this same package, i.e. its main entry activity.
        Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
        startActivity(intent);
    }

    /**
     * Empty override: focus changes do nothing here and the superclass method is not called.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    protected void onDestroy(){
        // Releases locks still held, as after AbizCall or when the activity is destroyed without
        // passing through Finish.
        if(wake){
            wake  = false;
            wakeLock.release();
            keyguardLock.reenableKeyguard();
        }
        super.onDestroy();
    }

}// End of AlamView
