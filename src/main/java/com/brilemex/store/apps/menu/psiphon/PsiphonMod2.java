/*
 * WhatsAppMod's page, changed only in the address the constructor sets before any lifecycle call
 * and in its menu.
 */
package com.brilemex.store.apps.menu.psiphon;

import android.view.Menu;

import com.brilemex.store.apps.menu.R;
import com.brilemex.store.apps.menu.whatsapp.WhatsAppMod;

/**
 * Page of row 6, Free VPN Forever Blue Handler: WhatsAppMod's web view on this mod's address, with refresh only.
 */
public class PsiphonMod2 extends WhatsAppMod {
	
	public PsiphonMod2() {
		pageUrl = "http://blog.example/2016/04/free-vpn-forever-blue-handler-apk.html";
	}
	
	/**
	 * Only the refresh menu is inflated and super is skipped, so the parent's download items never
	 * show; true displays the menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mcd_webview_downloads, menu);
		return true;
	}
}
