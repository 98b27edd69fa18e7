/*
 * Shows the mcd_activity_about layout and uses the toolbar inside that layout as the action bar.
 */
package com.brilemex.store.apps.menu;

import adrt.ADRTLogCatReader;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Shows the app's name and what it is; the up arrow goes back to MainActivity.
 */
public class AboutActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mcd_activity_about);
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// getSupportActionBar is non-null only because setSupportActionBar ran first; where the
		// arrow leads is set by the parent activity declared outside this class.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
}
