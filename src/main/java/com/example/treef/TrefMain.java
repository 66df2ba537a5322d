/*
 * Main menu activity. On creation it asks for the SMS, phone-state and phone-number permissions,
 * saves app-specific file paths to shared preferences and computes today's date as a number. It
 * then loads the member record through TrefDBcon and UserInfo, builds the menu screen and shows
 * the member name, the date and the shop list. Menu taps set ActNo and launch a sub-activity for a
 * result, passing screen size and font rate. Results either reload member info, stop work or
 * finish this activity. AS calls record run, pause and finish state across the lifecycle, and the
 * TrefAlarm service is started only for registered members.
 */
package com.example.treef;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.icu.util.Calendar;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class TrefMain extends TrefBase {
    /**
     * Static handle to this activity, assigned in onCreate before the database parent is set and
     * before the member check runs.
     */
    static TrefMain ma;
    private final String stEnd = "END";
    private final String sdRoot = String.valueOf(Environment.getExternalStorageDirectory());
    private final String sdInfoName = "USERINFO";
    private final String sdDataName = "abizdata.db";
    private Context thisCon;
    private final TrefDBcon dbConnection = new TrefDBcon();
    private final AmblDb database = new AmblDb();
    private final UserInfo userInfo = new UserInfo();
    private getAllData getAllData;
    private final AbizConv converter = new AbizConv();
    private AmblPop popup;
    /**
     * ActNo holds the menu code of the last tap (1 to 5 or 7). BefNo copies it at launch and is
     * used as the request code, so onActivityResult sees the same number.
     */
    private int ActNo = 0, BefNo = 0;
    private int actDip = 0;
    private AmblNoty notifier = new AmblNoty();
    private int Deep = -1;
    private int vbrLength = 80;
    private int deviceWidth, deviceHeight;
    private float SizeRate;
    private int FontRate;
    private String bnerURL;
    private int endTime;
    private Bitmap bnerBit;
    private int LastHead;
    /**
     * nDate is today's date as six digits, yymmdd. TELE is shown on screen and handed to
     * ChangeTele. workText holds the shop names joined by newlines.
     */
    private String ID, NAME = "", TELE = "", MTEL, CONF1, CONF2, PASS, nDate, workText, runsRec;
    private int NCHK, PCHK;
    private boolean MAGR;
    private int nowYY, nowMM, nowDD;
    private long nowDate;
    private ImageView userCheck;
    private EditText userEdit;
    private TextView nameText, dateText, shopText;
    private final String stBender = "ABIZ";
    private final int readMode = MODE_PRIVATE;
    private final int writeMode = MODE_PRIVATE;
    private int ActIdx;
    private int keyTry = 0;
    private boolean schecall = false;
    /**
     * Read only by onKeyDown. While it is false, the back key finishes the activity.
     */
    private boolean login = false;
    /**
     * Set by Finish so that onPause does not record a pause while the activity is closing.
     */
    private boolean end = false;
    private boolean back_run = false;
    private boolean banner_view = true;
    private String sdPath,sdDataFile,sdInfoFile;
    /**
     * True only when MembCheck finds a non-empty user ID. It gates menu launches and the alarm
     * service start.
     */
    private boolean membOK = false;
    public ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisCon = this;
        Log.i("TrefMain:onCreate","Notification Channel");
        Log.i("TrefMain","PERMISSION CHECK");
        // The missing permissions are gathered and asked for in one request with code 1, since
        // the system drops a request made while another one is pending. Both branches gather the
        // same permission, so a rationale is never shown.
        ArrayList<String> asked = new ArrayList<String>();
        int permission = ContextCompat.checkSelfPermission(thisCon, Manifest.permission.READ_SMS);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity)thisCon, Manifest.permission.READ_SMS)) {
                asked.add(Manifest.permission.READ_SMS);
            } else {
                asked.add(Manifest.permission.READ_SMS);
            }
        }
        permission = ContextCompat.checkSelfPermission(thisCon, Manifest.permission.READ_PHONE_STATE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity)thisCon, Manifest.permission.READ_PHONE_STATE)) {
                asked.add(Manifest.permission.READ_PHONE_STATE);
            } else {
                asked.add(Manifest.permission.READ_PHONE_STATE);
            }
        }
        permission = ContextCompat.checkSelfPermission(thisCon, Manifest.permission.READ_PHONE_NUMBERS);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity)thisCon, Manifest.permission.READ_PHONE_NUMBERS)) {
                asked.add(Manifest.permission.READ_PHONE_NUMBERS);
            } else {
                asked.add(Manifest.permission.READ_PHONE_NUMBERS);
            }
        }
        if (asked.size() > 0) ActivityCompat.requestPermissions((Activity)thisCon, asked.toArray(new String[0]), 1);
        // getExternalFilesDir gives the app's own external directory. The data and info file paths
        // are both built under it.
        sdPath = thisCon.getExternalFilesDir("").toString();
        sdDataFile = sdPath + "/" + sdDataName;
        sdInfoFile = sdPath + "/" + sdInfoName;
        Log.i("TrefMain : Path",sdPath);
        SharedPreferences abizPref = thisCon.getSharedPreferences(stBender, MODE_PRIVATE);
        SharedPreferences.Editor prefEdit = abizPref.edit();
        prefEdit.putString("sdPath", sdPath );
        prefEdit.putString("sdDataFile", sdDataFile );
        prefEdit.putString("sdInfoFile", sdInfoFile );
        // commit writes synchronously, so the three paths are stored before the member check and
        // database setup below run.
        prefEdit.commit();
        Log.i("TrefMain PE WRITE",sdPath + ":" + sdDataFile + ":" + sdInfoFile);
        Calendar cal = Calendar.getInstance();
        nowYY = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives a month from 1 to 12.
        nowMM = cal.get(Calendar.MONTH) + 1;
        nowDD = cal.get(Calendar.DATE);

        Log.i("TrefMain", "date = " + Integer.toString(nowMM));
        // Packs the date as yyyymmdd, year times 10000 plus month times 100 plus day. substring(2)
        // then drops the two century digits to give the six-digit nDate.
        nowDate = nowYY * 10000 + nowMM * 100 + nowDD;
        nDate = Long.toString(nowDate).substring(2);
        ma = this;
        // The database and connection need their parent set before MembCheck, which uses both.
        // disp_win must run before MembDisp, because MembDisp sizes fonts from deviceWidth and
        // writes to the text views that disp_win looks up.
        database.setPar(this);
        dbConnection.par = this;
        MembCheck();
        disp_win();
        MembDisp();
        // The alarm service is only checked and started for a registered member.
        if (membOK) {
            Alarm_Service_Run_Check();
        }
    }

    private void disp_win() {
        ImageView headImage, closeImage, recvImage, sendImage, workImage;
        ImageView trnsImage, msgsImage, contImage, botmImage;
        // Width and height are in pixels. They drive font sizing in MembDisp and are passed to
        // every sub-activity.
        Display disp = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        deviceWidth = disp.getWidth();
        deviceHeight = disp.getHeight();
        setContentView(R.layout.tref_main);
        Bitmap headImg = null;
        // If decoding throws, the bitmap stays null and the image view is left empty instead of
        // the screen failing.
        try {
            headImg = BitmapFactory.decodeResource(getResources(), R.drawable.mainhead);
        } catch (Exception ignored) {
        }
        headImage = findViewById(R.id.headImage);
        headImage.setImageBitmap(headImg);
        Bitmap closeImg = null;
        try {
            closeImg = BitmapFactory.decodeResource(getResources(), R.drawable.close);
        } catch (Exception ignored) {
        }
        closeImage = findViewById(R.id.closeImage);
        closeImage.setImageBitmap(closeImg);
        Bitmap recvImg = null;
        try {
            recvImg = BitmapFactory.decodeResource(getResources(), R.drawable.recvmenu);
        } catch (Exception ignored) {
        }
        recvImage = findViewById(R.id.recvImage);
        recvImage.setImageBitmap(recvImg);
        Bitmap sendImg = null;
        try {
            sendImg = BitmapFactory.decodeResource(getResources(), R.drawable.sendmenu);
        } catch (Exception ignored) {
        }
        sendImage = findViewById(R.id.sendImage);
        sendImage.setImageBitmap(sendImg);
        Bitmap workImg = null;
        try {
            workImg = BitmapFactory.decodeResource(getResources(), R.drawable.workmenu);
        } catch (Exception ignored) {
        }
        workImage = findViewById(R.id.workImage);
        workImage.setImageBitmap(workImg);
        Bitmap trnsImg = null;
        try {
            trnsImg = BitmapFactory.decodeResource(getResources(), R.drawable.trnsmenu);
        } catch (Exception ignored) {
        }
        trnsImage = findViewById(R.id.trnsImage);
        trnsImage.setImageBitmap(trnsImg);
        Bitmap msgsImg = null;
        try {
            msgsImg = BitmapFactory.decodeResource(getResources(), R.drawable.msgsmenu);
        } catch (Exception ignored) {
        }
        msgsImage = findViewById(R.id.msgsImage);
        msgsImage.setImageBitmap(msgsImg);
        Bitmap contImg = null;
        try {
            contImg = BitmapFactory.decodeResource(getResources(), R.drawable.contmenu);
        } catch (Exception ignored) {
        }
        contImage = findViewById(R.id.contImage);
        contImage.setImageBitmap(contImg);
        Bitmap botmImg = null;
        try {
            botmImg = BitmapFactory.decodeResource(getResources(), R.drawable.mainbotm);
        } catch (Exception ignored) {
        }
        botmImage = findViewById(R.id.botmImage);
        botmImage.setImageBitmap(botmImg);

        nameText = findViewById(R.id.userName);
        dateText = findViewById(R.id.dateText);
        shopText = findViewById(R.id.shopText);

        // The close image opens the Yes/No confirmation popup rather than closing at once.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FinishCheck(view);
            }
        });

        // Each menu image stores its code in ActNo and calls Activity_Start, which maps codes 1 to
        // 5 and 7 to activity classes.
        recvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActNo = 1;
                Activity_Start();
            }
        });

        sendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActNo = 2;
                Activity_Start();
            }
        });

        workImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActNo = 3;
                Activity_Start();
            }
        });
        trnsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActNo = 4;
                Activity_Start();
            }
        });
        msgsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActNo = 5;
                Activity_Start();
            }
        });
        contImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActNo = 7;
                Activity_Start();
            }
        });
        LinearLayout userLay;
        userLay = findViewById(R.id.userLay);
        // Tapping the user area opens ChangeTele with request code 9.
        userLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserChange();
            }
        });
    }

    private void UserChange() {
        Intent chgIntent = new Intent(this, ChangeTele.class);
        chgIntent.putExtra("TELE", TELE);
        // Request code 9 is handled in onActivityResult, which reloads and redisplays member info
        // when the result carries CHANGE set to true.
        startActivityForResult(chgIntent, 9);
    }

    private void MembCheck() {
        Log.i("TrefMain:MembCheck","MembCheck Start");
        String returnValue;
        // GetMembInfo returns the raw member record as a string, and SetUserInfo parses it into
        // the USER_ and SHOP_ fields read below.
        returnValue =  dbConnection.GetMembInfo(this);
        Log.i("TrefMain:MembCheck", "GetFrom DBCon " + returnValue);
        userInfo.SetUserInfo(this,returnValue);
        workText = "";
        Log.i("TrefMain:MembCheck", "UI.USER_ID=" + userInfo.USER_ID);
        // An empty user ID means the phone is not a registered member. NAME, TELE and workText
        // then keep their earlier values, and membOK goes false.
        if (userInfo.USER_ID.length() > 0) {
            Log.i("TrefMain_UI.USER_NAME=", userInfo.USER_NAME);
            Log.i("TrefMain UI_USER_TELE=", userInfo.USER_TELE);
            membOK = true;
            ID = userInfo.USER_ID;
            NAME = userInfo.USER_NAME;
            MAGR = userInfo.USER_WMGR;
            TELE = userInfo.USER_TELE;
            // The device's own number comes from the connection object, not from the member
            // record.
            MTEL = dbConnection.myPhone;
            if (userInfo.SHOP_CNT > 0) {
                // Joins shop names with a newline before every name but the first. Three shops A,
                // B and C give "A\nB\nC".
                for (int ii = 0; ii < userInfo.SHOP_CNT; ii++) {
                    if (ii > 0) {
                        workText += "\n";
                    }
                    workText += userInfo.SHOP_NAME[ii];
                }
            }
        } else {
            membOK = false;
        }
        userInfo.SetUserInfo(this,returnValue);
        // When the order database exists, the received and sent records are cleared using the
        // six-digit date. Messages get the eight-digit form, built by putting "20" in front of
        // nDate.
        if (database.CheckOrderDB()) {
            database.deleteRecv(thisCon, nDate);
            database.deleteSend(thisCon, nDate);
            database.deleteMsgs(thisCon, "20" + nDate);
        }
        // The stored last-work date is parsed as an int and compared with today's yyyymmdd. A new
        // day clears the AS state and saves today. The same day only makes sure the order database
        // exists. A stored value that is not numeric makes parseInt throw here.
        if (Integer.parseInt(AS.getLastWork(this)) != nowDate) {
            AS.setClear(this);
            AS.setLastWork(this, Long.toString(nowDate));//Save Today
        } else {
            if (!database.CheckOrderDB()) {
                Log.i("Table", "NotExist");
                database.CreateOrderDB(nDate);
            } else {
                Log.i("table", "Exist");
            }
        }
        // Marks the app as running whether or not the member check succeeded.
        AS.setRun(this);
        if (!membOK) {
            // Shown when no member was found, and repeated in Activity_Start on each menu tap.
            String msg = "\ub4f1\ub85d\ub418\uc9c0 \uc54a\uc740 \uc9c1\uc6d0\uc774\uac70\ub098" + "\n\uadfc\ubb34 \ub9e4\uc7a5\uc774 \uc124\uc815\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.";
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show(); }
    }

    private void MembDisp() {
        String NI = database.getNotyInfo();
        FontRate = 10;
        // FontRate defaults to 10, which means scale 1.0. A 7-character notification setting
        // overrides it with its last two characters, and a value that is not numeric makes
        // parseInt throw.
        if (NI != null && NI.length() == 7 && NI.substring(5,7) != null) {
            FontRate = Integer.parseInt(NI.substring(5,7));
        }
        // Scales a 25 px base from a 480 px wide screen, times FontRate / 10. Width 1080 gives
        // 56.25; with FontRate 12 that becomes 675 after the int cast, and integer division by 10
        // gives 67 px.
        int defFSize = (int) ((25 * (deviceWidth / 480.0f)) * FontRate) / 10;
        Log.i("MAIN FONT", Integer.toString(defFSize));
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,defFSize);
        dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,defFSize);
        shopText.setTextSize(TypedValue.COMPLEX_UNIT_PX,defFSize);
        String mString;
        // The phone number is reformatted by ConvTele before being shown next to the name.
        mString = converter.ConvTele(TELE);
        nameText.setText( NAME + " (" + mString + ")");
        // The date line is built from the year, month and day numbers, each followed by a literal
        // suffix.
        mString = nowYY + "\ub144 " + nowMM + "\uc6d4 " + nowDD + "\uc77c \uadfc\ubb34\ub9e4\uc7a5";
        dateText.setText(mString);
        shopText.setText(workText);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks the app as running on every start, including a return from a sub-activity.
        AS.setRun(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped once Finish has set end, so a deliberate close is not recorded as a pause.
        if (!end) {
            AS.setPause(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver through the inherited unRegisterReceiver after the base class has
        // been destroyed.
        unRegisterReceiver();
    }

    private void Activity_Start() {
        Intent Act_Intent = null;
        // Vibrates on every menu tap, even for a non-member who only gets the toast.
        notifier.Vibration(this, vbrLength);
        if (membOK) {
            switch (ActNo) {
                case 1:
                    Act_Intent = new Intent(this, TrefRecv.class);
                    break;
                case 2:
                    Act_Intent = new Intent(this, TrefSend.class);
                    break;
                case 3:
                    Act_Intent = new Intent(this, TrefSumm.class);
                    break;
                case 4:
                    Act_Intent = new Intent(this, TrefTrns.class);
                    break;
                case 5:
                    Act_Intent = new Intent(this, TrefNote.class);
                    break;
                case 7:
                    Act_Intent = new Intent(this, TrefCont.class);
                    break;
            }
            // SizeRate and actDip are never assigned in this class, so the sub-activities receive
            // 0.0f and 0 for them.
            Act_Intent.putExtra("DEVWIDE", deviceWidth);
            Act_Intent.putExtra("DEVLENG", deviceHeight);
            Act_Intent.putExtra("FONTRATE", FontRate);
            Act_Intent.putExtra("SIZERATE", SizeRate);
            Act_Intent.putExtra("DEPT", actDip);
            BefNo = ActNo;
            // The request code is the menu code, so ContCode 7 results can be told apart from the
            // others in onActivityResult.
            startActivityForResult(Act_Intent, BefNo);
        } else {
            String msg = "\ub4f1\ub85d\ub418\uc9c0 \uc54a\uc740 \uc9c1\uc6d0\uc774\uac70\ub098" + "\n\uadfc\ubb34 \ub9e4\uc7a5\uc774 \uc124\uc815\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, from any sub-activity including ChangeTele, closes this
        // activity through Finish.
        if (resultCode == RESULT_OK) {
            if (requestCode == 9) {
                if (data.getBooleanExtra("CHANGE", false)) {
                    Log.i("TrefMain ActivityResult", "Changeed");
                    MembCheck();
                    MembDisp();
                }
            }
            // Request code 7 comes from the TrefCont screen. FINISH set to true stops work fully,
            // otherwise only the display is refreshed. OK results from codes 1 to 5 do nothing.
            if (requestCode == 7) {
                if (data.getBooleanExtra("FINISH", false)) {
                    Stop_Work();
                } else {
                    MembDisp();
                }
            }
        } else {
            Finish();
        }
    }

    private void Alarm_Service_Run_Check() {
        ActivityManager am;
        List<ActivityManager.RunningServiceInfo> rs;
        boolean isRun = false;
        am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Lists up to 100 running services. Newer Android versions only return the caller's own
        // services here.
        rs = am.getRunningServices(100);
        for (int idx = 0; idx < rs.size(); idx++) {
            ActivityManager.RunningServiceInfo rsInfo = rs.get(idx);
            String name = rsInfo.service.getClassName();
            Log.i("ServiceName", name);
            // A service counts as running if its class name contains "TrefAlarm". The first match
            // ends the search.
            if (name.contains("TrefAlarm")) {
                isRun = true;
                break;
            }
        }
        if (isRun) {
            Log.i("TrefAlarm", "has Running");
        } else {
            Intent Alm_Intent = new Intent(this, TrefAlarm.class);
            startService(Alm_Intent);
        }
        // These AS updates run whether the service was already running or was just started. They
        // clear the last update time and set the state to RUNNING.
        AS.setLastUpdt(this, "");
        AS.setRun(this);
        AS.setAlarmStat(this, "RUNNING");
    }

    public void FinishCheck(View view) {
        // Keeps the popup in a field so that Stop_Work can dismiss it. Yes stops work; No only
        // closes the popup.
        popup = new AmblPop(view, 2);
        popup.show(0, deviceWidth, 2, 1, 0);
        popup.Yes_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Stop_Work();
            }
        });
        popup.No_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopDismiss();
            }
        });
    }

    private void PopDismiss() {
        popup.dismiss();
    }

    private void Stop_Work() {
        // Dismisses the popup if it is open, then clears the field. Stop_Work can also be reached
        // from request code 7, when no popup exists.
        if (popup != null) {
            PopDismiss();
        }
        popup = null;
        // The AS state is marked finished and END before the alarm service is stopped.
        AS.setFinish(this);
        AS.setAlarmStat(this,"END");
        Intent arlmIntent = new Intent(this, TrefAlarm.class);
        stopService(arlmIntent);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(this, AlarmReceiver.class);
        PendingIntent pendingIntent;
        // cancel only removes alarms whose PendingIntent matches this one: a broadcast to
        // AlarmReceiver with request code 0. Android 12 and later require an explicit mutability
        // flag, hence the FLAG_IMMUTABLE branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT |
                            PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT |
                            PendingIntent.FLAG_UPDATE_CURRENT);
        }
        alarmManager.cancel(pendingIntent);
        Finish();
    }

    private void Finish() {
        // end is set before finish() so that the onPause that follows skips AS.setPause.
        end = true;
        AmblNoty aNoti = new AmblNoty();
        aNoti.Vibration(this, vbrLength);
        finish();
    }

    protected void Error_Disp(String str) {
        // A one-button dialog with an empty title. The button only dismisses it.
        new AlertDialog.Builder(this).setTitle("").setMessage(str).setPositiveButton("\ud655 \uc778", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is handled here, not by the default back behaviour. It closes through
            // Finish, so the end flag and the vibration apply.
            if (!login) {
                Log.i("BackKey", "at Login");
                Finish();
                return true;
            }
            // With login true, the event is reported as not handled and super is not called.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * AsyncTask that shows a modal progress dialog on the UI thread, clears the received records
     * for nDate on a worker thread, then dismisses the dialog.
     */
    private class getAllData extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // An indeterminate dialog stored in the shared mProgressDialog field, which
            // onPostExecute dismisses.
            mProgressDialog = ProgressDialog.show(thisCon, "", "\ub370\uc774\ud130 \uc815\ub9ac\uc911 \uc785\ub2c8\ub2e4.", true);
        }

        @Override
        protected Void doInBackground(String... params) {
            // Runs off the main thread, so the database delete does not block the UI while the
            // dialog is shown.
            database.deleteRecv(thisCon, nDate);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(null);
            mProgressDialog.dismiss();
        }
    }
}
