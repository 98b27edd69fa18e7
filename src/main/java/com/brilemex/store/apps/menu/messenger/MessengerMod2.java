/*
 * WhatsAppMod's page with another address and a smaller menu; the constructor sets pageUrl before
 * onCreate can run.
 */
package com.brilemex.store.apps.menu.messenger;

import android.view.Menu;

import com.brilemex.store.apps.menu.R;
import com.brilemex.store.apps.menu.whatsapp.WhatsAppMod;

/**
 * Page of row 5, FB Messenger v9 Clon: WhatsAppMod's web view on this mod's address, with refresh only.
 */
public class MessengerMod2 extends WhatsAppMod {
	
	public MessengerMod2() {
		pageUrl = "http://blog.example/2016/10/fb-messenger-v9-clon-apk.html";
	}
	
	/**
	 * Without a super call only the refresh item is inflated, so the parent's download items never
	 * show; true displays it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mcd_webview_downloads, menu);
		return true;
	}
}
