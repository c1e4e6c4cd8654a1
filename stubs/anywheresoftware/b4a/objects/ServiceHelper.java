// Stand-in for the B4A runtime's ServiceHelper.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * True when the caller is to post its runnable itself. The starter module here is no
		 * service, so there is nothing to start first, and the answer is always true.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable runnable, boolean dontStart) {
			return true;
		}
	}
}
