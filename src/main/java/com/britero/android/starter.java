/*
 * Runs as the process's starter service. The first onCreate builds the shared processBA, calls
 * main's initializeProcessGlobals by reflection and loads this class's event handlers. It then
 * raises service_create. Each start request goes through onStartCommand, which either runs
 * handleStart through StarterHelper or queues create plus start until layouts are ready. The
 * nested receiver forwards broadcasts into the service by wrapping the received intent. The static
 * processBA and mostCurrent are shared by every method here, so onCreate must run before any
 * handler.
 */
package com.britero.android;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends  Service {
	/**
	 * Turns a broadcast into a start of the starter service, so service_start runs for broadcasts
	 * too.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            // The original broadcast travels as an extra, so a null intent just yields a start
            // intent without it.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Reassigned on every onCreate; _service_create and _service_start read instance fields
     * through it.
     */
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // One-time process setup: a recreated service finds processBA already set and skips
        // reflection, handler loading and ServiceHelper.init.
        if (processBA == null) {
			processBA = new BA(this, null, null, "", "");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
                // Any failure here is rethrown unchecked, so the service cannot be created with
                // uninitialized globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Unlike the block above, the helper and processBA.service are renewed for each service
        // instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // Runs any start requests that onStartCommand queued with addWaitForLayout before creation
        // finished.
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy callback is routed to onStartCommand with zero flags and id, so both paths
		// share one start logic.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If StarterHelper declines, the start is deferred and service_create is raised again
    	// before handleStart, then the wait entry is removed.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        })) {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system will not recreate this service by itself after killing it, unless a new start
		// request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// htSubs is filled by loadHtSubs in onCreate, so a class without a service_start handler
    	// makes a start only log.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// _service_start below takes an IntentWrapper, so its starts take this branch and
    		// receive the intent unwrapped by StarterHelper.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs: processBA and mostCurrent stay set, so a later onCreate skips the one-time
        // setup.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients can only start this service.
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static String _globaltextzero = "";
public static String _globaltextsix = "";
public static String _globaltextseven = "";
public static String _globaltextone = "";
public static String _globaltexttwo = "";
public static String _globaltextthree = "";
public b4a.example.dateutils _dateutils = null;
public com.britero.android.main _main = null;
public com.britero.android.geral _geral = null;
public com.britero.android.firebasemessaging _firebasemessaging = null;
public com.britero.android.proverbios _proverbios = null;
public com.britero.android.temas _temas = null;
public com.britero.android.f _f = null;
public com.britero.android.httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
// Process-wide texts, decoded once by main._readtext
_globaltextsix = main._readtext(new byte[]{},(int) (976756));
_globaltextseven = main._readtext(new byte[]{},(int) (315776));
_globaltextzero = main._readtext(new byte[]{},(int) (923259));
_globaltextone = main._readtext(new byte[]{},(int) (943782));
_globaltexttwo = main._readtext(new byte[]{},(int) (673927));
_globaltextthree = main._readtext(new byte[]{},(int) (224520));
return "";
}
// Hides the app's task from the recent apps list, then exits the application.
public static String  _remove_recents() throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
anywheresoftware.b4j.object.JavaObject _am = null;
anywheresoftware.b4a.objects.collections.List _currenttasks = null;
_c = new anywheresoftware.b4j.object.JavaObject();
_c.InitializeContext(processBA);
_am = new anywheresoftware.b4j.object.JavaObject();
// The system service named activity is wrapped so its methods can be called by name through
// reflection.
_am = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_c.RunMethod("getSystemService",new Object[]{(Object)("activity")}))));
_currenttasks = new anywheresoftware.b4a.objects.collections.List();
// The Null argument array calls the no-argument getAppTasks.
_currenttasks.setObject((java.util.List)(_am.RunMethod("getAppTasks",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
// With no tasks, or an uninitialized list, nothing is hidden and the application still exits.
if (_currenttasks.IsInitialized() && _currenttasks.getSize()>0) { 
_am = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_currenttasks.Get((int) (0)))));
_am.RunMethod("setExcludeFromRecents",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
 }
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
// Older variant: restarts main in a fresh task, excluded from recents, with the "exitapp" extra set.
public static String  _remove_recentsantigo() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.MAIN","");
// The leading dot makes the class name relative to the package, giving package/.main.
_in.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.main");
// Each flag is ORed onto the current ones, so after three lines the intent carries NEW_TASK,
// CLEAR_TASK and EXCLUDE_FROM_RECENTS together.
_in.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_in.getFlags(),Intent.FLAG_ACTIVITY_NEW_TASK));
_in.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_in.getFlags(),Intent.FLAG_ACTIVITY_CLEAR_TASK));
_in.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_in.getFlags(),Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
_in.PutExtra("exitapp",(Object)(anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
public static String  _service_create() throws Exception{
// CallSubDelayed queues the call instead of running it now, so SubscribeToTopics runs after
// service creation returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics");
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _in) throws Exception{
// The start intent is ignored; the only work done is ending automatic foreground mode for this
// service.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
// Returns True for every error and stack trace, without inspecting either.
return anywheresoftware.b4a.keywords.Common.True;
}
}
