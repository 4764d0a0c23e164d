// Stand-in for the B4A runtime's ServiceHelper (no registry serves it): the members this app calls.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}
	public static void init() {
	}
	public void StopAutomaticForeground() {
		service.stopForeground(true);
	}

	public static class StarterHelper {
		public static boolean starterCreated;
		public static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();
		private static Runnable running;

		public static void startServiceFromReceiver(Context context, Intent intent, boolean fromReceiver, Class<?> baClass) {
			context.startService(intent);
		}
		public static void addWaitForLayout(Runnable r) {
			waitForLayouts.add(r);
		}
		public static void removeWaitForLayout() {
			waitForLayouts.remove(running);
		}
		public static void runWaitForLayouts() {
			starterCreated = true;
			for (Runnable r : new ArrayList<Runnable>(waitForLayouts)) {
				running = r;
				r.run();
			}
		}
		public static boolean onStartCommand(BA ba, Runnable r) {
			if (starterCreated)
				r.run();
			return starterCreated;
		}
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper iw = new IntentWrapper();
			Intent original = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(original != null ? original : intent);
			return iw;
		}
	}
}
