/*
 * Robolectric tests for the list of mods, each on a fresh AppsModsActivity whose list view is read
 * through its adapter for row count, row content and search filtering. tapRow clicks a row as a
 * user would and returns the intent the activity recorded, because Robolectric records started
 * activities without launching them. The loop test builds each recorded page itself and passes it
 * to WhatsAppModTest.checkPage, so one set of page checks covers every mod.
 */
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
import com.brilemex.store.apps.menu.whatsapp.WhatsAppModTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppsModsActivityTest {

	private AppsModsActivity activity;
	private ListView listView;

	@Before
	public void start() {
		// setup() runs create, start and resume, so the list and the toolbar exist before any test
		// reads them.
		activity = Robolectric.buildActivity(AppsModsActivity.class).setup().get();
		listView = activity.findViewById(R.id.list_view);
	}

	/** Taps row N of the list and returns the screen it starts. */
	private Intent tapRow(int position) {
		// A null convertView makes the adapter build a fresh row, which performItemClick hands to
		// the list's click listener with position as both position and id.
		View row = listView.getAdapter().getView(position, null, listView);
		listView.performItemClick(row, position, position);
		// Null if the tap started nothing; each call removes the intent it returns.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void showsTheFourteenModsWithUpToMain() {
		ListAdapter adapter = listView.getAdapter();
		// Rows 0 to 12 open WhatsAppMod subclasses; row 13, the last, opens WhatsAppMod itself.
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
		// Filter results reach the adapter through the main looper, so it is run before the count
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The three matches are rows 1, 9 and 11 of the full list; filtered position 1 is row 9,
		// whose page is OperaMiniMod2.
		assertEquals(3, listView.getAdapter().getCount());
		assertEquals("Opera Mini DBZ v7.5.4 Handler", ((Map<?, ?>) listView.getAdapter().getItem(1)).get("listview_title"));
		// A filtered row opens the screen of its row in the full list
		assertEquals("com.brilemex.store.apps.menu.operamini.OperaMiniMod2", tapRow(1).getComponent().getClassName());
	}

	@Test
	public void everyOtherRowStartsItsModPageWithRefreshOnly() throws Exception {
		List<String> months = Arrays.asList("Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio",
				"Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre");
		for (int position = 0; position < 13; position++) {
			Map<?, ?> row = (Map<?, ?>) listView.getAdapter().getItem(position);
			String[] date = ((String) row.get("listview_discription")).split(" ");
			// Three words such as X Marzo 2016 give 2016/03, since indexOf is zero-based and %02d
			// pads 3 to 03; two words such as X 2015 give 2015.
			String folder = date.length == 3 ? date[2] + String.format("/%02d", months.indexOf(date[1]) + 1) : date[1];
			// Opera Mini DBZ v7.5.4 Handler becomes opera-mini-dbz-v754-handler.
			String page = ((String) row.get("listview_title")).toLowerCase().replace(".", "").replace(" ", "-");

			Intent intent = tapRow(position);
			// asSubclass throws ClassCastException if a row starts anything that is not a
			// WhatsAppMod.
			WhatsAppMod mod = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(WhatsAppMod.class), intent).setup().get();
			WhatsAppModTest.checkPage(mod, "http://blog.example/" + folder + "/" + page + "-apk.html");
			// Only the refresh item, since each subclass inflates its own one-item menu.
			assertEquals(1, WhatsAppModTest.toolbar(mod).getMenu().size());
			assertEquals(AppsModsActivity.class.getName(), mod.getSupportParentActivityIntent().getComponent().getClassName());
		}
	}

	@Test
	public void whatsAppRowStartsItsPage() {
		assertEquals(WhatsAppMod.class.getName(), tapRow(13).getComponent().getClassName());
	}
}
