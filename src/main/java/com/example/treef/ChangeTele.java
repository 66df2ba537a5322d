/*
 * Runs a dialog-sized, two-step phone number change and returns the outcome to the calling
 * activity. In step 1 the user re-enters the current number, which is compared with the stored
 * UserInfo number. In step 2 the same field takes the new number, which is looked up through
 * TrefDBcon; a found record is saved with UserInfo. Every exit goes through Finish, which returns
 * RESULT_OK with a boolean "CHANGE" extra. Lifecycle and touch events report run or pause state to
 * AbizStatus, and a receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.example.treef;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class ChangeTele extends TrefBase {
    private UserInfo UI = new UserInfo();
    private Intent it;
    /**
     * Seeded from the "TELE" extra, but step 1 replaces it with the stored number whenever
     * UserInfo can be read.
     */
    private String orgTele = "";
    private boolean insertMode = true;
    /**
     * 1 means verifying the current number, 2 means entering the new one; checkTele moves it from
     * 1 to 2 only on a match.
     */
    private int Step = 1;
    private AbizStatus status = new AbizStatus();
    private String folderName;
    private String pathName;
    private String rootPath;
    private AmblNoty AN;
    private int vbrLength;
    public Context par;
    private EditText teleEdit,newEdit;
    private Float FontSize;
    public Button okButton, exitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resisterReceiver();

        it = getIntent();
        orgTele = it.getStringExtra("TELE");
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int i_width = display.getWidth();
        int i_height = display.getHeight();

        // Sizes scale from the display width; for a 1080 px width this gives 1026 px width,
        // FontSize 59.508, height (int)357.048 = 357.
        i_width = (i_width/20) * 19;
        FontSize = (float) (i_width * 0.058);
        i_height = (int)(FontSize * 6);
        // i_height/4 is integer division, so 357 gives 89 and a button text size of 35.6 px.
        float f_H = (float) ((i_height/4) * 0.4);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.changetele);
        // Applied after setContentView so the window takes the computed size instead of the
        // layout's own.
        this.getWindow().setLayout(i_width, i_height);

        teleEdit = findViewById(R.id.teleNo);
        teleEdit.setText("");
        teleEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSize);
        okButton = findViewById(R.id.ButnOk);
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, f_H);
        okButton.setText("다음");
        okButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                checkTele();
            }
        });
        exitButton = findViewById(R.id.ButnExit);
        exitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, f_H);
        exitButton.setOnClickListener( new Button.OnClickListener() {
            public void onClick(View v) {
                Finish( false );
            }
        });
    }

    @Override
    public void onWindowFocusChanged( boolean hasFocus ) {
        // By the time focus changes the layout has been measured, so getHeight returns the real
        // button height; it is only logged here.
        int h = okButton.getHeight();
        float f_h = (float) (h * 0.6);
        Log.i("ButtonSize", Integer.toString(h) +":"+ Float.toString(f_h));
    }

    private void checkTele() {
        String str_tmp;
        String str_tele;
        if( Step == 1 ) {
            str_tele = teleEdit.getText().toString();
            // The stored number wins over the intent extra when UserInfo is readable.
            if (UI.GetUserInfo(this)) {
                orgTele = UI.USER_TELE;
            }
            Log.i(orgTele,str_tele);

            str_tmp = str_tele;
            // The comparison is an exact string match, so any difference in spacing or separators
            // fails and closes with CHANGE false.
            if( str_tmp.equals(orgTele) ) {
                Step = 2;
                // The same field is cleared so it can take the new number in step 2.
                teleEdit.setText("");
                okButton.setText("End");
            }
            else {
                Toast.makeText(this, "현재 등록된 번호와 틀립니다.",
                        Toast.LENGTH_SHORT).show();
                Finish(false);
            }
        }
        else if (Step == 2) {
            // This is the same teleNo view as teleEdit, now holding the new number.
            newEdit = findViewById(R.id.teleNo);
            String intTel = newEdit.getText().toString();
            Log.i("ChangeTele:intTel=", intTel);
            TrefDBcon DC = new TrefDBcon();
            Log.i("ChangeTele:DC.myPhone",DC.myPhone);
            // A null or empty result means the server has no record for this number; anything else
            // is the record string handed to SetUserInfo.
            str_tmp = DC.getUserInfo( this , intTel );
            if( str_tmp == null || str_tmp.length() == 0 ) {
                Toast.makeText(this, "등록되지 않은 번호입니다.", Toast.LENGTH_SHORT).show();
                Finish(false);
            }
            else {
                UI.SetUserInfo(this,str_tmp);
                Finish(true);
            }
        }
    }

    private void Finish( boolean change_ok ) {
        // The extra goes onto the intent that started this activity; the result code is always
        // RESULT_OK, so the caller must read CHANGE to tell success from cancel or failure.
        it.putExtra("CHANGE", change_ok );
        setResult( RESULT_OK , it);
        this.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        status.setRun( this );
    }

    @Override
    public void onPause() {
        super.onPause();
        status.setPause( this );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceiver();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch marks the activity as running again, and returning true consumes the event.
        status.setRun(this);
        return true;
    }

    // 오류 디스플레이
    protected void Error_Disp( String mess , boolean okfinish ) {
        // Vibrates for vbrLength before showing the message.
        AN.Vibration(this, vbrLength);
        AlertDialog.Builder ad;
        ad = new AlertDialog.Builder(this);
        ad.setTitle("");
        ad.setMessage(mess);
        ad.setPositiveButton("확 인", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // When okfinish is set, confirming the message also closes the activity with
                // CHANGE false.
                if( okfinish )
                    Finish(false);
            }
        });
        ad.show();
    }
}
