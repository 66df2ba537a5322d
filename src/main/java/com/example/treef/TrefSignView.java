/*
 * Shows an existing signature read-only in the same half-height popup layout used for capture. The
 * signature comes from the SIGN extra when that is non-empty, and otherwise from TrefDBcon.getSign
 * for the ORDE id. An empty result only shows a toast; the pad is still displayed. Tapping the
 * image or pressing back closes the popup without setting a result.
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

public class TrefSignView extends Activity{
	private Intent it;
	private String ORDE_ID, ORDE_SIGN;
	private ViewSign signPad;
	private LinearLayout signLay; 
	
	private Window win;
	private int scrHeight, maxHeight;

	
	private int popWidth, popHeight;
	private String Sign = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.it = this.getIntent();
		ORDE_ID = this.it.getStringExtra("ORDE");
		ORDE_SIGN = this.it.getStringExtra("SIGN");
		
		WindowManager manager = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		
		int scrWidth = display.getWidth();
		scrHeight = display.getHeight();
		popWidth = scrWidth/20*19;
		maxHeight = scrHeight/10*9;
		
		popHeight = scrHeight/2;
		
		win = this.getWindow();
		win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.trefsign);
        
        
        ResizeBitmap bitmapResizer = new ResizeBitmap();
		Bitmap okImage = BitmapFactory.decodeResource(getResources(), R.drawable.signexit);
		okImage= bitmapResizer.ReSizeRes(okImage, scrWidth, 0);		
        
		ImageView notyImage = (ImageView)findViewById(R.id.notyImage);
		notyImage.setImageBitmap(okImage);
		signLay = (LinearLayout)findViewById(R.id.signLay);
		signPad = new ViewSign(this);
		// The SIGN extra's length is read before any fallback, so callers must pass at least an
		// empty string.
		if(ORDE_SIGN.length() > 0) Sign = ORDE_SIGN;
		else Sign = new TrefDBcon().getSign(this, ORDE_ID);
		
		if(Sign.length() == 0) Toast.makeText(this, "싸인이 없습니다.", Toast.LENGTH_SHORT).show();
		// Sign is assigned before the pad is added to the layout, so it is already set when the
		// view is first shown.
		signPad.Sign = Sign;
		signLay.addView(signPad);
		
		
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
	
	/**
	 * No setResult call is made, so the caller receives RESULT_CANCELED.
	 */
	private void noty_OK(){
		finish();
	}
	

	    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
	    switch(keyCode){
	        case KeyEvent.KEYCODE_BACK:
	        	if(keyCode == KeyEvent.KEYCODE_BACK){
		        	noty_OK();
	        	}
	            break;
	    }
		return false;
	}
	
	
}
