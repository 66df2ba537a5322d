/*
 * Shows a popup settings screen for notifications: a view flag, a vibrate flag, a volume from 0 to
 * 100 and a font size from 10 to 20. onCreate loads these from AmblDb as one digit string, and the
 * toggles, arrows and sample sound or vibration change only the fields until noty_OK writes the
 * string back and closes with RESULT_OK. The same screen asks TrefDBcon whether a newer version
 * exists. If so, the update image starts a DownloadManager job, and the DOWNLOAD_COMPLETE
 * receiver, registered only between onResume and onPause, fetches the APK into sdPath, checks its
 * signer and opens the installer. The music stream level is saved in nowVolume at start and
 * restored whenever the sample sound is stopped or the screen closes.
 */
package com.example.treef;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

public class TrefCont extends Activity {
	public Window win;
	/**
	 * Name of the SharedPreferences file that updt_ok reads the "sdPath" entry from.
	 */
	private final String stBender = "ABIZ";
	private final int readMode = Context.MODE_PRIVATE;
	private final int writeMode = Context.MODE_PRIVATE;
	private AmblDb DB = new AmblDb(); //the database object

	private TrefDBcon DC = new TrefDBcon();  //Treef Control
	private AbizStatus AS = new AbizStatus();  //Treef Control

	private int deviceWidth;
	private int deviceHeight;
	
	public int HeadHeight = 0;   //Head Banner Height
	public int CheckHeight = 0;   //Check object Height
	public int ScrollHeight = 0;   //Scroll Height
	public int mainHeight = 0;  //Main Part Height
	public int BannerHeight = 0;  //Banner Height
	private ResizeBitmap  RB;
	private float volSize=100.0f;

	private final String sdDown = "http://treef.example/apk/";
	private final String FileName = "treef.apk";
	private final String FileExt = "apk";
	private Uri urlToDownload;
	private DownloadManager.Request request;
	public String sdPath;
	/**
	 * Version stamp handed to DC.Appl_Updt; a true result makes the update image live.
	 */
	private final String THIS_VERSION = "20191215";

	private Context par = this;

	private boolean viewOk = true;
	private boolean bivrOk = true;
	/**
	 * Kept in steps of 10 by vol_up and vol_dn, and saved as three digits.
	 */
	private int Vol = 100;
	/**
	 * Music stream level captured in onCreate, before any sample raises it to maximum.
	 */
	private int nowVolume;
	/**
	 * Kept between 10 and 20 by font_up and font_dn, and saved as two digits.
	 */
	private int Font = 10;
	private Bitmap checkOn,checkOff;
	private Bitmap radioOn,radioOff;
	private ImageView viewCheck,bivrCheck;
	private ImageView f10Radio,f15Radio,f20Radio;
	private ImageView noRadio,fvRadio,sfRadio,tfRadio,hdRadio;
	private Bitmap fontsize;
	private Bitmap speaker;
	public String[] arrayRec;
	private TextView volText;
	private Bitmap prev,next;
	Intent it;
	private Thread threadNT;
	private AudioManager am;
	private SoundPool soundPool;
	public int sound;
	private TextView fontText;
	private float FS,FontRate;
	private int TS;
	private Resources resource;
	private int popWidth,popHeight;
	private ImageView updtImg;
	private String UPT_DATE;
	private long latestID = -1;
		
	private boolean Noty_Run = true;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		it = getIntent();
		it.getExtras();
		
		viewOk = true;
		bivrOk = true; 
		Vol = 100;
		// These defaults stay in force when the stored string is null or shorter than 5
		// characters.
		Font = 15;
		
		DB = new AmblDb();
		DB.setPar(par);
		String notyDb = DB.getNotyInfo();
		Log.i("NotyInfo",notyDb);
		// Layout is view digit, vibrate digit, three volume digits, then two optional font digits;
		// "1107015" gives both flags on, Vol 70 and Font 15, while a 5 or 6 character string keeps
		// Font 15. A non-digit in a number field makes parseInt throw NumberFormatException out of
		// onCreate.
		if (notyDb!= null && notyDb.length() >= 5){
			if ((notyDb.substring(0,1) != null) &&(notyDb.substring(0,1).equals("0"))){
				viewOk = false;
			}
			if ((notyDb.substring(1,2) != null) &&(notyDb.substring(1,2).equals("0"))){
				bivrOk = false;
			}
			if(notyDb.substring(2,5) != null){
				Vol = Integer.parseInt(notyDb.substring(2,5));
			}
			if(notyDb.length() >= 7){
				Font = Integer.parseInt(notyDb.substring(5,7));
			}
		}
		am = (AudioManager)getSystemService(AUDIO_SERVICE);
		nowVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		// Sizes scale from a 480 px wide base; a 720 px screen gives FontRate 1.5 and FS 37.5.
		FontRate = deviceWidth/480f;
		FS = 25*FontRate;
		// Font/10 is integer division, so Font 15 gives Scale 1; font_disp later recomputes TS
		// with the exact ratio.
		float Scale = Font/10;
		TS = (int)(FS*Scale);
		// Popup is 19/20 of the screen width and height/1.8 tall; 720x1280 gives 684x711.
		popWidth = (deviceWidth/20)*19;
		popHeight = (int) (deviceHeight/1.8);

		// SH is one twentieth of the screen height (64 px on a 1280 px screen) and sizes both the
		// check and radio icons and the label text.
		int HH = deviceHeight/10;
		float SH = (float)(HH*0.5);

		// 팝업으로 표현할 부분의 설정
		win = getWindow();
		// Lets the popup appear over the lock screen and switch the screen on.
		win.setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, 
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Must come before setContentView, or the platform throws AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		setContentView(R.layout.tref_cont);
		RB = new ResizeBitmap();
		checkOn = BitmapFactory.decodeResource(getResources(),R.drawable.check_on);
		checkOn = RB.ReSizeRes(checkOn,(int)SH,(int)SH);
		checkOff = BitmapFactory.decodeResource(getResources(),R.drawable.check_off);
		checkOff = RB.ReSizeRes(checkOff,(int)SH,(int)SH);
		radioOn = BitmapFactory.decodeResource(getResources(),R.drawable.radio_on);
		radioOn = RB.ReSizeRes(radioOn,(int)SH,(int)SH);
		radioOff = BitmapFactory.decodeResource(getResources(),R.drawable.radio_off);
		radioOff = RB.ReSizeRes(radioOff,(int)SH,(int)SH);
        resource = getResources();
		Bitmap abizLog =  BitmapFactory.decodeResource(resource,R.drawable.alarmcont);
		ResizeBitmap ReBtm = new ResizeBitmap();
		abizLog = ReBtm.ReSizeRes(abizLog,popWidth,0);
		ImageView ScD = (ImageView)findViewById(R.id.titleImage);
		ScD.setImageBitmap(abizLog);
		// Row height LH is 1.5 times three quarters of the title image height; a 200 px title
		// gives IH 150 and LH 225.
		int IH = (int)(0.75 * abizLog.getHeight());
		
		LinearLayout lineLayout = (LinearLayout)findViewById(R.id.lineLayout);
		int LH = IH*3/2;
		LinearLayout.LayoutParams LL = new LinearLayout.LayoutParams(popWidth, LH);
		lineLayout.setLayoutParams(LL);

		viewCheck = (ImageView)findViewById(R.id.viewCheck);
		TextView viewSubj = (TextView)findViewById(R.id.viewSubj);
		viewSubj.setTextSize(TypedValue.COMPLEX_UNIT_PX,SH);

		bivrCheck = (ImageView)findViewById(R.id.bivrCheck);
		TextView bivrSubj = (TextView)findViewById(R.id.bivrSubj);
		bivrSubj.setTextSize(TypedValue.COMPLEX_UNIT_PX,SH);

		LinearLayout soundLayout = (LinearLayout)findViewById(R.id.soundLayout);
		LL = new LinearLayout.LayoutParams(popWidth, LH);
		soundLayout.setLayoutParams(LL);

		LinearLayout fsizeLayout = (LinearLayout)findViewById(R.id.fsizeLayout);
		LL = new LinearLayout.LayoutParams(popWidth, LH);
		fsizeLayout.setLayoutParams(LL);

		// Arrow buttons take 70% of the row height, so 225 gives 157 px.
		int imgHeight = (int)(LH *0.7);
		speaker = BitmapFactory.decodeResource(getResources(),R.drawable.speaker);
		speaker = ReBtm.ReSizeRes(speaker,LH,LH);
		ScD = (ImageView)findViewById(R.id.speaker);
		ScD.setImageBitmap(speaker);

		prev = null;
		next = null; 
		prev = BitmapFactory.decodeResource(getResources(),R.drawable.prev);
		prev = ReBtm.ReSizeRes(prev,imgHeight,imgHeight);		
		ScD = (ImageView)findViewById(R.id.vdnImage);
		ScD.setImageBitmap(prev);
		next = BitmapFactory.decodeResource(getResources(),R.drawable.next);
		next = ReBtm.ReSizeRes(next,imgHeight,imgHeight);
		ScD = (ImageView)findViewById(R.id.vupImage);
		ScD.setImageBitmap(next);
		
		volText = (TextView)findViewById(R.id.volText);
		volText.setTextSize(TypedValue.COMPLEX_UNIT_PX,SH);
		// vol_disp needs volText bound first, and font_disp below needs both fontText and FS.
		vol_disp();
		
 		fontsize = BitmapFactory.decodeResource(getResources(),R.drawable.fontsize);
		fontsize = ReBtm.ReSizeRes(fontsize,LH,LH);
		ScD = (ImageView)findViewById(R.id.fontsize);
		ScD.setImageBitmap(fontsize);

		// Buttom Image Control
		ScD = (ImageView)findViewById(R.id.fdnImage);
		// The font arrows reuse the bitmaps already scaled for the volume arrows.
		ScD.setImageBitmap(prev);
		ScD = (ImageView)findViewById(R.id.fupImage);
		ScD.setImageBitmap(next);
		
		fontText = (TextView)findViewById(R.id.fontText);
		font_disp();
		checkButtonDisp();
		
		LinearLayout viewLayout = (LinearLayout)findViewById(R.id.viewLayout);
		// Toggles only flip the field and redraw; nothing is stored until noty_OK.
		viewLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if (viewOk){
					viewOk = false;
				}else {
					viewOk =true;
				}
				checkButtonDisp();
			}
        });
		
		LinearLayout bivrLayout = (LinearLayout)findViewById(R.id.bivrLayout);
		// Switching vibration on gives a one second sample vibration, and switching it off gives
		// none.
		bivrLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if (bivrOk){
					bivrOk = false;
				}else {
					bivrOk = true;
				}
				checkButtonDisp();
				bivr_Check();
			}
        });

		LinearLayout vdnLayout = (LinearLayout)findViewById(R.id.vdnLayout);
		// Each step replays the bell at the new level; at 0 the running sample is only stopped.
		vdnLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				vol_dn();
				vol_Check();
			}
        });		
		
		LinearLayout vupLayout = (LinearLayout)findViewById(R.id.vupLayout);
		vupLayout.setOnClickListener(new View.OnClickListener(){				
			@Override
			public void onClick(View v) {
				vol_up();
				vol_Check();
			}
        });
	
		LinearLayout fdnLayout = (LinearLayout)findViewById(R.id.fdnLayout);
		fdnLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {	
				 font_dn();
			}
        });		
		
		LinearLayout fupLayout = (LinearLayout)findViewById(R.id.fupLayout);
		fupLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				font_up();
			}
        });

		// Tapping this image saves all four settings and closes the popup.
		Bitmap Obtn = BitmapFactory.decodeResource(resource,R.drawable.contok);
		Obtn = ReBtm.ReSizeRes(Obtn,deviceWidth,0);
		ScD = (ImageView)findViewById(R.id.notyImage);
		ScD.setImageBitmap(Obtn);	
		ScD.setOnClickListener(new View.OnClickListener()
        {		
			@Override
			public void onClick(View v) {	
				noty_OK();
			}
        });
		
		// DC needs its par context set before Appl_Updt; Lst_Ver is read only after a true answer.
		DC.par = this;
		if (DC.Appl_Updt(THIS_VERSION)){
			UPT_DATE = DC.Lst_Ver;
			Bitmap updtImage = BitmapFactory.decodeResource(resource,R.drawable.update);
			updtImage = ReBtm.ReSizeRes(updtImage,deviceWidth,0);
			updtImg = (ImageView)findViewById(R.id.updtImage);
			updtImg.setImageBitmap(updtImage);
			updtImg.setOnClickListener(new View.OnClickListener()
			{		
				@Override
				public void onClick(View v) {	
					updt_ok();
				}
			});
		}else {
			// The blank image gets no click listener, so tapping it does nothing.
			Bitmap updtImage = BitmapFactory.decodeResource(resource,R.drawable.updtbrnk);
			updtImage = ReBtm.ReSizeRes(updtImage,deviceWidth,0);
			updtImg = (ImageView)findViewById(R.id.updtImage);
			updtImg.setImageBitmap(updtImage);
		}
	}

	/**
	 * Redraws both check icons from viewOk and bivrOk; called once at start and after every
	 * toggle.
	 */
	public void checkButtonDisp(){

		if (viewOk){
			viewCheck.setImageBitmap(checkOn);
		}else {
			viewCheck.setImageBitmap(checkOff);
		}
		if (bivrOk){
			bivrCheck.setImageBitmap(checkOn);
		}else {
			bivrCheck.setImageBitmap(checkOff);
		}
	}

	/**
	 * Lowers by 10 down to 0; at 0 the value stays and only the text is refreshed.
	 */
	private void vol_dn(){
		if (Vol >= 10){
			Vol = Vol - 10;
		}
		vol_disp();
	}


	/**
	 * Raises by 10 up to 100 for stored values that are multiples of 10; 90 becomes 100 and 100
	 * stays.
	 */
	private void vol_up(){
		if (Vol < 100){
			Vol = Vol + 10;
		}
		vol_disp();
	}

	private void vol_disp(){
		String wkString = Integer.toString(Vol) +" %";
		volText.setText(wkString);
	}

	/**
	 * Lowers by 1 while above 10, so the minimum is 10.
	 */
	private void font_dn(){
		if (Font > 10){
			Font = Font -1;
		}
		font_disp();
	}

	/**
	 * Raises by 1 while below 20, so the maximum is 20.
	 */
	private void font_up(){
		if (Font < 20 ){
			Font = Font +1;
		}
		font_disp();
	}

	/**
	 * Previews the size by setting the label's own text to FS*Font/10 px; with FS 37.5 and Font 15
	 * that is (int)562.5 = 562, then 56 px.
	 */
	private void font_disp(){
		String wkString = Integer.toString(Font);
		float Scale = (float)(Font*1.0);
		TS = (int)(FS*Scale);
		TS = TS/10;
		Log.i("fontSize=", Integer.toString(TS));
		fontText.setTextSize(TypedValue.COMPLEX_UNIT_PX,TS);
		fontText.setText("크기 "+wkString);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		WindowManager.LayoutParams params = win.getAttributes();
        params.width = popWidth;
        params.height = popHeight;
        win.setAttributes(params);        
    }

	private void bivr_Check(){
		if (bivrOk){
			 ((Vibrator)getSystemService(Context.VIBRATOR_SERVICE)).vibrate(1000);
		}
	}
	
	/**
	 * Noty_Stop first releases any earlier pool and restores the stream level, then a fresh
	 * one-stream pool loads the bell. Playback waits for the load listener, because a sample
	 * cannot play before it has loaded, and status 0 means the load succeeded. At Vol 0 soundPool
	 * stays null, so later stop and release calls skip it.
	 */
	private void vol_Check(){
		Noty_Stop();
		soundPool = null;
		if (Vol > 0){
			soundPool = new SoundPool(1,AudioManager.STREAM_MUSIC ,0);
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
				@Override
				public void onLoadComplete(SoundPool ePool, int sampleId,int status) {
					if (status == 0) playSound();				
				}
			});
			sound = soundPool.load(this,R.raw.bell6,6);
		}
	}
	
	/**
	 * The stream is raised to its maximum and Vol scales the sample within it, so Vol 70 plays at
	 * 0.7 of full volume; the raised level stays until Noty_Stop or Finish restores nowVolume.
	 */
	public void playSound(){
		if (soundPool != null){
			int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			am.setStreamVolume(AudioManager.STREAM_MUSIC,maxVolume,0);
			float curVolume = (Vol/100f);
			soundPool.play(sound,curVolume,curVolume, 1,0,1f);
		}
	}
	
	private void Noty_Thread()  {
		Noty_Run = true;
		NotyTread mNT = new NotyTread();
		threadNT = new Thread(mNT);
		threadNT.start();
	}
	
	class NotyTread extends Thread {  
		@Override
		public void run(){
			while (Noty_Run){
				if (soundPool != null){
					Log.i("volSize",Float.toString(volSize));
					soundPool.stop(sound);
					soundPool.play(sound,volSize,volSize, 1,0,1f);	
					Noty_Run = false;
				}
			}
		}
	}
	
	/**
	 * Builds the same digit string that onCreate parses; view on, vibrate off, Vol 70 and Font 12
	 * give "1" + "0" + "070" + "12" = "1007012". A toast reports the stored result, and the popup
	 * closes whether or not the write worked.
	 */
	private void noty_OK(){	
		
		String opt = "";
		if (viewOk){
			opt += "1";
		}else {
			opt += "0";
		}
		if (bivrOk){
			opt += "1";
		}else {
			opt += "0";
		}
		opt += String.format("%03d",Vol);
		opt += String.format("%02d", Font);
		Log.i("Noty Config",opt);	
		boolean result = DB.uptNotyInfo(opt," ");
		if (result){
			Toast.makeText(this,"정상적으로 처리되었습니다.",Toast.LENGTH_SHORT).show();
		}else {
			Toast.makeText(this,"데이터 처리에 문제가 발생했습니다.",Toast.LENGTH_SHORT).show();	
		}	
		Finish();
	}
	/**
	 * Leaves soundPool set after release, so the next vol_Check or Finish still calls stop and
	 * release on it.
	 */
	public void Noty_Stop(){	
		if (soundPool != null) soundPool.stop(sound);
		if (soundPool != null) soundPool.release();
		am.setStreamVolume(AudioManager.STREAM_MUSIC,nowVolume,0);		
	}
	
    /**
     * Runs appl_Install for each DOWNLOAD_COMPLETE broadcast received while the activity is
     * resumed.
     */
    private BroadcastReceiver comleteReceiver = new BroadcastReceiver(){
    	@Override
        public void onReceive(Context context, Intent intent) {
    		Log.i("BCST RCVR","Receive");
                appl_Install();
        }
    };
   
 	/**
 	 * Swaps in the progress bar image, reads sdPath from preferences (empty when never set) and
 	 * deletes any earlier APK there before queueing the system download.
 	 */
 	private void updt_ok(){
 		Bitmap updtBar = BitmapFactory.decodeResource(resource, R.drawable.updtbar);
 		updtBar = RB.ReSizeRes(updtBar,deviceWidth,0);
 		updtImg.setImageBitmap(updtBar);	
 	
		SharedPreferences stbender = par.getSharedPreferences(stBender, readMode);
		sdPath = stbender.getString("sdPath","");	
 		final String sdPathA = sdPath;
		final String sdDownA = sdDown;
		File filePath = new File(sdPathA,FileName);
		if (filePath.exists() ) filePath.delete();
 		
 		MimeTypeMap mime = MimeTypeMap.getSingleton();
 		mime.getMimeTypeFromExtension(FileName);
 		DownloadManager dowM = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		Log.i("Down File from",sdDownA+FileName);
		urlToDownload = Uri.parse(sdDownA+FileName);
		urlToDownload.getPathSegments();

		request = new DownloadManager.Request(urlToDownload);                                
		request.setTitle("어플리케이션 다운로드");                                          
		request.setDescription("청개구리 직원용 어플");                                  
		// sdPath is the app's own files folder, where appl_Install looks for the file.
		request.setDestinationInExternalFilesDir(this, "", FileName);
		dowM.enqueue(request);                                    
	}
 	
 	/**
 	 * Returns false with no network or on any IOException; otherwise it reads the whole response
 	 * into memory in 5120-byte chunks, then writes it to sdPath/FileName and returns true. The
 	 * connect timeout is 3 seconds.
 	 */
 	public boolean DownApk(String fPath){
 		URL downUrl = null;
 		if (new InterNetConn().connected(this)){
			try {
				downUrl = new URL(fPath);
				URLConnection connection = downUrl.openConnection();
				if(connection != null){
					connection.setConnectTimeout(3000);
					connection.connect();
					InputStream inputStream = connection.getInputStream();
					BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					byte[] buffer = new byte[5120];
					int length = 0;
					while((length = bufferedInputStream.read(buffer,0,buffer.length)) != -1) {
						byteArrayOutputStream.write(buffer, 0, length);
					}
					bufferedInputStream.close();
					Log.i(sdPath,FileName);
					File downFile = new File(sdPath,FileName);
					// Returns false when the file already exists, but the FileOutputStream below
					// overwrites it either way.
					downFile.createNewFile();
					Log.i("Down File Creat","Success");
					FileOutputStream fileOutputStream = new FileOutputStream(downFile.getAbsolutePath());
					fileOutputStream.write(byteArrayOutputStream.toByteArray());
					Log.i("Down File Write","Sucess");
					fileOutputStream.flush();
					fileOutputStream.close();
					
					return true;
				}					
			} catch (IOException e) {
				Log.i("Down Error",e.toString());
			}
		}
 		return false;
 	}
 	
	/**
	 * Runs the download, then checks the signer, and only after both succeed opens the installer
	 * for the file with the MIME type for the "apk" extension.
	 */
	private void appl_Install(){

		String installPath =sdPath+"/"+FileName;
		Log.i("BroadcastRecve",installPath);
		// The receiver runs on the UI thread, where the platform refuses network calls, so the
		// download runs on a worker and this waits for it, as TrefDBcon's calls do.
		final boolean[] downOk = new boolean[1];
		Thread downThread = new Thread() {
			public void run() {
				downOk[0] = DownApk(sdDown+FileName);
			}
		};
		downThread.start();
		try {
			downThread.join();
		} catch (InterruptedException e) {
		}
		boolean Result = downOk[0];

		if (!Result) {
			Toast.makeText(getBaseContext(),"다운로드에 실패했습니다.",Toast.LENGTH_SHORT).show();
		}else {
			File chkf = new File(sdPath, FileName);
			// If the file is missing after a reported success, neither branch runs and no message
			// is shown.
			if (chkf.exists() && !sameSigner(chkf.getAbsolutePath())) {
				Toast.makeText(getBaseContext(),"다운로드에 실패했습니다.",Toast.LENGTH_SHORT).show();
			} else if (chkf.exists()) {

				Log.i("Install Appl", installPath);
				Toast.makeText(getBaseContext(),"다운로드가 완료되었습니다.",Toast.LENGTH_SHORT).show();
				Uri get_Uri = Uri.fromFile(new File(installPath));
				MimeTypeMap TypMap = MimeTypeMap.getSingleton();
				String get_Type = TypMap.getMimeTypeFromExtension(FileExt);
				Log.i("Get Mime", get_Type);
				try {
					Intent get_intent = new Intent(Intent.ACTION_VIEW);
					get_intent.setDataAndType(get_Uri, get_Type);
					startActivity(get_intent);
					// Closes the popup only after the installer activity was started without an
					// exception.
					Finish_install();
				} catch (Exception ee) {
					Toast.makeText(this, "ERR:" + ee.toString(), Toast.LENGTH_LONG).show();
				}
			}
		}
	}
	/**
	 * Returns false when the archive cannot be parsed, has no signatures, names another package,
	 * or when this app's own signatures are null. Otherwise Arrays.equals compares the two
	 * Signature arrays element by element, in order.
	 */
	private boolean sameSigner(String apkPath){
		PackageManager pm = getPackageManager();
		try {
			PackageInfo apk = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
			PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			if (apk == null || apk.signatures == null || apk.signatures.length == 0 || own.signatures == null) return false;
			if (!getPackageName().equals(apk.packageName)) return false;
			return Arrays.equals(apk.signatures, own.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	@Override
	protected void  onPause (){
		super.onPause();
		unregisterReceiver(comleteReceiver);
	}
	@Override
	protected  void  onResume (){
		IntentFilter completeFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"); 
		registerReceiver(comleteReceiver, completeFilter);
		super.onResume();
	}
	/**
	 * Stops and releases the sample, restores the stream and returns the launching intent with
	 * RESULT_OK, so the caller gets its own extras back.
	 */
	private void  Finish() {
		if (soundPool != null) soundPool.stop(sound);
		if (soundPool != null) soundPool.release();
		// A played sample raised the music stream to maximum; the saved level comes back.
		am.setStreamVolume(AudioManager.STREAM_MUSIC,nowVolume,0);
		Noty_Run = false;
		threadNT = null;
		setResult(RESULT_OK,it);
		finish();       
	}
 	/**
 	 * Adds FINISH=true to the intent that Finish returns as the result.
 	 */
 	private void  Finish_install() {
		it.putExtra("FINISH", true);
		Finish();        
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode)  { 
		case (KeyEvent.KEYCODE_BACK): 
			Finish();
			return false;
		default : 
			return false; 
		} 
    } 

	/**
	 * Relaunches the app's entry activity only when AS reports "END"; the popup closes in every
	 * case.
	 */
	public void AbizCall(){
		if (AS.getStatus(this).equals("END")){
			CallAbiz();	
		}
		Finish();	
	}

	private void CallAbiz(){ 	
		// Uses the launch intent that the package manager gives for this app's own package.
		String packNm = getPackageName();               //packageName
		Intent i = getPackageManager().getLaunchIntentForPackage(packNm);
		startActivity(i);
	}
}
