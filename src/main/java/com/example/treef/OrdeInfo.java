/*
 * Parses backtick-delimited text into public fields: ExtOrder fills the ORDE_ order fields, and
 * ExtMsgs fills the MSGS_ notice fields. Both methods split on the backtick and assign values by
 * fixed position, using Integer.parseInt for numeric slots. An input that is too short, or has
 * non-numeric text in a numeric slot, throws an exception rather than returning false. Each call
 * overwrites only the fields it assigns, so one instance can hold an order and a notice at the
 * same time.
 */
package com.example.treef;

import android.util.Log;

public class OrdeInfo {

    public String    ORDE_ID;                // 1.  계정ID
    public String    ORDE_KEY;               // 2.  식별키
    public int       ORDE_RCHA;              // 3.  접수차수
    public String    ORDE_RDAY;              // 4.  접수일시
    public int       ORDE_SCHA;              // 5.  발송차수
    public String    ORDE_SDAY;              // 6.  발송일시
    public String    ORDE_FROM_SHOP;         // 7.  보낸점포코드
    public String    ORDE_FROM_SIMP;         // 8.  보낸점포약칭(공백삭제)
    public String    ORDE_FROM_BSHP;         // 9.  보낸점포코드(2군)
    public String    ORDE_FROM_TELE;         // 10. 보낸점포전화번호
    public String    ORDE_FROM_LOCA;         // 11. 보낸점포소재지
    public String    ORDE_FROM_EMPL;         // 12. 보낸직원ID
    public String    ORDE_FROM_ENAM;         // 13. 보낸직원성명
    public String    ORDE_TO_SHOP;           // 14. 받은점포코드
    public String    ORDE_TO_SIMP;           // 15. 받은점포약칭(공백삭제)
    public String    ORDE_TO_BSHP;           // 16. 받은점포코드(2군)
    public String    ORDE_TO_TELE;           // 17. 받은점포전화번호
    public String    ORDE_TO_LOCA;           // 18. 받은점포소재지
    public String    ORDE_TO_EMPL;           // 19. 받은직원ID
    public String    ORDE_TO_ENAM;           // 20. 받은직원성명
    public int       ORDE_PAYD;              // 21. 결제수단구분
    public int       ORDE_PDIV;              // 22. 결제구분
    public int       ORDE_PRIC;              // 23. 결제금액
    public int       ORDE_STAT;              // 24. 작업상태구분
    public String    ORDE_STR1;              // 25. 대표물품명
    public String    ORDE_STR2;              // 26. 대표물품수량
    public String    ORDE_UPDT;              // 27. 최종반영시각
    //---------------------------------------------------------------------------------------------------------------------------------------------------------------
    //-- msgs db
    //---------------------------------------------------------------------------------------------------------------------------------------------------------------
    public String    MSGS_ID;                // 1.  계정ID
    /**
     * Chooses which branch of ExtMsgs fills the fields below; any other value sets only this field
     * and MSGS_ID, leaving the rest unchanged.
     */
    public int       MSGS_DIVI;              // 2.  구분
    // 1=접수 2=회차

    // 1. 접수일 경우에만
    public String    MSGS_SEND_ID;           // 3.  보낸직원ID
    public String    MSGS_SEND_NAME;         // 4.  보낸직원성명
    public String    MSGS_DATE;              // 5.  일자
    public String    MSGS_TIME;              // 6.  시각
    /**
     * Both branches of ExtMsgs write this field: type 1 fills it with the detail slots, and type 2
     * replaces it with a generated closing notice.
     */
    public String    MSGS_STOR;              // 7.  상세 발송 물품명 및 수량

    // 2. 회차일 경우에만
    public String    MSGS_SHOP;              // 3.  회차점포코드
    public String    MSGS_SHOP_NAME;         // 4.  회차점포명칭
    public int       MSGS_OLD_CHA;           // 5.  회차 - 몇 번째
    public int       MSGS_NEW_CHA;           // 6.  회차 - 차수
    public String    MSGS_STRT;              // 7.  회차 - 시작시각
    public String    MSGS_LAST;              // 8.  회차 - 마감시각
    public String    MSGS_SEND;             //  9.  회차 - 발송시각

    /**
     * Slot 0 is never read, so the first field sits at index 1 and at least 28 slots are needed.
     * String.split drops trailing empty slots, so a record whose last fields are empty gives a
     * shorter array and throws ArrayIndexOutOfBoundsException.
     */
    public boolean ExtOrder(String Extr) {

        Log.i("ORDE EXT",Extr);
        String[] SpEx = Extr.split("`");

        ORDE_ID           = SpEx[1];
        ORDE_KEY          = SpEx[2];
        ORDE_RCHA         = Integer.parseInt(SpEx[3]);
        ORDE_RDAY         = SpEx[4];
        ORDE_SCHA         = Integer.parseInt(SpEx[5]);
        ORDE_SDAY         = SpEx[6];
        ORDE_FROM_SHOP    = SpEx[7];
        ORDE_FROM_SIMP    = SpEx[8];
        ORDE_FROM_BSHP    = SpEx[9];
        ORDE_FROM_TELE    = SpEx[10];
        // A longer phone value keeps only its first 11 characters; for example, a 13-character
        // value loses its last two.
        if (ORDE_FROM_TELE.length() > 11) ORDE_FROM_TELE = ORDE_FROM_TELE.substring(0,11);
        ORDE_FROM_LOCA    = SpEx[11];
        ORDE_FROM_EMPL    = SpEx[12];
        ORDE_FROM_ENAM    = SpEx[13];
        ORDE_TO_SHOP      = SpEx[14];
        ORDE_TO_SIMP      = SpEx[15];
        ORDE_TO_BSHP      = SpEx[16];
        ORDE_TO_TELE      = SpEx[17];
        if (ORDE_TO_TELE.length() > 11) ORDE_TO_TELE = ORDE_TO_TELE.substring(0,11);
        ORDE_TO_LOCA      = SpEx[18];
        ORDE_TO_EMPL      = SpEx[19];
        ORDE_TO_ENAM      = SpEx[20];
        ORDE_PAYD         = Integer.parseInt(SpEx[21]);
        ORDE_PDIV         = Integer.parseInt(SpEx[22]);
        ORDE_PRIC         = Integer.parseInt(SpEx[23]);
        ORDE_STAT         = Integer.parseInt(SpEx[24]);
        ORDE_STR1         = SpEx[25];
        ORDE_STR2         = SpEx[26];
        ORDE_UPDT         = SpEx[27];

        return true;
    }

    public boolean ExtMsgs(String Extr) {

        Log.i("MSGS EXT",Extr);
        String[] SpEx = Extr.split("`");

        // Unlike ExtOrder, slot 0 here holds the type and slot 1 holds the account ID.
        MSGS_DIVI         = Integer.parseInt(SpEx[0]);
        MSGS_ID           = SpEx[1];

        if(MSGS_DIVI == 1){
            MSGS_SEND_ID      = SpEx[2];
            MSGS_SEND_NAME    = SpEx[3];
            MSGS_DATE         = SpEx[4];
            MSGS_TIME         = SpEx[5];
            MSGS_STOR         = "";
            // Each slot from index 6 onward becomes one line ending in a newline, so extra slots
            // "a" and "b" give "a\nb\n"; with exactly six slots the text stays empty.
            for (int ix = 6 ; ix < SpEx.length ; ++ix) {
                MSGS_STOR     = MSGS_STOR + SpEx[ix] + "\n";
                Log.i("MSGS_STOR", MSGS_STOR);
            }
        }
        else if(MSGS_DIVI == 2){
            MSGS_SHOP         = SpEx[2];
            MSGS_SHOP_NAME    = SpEx[3];
            MSGS_OLD_CHA      = Integer.parseInt(SpEx[4]);
            MSGS_NEW_CHA      = Integer.parseInt(SpEx[5]);
            MSGS_STRT         = SpEx[6];
            MSGS_LAST         = SpEx[7];
            MSGS_SEND         = SpEx[8];

            // The notice begins with a newline and the shop name, then the round phrase and fixed
            // closing sentences.
            MSGS_STOR         = "\n" + MSGS_SHOP_NAME + " ";
            String Order = "";
            // Any value below 4 prints as the number plus 차, 4 prints 익일, and larger values print
            // nothing; for example, 2 yields "2차픽업을 마감합니다.".
            if (MSGS_OLD_CHA < 4) Order = MSGS_OLD_CHA + "차" ;
            else if (MSGS_OLD_CHA == 4) Order = "익일 ";
            MSGS_STOR          = MSGS_STOR + Order + "픽업을 마감합니다.\n";
            MSGS_STOR          = MSGS_STOR + "집하 물량을 확인해 주십시요.\n\n";

            // The next-round sentence is added only when MSGS_NEW_CHA is positive, using the same
            // round wording as above. MSGS_STRT is read as HHMM, so "0930" gives "09시 30분"; a
            // value shorter than four characters throws StringIndexOutOfBoundsException.
            if(MSGS_NEW_CHA > 0) {
                MSGS_STOR      = MSGS_STOR + "다음 픽업차수는 ";
                Order = "";
                if (MSGS_NEW_CHA < 4) Order = MSGS_NEW_CHA + "차";
                else if (MSGS_NEW_CHA == 4) Order = "익일 ";
                MSGS_STOR      = MSGS_STOR + Order + "픽업이며\n";
                MSGS_STOR      = MSGS_STOR + MSGS_STRT.substring(0, 2) + "시 ";
                MSGS_STOR      = MSGS_STOR + MSGS_STRT.substring(2, 4) + "분 부터 시작합니다.\n";
            }
        }

        // Returns true even when the type matched neither branch and no notice text was built.
        return true;
    }
}
