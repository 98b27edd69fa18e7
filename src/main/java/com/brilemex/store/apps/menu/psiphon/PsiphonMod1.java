/*
 * Differs from WhatsAppMod only in its address, set in the constructor ahead of onCreate, and in
 * the menu it inflates.
 */
package com.brilemex.store.apps.menu.psiphon;

import android.view.Menu;

import com.brilemex.store.apps.menu.R;
import com.brilemex.store.apps.menu.whatsapp.WhatsAppMod;

/**
 * Page of row 2, Web Tunnel Pro v1 Handler: WhatsAppMod's web view on this mod's address, with refresh only.
 */
public class PsiphonMod1 extends WhatsAppMod {
	
	public PsiphonMod1() {
		pageUrl = "http://blog.example/2016/07/web-tunnel-pro-v1-handler-apk.html";
	}
	
	/**
	 * Leaving out super drops WhatsAppMod's two download items; true keeps the one refresh item on
	 * the toolbar.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mcd_webview_downloads, menu);
		return true;
	}
}
