/*
 * Shows a web page under a toolbar, with a progress bar, a bundled error page when loading fails,
 * and any file download the page starts passed to the system download manager. onCreate checks
 * connectivity first. Only when a network is up does it look up the views, attach the three
 * WebView callbacks and load pageUrl, so webView, progressBar and progressBarLayout otherwise stay
 * null. The back key and the refresh item both guard against that null webView. The options menu
 * can also open the companion download activity or pass a second address to an outside app.
 */
package com.brilemex.store.apps.menu.whatsapp;

import adrt.ADRTLogCatReader;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brilemex.store.apps.menu.R;

import java.io.File;

public class WhatsAppMod
extends AppCompatActivity 
{
	/**
	 * Loaded once from onCreate and again each time the refresh item is chosen.
	 */
	protected String pageUrl = "http://blog.example/2016/11/mcdwhatsapp-v500-216310-apk.html";
	private FrameLayout progressBarLayout;
	private ProgressBar progressBar;
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		ADRTLogCatReader.onContext(this, "com.aide.ui");

		super.onCreate(savedInstanceState);        
		setContentView(R.layout.mcd_vista_web);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar ran just
        // before.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// When offline, checkConnectivity has already shown its dialog and nothing below runs, so
		// the web area stays blank and the view fields stay null.
		if(checkConnectivity())
		{
			this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
			this.progressBarLayout = (FrameLayout) findViewById(R.id.progressBarLayout);
			this.webView = (WebView) findViewById(R.id.webview);
			// Lets scripts on the loaded page run.
			this.webView.getSettings().setJavaScriptEnabled(true);
			this.webView.setWebViewClient(new WebErrorClient());
			this.webView.setVerticalScrollBarEnabled(false);
			this.webView.setHorizontalScrollBarEnabled(false);
			this.webView.setWebChromeClient(new ProgressChromeClient());
			this.webView.setDownloadListener(new DownloadStarter());
			// Loading is asynchronous; progress, errors and downloads come back through the three
			// callbacks set above.
			this.webView.loadUrl(pageUrl);
		}
	}

	/**
	 * Any load error replaces the current page with the error page from the app's assets.
	 */
	class WebErrorClient
	extends WebViewClient 
	{
		private final WhatsAppMod activity = WhatsAppMod.this;
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
			super.onReceivedError(view, errorCode, description, failingUrl);
			this.activity.webView.loadUrl("file:///android_asset/error_internet.html");
		}
	}

	class ProgressChromeClient
	extends WebChromeClient 
	{
		private final WhatsAppMod activity = WhatsAppMod.this;
		
		@Override
		public void onProgressChanged(WebView view, int newProgress)
		{
			// Resets the bar to 0 and then increments it by newProgress, so it ends equal to the
			// reported value: a report of 40 gives 0 and then 40. The layout is shown on every
			// report and hidden only when 100 arrives.
			this.activity.progressBar.setProgress(0);
			this.activity.progressBarLayout.setVisibility(View.VISIBLE);
			this.activity.setProgress(1000 * newProgress);
			this.activity.progressBar.incrementProgressBy(newProgress);
			if (newProgress == 100) {
				this.activity.progressBarLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Handles downloads the WebView will not show as a page by queueing them with the system
	 * download manager.
	 */
	class DownloadStarter
	implements DownloadListener 
	{
		private final WhatsAppMod activity = WhatsAppMod.this;
		
		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
		{
			Uri source = Uri.parse(url);
		    DownloadManager.Request request = new DownloadManager.Request(source);
		    request.allowScanningByMediaScanner();
		    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		    DownloadManager dm;
		    dm = (DownloadManager)this.activity.getSystemService("download");
		    // The saved name is the last path part of the URL read as a file path. A URL ending in
		    // /files/app.apk gives app.apk, and a query string would stay attached to the name.
		    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,  new File("" + Uri.parse(url)).getName());
		    // The returned id is ignored; the system service runs the download and shows a
		    // notification while it runs and after it completes.
		    dm.enqueue(request);

			Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
		    intent.addCategory("android.intent.category.OPENABLE");
		    intent.setType(".apk");
		    // The toast appears as soon as the request is queued, not when the download finishes.
		    Toast.makeText(this.activity.getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns false when there is no active network or it is not connected or not available. In
	 * that case it also shows an error dialog whose message is the app name string; show does not
	 * block, so false returns at once.
	 */
	private boolean checkConnectivity()
	{
		boolean enabled = true;

		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

		if ((networkInfo == null) || (!networkInfo.isConnected()) || (!networkInfo.isAvailable())) {
			enabled = false;

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("error");
			builder.setIcon(android.R.drawable.ic_dialog_alert);
			builder.setMessage(getString(R.string.app_name));
			builder.setPositiveButton("Ok", new OkClickListener());
			builder.setNegativeButton("Exit", new ExitClickListener());
			builder.create().show();
		}
		return enabled;
	}

	/**
	 * Closes only the dialog, which leaves the activity open with an empty web area.
	 */
	class OkClickListener
	implements DialogInterface.OnClickListener 
	{
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.cancel();
		}
	}

	class ExitClickListener
	implements DialogInterface.OnClickListener 
	{
		private final WhatsAppMod activity = WhatsAppMod.this;
		
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			this.activity.finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back steps through the WebView's history first. With no history, or a null webView after
		// an offline start, default handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.webView != null) && (this.webView.canGoBack()))
		{
			this.webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

		getMenuInflater().inflate(R.menu.mcd_webview_main, menu);
        
        // Returning true makes the inflated menu visible.
        return true;
    }
    
    @Override 
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_refresh:
			// Reloads the start page rather than the current one, and does nothing after an
			// offline start.
			if (this.webView != null) this.webView.loadUrl(pageUrl);
            return true;
            case R.id.action_download_app_directa:
			Intent intentWhatsAppDirecta = new Intent(this, com.brilemex.store.apps.menu.whatsapp.downloads.WhatsAppDownload.class);
		    startActivity(intentWhatsAppDirecta);
            return true;
            case R.id.action_download_app_externa:
			Intent intentWhatsAppExterna = new Intent(Intent.ACTION_VIEW);
            // Passes the address to whatever app handles ACTION_VIEW for it.
            intentWhatsAppExterna.setData(Uri.parse("http://adf.ly/1g9Wxj"));
            startActivity(intentWhatsAppExterna);
            return true;
            default:
            return super.onOptionsItemSelected(item);
        }   
    } 
    
}
