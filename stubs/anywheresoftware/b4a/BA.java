// Stand-in for the B4A runtime's BA (no registry serves it): the members this app calls.
package anywheresoftware.b4a;

import android.app.Service;
import android.content.Context;
import android.util.Log;
import anywheresoftware.b4a.objects.B4AException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class BA {
	public static Context applicationContext;
	public final Context context;
	public Service service;
	public final HashMap<String, Method> htSubs = new HashMap<String, Method>();
	private boolean paused;

	public BA(Context context, Object viewGroup, BA sharedProcessBA, String notUsed, String className) {
		this.context = context;
		if (applicationContext == null)
			applicationContext = context.getApplicationContext();
	}
	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}
	/**
	 * This stub always returns false, so any code that checks for shell mode takes its normal
	 * path; the B4A runtime returns true when the app runs under its rapid-debug shell.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public void setActivityPaused(boolean value) {
		paused = value;
	}
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods())
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
				htSubs.put(m.getName().substring(1), m);
		if (htSubs.containsKey("application_error")) {
			final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
				public void uncaughtException(Thread t, Throwable e) {
					B4AException error = new B4AException();
					error.setObject(e);
					StringWriter trace = new StringWriter();
					e.printStackTrace(new PrintWriter(trace));
					if (Boolean.TRUE.equals(raiseEvent(null, "application_error", error, trace.toString())) && previous != null)
						previous.uncaughtException(t, e);
				}
			});
		}
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (paused && !allowDuringPause)
			return null;
		Method m = htSubs.get(event.toLowerCase());
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			return m.invoke(null, params);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void runHook(String hook, Object target, Object[] args) {
		if (htSubs.containsKey(hook))
			raiseEvent2(target, true, hook, false, args);
	}
}
