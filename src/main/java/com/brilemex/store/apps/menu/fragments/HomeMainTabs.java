/*
 * Gives MainActivity's home screen its view; it holds no state and only inflates one layout.
 */
package com.brilemex.store.apps.menu.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilemex.store.apps.menu.R;

/**
 * Home screen that MainActivity puts into contenedor_principal.
 */
public class HomeMainTabs extends Fragment {
	
	/**
	 * attachToRoot is false because the fragment manager attaches the returned view itself;
	 * container is still passed so the layout's root gets its layout parameters.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//Inflar la vista de inicio
		return inflater.inflate(R.layout.mcd_home_main_tabs, container, false);
	}
}
