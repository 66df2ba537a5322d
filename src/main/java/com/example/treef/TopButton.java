package com.example.treef;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class TopButton {

	private Resources resource;
	private Bitmap[] btnBit;

	private int[] BitId;		// 버튼에 이미지 파일을 디코더할 때에 resource 에 사용할 ID
	private int[] BtnId;
	private int[] ImgId;
	private LinearLayout topLayout;

	private ImageView nowV;
	
	private AmblNoty alarmNotifier = new AmblNoty();
	
	private Context par;
	
	private ImageView[] buttonImages;
	
	private LinearLayout saveLayout;

	private int ActNo;
	
	private boolean MainButton = true;

	public ImageView ImgT;
	
	private float deviceWidth;
	private int btnH;
	
	private int thisNo;
		
	private int activeNo;
	
	private ResizeBitmap resizer = new ResizeBitmap();
	
	private int vbrLength;
	
    private Context parent;
    
    private AmblPop alarmPopup;

	public TopButton(Context context, LinearLayout aLayout, int a_No, int BtnH, float dWidth, int vbrLenth) {

		resource = aLayout.getResources();
		par = context;
		thisNo = a_No;
		topLayout = aLayout;
		btnH = BtnH;
		deviceWidth = dWidth;
		vbrLength = vbrLenth;
	}

	public void TopSave(String TopName, int Maxlength, String sFontColor) {

		MainButton = false;

		// 세이브 버튼 설정 배열
		btnBit = new Bitmap[4]; // 버튼의 가짓수를 정함 - 도움말, 저장, 삭제, 돌아가기
		BitId = new int[4]; // 배열을 선언하면서 각 아이디값은 0 이다.

		BtnId = new int[4];
		buttonImages = new ImageView[4]; // 버튼 이미지뷰 배열
		ImgId = new int[10]; // 각 버튼마다 아이디를 생성하여 저장하는 배열

		// 4개 버튼의 이미지 리소스
		BitId[0] = R.drawable.help; // 도움말
		BitId[1] = R.drawable.save; // 저장
		BitId[2] = R.drawable.delete; // 삭제
		BitId[3] = R.drawable.back; // 돌아가기
		
		for (int i = 0; i < 4; i++) {
			try {
				btnBit[i] = BitmapFactory.decodeResource(resource, BitId[i]);
				btnBit[i] = resizer.ReSizeRect(btnBit[i], btnH, btnH);
			} catch (Exception e) {
				;
			}
		}

		//레이아웃배경
		saveLayout = (LinearLayout) LinearLayout.inflate(par,
				R.layout.top_save, null);
		
		//각버튼을 설정하여 나타냄
		buttonImages[0] = saveLayout.findViewById(R.id.savehelp);		// 도움말
		buttonImages[1] = saveLayout.findViewById(R.id.savebtn1);		// 저장
		buttonImages[2] = saveLayout.findViewById(R.id.savebtn2);		// 삭제
		buttonImages[3] = saveLayout.findViewById(R.id.saveclose);		// 닫기
		
		//각버튼을 리소스디코드하여 삽입 - 핸들러도 함께 붙임
		for (int i = 0; i < 4; i++) {	// 도움말, 저장, 삭제, 닫기
			
			resizer.getWidth(btnBit[i]);
			resizer.getHeight(btnBit[i]);
			
			buttonImages[i].setImageBitmap(btnBit[i]);
			buttonImages[i].setOnClickListener((View.OnClickListener) par); // par 가 버튼 클릭을 처리

			int btnId = 0;
			if (i == 3) {				
			
				btnId = 8; // 닫기버튼은 8번
			} else { // 도움말, 저장, 삭제는 순서대로
				
				btnId = i;						
			
			}
			ImgId[btnId] = buttonImages[i].getId();
		}

		ImgT = (ImageView) saveLayout.findViewById(R.id.worktitle);

		//제목바뀜	
		if (TopName.length() > 0) {
			TopTextSet(TopName, sFontColor);
		}

		topLayout.addView(saveLayout); //현재 레이아웃에 버튼과 이미지를 붙임

	}


	public void TopTextSet(String sContext, String sFontColor) {
		ImgT = (ImageView) saveLayout.findViewById(R.id.worktitle);
		Bitmap newImg = null;
				
			try {
				newImg = BitmapFactory.decodeResource(resource, R.drawable.saveback);				
				newImg = resizer.DrawText(parent, newImg, sContext, (int) (btnH * 0.6), btnH * 5, btnH, sFontColor);
			} catch (Exception e) { // 비트맵을 디코딩하는값에 오류가 나면 오류처리
				;
			}
			
		ImgT.setImageBitmap(newImg); // 실제 새로만든 글자 비트맵을 이미지 글자설정부에 붙입

	}

	// OnClickListener - 눌리는 버튼에 따라 작동여부 결정 및 버튼작동
	public int onClick(View v) { // 눌린 버튼의 작동번호를 돌려준다
		int bid = v.getId();

		activeNo = 0;

		for (int i = 0; i < 10; i++) { // 등록된 버튼 아이디 검색

			if (bid == ImgId[i]) { // 눌린 뷰의 아이디와 버튼아이디가 일치하면
				activeNo = i;
				break; 
			}
		}

		if (MainButton) {

			if (activeNo > 0 && activeNo < 8) {		// 메뉴 버튼이면 크게 표시
				nowV = (ImageView) v;
				v.setLayoutParams(new LinearLayout.LayoutParams(
						(int) (btnH * 1.3),							//넓이
						(int) (btnH * 1.3))); 							// 높이
			}
		}
		
		alarmNotifier.Vibration(par, vbrLength);			// 버튼 눌리면 진동

		if (activeNo == 0) { 	//If 작동버튼번호가 0 (=도움말)이면	
			activeNo = 9; 		// 작동번호를 9로 한다
	
		} else if (activeNo == 8) { 											// 작동버튼번호가 8이면 = 닫기
			v.setLayoutParams(new LinearLayout.LayoutParams(btnH, btnH));	// 버튼 크기를 원래대로
			activeNo = 0;

		} else if (activeNo >= 1 && activeNo <= 7 && activeNo >= thisNo) {			//활성화번호가 1-7중 하나고, 현재번호 이상이면 하나 증가
			activeNo = activeNo + 1;    

		}
		
		Log.i("TopMenu Send Activity", Integer.toString(activeNo));
		
		return activeNo; 														// 최종 번호
	}

	public void TopMenu() {
	}
	

	public void TopDlst(String sDlstTitle, int Maxlength, String sFontColor,
			int selectNo) {
		
	}
}
