/*
 * An abstract activity base that gives subclasses a log writer, a status store and contact build
 * flags. It also provides a help action that can open a web page in the browser.
 */
package com.example.treef;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

public abstract class TrefBase extends Activity {

	public IntentFilter INTENT_FILTER = createIntentFilter();

	private Context bmContext = this;

	private MainReceiver receiver = new MainReceiver();

	public LogWrite LW = new LogWrite();

	public AbizStatus AS = new AbizStatus();

	public boolean contactRebuild = false;		// 연락처 새로빌드

	public boolean contactNobuild = false;		// 연락처 비빌드

	private String itContext;

	private IntentFilter createIntentFilter() {

		return new IntentFilter();

	}

	protected void closeAllActivities() {

		// Writes the itContext value to the log through LogWrite.
		LW.Log_Write(bmContext, "Send Finish : " + itContext);

	}

	protected void amblHelp(String sCxt) {

		InterNetConn InetConn = new InterNetConn();
		boolean inetConn = InetConn.connected(bmContext);

		// The browser opens only when InterNetConn reports a connection and the help address is
		// non-empty; otherwise the call does nothing.
		if (inetConn) {

			String sUrl = getHelpUrl();

			if (sUrl.length() > 0) {
				Intent rIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(sUrl));
				startActivity(rIntent);
			}

		}

	}

	private String getHelpUrl() {

		return "";

	}


	protected void resisterReceiver() {
	}
	
	protected void unRegisterReceiver() {
	}

	
	public class MainReceiver extends BroadcastReceiver {
		
		

		@Override
		public void onReceive(Context context, Intent intent) {

		}

	}
}
