package com.example.treef;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The reply to a message of the history. DATA is the message's MSGSMAST row (id, date, time,
 * sender id, sender name, text, as AmblDb.MsgsList gives it); the text typed in NoteStor goes to
 * that sender through TrefDBcon.SendMsg.
 */
public class TrefNoteEdit extends TrefBase {
	private TrefDBcon DC = new TrefDBcon();
	private String[] msgsRec;
	private LineEditText noteStor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		msgsRec = getIntent().getStringExtra("DATA").split("`");
		setContentView(R.layout.tref_note_edit);

		TextView recvName = (TextView) findViewById(R.id.recvName);
		recvName.setText(msgsRec[4]);
		noteStor = (LineEditText) findViewById(R.id.NoteStor);
		ImageView msndImage = (ImageView) findViewById(R.id.msndImage);
		msndImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.msndok));
		msndImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendNote();
			}
		});
	}

	private void sendNote() {
		String msg = noteStor.getText().toString();
		// An empty reply is not sent; the screen stays for the text.
		if (msg.length() == 0) {
			Toast.makeText(this, "메시지를 입력해 주십시요.", Toast.LENGTH_SHORT).show();
			return;
		}
		DC.SendMsg(this, msgsRec[2], msgsRec[3], msg);
		Toast.makeText(this, "정상적으로 처리되었습니다.", Toast.LENGTH_SHORT).show();
		finish();
	}
}
