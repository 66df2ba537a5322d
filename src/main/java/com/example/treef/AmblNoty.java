package com.example.treef;

import android.content.Context;
import android.os.Vibrator;

public class AmblNoty {
	private int vbrLength;
	
	/**
	 * length is the vibration length in milliseconds.
	 */
	public void Vibration(Context context, int length){	
		Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(length);
    }
}
