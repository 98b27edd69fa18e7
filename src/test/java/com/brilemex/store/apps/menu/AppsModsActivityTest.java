package com.brilemex.store.apps.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brilemex.store.apps.menu.whatsapp.WhatsAppMod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppsModsActivityTest {

	private AppsModsActivity activity;
	private ListView listView;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppsModsActivity.class).setup().get();
		listView = activity.findViewById(R.id.list_view);
	}

	/** Taps row N of the list and returns the screen it starts. */
	static Intent tapRow(AppsModsActivity activity, int position) {
		ListView listView = activity.findViewById(R.id.list_view);
		View row = listView.getAdapter().getView(position, null, listView);
		listView.performItemClick(row, position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void showsTheFourteenModsWithUpToMain() {
		ListAdapter adapter = listView.getAdapter();
		assertEquals(14, adapter.getCount());
		View row = adapter.getView(13, null, listView);
		assertEquals("MCDWhatsApp v5.00-2.16.310", ((TextView) row.findViewById(R.id.listview_item_title)).getText().toString());
		assertEquals("Modificacion Noviembre 2016", ((TextView) row.findViewById(R.id.listview_item_description)).getText().toString());
		ImageView image = row.findViewById(R.id.listview_image);
		assertEquals(R.drawable.mcd_whatsapp_mod, shadowOf(image.getDrawable()).getCreatedFromResId());

		// The up arrow goes to the parent that the manifest names
		assertEquals(MainActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
	}

	@Test
	public void searchNarrowsTheList() {
		Toolbar toolbar = activity.findViewById(R.id.toolbar);
		SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView();
		searchView.setIconified(false);
		searchView.setQuery("opera", false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, listView.getAdapter().getCount());
		assertEquals("Opera Mini DBZ v7.5.4 Handler", ((java.util.Map<?, ?>) listView.getAdapter().getItem(1)).get("listview_title"));
	}

	@Test
	public void whatsAppRowStartsItsPage() {
		assertEquals(WhatsAppMod.class.getName(), tapRow(activity, 13).getComponent().getClassName());
	}
}
