// Stand-in for the B4A runtime's Common keywords (no registry serves it): the members this app calls.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;

public class Common {
	public static final float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final boolean True = true;
	public static final Object Null = null;

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}
	public static class Application {
		public static String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}
	public static void StartActivity(BA mine, Object intent) {
		mine.context.startActivity((Intent) intent);
	}
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	// Starts the service and, after the current event, runs its sub.
	public static void CallSubDelayed(final BA mine, Object service, final String sub) {
		final Class<?> module = (Class<?>) service;
		mine.context.startService(new Intent(mine.context, module));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				BA target = new BA(mine.context, null, null, "", "");
				target.loadHtSubs(module);
				target.raiseEvent(null, sub);
			}
		});
	}
}
