package com.example.treef;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * 사용자, 거래처정보 Class
 * 장치정보, 사용자정보, 거래처정보, App연결 및 쓰기
 *
 * REC[0]	사용자ID
 * REC[1]	사용자명
 * REC[2]	관리자권한 1/0
 * REC[3]	연락처
 * REC[4]	거래처부호1`...
 */
public class UserInfo {

    // USER정보
    public String 	USER_ID;				// 사용자ID
    public Boolean	USER_WMGR;			// MANAGER권한
    public String	USER_NAME;				// 사용자명
    public String	USER_TELE;				// noty
    public String	USER_MTEL;

    // 거래처정보
    public String	SHOP_INFO;  			// 기타 서버Interface용

    // getSetShop(Chas) 정보
    public int 		SHOP_CNT;					// 거래처수

    public String[] SHOP_ID;        // 거래처ID
    public String[] SHOP_NAME;      // 거래처명
    public int[] SHOP_RCHA;         // 입고가능 BIT
    public int[] SHOP_SCHA;			// 출고가능 BIT
    public String[] SHOP_STRT;      // 최근입고
    public String[] SHOP_LAST;      // 최근입고시간
    public String[] SHOP_SEND;      // 최근판매

    private String	INFO_REC;              // 변경정보 Save

    // 외부File(SDcard) Handling (사용자정보, 환경설정us)
    public String			sdDataFile;			// USER_DATA(환경설정, 화면정보등)

    public  String			sdRoot;				// root or etc
    public  String			sdPath;				// sdcard Directory
    public  String			infoFile;			// sdcard상 path/filename

	private final String	stBender = "ABIZ";		// 저장위치 Bender File명(key, defValue)

	// PreferenceValue 생성루틴 Related bend
	private final int readMode	= Context.MODE_PRIVATE;	// read only
	private final int writeMode	= Context.MODE_PRIVATE;

    /**
     * The key under the "ABIZ" preferences that holds the raw record.
     */
    private final String PE_ID     = "USERINFO";	// 고정된File(사용자, 거래처정보 Read-Write)

	/**
	 * 사용자정보 Initialize
	 */
    public UserInfo() {

    }

	/**
	 * 		장치정보 SAVE루틴 (SDcard + 앱
	 *
	 * 매장정보(서버변경) 수신시 이용, 추가정보없음. 갱신정보만사용
	 *
 	 * @param userInfo 사용자정보
 	 * @return 거래처수
     */
    public int SetUserInfo(Context pCont, String userInfo ) {
		Log.i("UserInfo:SetUserInfo", userInfo);
		// Parses first, so the fields reflect the new record even if the file write fails.
		int chasCnt	= ExtUserInfo(userInfo);
		// APP: 간단하게처리(전체, 사용자정보 + 매장정보
		String appNode = stBender;
        // Preferences are committed before the file write; a file error leaves the two stores
        // different.
        SharedPreferences.Editor editor = pCont.getSharedPreferences(appNode, writeMode).edit();
        editor.putString(PE_ID, userInfo);
        editor.commit();
		Log.i(PE_ID, userInfo);

		// File: (Extract Array)
		// Smartphone 저장용
		infoFile = pCont.getSharedPreferences(appNode, readMode).getString("sdInfoFile", "");
		File ufile = new File(infoFile);
		try {
			// delete() returns false when the file is absent, so a first write also works.
			ufile.delete();							// File이 없어도 유효처리
			try {
				ufile.createNewFile();
			} catch (IOException ignored) {
			}
			FileOutputStream  fs = new FileOutputStream(ufile.getAbsolutePath());
			OutputStreamWriter osw = new OutputStreamWriter(fs, "UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			bw.write(userInfo);
			bw.flush();
			bw.close();
			osw.close();
			fs.close();
		} catch (IOException ignored) {
		}
		return chasCnt;
    }
	/**
	 * 최초사용자정보 Read
	 */
    public boolean GetUserInfo(Context pCont) {

        // mainactivity에서 read
        String appNode = stBender;					// Preferensce group Name
        // Preferences are checked first; only their record makes this method return true.
        String userInfo = pCont.getSharedPreferences(appNode, readMode).getString(PE_ID, "");
		Log.i("UserInfo:GetUserInfo", userInfo);
		int i;
		int chasCnt  = 0;

		SHOP_INFO = "";
		if( userInfo.length() > 0) {  			// 사용자ID(APP정보)
			chasCnt = ExtUserInfo(userInfo);
			for( i = 0; i < chasCnt; i++ ) {
				// Builds "id-receiveBits:" per shop, for example "A1-9:B2-0:".
				SHOP_INFO += SHOP_ID[i] + "-" + SHOP_RCHA[i] + ":";	// 입고가능부교
			}
			return true;
		}

		// 전원차단, 최초시작시 SD로부터 Read
		infoFile	= pCont.getSharedPreferences(appNode, readMode).getString("sdInfoFile", "");
		File usrFile 	= new File(infoFile);
		BufferedReader br;

		try {
			FileInputStream  fs = new FileInputStream(usrFile.getAbsolutePath());
			InputStreamReader r  = new InputStreamReader(fs, "UTF-8");
			br = new BufferedReader(r);

			userInfo	= "";
			String getLine;
			// Reading stops at the first empty line; the last non-empty line before it is used.
			while ((getLine = br.readLine()) != null) {
				i = getLine.length();
				if( i == 0 ) break;
				if( i > 0 ) {
					userInfo = getLine;
				}
			}
			fs.close();
			r.close();
			br.close();

			// The file record is parsed, so the fields are filled, but the method still returns
			// false.
			if( userInfo.length() > 0) ExtUserInfo(userInfo);	// 사용자ID(APP정보)

		} catch ( IOException e) {
			e.printStackTrace();
		}
		return false;							// 사용자1차처리
    }

	/**
	 * 사용자정보추출 shop Array  SET ( '`'으로구분 4 article
	 * 최종값(shopcnt)
	INFO_REC[0]	ID
	INFO_REC[1]	사용자명
	INFO_REC[2]	관리자여부 1/0
	INFO_REC[3]	연락처
	INFO_REC[4]	거래처`...(chas)
 	 * @param userInfo String
	 * @return     거래처(들)
	 */
    public int ExtUserInfo(String userInfo) {
		Log.i("UserInfo:ExtUserInfo", userInfo);
        int i;
        String[] split;
        SHOP_CNT = 0;
		// Every field is reset first, so a short record leaves the user empty and not a manager.
		USER_ID = USER_NAME = USER_TELE = USER_MTEL = ""; USER_WMGR = false;

        split = userInfo.split("`");
        // Four fields are needed because field 3 is the contact number.
        if( split.length >= 4 ) {		// Node[4](관리자권한판매매장등
			USER_ID		= split[0];
            USER_NAME	= split[1];
			// Only exactly "1" grants manager rights.
			USER_WMGR	= ( split[2].equals("1") ) ? true: false;
            USER_TELE	= split[3];

            // Without shop fields, the old shop arrays are kept but SHOP_CNT is 0.
            if( split.length > 4) {		//비어있으면 안됨
                // Capacity is five shops.
                SHOP_ID  	= new String[5];	// 멤버별 Array Instance
                SHOP_NAME	= new String[5];
                SHOP_RCHA	= new int[5];
                SHOP_SCHA	= new int[5];
                SHOP_STRT 	= new String[5];
                SHOP_LAST 	= new String[5];
                SHOP_SEND 	= new String[5];
                SHOP_CNT	= 0;
                int	k		= 0;

                for (i = 4; i < (split.length) && k < 5; i++) {
                    // An empty field ends the shop list.
                    if (split[i].length() <= 0 ) break;		// Array 내부X
                    // SHOP_CNT and k count only entries with seven parts, and the first five of
                    // them fill the slots.
                    Log.i("UserInfo:ExtUserInfo", "shop:" + i + " " + split[i]);
                    String[] s1 = split[i].split(":");	// 매장구분자

                    if( s1.length == 7) {			// Shop ':' parsing
                        SHOP_CNT++;
                        SHOP_ID  	[k] = s1[0];
                        SHOP_NAME	[k] = s1[1];				// 매장명
                        // A non-numeric bit value throws NumberFormatException.
                        SHOP_RCHA	[k] = Integer.parseInt(s1[2]);	// shop Bit정보(  Normal.
                        SHOP_SCHA	[k] = Integer.parseInt(s1[3]);	// shop Bit정보(  Normal.
                        SHOP_STRT	[k] = s1[4];
                        SHOP_LAST 	[k] = s1[5];
                        SHOP_SEND 	[k] = s1[6];
                        k++;
                    }
                }
            }
        }

		if( USER_WMGR) 	Log.i("UserInfo:ExtUserInfo", "MANAGER : OK");
		else 			Log.i("UserInfo:ExtUserInfo", "MANAGER : NO");

        return SHOP_CNT;
    }
	/**
	 * 입고가능, 첫-최종입고일자(A-Z)
	 *
	 * @param pCont    Context
	 * @param msgs      입고가능Bit(0000.1001), 입고일자-백업용
	 */
	public void SetChas(Context pCont, String msgs) {
		OrdeInfo	ordeInfo ;					// msgInfo Array May ':'
		ordeInfo = new OrdeInfo();								// 해당Parsing Class
		if( ordeInfo.ExtMsgs(msgs)) {
			// Reloads the stored record so the change is applied to current data.
			GetUserInfo(pCont);										// 공유PPE Read
			int		newRcha	= ordeInfo.MSGS_NEW_CHA;
			String 	ccMseq	= ordeInfo.MSGS_SHOP;
			String 	stRshp	= ordeInfo.MSGS_STRT;
			String 	laRshp	= ordeInfo.MSGS_LAST;
			String 	sendStr	= ordeInfo.MSGS_SEND;
			for( int i = 0; i < SHOP_CNT; i++ ) {
				// Every shop with a matching ID is updated.
				if( SHOP_ID[i].equals(ccMseq)) {
					SHOP_RCHA[i] = newRcha;
					SHOP_STRT[i] = stRshp;				// 시작
					SHOP_LAST[i] = laRshp;				// 종료
					SHOP_SEND[i] = sendStr;			// 최종전송작업일
				}
			}
			// 새정보 SAVE
			INFO_REC	=  USER_ID + "`" + USER_NAME + "`";
			if( USER_WMGR )	INFO_REC += "1`";
			else						INFO_REC += "0`";
			INFO_REC	+= USER_TELE + "`";
			for( int i = 0; i < SHOP_CNT; i++ ) {
				INFO_REC += SHOP_ID[i] 		+ ":";
				INFO_REC += SHOP_NAME[i] 		+ ":";
				INFO_REC += SHOP_RCHA[i] 		+ ":";
				INFO_REC += SHOP_SCHA[i] 		+ ":";
				INFO_REC += SHOP_STRT[i] 		+ ":";
				INFO_REC += SHOP_LAST[i] 		+ ":";
				INFO_REC += SHOP_SEND[i] 		+ "`";
			}
			// Parses the record again and writes it to both preferences and the file.
			SetUserInfo(pCont,	 INFO_REC);
			Log.i("CHANGE CHAS", INFO_REC);
		}
	}
}
