/*
 * Changes only WhatsAppMod's address and menu; the address is set in the constructor, which runs
 * before any lifecycle call, so the parent already sees it at startup.
 */
package com.brilemex.store.apps.menu.messenger;

import android.view.Menu;

import com.brilemex.store.apps.menu.R;
import com.brilemex.store.apps.menu.whatsapp.WhatsAppMod;

/**
 * Page of row 3, FB Messenger v21 Black: WhatsAppMod's web view on this mod's address, with refresh only.
 */
public class MessengerMod1 extends WhatsAppMod {
	
	public MessengerMod1() {
		pageUrl = "http://blog.example/2016/03/fb-messenger-v21-black-apk.html";
	}
	
	/**
	 * Leaves out super, dropping WhatsAppMod's direct and external download items; true keeps the
	 * refresh item visible.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mcd_webview_downloads, menu);
		return true;
	}
}
