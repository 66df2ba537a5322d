/*
 * Shows an untitled, half-height popup with a signature pad and a confirm image, and hands the
 * captured signature back to the caller. Tapping the image finishes only when AcceptSign's Sign
 * text is non-empty, returning CHANGE true plus SIGN. The back key returns CHANGE false instead.
 * Both paths reply RESULT_OK using the launching intent.
 */
package com.example.treef;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class TrefSign extends Activity{
	private Intent it;
	private AcceptSign signView;
	public String signRec = "";
	private LinearLayout signLay; 
	
	private Window win;
	private int scrHeight, maxHeight;

	
	private int popWidth, popHeight;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.it = this.getIntent();
		
		
		WindowManager manager = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		
		int scrWidth = display.getWidth();
		scrHeight = display.getHeight();
		popWidth = scrWidth/20*19;
		maxHeight = scrHeight/10*9;
		
		popHeight = scrHeight/2;
		
		win = this.getWindow();
		win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
        // The no-title feature has to be requested before setContentView; the platform throws if
        // it is requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.trefsign);
        
        
        ResizeBitmap bitmapResizer = new ResizeBitmap();
		Bitmap okImage = BitmapFactory.decodeResource(getResources(), R.drawable.signok);
		okImage= bitmapResizer.ReSizeRes(okImage, scrWidth, 0);		
        
		ImageView notyImage = (ImageView)findViewById(R.id.notyImage);
		notyImage.setImageBitmap(okImage);
		signLay = (LinearLayout)findViewById(R.id.signLay);
		signView = new AcceptSign(this);
		signLay.addView(signView);
		
		
        notyImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	noty_OK();
            }
        });
	}
	
	 
	
	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
		WindowManager.LayoutParams params = win.getAttributes();
		params.height = popHeight;
		win.setAttributes(params);
    }
	
	private void noty_OK(){
		// An empty signature keeps the popup open and shows a toast instead of finishing.
		signRec = signView.Sign;
		if(signRec.length() > 0){
			Finish(true);
		}
		else{
			SignFail();
		}
	}
	
	/**
	 * The caller's own intent carries the result, so any extras it was started with come back
	 * alongside CHANGE and SIGN.
	 */
	private void Finish(boolean isOK){
		if(isOK){
			it.putExtra("CHANGE", true);
			it.putExtra("SIGN", signRec);	 
		}
		else{
			it.putExtra("CHANGE", false);
		}
		
	   setResult(RESULT_OK, it); 
	   TrefSign.this.finish();
	}
	
	private void SignFail(){
		Toast.makeText(this, "싸인을 받아 주십시요.", Toast.LENGTH_SHORT).show();
	}
	    
	/**
	 * Back dismisses without a signature, reported as RESULT_OK with CHANGE false rather than as a
	 * cancelled result.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
	    switch(keyCode){
	        case KeyEvent.KEYCODE_BACK:
	        	if(keyCode == KeyEvent.KEYCODE_BACK){
		        	Finish(false);
	        	}
	            break;
	    }
		return false;
	}
	
	
}
