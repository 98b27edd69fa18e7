/*
 * Finds the launcher activity through the package manager instead of naming a class, builds it
 * with setup(), renders its whole window into a bitmap saved as PNG, and prints the title and the
 * drawer's items to standard output.
 */
package com.brilemex.store.apps.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does, under Robolectric: the manifest's launcher activity, drawn to
 * target/screen.png. Not part of the test run; start it with mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Null when the manifest has no launcher activity, which then fails at the next line.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		View screen = activity.getWindow().getDecorView();
		// The qualifiers give 360 x 640 dp at xhdpi, density 2.0, which is 720 x 1280 px;
		// createBitmap throws if the decor view was laid out with zero size.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// Relative to the working directory, the project folder under Maven; opening the stream
		// fails if target does not exist.
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		System.out.println("Title: " + activity.getTitle());
		Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
		// Lists only top-level items; items inside a submenu are not enumerated.
		for (int i = 0; i < drawer.size(); i++) {
			System.out.println("Drawer: " + drawer.getItem(i).getTitle());
		}
		System.out.println("Screen: " + png.getAbsolutePath());
	}
}
