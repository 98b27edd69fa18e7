package com.brilemex.store.apps.menu;

import adrt.ADRTLogCatReader;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.brilemex.store.apps.menu.fragments.HomeMainTabs;

/**
 * Hosts the navigation drawer. The home entry puts a fragment into contenedor_principal; the other
 * entries start activities, send intents or show the exit dialog.
 */
public class MainActivity extends AppCompatActivity {
	
	//Referencias UI
	private DrawerLayout drawerLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mcd_activity_main);
		
		//Agragar barra superior
		agregarToolbar();
		
		//Obtener referencia al DrawewrLayout
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		
		//NavigationView Handler
		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		// If the layout has no nav_view, no drawer listener is set and no fragment is loaded.
		if (navigationView != null) {
			prepararDrawer(navigationView);
			
			// Selects the first drawer item at start so the content area is filled. This also runs
			// when the activity is recreated, replacing the fragment again.
			seleccionarItem(navigationView.getMenu().getItem(0));
		}
		
	}
	
	//Agregar el Toolbar
	private void agregarToolbar() {
		  Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarMainContent);
		  setSupportActionBar(toolbar);
		  
		  ActionBar actionBar = getSupportActionBar();
		  
		  if (actionBar != null) {
			  // The up indicator is drawn as a menu icon. Its tap arrives as android.R.id.home in
			  // onOptionsItemSelected, which opens the drawer.
			  actionBar.setHomeAsUpIndicator(R.drawable.mcd_icon_menu);
			  actionBar.setDisplayHomeAsUpEnabled(true);
		  }
		}
		
		//Pasamos el Click al NavigationView
		private void prepararDrawer(NavigationView navigationView) {
		  navigationView.setNavigationItemSelectedListener (new NavigationListener() );
		}
		
		//NavigationItem Handler
		private void seleccionarItem(MenuItem itemDrawer) {
		  Fragment miFragment = null;
		  
		  FragmentManager fragmentManager = getSupportFragmentManager();
		  
		  // Only nav_home_main sets miFragment. Every other case leaves it null, so no fragment
		  // transaction is made for them.
		  switch(itemDrawer.getItemId()) {
			case R.id.nav_home_main:
			  //Opcion Seleccionada Home Seccion
				//Inflar Fragment Home Menu Principal
			 miFragment = new HomeMainTabs();
				break;
			case R.id.nav_categories_apps_mods:
				//Opcion Seleccionada Categoria Apps Mods
				Intent intent = new Intent(this, AppsModsActivity.class);
				startActivity(intent);
			  break;
			case R.id.nav_upgrade:
				//Opcion Seleccionada Puntuar Aplicacion
				Intent applyIntent = new Intent(Intent.ACTION_VIEW);
				// The market scheme only opens if an app store app handles it; if none does, the
				// same page is opened over https.
				applyIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
				try {
					startActivity(applyIntent);
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
					( "https://play.google.com/store/apps/details?id="+getPackageName() )
					));
				}
				break;
			case R.id.nav_share:
				//Opcion Seleccionada Comparitr App
				Intent compartirIntent = new Intent();
				compartirIntent.setAction(Intent.ACTION_SEND);
				compartirIntent.putExtra(Intent.EXTRA_TEXT,
										 "Me gustaria Compartir esta excelente Aplicacion: https://play.google.com/store/apps/details?id=" 
										 + getPackageName());
				// The text/plain type decides which apps are offered as share targets.
				compartirIntent.setType("text/plain");
				startActivity(compartirIntent);
				break;
			case R.id.nav_more_apps:
				//Opcion Seleccionada Mas Aplicaciones
				Intent maxApps = new Intent(Intent.ACTION_VIEW);
				maxApps.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
				startActivity(maxApps);
			  break;
			case R.id.nav_contact:
				//Opcion Seleccionada Contacto
				//Mail
				String email = "contact@mail.example";
				//Uri mailto con el destinatario
				Uri mailUri = Uri.fromParts("mailto", email, null);
				// A mailto URI with ACTION_SENDTO matches only email clients. The chooser shows
				// the app picker every time.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO, mailUri);
				//Agregando Extras al Intent
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, true);
                emailIntent.putExtra(Intent.EXTRA_TEXT, true);
				//Cargando el Intent
                startActivity(Intent.createChooser(emailIntent, "Enviar email..."));
			  break;
			case R.id.nav_about:
				//Opcion Seleccionada Acerca de
				Intent aboutIntent = new Intent(this, AboutActivity.class);
				startActivity(aboutIntent);
			  break;
			case R.id.nav_exit:
				//Opcion Seleccionada Salir de la App
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
				alertBuilder.setTitle(R.string.app_name);
				//Cargar Icono de la App
				alertBuilder.setIcon(R.mipmap.ic_launcher);
				//Cargar Mensaje de Salida de la App
				alertBuilder.setMessage(R.string.message_exit_the_Application);
				//Boton Positivo Salir de la App
				alertBuilder.setPositiveButton(R.string.yes, new ExitConfirmListener());
				//Boton Negativo Cancelar Salir de la App
				alertBuilder.setNegativeButton(R.string.not, new ExitCancelListener());
				//Puntuar en el Play Store
				alertBuilder.setNeutralButton(R.string.qualify, new RateListener());
				alertBuilder.show();
				break;
		}
		  
		  if(miFragment != null) {
		    //Cargar el Fragment
			fragmentManager.beginTransaction().replace(R.id.contenedor_principal,miFragment).commit();
		  }
		  
		  // The title follows the tapped item in every case, including items that open another
		  // screen or a dialog.
		  setTitle(itemDrawer.getTitle());
		}
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			//Inflar el menu
			// Esto añade acciones de la barra a la barra de acciones si está
			// presente.
			getMenuInflater().inflate(R.menu.mcd_main_activity, menu);
			return true;
		}
		
		@Override
		//Funcion cuando se preciona la tecla atras del telefono
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			switch (keyCode) {
				// Returning true consumes the back key, so back never closes the activity
				// directly; only the dialog's positive button calls finish().
				case KeyEvent.KEYCODE_BACK:
					AlertDialog.Builder keyBuilder = new AlertDialog.Builder(this);
				    keyBuilder.setTitle(R.string.app_name);
				    keyBuilder.setIcon(R.mipmap.ic_launcher);
				    keyBuilder.setMessage(R.string.message_exit_the_Application);
				    keyBuilder.setPositiveButton(R.string.yes, new KeyExitConfirmListener());
					keyBuilder.setNegativeButton(R.string.not, new KeyExitCancelListener());
					keyBuilder.setNeutralButton(R.string.qualify, new KeyRateListener());
					keyBuilder.show();
					 return true;
				}
				// All other keys keep their default handling.
				return super.onKeyDown(keyCode, event);
		   }
		   
		   @Override
		   public boolean onOptionsItemSelected(MenuItem item) {
			 switch (item.getItemId()) {
				case android.R.id.home:
					//Mostrar navigationDrawer
					drawerLayout.openDrawer(GravityCompat.START);
					return true;
			 }
			 return super.onOptionsItemSelected(item);
				 }
				 
				 
				 class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
				
				@Override
				public boolean onNavigationItemSelected(MenuItem menuItem) {
					
					// Checking the item keeps it highlighted in the drawer, and returning true
					// confirms the selection.
					menuItem.setChecked(true);
					seleccionarItem(menuItem);
					//Cerrar Drawer
					drawerLayout.closeDrawers();
					return true;
				}
			}
				
				class ExitConfirmListener  implements DialogInterface.OnClickListener {
					 //Cerrar la Aplicacion
					 public void onClick(DialogInterface dialog, int which) {
								// finish() closes only this activity.
								finish();
							}
						}
						
						class ExitCancelListener implements DialogInterface.OnClickListener {
							//Simplemente Ignorar cualquier accion y levantar la advertencia
							public void onClick(DialogInterface dialog, int which) {
								//Cerrar advertencia
								dialog.cancel();
							}
						}
						
						class RateListener implements DialogInterface.OnClickListener {
							//Puntuar Aplicacion
							public void onClick(DialogInterface dialog, int which) {
								// Tries the store app first through the market scheme. If no app
								// handles it, the same page is opened over https.
								try {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
									( "market://details?id=" + getPackageName() )
									));
								} catch (ActivityNotFoundException anfe) {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
									( "https://play.google.com/store/apps/details?id="+getPackageName() )
									));
								}
							}
						}
		
		/**
		 * Behaves the same as ExitConfirmListener but belongs to the dialog shown for the back
		 * key.
		 */
		class KeyExitConfirmListener  implements DialogInterface.OnClickListener {
			 //Cerrar la Aplicacion
			 public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}
				
				class KeyExitCancelListener implements DialogInterface.OnClickListener {
					//Simplemente Ignorar cualquier accion y levantar la advertencia
					public void onClick(DialogInterface dialog, int which) {
						//Cerrar advertencia
						dialog.cancel();
					}
				}
				
				class KeyRateListener implements DialogInterface.OnClickListener {
					//Puntuar Aplicacion
					public void onClick(DialogInterface dialog, int which) {
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
							( "market://details?id=" + getPackageName() )
							));
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
							( "https://play.google.com/store/apps/details?id="+getPackageName() )
							));
						}
					}
				}
	}
