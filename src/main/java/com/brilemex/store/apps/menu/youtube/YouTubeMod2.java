/*
 * Same as WhatsAppMod apart from the address, which the constructor sets before any lifecycle
 * call, and a refresh-only menu.
 */
package com.brilemex.store.apps.menu.youtube;

import android.view.Menu;

import com.brilemex.store.apps.menu.R;
import com.brilemex.store.apps.menu.whatsapp.WhatsAppMod;

/**
 * Page of row 10, Youtube Lite Transparent Handler: WhatsAppMod's web view on this mod's address, with refresh only.
 */
public class YouTubeMod2 extends WhatsAppMod {
	
	public YouTubeMod2() {
		pageUrl = "http://blog.example/2015/youtube-lite-transparent-handler-apk.html";
	}
	
	/**
	 * No super call, so the parent's two download items never appear; returning true makes the
	 * single refresh item show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mcd_webview_downloads, menu);
		return true;
	}
}
