/*
 * Robolectric tests drive the app through main, the starter service and its receiver, running on
 * the stub B4A runtime and messaging classes. Before each test, freshProcess clears the static
 * state that the app and the stubs keep for the whole process, so no test sees another's startup,
 * queued layouts or topics. After each test, restoreHandler puts back the default
 * uncaught-exception handler that a BA may have replaced. Tests that use starter.mostCurrent or
 * starter.processBA build and create the starter first.
 */
package com.britero.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper.StarterHelper;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private Thread.UncaughtExceptionHandler savedHandler;
	/**
	 * Set by _service_start, which one test registers as starter's service_start sub.
	 */
	static IntentWrapper started;

	// The app's statics outlive a test: each test begins as a fresh process.
	@Before
	public void freshProcess() {
		// Sends android.util.Log output, including BA.LogInfo lines, to standard output.
		ShadowLog.stream = System.out;
		// Saved because BA.loadHtSubs installs a new default handler for any class that has an
		// application_error sub.
		savedHandler = Thread.getDefaultUncaughtExceptionHandler();
		starter.processBA = null;
		main.processBA = null;
		main.processGlobalsRun = false;
		BA.applicationContext = null;
		// Left true, this would make main run activity_create at once. Stale runnables left in the
		// queue would also run again on the next start.
		StarterHelper.starterCreated = false;
		StarterHelper.waitForLayouts.clear();
		// The messaging stub keeps one instance per process, so topics from an earlier test would
		// remain.
		FirebaseMessaging.getInstance().topics.clear();
	}

	@After
	public void restoreHandler() {
		Thread.setDefaultUncaughtExceptionHandler(savedHandler);
	}

	private static ViewGroup shown(main activity) {
		// The frame that setContentView fills; zero children means nothing has been shown yet.
		return (ViewGroup) activity.findViewById(android.R.id.content);
	}

	@Test
	public void start() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// The starter has not been created yet, so activity_create is only queued.
		assertEquals(0, shown(activity).getChildCount());
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(starter.class.getName(), service.getComponent().getClassName());
		// Creating and starting the starter lets the queued create run, and the list appears.
		Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
		ListAdapter themes = ((ListView) shown(activity).getChildAt(0)).getAdapter();
		for (int i = 0; i < themes.getCount(); i++)
			System.out.println("main shows: " + themes.getItem(i));
		assertEquals(85, themes.getCount());
		assertEquals("Adultério", themes.getItem(0));
		assertEquals("Zelo", themes.getItem(84));
		String[] loaded = main._themes;
		// Process globals are already marked as run by now, so the array loaded at start is kept
		// rather than replaced.
		main.initializeProcessGlobals();
		assertSame(loaded, main._themes);
	}

	@Test
	public void serviceCreateSubscribesToTopics() {
		Robolectric.buildService(starter.class).create();
		assertEquals(firebasemessaging.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// The subscription runs only after the main looper is idled, not during create itself.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Collections.singleton("general"), FirebaseMessaging.getInstance().topics);
	}

	@Test
	public void startCommandStopsForegroundAndTaskRemovedDoesNothing() {
		ServiceController<starter> service = Robolectric.buildService(starter.class, null).create();
		service.startCommand(0, 1);
		assertTrue(shadowOf(service.get()).isForegroundStopped());
		// No assertion follows; the test passes as long as onTaskRemoved throws nothing.
		service.get().onTaskRemoved(new Intent());
	}

	/**
	 * Static because BA invokes subs with a null receiver. The leading underscore follows the
	 * naming that loadHtSubs uses.
	 */
	public static String _service_start(IntentWrapper in) {
		started = in;
		return "";
	}

	@Test
	public void receiverHandsTheBroadcastToServiceStart() throws Exception {
		Intent broadcast = new Intent("com.britero.android.TEST");
		// The receiver passes the broadcast on by starting the starter service.
		new starter.starter_BR().onReceive(app, broadcast);
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(starter.class.getName(), service.getComponent().getClassName());
		ServiceController<starter> controller = Robolectric.buildService(starter.class, service).create();
		// Put in after create, so it replaces whatever service_start that create loaded. The key
		// is lower case because raiseEvent2 lowercases event names.
		starter.processBA.htSubs.put("service_start", AppTest.class.getMethod("_service_start", IntentWrapper.class));
		controller.startCommand(0, 1);
		// The sub gets the broadcast intent itself rather than the intent that started the
		// service.
		assertEquals("com.britero.android.TEST", started.getObject().getAction());
	}

	@Test
	public void removeRecentsExcludesTheFirstTaskAndExits() throws Exception {
		Robolectric.buildService(starter.class).create();
		ActivityManager am = (ActivityManager) starter.mostCurrent.getSystemService("activity");
		ActivityManager.AppTask first = ShadowAppTask.newInstance(), second = ShadowAppTask.newInstance();
		shadowOf(am).setAppTasks(Arrays.asList(first, second));
		starter._remove_recents();
		// Only the first task is excluded from recents, and the process is then killed.
		assertTrue(shadowOf(first).isExcludedFromRecents());
		assertFalse(shadowOf(second).isExcludedFromRecents());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		ShadowProcess.clearKilledProcesses();
		shadowOf(am).setAppTasks(Collections.<ActivityManager.AppTask>emptyList());
		// An empty task list still leads to the kill.
		starter._remove_recents();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void removeRecentsAntigoRestartsMainWhichExits() throws Exception {
		// With the starter created first, main's onCreate runs activity_create at once instead of
		// queuing it.
		Robolectric.buildService(starter.class).create();
		starter._remove_recentsantigo();
		Intent in = shadowOf(app).getNextStartedActivity();
		assertEquals(main.class.getName(), in.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, in.getFlags());
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		main activity = Robolectric.buildActivity(main.class, in).setup().get();
		// main finds the exitapp extra, ends the process and shows nothing.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertEquals(0, shown(activity).getChildCount());
	}

	@Test
	public void applicationErrorHandsTheErrorOn() throws Exception {
		final Throwable[] handedOn = new Throwable[1];
		// This handler stands for whatever was installed before; the one that loadHtSubs installs
		// passes an error on only when application_error returns true.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
		Robolectric.buildService(starter.class).create();
		final RuntimeException error = new RuntimeException("uncaught");
		Thread thread = new Thread(() -> { throw error; });
		thread.start();
		thread.join();
		// The same error reaching the earlier handler shows that starter's application_error
		// returned true.
		assertSame(error, handedOn[0]);
	}
}
