/*
 * Inherits every page behaviour from WhatsAppMod and overrides just the address, set in the
 * constructor before startup, and the menu.
 */
package com.brilemex.store.apps.menu.messenger;

import android.view.Menu;

import com.brilemex.store.apps.menu.R;
import com.brilemex.store.apps.menu.whatsapp.WhatsAppMod;

/**
 * Page of row 7, FB Messenger v6 Transparent: WhatsAppMod's web view on this mod's address, with refresh only.
 */
public class MessengerMod3 extends WhatsAppMod {
	
	public MessengerMod3() {
		pageUrl = "http://blog.example/2015/fb-messenger-v6-transparent-apk.html";
	}
	
	/**
	 * Skips super, so the direct and external download items of WhatsAppMod are not added;
	 * returning true shows refresh.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mcd_webview_downloads, menu);
		return true;
	}
}
