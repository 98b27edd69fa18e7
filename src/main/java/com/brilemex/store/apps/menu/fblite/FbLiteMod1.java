/*
 * Reuses WhatsAppMod whole and swaps in two things: the address, set in the constructor before
 * onCreate, and a smaller menu.
 */
package com.brilemex.store.apps.menu.fblite;

import android.view.Menu;

import com.brilemex.store.apps.menu.R;
import com.brilemex.store.apps.menu.whatsapp.WhatsAppMod;

/**
 * Page of row 0, FB Lite Plus v17.0.0.5.13: WhatsAppMod's web view on this mod's address, with refresh only.
 */
public class FbLiteMod1 extends WhatsAppMod {
	
	public FbLiteMod1() {
		pageUrl = "http://blog.example/2016/10/fb-lite-plus-v1700513-apk.html";
	}
	
	/**
	 * No super call, so WhatsAppMod's two download items are left out; true makes the one refresh
	 * item show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mcd_webview_downloads, menu);
		return true;
	}
}
