/*
 * WhatsAppMod with a different address, set before any lifecycle call by the constructor, and a
 * menu reduced to refresh.
 */
package com.brilemex.store.apps.menu.operamini;

import android.view.Menu;

import com.brilemex.store.apps.menu.R;
import com.brilemex.store.apps.menu.whatsapp.WhatsAppMod;

/**
 * Page of row 9, Opera Mini DBZ v7.5.4 Handler: WhatsAppMod's web view on this mod's address, with refresh only.
 */
public class OperaMiniMod2 extends WhatsAppMod {
	
	public OperaMiniMod2() {
		pageUrl = "http://blog.example/2016/01/opera-mini-dbz-v754-handler-apk.html";
	}
	
	/**
	 * No super call: only the refresh item is inflated and the parent's download items are
	 * dropped; true makes it show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mcd_webview_downloads, menu);
		return true;
	}
}
