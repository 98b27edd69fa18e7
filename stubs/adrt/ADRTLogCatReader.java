package adrt;

import android.content.Context;

/**
 * Stand-in for the IDE's bridge that sends the app's log to the IDE on the device (a host program
 * that is not rebuilt here). Every activity calls it first in onCreate; here it does nothing.
 */
public class ADRTLogCatReader {

	public static void onContext(Context context, String idePackage) {
	}
}
