/*
 * Shows a searchable list screen with an up arrow, one row per catalog entry, each opening its own
 * detail activity. Three parallel field arrays hold the titles, descriptions and drawable ids.
 * onCreate turns each index into a row map and hands the maps to a SimpleAdapter. Typing in the
 * toolbar search box filters that adapter through QueryListener, and ItemClickListener resolves a
 * clicked row back to its array index to pick the activity to start.
 */
package com.brilemex.store.apps.menu;

import adrt.ADRTLogCatReader;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.brilemex.store.apps.menu.diskdigger.DiskDiggerMod1;
import com.brilemex.store.apps.menu.fblite.FbLiteMod1;
import com.brilemex.store.apps.menu.messenger.MessengerMod1;
import com.brilemex.store.apps.menu.messenger.MessengerMod2;
import com.brilemex.store.apps.menu.messenger.MessengerMod3;
import com.brilemex.store.apps.menu.openvpn.OpenVpnMod1;
import com.brilemex.store.apps.menu.operamini.OperaMiniMod1;
import com.brilemex.store.apps.menu.operamini.OperaMiniMod2;
import com.brilemex.store.apps.menu.operamini.OperaMiniMod3;
import com.brilemex.store.apps.menu.psiphon.PsiphonMod1;
import com.brilemex.store.apps.menu.psiphon.PsiphonMod2;
import com.brilemex.store.apps.menu.whatsapp.WhatsAppMod;
import com.brilemex.store.apps.menu.youtube.YouTubeMod1;
import com.brilemex.store.apps.menu.youtube.YouTubeMod2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AppsModsActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mcd_listview_main);
		
		 Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		//array list<HashMap>
		
		List<HashMap<String,String>> aList = new ArrayList<HashMap<String, String>>();
		
		
		// Builds one row map per entry by reading the same index from the three parallel arrays.
		// The bound 14 must equal their lengths: a shorter array throws
		// ArrayIndexOutOfBoundsException, and a longer one leaves its tail unshown.
		for(int i=0;i<14;i++){
			HashMap<String, String> hm = new HashMap<String,String>();
			hm.put("listview_title", listviewTitle[i]);
			hm.put("listview_discription", listviewShortDescription[i]);
			// The drawable id is stored as its decimal string because every map value is a String.
			// When SimpleAdapter binds a String to an ImageView, it first tries to parse it as a
			// resource id, so the image still loads.
			hm.put("listview_image", Integer.toString(listviewImage[i]) );
			aList.add(hm);
		}
		
		
		//Keys used in Hashmap
		String[] from = {"listview_image","listview_title","listview_discription"};
		
		//ids of views in the item layout
		int[] to = {R.id.listview_image,R.id.listview_item_title,R.id.listview_item_description};
		
		//instantiating adapter
		simpleAdapter = new SimpleAdapter(getBaseContext(), aList, R.layout.mcd_appsmods_activity, from, to);
		
		//getting list and attaching adapter
		listView = (ListView) findViewById(R.id.list_view);
		listView.setAdapter(simpleAdapter);
		
		// ItemClickListener maps the click position back to the row's index in the full list by
		// its title, so a filtered list still opens the right screen.
		listView.setOnItemClickListener(new ItemClickListener());
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	getMenuInflater().inflate(R.menu.mcd_appsmods_activity, menu);
		
		SearchManager searchManager =
		(SearchManager) getSystemService(Context.SEARCH_SERVICE);
		// The menu item's action view must be a SearchView or this cast fails. onCreateOptionsMenu
		// runs after onCreate, so the adapter that QueryListener filters already exists.
		SearchView searchView =
		(SearchView) menu.findItem(R.id.menu_search).getActionView();
		searchView.setSearchableInfo(
		searchManager.getSearchableInfo(getComponentName()));
		searchView.setIconifiedByDefault(true);
		searchView.setOnQueryTextListener(new QueryListener());
		return true;
	}
	
	
	//item names
	String[] listviewTitle = new String[]{
		//0
		"FB Lite Plus v17.0.0.5.13",
		//1
		"Opera Mini Tekken v7.5.4 Handler",
		//2
		"Web Tunnel Pro v1 Handler",
		//3
		"FB Messenger v21 Black",
		//4
		"DiskDigger Pro v2016 Transparent",
		//5
		"FB Messenger v9 Clon",
		//6
		"Free VPN Forever Blue Handler",
		//7
		"FB Messenger v6 Transparent",
		//8
		"Youtube Downloads Lite vBeta",
		//9
		"Opera Mini DBZ v7.5.4 Handler",
		//10
		"Youtube Lite Transparent Handler",
		//11
		"Opera Mini StarWars v7.5.4 Handler",
		//12
		"Openvpn v1.1.16 Transparent",
		//13
		"MCDWhatsApp v5.00-2.16.310"
	};
	
	
	/**
	 * Each entry is index-aligned with listviewTitle and listviewImage. A new entry needs a
	 * matching entry at the same index in the other two arrays, a larger loop bound in onCreate,
	 * and a branch in ItemClickListener.
	 */
	String[] listviewShortDescription = new String[]{
		//0
		"Modificacion Octubre 2016",
		//1
		"Modificacion Noviembre 2016",
		//2
		"Modificacion Julio 2016",
		//3
		"Modificacion Marzo 2016",
		//4
		"Modificacion Marzo 2016",
		//5
		"Modificacion Octubre 2016",
		//6
		"Modificacion Abril 2016",
		//7
		"Modificacion 2015",
		//8
		"Modificacion 2015",
		//9
		"Modificacion Enero 2016",
		//10
		"Modificacion 2015",
		//11
		"Modificacion Febrero 2016",
		//12
		"Modificacion 2015",
		//13
		"Modificacion Noviembre 2016"
   };
	
	
	/**
	 * These field initializers run when the activity object is constructed, so the arrays are
	 * filled before onCreate reads them even though they are declared below it.
	 */
	int[] listviewImage = new int[]{
		//0
		R.drawable.mcd_fblite_mod_1,
		//1
		R.drawable.mcd_operamini_mod_1,
		//2
		R.drawable.mcd_psiphon_mod_1,
		//3
		R.drawable.mcd_messenger_mod_1,
		//4
		R.drawable.mcd_diskdigger_mod_1,
		//5
		R.drawable.mcd_messenger_mod_4,
		//6
		R.drawable.mcd_psiphon_mod_2,
		//7
		R.drawable.mcd_messenger_mod_3,
		//8
		R.drawable.mcd_youtube_mod_1,
		//9
		R.drawable.mcd_operamini_mod_2,
		//10
		R.drawable.mcd_youtube_mod_2,
		//11
		R.drawable.mcd_operamini_mod_3,
		//12
		R.drawable.mcd_openvpn_mod_1,
		//13
		R.drawable.mcd_whatsapp_mod
	};
	
	/**
	 * Both fields are set once in onCreate. QueryListener later filters this same adapter
	 * instance, so the list view updates in place.
	 */
	private ListView listView;
	private SimpleAdapter
	simpleAdapter;
	/**
	 * Filters on every keystroke rather than on submit. SimpleAdapter's filter keeps rows where
	 * some word in a mapped value starts with the typed text, ignoring case, and an empty query
	 * restores all rows.
	 */
	class QueryListener implements SearchView.OnQueryTextListener {
		public boolean onQueryTextSubmit(String query) {
			// Returning false leaves submit to the SearchView's default handling.
			return false;
		}
	public boolean onQueryTextChange(String newText) {
			simpleAdapter.getFilter().filter(newText);
			return false;
    }
  }
  
  
	
class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// indexOf yields -1 when the clicked title is not in the array, and then no branch
			// below matches, so the click does nothing; with duplicate titles the first index
			// wins. Example: if filtering leaves only the row whose title sits at index 9, a click
			// at position 0 resolves to 9 and opens OperaMiniMod2.
			position = Arrays.asList(listviewTitle).indexOf(((HashMap<?, ?>) parent.getItemAtPosition(position)).get("listview_title"));
			
			// The branches are separate ifs, but the index holds one value, so at most one
			// activity starts per click. Each number must follow the order of the three arrays.
			if(position == 0) {
				//0
				Intent intent = new Intent(AppsModsActivity.this, FbLiteMod1.class);
				startActivity(intent);
			}
			
			if(position == 1) {
				//1
				Intent intent = new Intent(AppsModsActivity.this, OperaMiniMod1.class);
				startActivity(intent);
			}
			
			if(position == 2) {
				//2
				Intent intent = new Intent(AppsModsActivity.this, PsiphonMod1.class);
				startActivity(intent);
			}
			
			if(position == 3) {
				//3
				Intent intent = new Intent(AppsModsActivity.this, MessengerMod1.class);
				startActivity(intent);
			}
			
			if(position == 4) {
				//4
				Intent intent = new Intent(AppsModsActivity.this, DiskDiggerMod1.class);
				startActivity(intent);
			}
			
			if(position == 5) {
				//5
				Intent intent = new Intent(AppsModsActivity.this, MessengerMod2.class);
				startActivity(intent);
			}
			
			if(position == 6) {
				//6
				Intent intent = new Intent(AppsModsActivity.this, PsiphonMod2.class);
				startActivity(intent);
			}
			
			if(position == 7) {
				//7
				Intent intent = new Intent(AppsModsActivity.this, MessengerMod3.class);
				startActivity(intent);
			}
			
			if(position == 8) {
				//8
				Intent intent = new Intent(AppsModsActivity.this, YouTubeMod1.class);
				startActivity(intent);
			}
			
			if(position == 9) {
				//9
				Intent intent = new Intent(AppsModsActivity.this, OperaMiniMod2.class);
				startActivity(intent);
			}
			
			if(position == 10) {
				//10
				Intent intent = new Intent(AppsModsActivity.this, YouTubeMod2.class);
				startActivity(intent);
			}
			
			if(position == 11) {
				//11
				Intent intent = new Intent(AppsModsActivity.this, OperaMiniMod3.class);
				startActivity(intent);
			}
			
			if(position == 12) {
				//12
				Intent intent = new Intent(AppsModsActivity.this, OpenVpnMod1.class);
				startActivity(intent);
			}
			
			if(position == 13) {
				//13
				Intent intent = new Intent(AppsModsActivity.this, WhatsAppMod.class);
				startActivity(intent);
			}
		
		}
	}
	
}
