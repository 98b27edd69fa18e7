/*
 * Same page as WhatsAppMod except for the address, set by the constructor before any lifecycle
 * call, and the menu it inflates.
 */
package com.brilemex.store.apps.menu.openvpn;

import android.view.Menu;

import com.brilemex.store.apps.menu.R;
import com.brilemex.store.apps.menu.whatsapp.WhatsAppMod;

/**
 * Page of row 12, Openvpn v1.1.16 Transparent: WhatsAppMod's web view on this mod's address, with refresh only.
 */
public class OpenVpnMod1 extends WhatsAppMod {
	
	public OpenVpnMod1() {
		pageUrl = "http://blog.example/2015/openvpn-v1116-transparent-apk.html";
	}
	
	/**
	 * The parent's menu is never inflated here, so its two download items are missing; true keeps
	 * refresh on the toolbar.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mcd_webview_downloads, menu);
		return true;
	}
}
