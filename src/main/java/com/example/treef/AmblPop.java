/*
 * Builds a popup on AmblPopUp with one, two or three buttons. The constructor inflates the layout
 * for Type and passes it to setContentView. show() then sets a message image scaled to the screen
 * width, labels the buttons from fixed word lists and sizes their text. It finally shows the popup
 * centred over the anchor's view, so the constructor must run first. The buttons are public
 * fields, so callers can reach them.
 */
package com.example.treef;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

public class AmblPop extends AmblPopUp {
	
	private final ViewGroup root;
	private final LayoutInflater inflater;
	private final Context context;
	public Button Yes_Btn;
	public Button No_Btn;
	public Button Cancle_Btn;
	private final ImageView popImg;
	private final ViewGroup mTrack;
	
	public String DispMsg;
	
	/**
	 * show() picks one label from each list by index. Valid indexes are 0–9 for Btxt1, 0–6 for
	 * Btxt2 and 0–5 for Btxt3, and anything else throws.
	 */
	private String[] Btxt1 = {"오냐","그래","응","오케","알았다","시끄러","꺼져","사라져","저장해","삭제해"};
	private String[] Btxt2 = {"아니","취소","실수","안해","내맘이야","저장안해","삭제안해"};
	private String[] Btxt3 = {"아니","취소","실수","안해","잘못누름","잠깐!"};
	
	
	public AmblPop(View anchor, int Type){
		super(anchor);
		
		context = anchor.getContext();
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Using a layout inflater to inflate our custom layout
		switch (Type){
		// Buttons absent from the chosen layout stay null, and show() relies on that to skip them.
		case 1 : 	root = (ViewGroup) inflater.inflate(R.layout.popview1, null);
					Yes_Btn = (Button) root.findViewById(R.id.popYes);
					break;
		case 2 : 	root = (ViewGroup) inflater.inflate(R.layout.popview2, null);
					Yes_Btn = (Button) root.findViewById(R.id.popYes);
					No_Btn = (Button) root.findViewById(R.id.popNo);
					break;
		case 3 : 	root = (ViewGroup) inflater.inflate(R.layout.popview3, null);
					Yes_Btn = (Button) root.findViewById(R.id.popYes);
					No_Btn = (Button) root.findViewById(R.id.popNo);
					Cancle_Btn = (Button) root.findViewById(R.id.popCancel);
					break;
		default	: root = null;
		}
		
		setContentView(root);
		
		mTrack = (ViewGroup) root.findViewById(R.id.popBtn);
		// The image is looked up in whichever layout was inflated, so each layout needs an
		// R.id.popImg view for show() to use.
		popImg = (ImageView) root.findViewById(R.id.popImg);
	}
	
	public void show(int popType, int WidthPix, int Btxt1_num, int Btxt2_num, int Btxt3_num) {
		preShow();
		
		popWin.setFocusable(true);
        popWin.setTouchable(true);
        popWin.setOutsideTouchable(true);
		
		Bitmap orgimg = null;
		int popDrawable = 0;
		ResizeBitmap rb = new ResizeBitmap();
		float survpx;
		
		Resources resources = this.popView.getResources();
		
		// popType 0, 1 and 2 choose the end, save and delete images. Any other value leaves the
		// resource id at 0.
		switch (popType) {
		case 0 : 	popDrawable = R.drawable.endmsg;
					break;
		case 1 : 	popDrawable = R.drawable.savemsg;
					break;
		case 2 : 	popDrawable = R.drawable.deletemsg;
					break;
		default	:	break;
		}
		
		// If decoding or resizing throws, the exception is ignored and the view gets whatever
		// orgimg held by then, possibly null.
		try {
			orgimg = BitmapFactory.decodeResource(resources, popDrawable);
			orgimg = rb.ReSizeRes(orgimg, (int) (WidthPix * 0.9), 0);
		} catch(Exception e) {}
		
		popImg.setImageBitmap(orgimg);
		
        Yes_Btn.setText(Btxt1[Btxt1_num]);
        
        // WidthPix/480 is integer division, so the size moves in whole steps of 480 pixels. For
        // example, 960 gives 2*20 = 40.
        survpx = ((WidthPix / 480) * 20);
        
        Yes_Btn.setTextSize(survpx);
        
        if (No_Btn != null) {
        	No_Btn.setText(Btxt2[Btxt2_num]);
        	No_Btn.setTextSize(survpx);
        	
        	// Cancel is checked only inside the No check, matching layout 3, the only one with
        	// both extra buttons.
        	if (Cancle_Btn != null) {
        		Cancle_Btn.setText(Btxt3[Btxt3_num]);
        		Cancle_Btn.setTextSize(survpx);
        	}
        }
        
        root.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		root.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popWin.showAtLocation(this.popView, Gravity.CENTER, 0, 0);

    }
	
	
	
}
