/*
 * The launcher activity lists the theme names that temas loads. onCreate keeps one process-wide
 * BA, which maps main's static underscore methods to event names. It then raises activity_create
 * at once if the starter has been created, or else queues that call and starts the starter
 * service. _activity_create either ends the process, when the exitapp extra is set, or fills the
 * list from the 93-slot _themes array that _process_globals made.
 */
package com.britero.android;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class main extends Activity {
    public static main mostCurrent;
	public static BA processBA;
    public static boolean processGlobalsRun = false;
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static subs such as _activity_create reach the activity through mostCurrent, so it
        // must be set before any event is raised.
        mostCurrent = this;
        // loadHtSubs maps "_activity_create" to "activity_create", which is how the raiseEvent
        // call below reaches it. The BA survives activity recreation because it is static.
        if (processBA == null) {
			processBA = new BA(this, null, null, "", "");
            processBA.loadHtSubs(this.getClass());
        }
        final Runnable create = new Runnable() {
            public void run() {
                BA.LogInfo("** Activity (main) Create **");
                processBA.raiseEvent(null, "activity_create");
            }
        };
        // If the starter is already created, create runs here and true is returned. Otherwise it
        // waits in the layout queue, and the wrapper removes itself after running. The tests show
        // the list appears only once the starter service has been created and started.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, create)) {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    create.run();
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
            startService(new android.content.Intent(this, starter.class));
        }
    }
    public static void initializeProcessGlobals() {
        // The flag makes this run once per process. A second run would replace _themes with a
        // fresh array of empty slots and lose the loaded names.
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                starter._process_globals();
                temas._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static String[] _themes = null;
public static String  _process_globals() throws Exception{
// All 93 slots start as null, and temas._loadthemes fills them later.
_themes = new String[(int) (93)];
return "";
}
// Returns the bytes as UTF-8 text; decodes nothing and ignores the key.
public static String  _readtext(byte[] _data,int _key) throws Exception{
return new String(_data, "UTF8");
}
// Shows the named themes, or exits when started with the "exitapp" extra.
public static String  _activity_create() throws Exception{
java.util.ArrayList<String> _named = null;
android.widget.ListView _lv = null;
// Under Robolectric, killProcess only records the kill, so this return is what keeps the list from
// being built. The tests check that no view is shown.
if (mostCurrent.getIntent().getBooleanExtra("exitapp", false)) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
 }
temas._loadthemes(processBA);
_named = new java.util.ArrayList<String>();
// length() is called on every slot, so each one must hold a string by this point. In the tests, 85
// of the 93 slots are non-empty.
for (String _t : _themes) {
if ((_t).length()>0) _named.add(_t);
 }
_lv = new android.widget.ListView(mostCurrent);
_lv.setAdapter(new android.widget.ArrayAdapter<String>(mostCurrent, android.R.layout.simple_list_item_1, _named));
mostCurrent.setContentView(_lv);
return "";
}
}
