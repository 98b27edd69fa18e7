/*
 * Robolectric tests for the mod page and the download page, plus two helpers that
 * AppsModsActivityTest reuses. checkPage drives a page's WebView callbacks directly, since the
 * shadow WebView loads nothing, and checks what the page does with each; toolbar runs posted work
 * before reading the menu. Each test builds its own page, and the offline test changes the shared
 * ConnectivityManager before building.
 */
package com.brilemex.store.apps.menu.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.brilemex.store.apps.menu.AppsModsActivity;
import com.brilemex.store.apps.menu.MainActivityTest;
import com.brilemex.store.apps.menu.R;
import com.brilemex.store.apps.menu.whatsapp.downloads.WhatsAppDownload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppModTest {

	private static WebView webView(AppCompatActivity page) {
		return page.findViewById(R.id.webview);
	}

	/**
	 * Checks a started mod page: its address is loaded with the progress bar, a failed load
	 * shows the error page, refresh reloads the address and a download is queued into Downloads.
	 */
	public static void checkPage(AppCompatActivity page, String address) throws Exception {
		WebView webView = webView(page);
		// The shadow only records the last URL passed to load; no network is used.
		assertEquals(address, shadowOf(webView).getLastLoadedUrl());

		View progressBarLayout = page.findViewById(R.id.progressBarLayout);
		// 40 must show the bar at that value, and 100 must hide the whole bar layout.
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
		assertEquals(View.VISIBLE, progressBarLayout.getVisibility());
		assertEquals(40, ((ProgressBar) page.findViewById(R.id.progressbar)).getProgress());
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals(View.GONE, progressBarLayout.getVisibility());

		// The four-argument error callback with a host-lookup error must load the bundled error
		// page.
		shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "sin red", address);
		assertEquals("file:///android_asset/error_internet.html", shadowOf(webView).getLastLoadedUrl());
		// Opening the asset proves the error page ships with the app; open throws if it is
		// missing.
		page.getAssets().open("error_internet.html").close();
		shadowOf(page).clickMenuItem(R.id.action_refresh);
		// Refresh returns to the page's own address, not to the error page that was loaded last.
		assertEquals(address, shadowOf(webView).getLastLoadedUrl());

		DownloadManager downloadManager = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
		// Requests accumulate in the shared DownloadManager across pages in one test, as in the
		// thirteen-page loop, so the new request sits at index queued.
		int queued = shadowOf(downloadManager).getRequestCount();
		// Content disposition is empty and the length is 10 bytes; the file must still be saved as
		// mod.apk, the last part of the URL, in the public Downloads folder.
		shadowOf(webView).getDownloadListener().onDownloadStart("http://files.example/mod.apk", "agent", "", "application/vnd.android.package-archive", 10);
		assertEquals(queued + 1, shadowOf(downloadManager).getRequestCount());
		DownloadManager.Request request = shadowOf(downloadManager).getRequest(queued);
		assertEquals("http://files.example/mod.apk", shadowOf(request).getUri().toString());
		assertTrue(shadowOf(request).getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/mod.apk"));
		assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());
	}

	public static Toolbar toolbar(AppCompatActivity page) {
		// AppCompat fills the toolbar menu from work posted to the main looper, so it is run
		// before the menu is read.
		shadowOf(Looper.getMainLooper()).idle();
		return page.findViewById(R.id.toolbar);
	}

	@Test
	public void pageLoadsFailsRefreshesAndDownloads() throws Exception {
		WhatsAppMod page = Robolectric.buildActivity(WhatsAppMod.class).setup().get();
		checkPage(page, "http://blog.example/2016/11/mcdwhatsapp-v500-216310-apk.html");
		assertEquals(AppsModsActivity.class.getName(), page.getSupportParentActivityIntent().getComponent().getClassName());
	}

	@Test
	public void menuStartsDirectAndExternalDownloads() {
		WhatsAppMod page = Robolectric.buildActivity(WhatsAppMod.class).setup().get();
		// Refresh plus the direct and external download items.
		assertEquals(3, toolbar(page).getMenu().size());

		shadowOf(page).clickMenuItem(R.id.action_download_app_directa);
		assertEquals(WhatsAppDownload.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		shadowOf(page).clickMenuItem(R.id.action_download_app_externa);
		// The external item opens a view intent for another app rather than a page inside this
		// one.
		MainActivityTest.assertView("http://adf.ly/1g9Wxj", shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void downloadPageLoadsTheApkAndDownloads() throws Exception {
		WhatsAppDownload page = Robolectric.buildActivity(WhatsAppDownload.class).setup().get();
		checkPage(page, "http://download1076.mediafire.com/oo92rpnb9btg/9eky407cnha46n1/MCDWhatsApp+v5.00-2.16.310+by+MCD.apk");
		assertEquals(1, toolbar(page).getMenu().size());
		assertEquals(WhatsAppMod.class.getName(), page.getSupportParentActivityIntent().getComponent().getClassName());
	}

	@Test
	public void backGoesBackInThePageHistory() {
		WhatsAppMod page = Robolectric.buildActivity(WhatsAppMod.class).setup().get();
		// Pretends the page has history, so back must call goBack once instead of finishing.
		shadowOf(webView(page)).setCanGoBack(true);
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(webView(page)).getGoBackInvocations());
		assertTrue(!page.isFinishing());
	}

	@Test
	public void noNetworkShowsTheDialogAndNoPage() {
		ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is read as offline: the page loads nothing and shows a dialog.
		shadowOf(connectivityManager).setActiveNetworkInfo(null);
		WhatsAppMod page = Robolectric.buildActivity(WhatsAppMod.class).setup().get();
		assertNull(shadowOf(webView(page)).getLastLoadedUrl());

		// Cast to the framework AlertDialog, unlike the support one in MainActivityTest, so this
		// dialog must be built with android.app.AlertDialog.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!dialog.isShowing() && !page.isFinishing());
		// Refresh with no page loaded does nothing, here and on the download page
		shadowOf(page).clickMenuItem(R.id.action_refresh);
		// The network is still null, so this download page also opens a dialog, but dialog still
		// refers to the first page's one.
		shadowOf(Robolectric.buildActivity(WhatsAppDownload.class).setup().get()).clickMenuItem(R.id.action_refresh);
		// Reshows the dialog dismissed above; its negative button finishes page.
		dialog.show();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}
}
