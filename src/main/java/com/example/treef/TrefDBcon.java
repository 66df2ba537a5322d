/*
 * Fetches member, order, message and signature data from an HTTP server for an Android app, one
 * request at a time. Each public method stores its Context in par, checks connectivity with
 * netConnected, builds a query URL into abizURL, then calls getOneLine for a single-line reply or
 * getArrayList for a multi-line reply. Both helpers run the GET on a new thread and poll the
 * volatile get_end flag from the calling thread, so callers block for up to about five or ten
 * seconds. Replies are plain text split on colons and backticks, and some are passed to
 * DB.CheckOrder. The member identity comes from UserInfo or from the device's line number read by
 * get_myPhone.
 */
package com.example.treef;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;

public class TrefDBcon {

    /**
     * Base URL that every request path and query string is appended to.
     */
    public static final String Server_url = "http://orders.example/mobile/";
    /**
     * Name of the SharedPreferences file that holds the stored info file path.
     */
    private final String stBender = "ABIZ";
    /**
     * Passed as the mode argument of getSharedPreferences in GetMembInfo.
     */
    private final int readMode = 0;
    private final int writeMode = 0;
    public String infoFile;
    public String sdPath;
    /**
     * Result list shared with the getArrayData worker: each multi-line fetch replaces it with a
     * new list before the worker captures it.
     */
    public ArrayList<String> AL = new ArrayList<String>();
    /**
     * Context used by netConnected and checkPerm, so each network method sets it before its
     * connectivity check.
     */
    public Context par;
    private AmblDb DB = new AmblDb();
    private OrdeInfo OI = new OrdeInfo();
    private UserInfo UI = new UserInfo();
    /**
     * URL of the pending request, read by getOneData and getArrayData on the worker thread, so it
     * must be set before getOneLine or getArrayList runs.
     */
    private String abizURL;
    /**
     * Date as yyyymmdd digits, set by GetMembInfo and SendMsg and reused by getUserInfo.
     */
    private String nowDate = "";
    private String nowTime = "";
    public String Lst_Ver = "";
    /**
     * Device line number after normalization by get_myPhone.
     */
    public String myPhone = "";
    /**
     * Reply of the last single-line fetch, written by the worker thread and read by the polling
     * thread, hence volatile.
     */
    public volatile String strLine = "";
    /**
     * Set by the worker threads when a fetch finishes; the polling loops in getOneLine and
     * getArrayList stop on it.
     */
    public volatile boolean get_end = false;


    /**
     * Finds the member's phone number from the first line of the stored info file, falling back to
     * the device number, and returns the server's member record for it.
     */
    public String GetMembInfo(Context con) {
        String UserID;

        Log.i("TrefDBCon", "GetMembInfo");
        par = con;

        // Reads the device number first so getUserInfo can send it as myphone even when the info
        // file supplies the member number.
        get_myPhone(con);//전화번호 읽기
        Log.i("TrefDBCon", "myPhoneNo=" + myPhone);
        //--------------------------------------------------------------------------
        Date now = new Date();
        int nowY = now.getYear() + 1900;
        int nowM = now.getMonth() + 1;
        int nowD = now.getDate();
        // Packs the date as year*10000 + month*100 + day, so month 3, day 7 gives eight digits
        // ending in 0307.
        nowDate = Integer.toString(nowY * 10000 + nowM * 100 + nowD);

        SharedPreferences pref;
        pref = con.getSharedPreferences(stBender, readMode);
        // An empty or missing path makes the exists check below fail, which leads to the
        // device-number branch.
        infoFile = pref.getString("sdInfoFile", "");



        File rF;
        rF = new File(infoFile);
        Log.i("TrefDBCon", "GetMembInfo " + infoFile);
        if (rF.exists()) {
            Log.i("trefDBCon", "infoFile Exist");
            try {

                FileInputStream inFile = null;
                inFile = new FileInputStream(rF.getAbsolutePath());
                InputStreamReader inGet = null;
                inGet = new InputStreamReader(inFile, "UTF-8");

                BufferedReader inBufRead = new BufferedReader(inGet);
                String readStr = inBufRead.readLine();
                if (readStr != null && readStr.length() > 0) {
                    Log.i("trefDBCon", "READ USERINFO = " + readStr);
                    // The first line is parsed by UI.ExtUserInfo and its USER_TELE value becomes
                    // the lookup key.
                    UI.ExtUserInfo(readStr);
                    UserID = UI.USER_TELE;
                } else {
                    UserID = "";
                    Log.i("trefDBCon", "Not data in " + infoFile);
                }
                inFile.close();
                inGet.close();
                inBufRead.close();

            } catch (IOException er) {
                Log.i("TrefDBCon", infoFile + "Exception Err" + er.toString());
                UserID = "";
            }
        } else {
            Log.i("TrefDBCon", infoFile + " Not Exist");
            UserID = "";
        }

        //----------------------------------------------------------로컬에 정보가 없을때 새로 받아오기
        if (UserID.length() == 0) {
            Log.i("TrefDBCon", "Try to get myPhone NO");
            UserID = myPhone;
            Log.i("TrefDBCon", "myPhoneNo=" + UserID);
            String t1, t2;
            // A number beginning with +82 and longer than eight characters gets the prefix
            // replaced by 0, so "+82" followed by ten digits becomes "0" and those ten digits;
            // numbers of eight characters or fewer become a fixed string of eleven zeros.
            if (UserID.length() > 8) {
                t1 = UserID.substring(0, 3);
                t2 = UserID.substring(3);
                if (t1.equals("+82")) UserID = "0" + t2;
            } else {
                UserID = "00000000000";
            }
        }

        Log.i("TrefDBCon ", "Phone No=" + UserID);

        return getUserInfo(con, UserID);

    }

    /**
     * Asks getMemberInfoEx.asp for the member record of phone, also sending the device number and
     * nowDate, and returns the first non-empty reply line or an empty string when offline or on
     * failure.
     */
    public String getUserInfo(Context con, String phone) {

        String serverURL;
        String result = "";

        Log.i("TrefDBCon:getUserInfo_myPhone=", myPhone + ":" + phone);

        // A device number shorter than three characters means get_myPhone has not run yet, so it
        // is read now.
        if (myPhone.length() < 3) get_myPhone(con);

        Log.i("TrefDBCon:getUserInfo", myPhone + ":" + phone);
        par = con;
        if (netConnected()) {
            serverURL = Server_url + "getMemberInfoEx.asp?"
                    + "myphone=" + myPhone
                    + "&phone=" + phone
                    + "&date=" + nowDate;
            Log.i("TrefDBCon:getUserInfo", serverURL);

            abizURL = serverURL;

            result = getOneLine();

            strLine = result;

        } else Log.i("TrefDBCon:getUserInfo", "net Not Connected");

        return (result);
    }

    /**
     * Reads the device line number into myPhone, requesting READ_PHONE_STATE and
     * READ_PHONE_NUMBERS with request code 1 when missing; con must be an Activity because of the
     * casts.
     */
    void get_myPhone(Context con) {

        TelephonyManager telMgr = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);

        //-----------전화번호 접근동의물었었음

        if (ContextCompat.checkSelfPermission(con,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) con,
                    Manifest.permission.READ_PHONE_STATE)) {
                ActivityCompat.requestPermissions((Activity) con,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        1);

            } else {
                ActivityCompat.requestPermissions((Activity) con,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        1);
            }
        }
        if (ContextCompat.checkSelfPermission(con,
                Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) con,
                    Manifest.permission.READ_PHONE_NUMBERS)) {
                ActivityCompat.requestPermissions((Activity) con,
                        new String[]{Manifest.permission.READ_PHONE_NUMBERS},
                        1);

            } else {
                ActivityCompat.requestPermissions((Activity) con,
                        new String[]{Manifest.permission.READ_PHONE_NUMBERS},
                        1);
            }
        }


        // Until the user grants the permissions requested above, the number can't be read.
        try {
            // getLine1Number throws SecurityException while the permission is not granted, which
            // leaves myPhone empty.
            myPhone = telMgr.getLine1Number();
        } catch (SecurityException e) {
            myPhone = "";
        }
        if (myPhone == null) myPhone = "";

        // Same normalization as in GetMembInfo: +82 becomes a leading 0 and short or empty numbers
        // become eleven zeros, so myPhone is never empty after this method.
        if (myPhone.length() > 8) {
            String t1 = myPhone.substring(0, 3);
            String t2 = myPhone.substring(3);
            if (t1.equals("+82")) myPhone = "0" + t2;
        } else myPhone = "00000000000";

        Log.i("TrefDBCon : get_MyPhone ", "myPhone=" + myPhone);

    }//=======================================================================

    /**
     * Returns true when any colon-separated record of the member reply has exactly six
     * backtick-separated fields and the sixth is "1"; for example "a`b`c`d`e`1" gives true, while
     * a record with five or seven fields is skipped.
     */
    public boolean getUserStat(Context con) {
        String serverURL, ul;
        String result = "";

        AbizStatus Abz = new AbizStatus();

        // The member phone comes from AbizStatus rather than UserInfo.
        ul = Abz.getUserTele(con);

        par = con;

        if (netConnected()) {
            serverURL = Server_url + "getMemberInfo.asp?phone=" + ul;
            abizURL = serverURL;
            result = getOneLine();
        }
        if (result == null) result = "";
        String r[];
        if (result.length() > 0) {
            r = result.split(":");
            if (r.length > 0) {
                for (int i = 0; i < r.length; i++) {
                    String detl[];
                    detl = r[i].split("`");
                    if (detl.length != 6) continue;
                    if (detl[5].equals("1")) return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first line of the getRecvNew.asp reply for the member and shop loaded by
     * UI.GetUserInfo, or an empty string when offline.
     */
    public String getRecvNew(Context con) {
        String retStr = "", serverURL;

        par = con;

        if (netConnected()) {

            // The result of GetUserInfo is not checked, so the query uses whatever USER_ID and
            // SHOP_INFO hold afterwards.
            UI.GetUserInfo(con);

            String shop = UI.SHOP_INFO;

            serverURL = Server_url + "getRecvNew.asp"
                    + "?memb=" + UI.USER_ID + "&shop=" + shop;
            abizURL = serverURL;
            retStr = getOneLine();
        }
        return retStr;
    }

    public String getSendNew(Context cont) {
        String retStr = "", serverURL;

        par = cont;

        if (netConnected()) {

            UI.GetUserInfo(cont);

            serverURL = Server_url + "getSendNew.asp"
                    + "?memb=" + UI.USER_ID + "&shop=" + UI.SHOP_INFO;
            abizURL = serverURL;
            retStr = getOneLine();
        }
        return retStr;
    }

    //----------최신 신규보내기 받은지가 안된것
    public int getOpenOrder(Context con) {
        String serverURL;
        String UID;

        par = con;
        // A new list keeps lines from an earlier fetch from being checked again when the user or
        // the network is missing.
        AL = new ArrayList<String>();

        if (UI.GetUserInfo(con)) {
            UID = UI.USER_ID;
        } else UID = "";
        if (UID.length() > 0 && netConnected()) {
            serverURL = Server_url + "getSendAll.asp"
                    + "?memb=" + UID + "&time=0";

            abizURL = serverURL;
            getArrayList();
        }

        if (AL.size() > 0) {
            for (int i = 0; i < AL.size(); i++) {
                DB.CheckOrder(con, AL.get(i));
            }
        }
        return 0;
    }

    /**
     * Returns the order summary lines for the member, or an empty list when no member is stored or
     * the network is down.
     */
    public ArrayList<String> getOrderSumm(Context con) {
        String serverURL;
        String UID;
        AL = new ArrayList<String>();
        par = con;

        if (UI.GetUserInfo(con)) UID = UI.USER_ID;
        else UID = "";

        if (UID.length() > 0) {
            if (netConnected()) {

                serverURL = Server_url + "getOrdeSumm.asp"
                        + "?memb=" + UID;

                abizURL = serverURL;
                getArrayList();
            }
        }
        return AL;
    }

    /**
     * Returns the work summary lines for the member, or an empty list when no member is stored or
     * the network is down.
     */
    public ArrayList<String> getWorkSumm(Context con) {
        String serverURL;
        String UID;
        AL = new ArrayList<String>();
        par = con;

        if (UI.GetUserInfo(con)) UID = UI.USER_ID;
        else UID = "";

        if (UID.length() > 0) {
            if (netConnected()) {
                serverURL = Server_url + "getWorkSum1.asp"
                        + "?memb=" + UID;

                abizURL = serverURL;
                getArrayList();
            }
        }
        return AL;

    }

    /**
     * Returns the transfer summary lines for time without requiring a stored member.
     */
    public ArrayList<String> getTrnsSumm(Context con, int time) {
        String serverURL;

        AL = new ArrayList<String>();
        par = con;

        if (netConnected()) {

            serverURL = Server_url + "getTrnsSumm.asp?time=" + Integer.toString(time);
            abizURL = serverURL;
            getArrayList();
        }
        return AL;
    }

    /**
     * Returns the first line of the reply for message id msg, or an empty string when offline.
     */
    public String getMsgs(Context con, String msg) {
        String retStr = "", serverURL;
        par = con;

        if (netConnected()) {

            serverURL = Server_url + "getMsgs.asp?id=" + msg;
            abizURL = serverURL;
            retStr = getOneLine();
        }
        return retStr;
    }

    /**
     * Builds one backtick-separated message record, URL-encodes it and sends it to saveMsgs.asp,
     * logging the reply only.
     */
    public void SendMsg(Context con, String time, String mem, String msg) {
        String retStr, serverURL;
        String UID = "", UNAME = "", UTEL = "";

        par = con;

        UI.GetUserInfo(con);
        UID = UI.USER_ID;
        UNAME = UI.USER_NAME;
        UTEL = UI.USER_TELE;
        //----------------------------DATE
        Date now = new Date();
        int nowY = now.getYear() + 1900;
        int nowM = now.getMonth() + 1;
        int nowD = now.getDate();
        int nowH = now.getHours();
        int nowMI = now.getMinutes();
        int nowS = now.getSeconds();
        nowDate = Integer.toString(nowY * 10000 + nowM * 100 + nowD);
        // Time is packed as hour*10000 + minute*100 + second, so 9:05:03 gives "90503" with no
        // leading zero.
        nowTime = Integer.toString(nowH * 10000 + nowMI * 100 + nowS);

        // Each line of msg becomes its own field, so "a\nb" adds "a`b`" after the date and time
        // fields.
        String st[] = msg.split("\n");
        retStr = UID + "`" + UNAME + "`" + UTEL
                + "`" + time + "`" + mem + "`";

        retStr += nowDate + "`" + nowTime + "`";
        for (int i = 0; i < st.length; i++) {
            retStr += st[i] + "`";
        }

        // Offline calls return here and the record is not sent.
        if (!netConnected()) return;
        try {
            // The whole record, backticks included, is encoded as one query value.
            retStr = URLEncoder.encode(retStr, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        serverURL = Server_url + "saveMsgs.asp?msg=" + retStr;
        abizURL = serverURL;
        Log.i("TrefDBCcon", "MSGS SEND to" + abizURL);
        Log.i("TrefDBCon", "MSGS RESULT" + getOneLine());

    }

    /**
     * Sends setOchk.asp with key shop when online; the reply is ignored and the return value is
     * true on every path.
     */
    public boolean setOchk(Context con, String shop) {
        String serverURL;
        par = con;
        AL = new ArrayList<String>();

        if (netConnected()) {

            serverURL = Server_url + "setOchk.asp?key=" + shop;

            abizURL = serverURL;
            getOneLine();
        }
        return true;
    }

    /**
     * Returns all order lines for shop, time and mode, or an empty list when offline.
     */
    public ArrayList<String> getAllOrder(Context con, String shop, int time, int mode) {
        String serverURL;

        par = con;
        AL = new ArrayList<String>();

        if (netConnected()) {

            serverURL = Server_url + "getAllOrder.asp"
                    + "?shop=" + shop + "&time=" + Integer.toString(time) + "&mode=" + Integer.toString(mode);

            abizURL = serverURL;
            getArrayList();
        }
        return AL;
    }

    /**
     * Returns the received-order lines for the member since dt, or an empty list without a member
     * or network.
     */
    public ArrayList<String> getRecvAll(Context con, String dt) {
        String serverURL;

        String UID = "";

        par = con;
        if (UI.GetUserInfo(con)) UID = UI.USER_ID;
        else UID = "";
        AL = new ArrayList<String>();

        if (UID.length() > 0 && netConnected()) {
            serverURL = Server_url + "getRecvAll.asp"
                    + "?memb=" + UID + "&time=" + dt;

            abizURL = serverURL;
            getArrayList();
        }

        return AL;
    }

    //보낸일감 가져오기
    public ArrayList<String> getSendAll(Context con, String dt) {
        String serverURL;

        String UID = "";

        par = con;
        if (UI.GetUserInfo(con)) UID = UI.USER_ID;
        else UID = "";
        AL = new ArrayList<String>();

        if (UID.length() > 0 && netConnected()) {
            serverURL = Server_url + "getSendAll.asp"
                    + "?memb=" + UID + "&time=" + dt;

            abizURL = serverURL;
            getArrayList();
        }

        return AL;
    }

    /**
     * Returns the cash lines for the member since dt, or an empty list without a member or
     * network.
     */
    public ArrayList<String> getCashAll(Context con, String dt) {
        String serverURL;

        String UID = "";

        par = con;
        if (UI.GetUserInfo(con)) UID = UI.USER_ID;
        else UID = "";
        AL = new ArrayList<String>();

        if (UID.length() > 0 && netConnected()) {
            serverURL = Server_url + "getCashAll.asp"
                    + "?memb=" + UID + "&time=" + dt;

            abizURL = serverURL;
            getArrayList();
        }

        return AL;
    }

    /**
     * Sends a new status for the order record ord and returns the server's reply, or ord unchanged
     * when the record does not parse, no member is stored or the network is down.
     */
    public String setStat(Context con, String ord, int Stat) {
        String ret = ord, serverURL;
        String UID, UNAME;

        par = con;
        Log.i("TrefDBCon", "SET STAT " + ord);
        // OI.ExtOrder fills OI.ORDE_ID, which the request below needs.
        if (OI.ExtOrder(ord)) {

            if (UI.GetUserInfo(con)) {
                UID = UI.USER_ID;
                UNAME = UI.USER_NAME;
            } else {
                UID = "";
                UNAME = "";
            }
            if (UID.length() > 0 && netConnected()) {
                try {
                    // If UTF-8 encoding fails the name is sent unencoded.
                    UNAME = URLEncoder.encode(UNAME, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                serverURL = Server_url + "setStat.asp?id=" + OI.ORDE_ID + "&stat="
                        + Stat + "&memb=" + UID + "&name=" + UNAME;

                abizURL = serverURL;
                // An empty reply is returned as is, so callers can get an empty string instead of
                // ord.
                ret = getOneLine();
                if (ret.length() > 0) {
                    DB.CheckOrder(con, ret);//로컬DB에 최신내용넣기
                }


            }
        }
        return ret;
    }

    /**
     * Marks message msg as read without setting par or checking connectivity, and ignores the
     * reply.
     */
    public void setMsgRead(String msg) {
        String serverURL;

        serverURL = Server_url + "setMsgRead.asp?id=" + msg;

        abizURL = serverURL;
        getOneLine();
    }

    /**
     * Stores sign for id and returns true only when the reply is exactly "1".
     */
    public boolean setSign(Context con, String id, String sign) {
        String result, serverURL;

        par = con;

        if (netConnected()) {
            serverURL = Server_url + "setSign.asp?id=" + id + "&sign=" + sign;
            abizURL = serverURL;
            result = getOneLine();
        } else result = "";

        if (result.equals("1")) return true;
        return false;

    }

    /**
     * Returns the stored sign for id, or an empty string when offline or on failure.
     */
    public String getSign(Context con, String id) {
        String result, serverURL;

        par = con;


        if (netConnected()) {
            serverURL = Server_url + "getSign.asp?id=" + id;
            abizURL = serverURL;
            result = getOneLine();
        } else result = "";

        return result;

    }

    /**
     * Returns the status line for order id, or an empty string when offline or on failure.
     */
    public String getOrderStat(Context con, String id) {
        String result, serverURL;

        par = con;

        if (netConnected()) {
            serverURL = Server_url + "getOrderStat.asp?id=" + id;

            abizURL = serverURL;
            result = getOneLine();
        } else result = "";

        if (result == null) result = "";
        return result;

    }

    public ArrayList<String> getOendList() {
        AL = new ArrayList<String>();

        return AL;
    }

    public String getOendDetl(Context con, String Key) {
        par = con;


        return "";
    }

    /**
     * Returns true when the server sends any non-empty reply for code Key.
     */
    public Boolean delOendData(Context con, String Key) {
        String serverURL, resultStr = "";
        par = con;


        if (netConnected()) {
            serverURL = Server_url + "delOendData.asp?code=" + Key;
            abizURL = serverURL;
            resultStr = getOneLine();
        }
        if (resultStr.length() > 0) return true;
        return false;
    }


    /**
     * Runs getOneData on a new thread and polls every 100 ms; after 51 polls without get_end,
     * about 5.1 seconds, it gives up and returns strLine as it stands, which is empty unless the
     * worker finished.
     */
    public String getOneLine() {


        Log.i("TrefDBCon", "getOneLine");

        get_end = false;
        // Cleared before the worker starts so a timeout cannot return the previous request's
        // reply.
        strLine = "";
        int cnt = 0;

        new Thread() {
            public void run() {
                strLine = getOneData();
                get_end = true;
            }
        }.start();
        while (true) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Log.i("TrefDBCon", "sleep Er " + e.toString());
                // An interrupted sleep retries without counting toward the timeout.
                continue;
            }
            if (get_end) break;
            cnt++;
            if (cnt > 50) {
                Log.i("TrefDBCon", "getOneLine Time Out");
                break;
            }
        }
        return strLine;
    }

    /**
     * Performs a GET on abizURL, reads the body as EUC-KR and returns the first non-empty line; a
     * non-200 status, all-empty body or I/O error gives an empty string.
     */
    public String getOneData() {

        String retStr = "";
        String parseLine = "";

        Log.i("TrefDBCon ", "ABIZURL ->" + abizURL);
        try {
            URL url = new URL(abizURL);
            HttpURLConnection conn;
            conn = (HttpURLConnection) url.openConnection();
            if (conn == null) {
                Log.i("TrefDBCon:getOneData ", "Receive NULL");
            } else {
                Log.i("TrefDBCon:getOneData", "HttpURLConnection Sucess");
                // The connect timeout of 15 seconds is longer than getOneLine's wait of about 5
                // seconds, so a slow connection ends with getOneLine's timeout.
                conn.setConnectTimeout(15000);//timeout연결
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestProperty("Accept-Charset", "UTF-8");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

                try {

                    if (conn.getResponseCode() == 200) { //정상적으로 데이터를 받은경우
                        Log.i("trefDBCon:getOneData", "getResponseCode OK");
                        InputStreamReader tmp = null;
                        BufferedReader reader = null;

                        try {
                            tmp = new InputStreamReader(conn.getInputStream(), "EUC-KR");
                        } catch (IOException e) {
                            Log.i("TrefDBCon:getOneData", "getOneData Err " + e.toString());
                        }
                        reader = new BufferedReader(tmp);
                        // the first non-empty line is the answer
                        while ((parseLine = reader.readLine()) != null) {

                            Log.i("TrefDBCon:getOneData ", "HttpParser ->" + parseLine);
                            if (parseLine.length() > 0) {
                                Log.i("TrefDBCon:getOneData", "GetLine return -> " + parseLine);
                                conn.disconnect();
                                return parseLine;
                            }
                            Log.i("TrefDBCon:getOneData", "Get Null String");

                        }
                    } else {
                        Log.i("TrefDBCon:getOneData", "getResponseCode Fail");
                    }
                } catch (IOException e) {
                    Log.i("TrefDBCon:getOneData", "getResponseCode Err " + e.toString());
                }
                conn.disconnect();
            }
        } catch (MalformedURLException er) {
            Log.i("TrefDBCon:getOneData", "Malformed = " + er.toString());
        } catch (IOException er) {
            Log.i("TrefDBCon:getOneData", "IOExeption = " + er.toString());
        }
        Log.i("TrefDBCon:getOneData", "ParseLIne-> " + parseLine);
        // After the read loop ends parseLine is null, which becomes an empty string here.
        if (parseLine == null) parseLine = "";
        retStr = parseLine;

        Log.i("TrefDBCon:getOneData", "Return -> " + retStr);
        return retStr;


    }

    /**
     * Runs getArrayData on a new thread and polls every 100 ms for up to 101 polls, about 10
     * seconds; results are read from AL afterwards.
     */
    public void getArrayList() {

        int cnt = 0;
        Log.i("TrefDBcon : getArrayList", abizURL);

        get_end = false;
        new Thread() {
            public void run() {
                getArrayData();
            }
        }.start();
        while (true) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Log.i("TrefDBcon Sleep Error", e.toString());
                // Unlike getOneLine, an interrupted sleep ends the wait at once and AL keeps
                // whatever was added so far.
                break;
            }
            if (get_end) break;
            cnt++;
            if (cnt > 100) {
                Log.i("TrefDBcon:getArrayList", "get_end Time out");
                // The late worker keeps filling the list it started with, not the one returned.
                AL = new ArrayList<String>();
                break;
            }
        }
    }

    /**
     * Performs a GET on abizURL and appends each EUC-KR line to the list that AL held when the
     * worker started, stopping at the first empty line or the end of the body.
     */
    public void getArrayData() {

        String tmpStr = "";
        String parseLine = "";
        // Keeping a local reference means a timeout in getArrayList, which replaces AL, does not
        // mix late lines into the new list.
        ArrayList<String> list = AL;

        try {
            URL pic = new URL(abizURL);
            HttpURLConnection conn2 = (HttpURLConnection) pic.openConnection();
            conn2 = (HttpURLConnection) pic.openConnection();
            if (conn2 != null) {
                // Connect timeout of 5 seconds, under the 10-second wait in getArrayList.
                conn2.setConnectTimeout(5000);
                conn2.setUseCaches(false);
                // A non-200 status adds nothing and leaves the list empty.
                if (conn2.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStreamReader tmp = new InputStreamReader(conn2.getInputStream(), "EUC-KR");
                    BufferedReader reader = new BufferedReader(tmp);

                    // lines are collected up to the first empty one
                    while ((tmpStr = reader.readLine()) != null) {
                        parseLine = tmpStr;
                        Log.i("TrefDBCon HttpParser", parseLine);
                        if (parseLine.length() > 0) {
                            list.add(parseLine);
                            continue;
                        }
                        break;
                    }
                    get_end = true;
                    conn2.disconnect();
                }
            }
        } catch (IOException ex) {
        }
        if (get_end) {
            Log.i("TrefDBcon:getArrayData", "getEnd");
        } else Log.i("TrefDBcon:getArrayData", "Error");
        // A failed fetch ends the wait too, with the lines read so far.
        get_end = true;


    }

    /**
     * Returns true only when the server's version number is greater than ver; for example ver
     * "100200" and a reply "100300`x" compare 100300 with 100200 and give true.
     */
    public boolean Appl_Updt(String ver) {

        Log.i("TrefDBCon", "Now Version = " + ver);
        if(netConnected()) {
            abizURL = Server_url + "getLastUpdt.asp";

            Lst_Ver = getOneLine();
        }

        // A reply shorter than six characters, including an empty one from a failed fetch, is
        // replaced by ver, so the comparison gives false.
        if(Lst_Ver.length() < 6) Lst_Ver=ver; else {
            //------------verify 붙어서 왔다---------------
            String dv[]=Lst_Ver.split("`");
            Lst_Ver=dv[0];
        }

        Log.i("TrefDBCon", ver + ":" + Lst_Ver);

        // Both values are parsed as integers, so a non-numeric version throws
        // NumberFormatException to the caller.
        if (Integer.parseInt(Lst_Ver) <= Integer.parseInt(ver)) return false;

        return true;
    }

    /**
     * Asks InterNetConn about par up to eleven times, 500 ms apart, returning true on the first
     * success and false after the eleventh failure, about 5.5 seconds.
     */
    public boolean netConnected() {
        int netError = 0;
        while (true) {
            InterNetConn ic = new InterNetConn();
            if (ic.connected(par)) {
                return ic.connected(par);
            }
            netError++;
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Log.i("TrefDBCon", "sleep Er " + e.toString());
            }

            if (netError > 10) return false;
        }
    }

    /**
     * Requests the INTERNET permission with request code 1 when it is not granted; par must be an
     * Activity because of the casts.
     */
    private void checkPerm() {
        if (ContextCompat.checkSelfPermission(par,
                Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) par,
                    Manifest.permission.INTERNET)) {
                ActivityCompat.requestPermissions((Activity) par,
                        new String[]{Manifest.permission.INTERNET},
                        1);

            } else {
                ActivityCompat.requestPermissions((Activity) par,
                        new String[]{Manifest.permission.INTERNET},
                        1);
            }
        }
    }


}
