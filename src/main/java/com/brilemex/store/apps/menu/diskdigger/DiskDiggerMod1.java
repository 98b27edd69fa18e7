/*
 * Keeps all of WhatsAppMod's page handling and changes only the address, which the constructor
 * sets before any lifecycle call, and the menu.
 */
package com.brilemex.store.apps.menu.diskdigger;

import android.view.Menu;

import com.brilemex.store.apps.menu.R;
import com.brilemex.store.apps.menu.whatsapp.WhatsAppMod;

/**
 * Page of row 4, DiskDigger Pro v2016 Transparent: WhatsAppMod's web view on this mod's address, with refresh only.
 */
public class DiskDiggerMod1 extends WhatsAppMod {
	
	public DiskDiggerMod1() {
		pageUrl = "http://blog.example/2016/03/diskdigger-pro-v2016-transparent-apk.html";
	}
	
	/**
	 * Skips super, so the parent's direct and external download items never appear; returning true
	 * still shows the refresh item.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mcd_webview_downloads, menu);
		return true;
	}
}
