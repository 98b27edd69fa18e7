/*
 * Keeps WhatsAppMod's handling of the page and overrides only the address, which the constructor
 * sets before startup, and the menu.
 */
package com.brilemex.store.apps.menu.operamini;

import android.view.Menu;

import com.brilemex.store.apps.menu.R;
import com.brilemex.store.apps.menu.whatsapp.WhatsAppMod;

/**
 * Page of row 11, Opera Mini StarWars v7.5.4 Handler: WhatsAppMod's web view on this mod's address, with refresh only.
 */
public class OperaMiniMod3 extends WhatsAppMod {
	
	public OperaMiniMod3() {
		pageUrl = "http://blog.example/2016/02/opera-mini-starwars-v754-handler-apk.html";
	}
	
	/**
	 * Skips super, so the parent's direct and external download items are never added; returning
	 * true shows the refresh item alone.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mcd_webview_downloads, menu);
		return true;
	}
}
