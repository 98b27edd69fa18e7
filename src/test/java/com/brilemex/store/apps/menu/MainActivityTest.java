/*
 * Robolectric tests for the main screen and its navigation drawer, each on a fresh MainActivity.
 * choose fires a drawer item the way a tap does and returns the intent the activity recorded, and
 * settleDrawer steps the clock until the drawer reaches the wanted state. noStoreApp makes
 * unresolvable intents fail, so rate and the exit dialog's qualify button must fall back from the
 * store app URI to the web store page. assertView is public so WhatsAppModTest can reuse it.
 */
package com.brilemex.store.apps.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.TextView;

import com.brilemex.store.apps.menu.fragments.HomeMainTabs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * MARKET is the store app's URI and HTTPS the web page for the same package; started intents
	 * are compared to them as whole strings.
	 */
	static final String PACKAGE = "com.brilemex.store.apps.menu";
	static final String MARKET = "market://details?id=" + PACKAGE;
	static final String HTTPS = "https://play.google.com/store/apps/details?id=" + PACKAGE;

	private MainActivity activity;
	private NavigationView navigationView;
	private DrawerLayout drawerLayout;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		navigationView = activity.findViewById(R.id.nav_view);
		drawerLayout = activity.findViewById(R.id.drawer_layout);
	}

	private void settleDrawer(boolean open) {
		// Each pass moves the clock 16 ms, about one frame, and lets the drawer take a scroll
		// step; 100 passes give it 1.6 s before the assertion below fails.
		for (int i = 0; i < 100 && drawerLayout.isDrawerOpen(GravityCompat.START) != open; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			drawerLayout.computeScroll();
		}
		assertEquals(open, drawerLayout.isDrawerOpen(GravityCompat.START));
	}

	private Intent choose(int itemId) {
		// Runs the item's action as a tap would, then runs posted work so that the started intent,
		// or null, is recorded.
		navigationView.getMenu().performIdentifierAction(itemId, 0);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Leaves only a browser for the store page, as on a device with no app store app. */
	private void noStoreApp() {
		// With checkActivities on, starting an intent that no activity resolves throws
		// ActivityNotFoundException; only the https view intent is registered, so the market URI
		// fails.
		shadowOf(activity.getApplication()).checkActivities(true);
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(HTTPS)), new ResolveInfo());
	}

	public static void assertView(String address, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(address, intent.getDataString());
	}

	@Test
	public void startShowsToolbarDrawerAndHome() {
		Toolbar toolbar = activity.findViewById(R.id.toolbarMainContent);
		assertEquals(activity.getString(R.string.nav_home_main), toolbar.getTitle().toString());
		assertEquals(R.drawable.mcd_icon_menu, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
		assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contenedor_principal) instanceof HomeMainTabs);
	}

	@Test
	public void menuIconOpensDrawerAndItemClosesItWithItsTitle() {
		// android.R.id.home is the id the toolbar's navigation button reports, so this opens the
		// drawer as a tap on the menu icon would.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		settleDrawer(true);

		assertNotNull(choose(R.id.nav_more_apps));
		// The chosen item is checked and its title becomes the screen title, and after that the
		// drawer closes.
		assertTrue(navigationView.getMenu().findItem(R.id.nav_more_apps).isChecked());
		assertEquals(activity.getString(R.string.nav_more_apps), activity.getTitle().toString());
		settleDrawer(false);
	}

	@Test
	public void appsModsStartsItsActivity() {
		assertEquals(AppsModsActivity.class.getName(), choose(R.id.nav_categories_apps_mods).getComponent().getClassName());
	}

	@Test
	public void rateOpensTheStore() {
		assertView(MARKET, choose(R.id.nav_upgrade));
		noStoreApp();
		// Same item after noStoreApp: the market start fails and the web page is started instead.
		assertView(HTTPS, choose(R.id.nav_upgrade));
	}

	@Test
	public void shareSendsTheStoreLink() {
		Intent intent = choose(R.id.nav_share);
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		// endsWith accepts either store form of the link, so the test does not fix which one is
		// shared.
		assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PACKAGE));
	}

	@Test
	public void moreAppsOpensTheDeveloperPage() {
		assertView("https://play.google.com/store/apps/developer?id=Sample+Developer", choose(R.id.nav_more_apps));
	}

	@Test
	public void contactOffersEmailApps() {
		// The email intent arrives wrapped in a chooser; the inner SENDTO intent uses the mailto
		// scheme.
		Intent chooser = choose(R.id.nav_contact);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Enviar email...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto", email.getScheme());
		assertEquals("contact@mail.example", email.getData().getSchemeSpecificPart());
	}

	@Test
	public void aboutShowsTheAppAndWhatItIs() {
		Intent intent = choose(R.id.nav_about);
		// Robolectric records the intent without starting the activity, so the test builds
		// AboutActivity from it.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(about.getString(R.string.about_text), ((TextView) about.findViewById(R.id.about_text)).getText().toString());
		assertEquals(MainActivity.class.getName(), about.getSupportParentActivityIntent().getComponent().getClassName());
	}

	@Test
	public void exitItemShowsTheExitDialog() {
		checkExitDialog(() -> choose(R.id.nav_exit));
	}

	@Test
	public void backKeyShowsTheExitDialog() {
		checkExitDialog(() -> activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	/** No cancels, qualify opens the store (over https when no app takes market:), yes finishes. */
	private void checkExitDialog(Runnable opener) {
		// Each click reopens the dialog through opener. Order matters: noStoreApp cannot be
		// undone, so the market case runs before it, and yes runs last because it finishes the
		// activity.
		click(opener, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		click(opener, DialogInterface.BUTTON_NEUTRAL);
		assertView(MARKET, shadowOf(activity).getNextStartedActivity());

		noStoreApp();
		click(opener, DialogInterface.BUTTON_NEUTRAL);
		assertView(HTTPS, shadowOf(activity).getNextStartedActivity());

		click(opener, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	/**
	 * Fails unless the button also dismisses the dialog; the dismissal is posted to the main
	 * looper, which idle runs.
	 */
	private void click(Runnable opener, int button) {
		opener.run();
		// The latest dialog is the one opener just showed; the cast needs the support-library
		// AlertDialog.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
