/*
 * Runs a one-screen Sudoku game on the B4A runtime. The lifecycle methods create a process-wide
 * BA, wait for the first layout pass, and then raise the game's subs by event name
 * (activity_create, activity_resume, activity_pause, clicks and timer ticks). Each cell of the 9×9
 * grid in _position has a shown label 0 and hidden candidate labels 1 to 9. Text size 30 marks a
 * cell showing a digit and size 11 marks a cell showing its candidate list. _solvesudoku turns an
 * 81-character row-major digit string into the solution held in _ans, and _number_click scores
 * entries against it. _save_changes writes the grid, colours and counters to map.txt, and
 * _load_saved_state reads them back on every resume; the static game subs reach all views through
 * mostCurrent.
 */
package gp.games.SudokuMaster.apk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that hosts the whole game. The runtime calls its static underscore-prefixed subs by
 * event name through processBA, so those subs share state through static fields and mostCurrent
 * rather than through a particular instance.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground: set in onCreate and onResume, cleared in onPause.
	 * Every static game sub reads its views through it, so those subs rely on it being non-null
	 * while they run.
	 */
	public static main mostCurrent;
	/**
	 * Static so WaitForLayout, which holds no instance reference, can tell that the first layout
	 * was already handled; onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime; true only for the first instance created in this
	 * process, then cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process globals of the three modules are built once
     * per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created by the first onCreate and reused by later instances; it
	 * raises events, runs hooks and tracks whether the activity is paused.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime object bound to layout. It stays null until afterFirstLayout, and
     * onResume uses that to tell a fresh create from a real resume.
     */
    BA activityBA;
        ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu; null means
     * no items were added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so a single main instance owns the static state. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
        /**
         * Cached answer to whether an activity_keypress sub exists; null until the first key
         * press, so the lookup happens once per instance.
         */
        private Boolean onKeySubExist = null;
        /**
         * Same caching for activity_keyup, used by onKeyUp.
         */
        private Boolean onKeyUpSubExist = null;
    /**
     * True while some instance is in the foreground, which here means mostCurrent is set; onPause
     * clears it.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
    public static Class<?> getObject() {
		return main.class;
	}

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process creates processBA, loads the sub table for this
		// class and records the screen density used for scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "gp.games.SudokuMaster.apk", "gp.games.SudokuMaster.apk.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Marked paused here and set back to false in afterFirstLayout, right after
        // activity_create has been raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        
        // Clears the shared weak reference to the activity runtime; afterFirstLayout sets it again
        // once the new activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for each instance so WaitForLayout does its work again for the new layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to startFromActivity as well; when that call returns true the runnable is
        // also posted here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has a non-zero width, then fixes
	 * the layout size and runs afterFirstLayout once. It stops early when the first layout was
	 * already handled or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so every
			// percentage-based position in activity_create would come out as zero; it tries again
			// in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning the layout params to the measured size fixes the size that all later
			// percentage positions are computed from.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so any other queued WaitForLayout returns at once instead of
			// creating the activity a second time.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance runtime objects, resets the globals, then raises activity_create and
	 * activity_resume in that order. It returns early when a newer instance has become current in
	 * the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "gp.games.SudokuMaster.apk", "gp.games.SudokuMaster.apk.main");
        
        // Publishes the new activity runtime to the shared process object as a weak reference, so
        // that reference does not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL on the first creation and CREATE every time,
        // and the activity wrapper is then re-initialised for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "gp.games.SudokuMaster.apk.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals (the timer) are set up once per process. _globals runs for every
        // instance and must come before activity_create, which initialises and places the label
        // and button objects it allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Runs _activity_create with isFirst as FirstTime; isFirst is cleared right after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can show dialogs or otherwise hand over to another instance; if this one
		// is no longer current the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        // Runs _activity_resume, which reloads the saved game; for later resumes onResume's
        // ResumeMessage raises the same event.
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is reached by reflection and any failure
        // is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Collects items before the options menu is built; menuItems is created on the first item.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		
		menuItems.add(item);
	}
	/**
	 * Builds the options menu: enables the action bar home button when an
	 * activity_actionbarhomeclick sub exists, lets a hook take over, then adds each collected item
	 * with its icon and click listener. Returning false when no items exist keeps Android from
	 * showing the menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // ActionBar and getActionBar are reached by reflection; a missing class or method
                // lands in the catch and is only printed.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
         // A hook returning true has built the menu itself, so the collected items are not added.
         if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
             return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are shown in the action bar when space allows;
                    // setShowAsAction is also reached by reflection because it needs API 11.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the runtime's locale, matching the lower-case
			// form used for every other event name raised here; a click raises that name plus
			// _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar home button; its click is raised as
    // activity_actionbarhomeclick and consumed.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true so the menu is shown; the hook may adjust the menu first.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Raises activity_windowfocuschanged with the new focus state, but only when that sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener for one menu item. It raises eventName plus _click on the UI path with the
	 * item title as sender and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

/**
 * Key presses go first to a hook, then to an activity_keypress sub when one exists; when neither
 * consumes the key, Android's default handling runs.
 */
@Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
     if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
         return true;
     if (onKeySubExist == null)
         onKeySubExist = processBA.subExists("activity_keypress");
     if (onKeySubExist) {
         // On API 18 and later Back is consumed at once and the sub runs from a posted runnable,
         // after this callback has already returned.
         if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
             android.os.Build.VERSION.SDK_INT >= 18) {
             HandleKeyDelayed hk = new HandleKeyDelayed();
             hk.kc = keyCode;
             BA.handler.post(hk);
             return true;
         }
         else {
             // Other keys run the sub directly so its result decides whether Android still handles
             // the key.
             boolean res = new HandleKeyDelayed().runDirectly(keyCode);
             if (res)
                 return true;
         }
     }
	return super.onKeyDown(keyCode, event);
}
	/**
	 * Runs activity_keypress for one key code, either posted with kc or called directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. A false result for Back finishes the
			// activity, which is what Android would do for Back; other keys report false so
			// Android handles them.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
/**
 * Same pattern as onKeyDown for activity_keyup: the hook first, then the sub when it exists, where
 * a null or true result consumes the key.
 */
@Override
public boolean onKeyUp(int keyCode, android.view.KeyEvent event) { 
     if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
         return true;
    if (onKeyUpSubExist == null)
        onKeyUpSubExist = processBA.subExists("activity_keyup");
    if (onKeyUpSubExist) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        if (res == null || res == true)
            return true;
        }
    return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	// setIntent makes getIntent return the newest intent for code that reads it later.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause runs _activity_pause, which writes the game to map.txt.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        
        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The remembered previous instance is cleared on every destroy.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Posted by onResume. It holds the activity weakly and does nothing if no instance or a
      * different one is current; otherwise it clears the paused flag and raises activity_resume,
      * which reloads the saved game.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime's own handler runs first, then the hook receives the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Runs _globals, which allocates all views and resets the static game fields; called for
		// every new instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // permissions and grantResults are walked in step, index by index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One event is raised per permission, paired with true or false.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One-second game clock: created once per process in _process_globals, initialised with event name
 * tmr in activity_create, and raising _tmr_tick.
 */
public static anywheresoftware.b4a.objects.Timer _tmr = null;
// position[row][col][0] is the visible cell, indexes 1..9 hold the candidate digits
public anywheresoftware.b4a.objects.LabelWrapper[][][] _position = null;
/**
 * Label showing the error count kept by _number_click.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lerrors = null;
/**
 * Label showing elapsed time, refreshed every second by _tmr_tick.
 */
public anywheresoftware.b4a.objects.LabelWrapper _ltime = null;
/**
 * Label showing puzzles solved over all puzzles counted, _tsolved over _tsolved plus _tunsolved.
 */
public anywheresoftware.b4a.objects.LabelWrapper _ltsolved = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bsolve = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bclear = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bexit = null;
/**
 * Guess toggle. Its text (Show Guesses or Hide Guesses, in English or Russian) is the only record
 * of whether lists are shown; _showguesses, _save_changes, _txt_click, _solve_click and the New
 * flow all compare it.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _bclearguesses = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bnew = null;
/**
 * Digit buttons 1 to 9 all raise Number_click; the handler takes the digit from the pressed
 * button's text.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b8 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b9 = null;
/**
 * Delete button; it shares the Number event and is told apart by its text Del.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _bx = null;
/**
 * Grid side length; _globals sets it to 9 and every grid loop runs from 0 to _size-1.
 */
public static int _size = 0;
/**
 * True once every cell shows a digit (set by _issolved) or when isSolved is loaded. It stops the
 * clock display, keeps non-guess cells from taking focus, and decides at New whether the abandoned
 * puzzle counts as unsolved.
 */
public static boolean _solved = false;
/**
 * Work grid handed to the solver; _solvesudoku fills it from a string and reads the result back.
 */
public static int[][] _cells = null;
public de.amberhome.sudoku.SudokuSolver _sudoku = null;
public com.johan.sudoku.SudokuGenerator _generator = null;
public b4a.StringFunctions2.stringfunctions2 _sf = null;
/**
 * Solution of the current puzzle as 81 digits in row-major order. _newsudoku, _fillsolution and
 * _load_saved_state set it, and _number_click compares entries with it.
 */
public static String _ans = "";
/**
 * Number of entered digits that differ from _ans, recounted from scratch on each keypad press and
 * saved as Errors.
 */
public static int _errors = 0;
/**
 * Puzzles completed by the player; _tunsolved counts puzzles abandoned with New or finished with
 * the Solve button.
 */
public static int _tsolved = 0;
public static int _tunsolved = 0;
/**
 * Clock start in milliseconds; elapsed time is now minus _glstart. Loading sets it to now minus
 * the saved elapsed time so the clock carries on.
 */
public static long _glstart = 0L;
public static long _newdate = 0L;
public static long _oldtime = 0L;
/**
 * Banner placed across the bottom of the screen; a failed load is retried from its failure event.
 */
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
/**
 * Full-screen ad shown in the New and Exit flows.
 */
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public b4a.example.dateutils _dateutils = null;
public gp.games.SudokuMaster.apk.starter _starter = null;
/**
 * Builds the whole screen in code after loading the main layout: banner height, interstitial,
 * timer, the 9×9 label grid with its lines, keypad, status labels and action buttons. It ends by
 * loading the saved game and computing candidates. Positions are percentages of the activity size,
 * so the layout scales with the screen.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
int _bannerheight = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas1 = null;
int _l = 0;
int _t = 0;
int _w = 0;
int _h = 0;
int _i = 0;
int _j = 0;
int _p = 0;
int _bw = 0;
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Initialised here but added to the activity near the end, once the reserved height is known.
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"bannerad","YOUR_BANNER_AD_UNIT_ID",mostCurrent._bannerad.SIZE_SMART_BANNER);
// Every branch reserves 90 dip; the banner's top is placed at 100% of the height minus this value.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_bannerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 }else {
_bannerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
 }else {
_bannerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
// The interstitial starts loading here; _new_click and _exit_click show it.
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._iad.LoadAd();
_canvas1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// The canvas draws on the activity's own background, so the grid lines sit under the cell labels.
_canvas1.Initialize((android.view.View)(mostCurrent._activity.getObject()));
_tmr.Initialize(processBA,"tmr",(long) (1000));
// _globals has just reset _solved, so the timer is enabled here; _tmr_tick itself skips updates
// while a loaded puzzle is solved.
if (_solved==anywheresoftware.b4a.keywords.Common.False) { 
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
// Cell geometry: _l and _t are the top-left of the current cell, starting at 5% of the width and
// 1% of the height, and each cell is 10% wide and 7% high, so nine columns span 5% to 95%.
_l = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
_t = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
_h = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA);
// Top border of the grid, 4 dip thick at y = 0.
_canvas1.DrawLine((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)),(float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
{
final int step21 = 1;
final int limit21 = (int) (_size-1);
for (_i = (int) (0) ; (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21)) ) {
{
final int step22 = 1;
final int limit22 = (int) (_size-1);
for (_j = (int) (0) ; (step22 > 0 && _j <= limit22) || (step22 < 0 && _j >= limit22); _j = ((int)(0 + _j + step22)) ) {
{
// Initialises all ten labels of the cell with event name txt. Only label 0 is added to the
// activity below, so labels 1 to 9 stay off screen and only hold candidate text.
final int step24 = 1;
final int limit24 = (int) (9);
for (_p = (int) (0) ; (step24 > 0 && _p <= limit24) || (step24 < 0 && _p >= limit24); _p = ((int)(0 + _p + step24)) ) {
mostCurrent._position[_i][_j][_p].Initialize(mostCurrent.activityBA,"txt");
 }
};
// Label 0 sits 1% inside its cell on the left and is 2% narrower and 1% shorter than the cell.
// Example: row 0, column 0 lands at x = 6%, y = 1%, with a size of 8% by 6% of the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._position[_i][_j][(int) (0)].getObject()),(int) (_l+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_t,(int) (_w-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_h-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._position[_i][_j][(int) (0)].setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// Size 30 marks a cell showing a digit; _clues, _save_changes, _number_click, _issolved and
// _hideguesses tell digits from guess lists (size 11) by this value.
mostCurrent._position[_i][_j][(int) (0)].setTextSize((float) (30));
mostCurrent._position[_i][_j][(int) (0)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Every cell starts with an empty String tag; focus is tracked by the tag value focus, which
// _txt_click, _number_click and _numberenable compare with equals.
mostCurrent._position[_i][_j][(int) (0)].setTag((Object)(""));
mostCurrent._position[_i][_j][(int) (0)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// Moves one cell right; after each row _l returns to 5% and _t moves down one cell height.
_l = (int) (_l+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
 }
};
// thick lines mark the 3x3 box borders
if (_i==0 || _i==3 || _i==6 || _i==9) { 
_bw = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
 }else {
_bw = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
 };
// Horizontal line half a percent above row _i. Example: row 3 has _t of about 1% + 3 × 7% = 22%,
// so its 4 dip line is at about 21.5%.
_canvas1.DrawLine((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(float) (_t-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)),(float) (_t-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.Colors.White,_bw);
// Vertical line left of column _i at x = 5% + _i × 10%, from the top to just below the last row at
// about 63.7%.
_canvas1.DrawLine((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)*_i+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)*_i+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(float) (_size*_h+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.7),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.Colors.White,_bw);
_l = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
_t = (int) (_t+_h);
 }
};
// Right border at x = 95%, as long as the column lines.
_canvas1.DrawLine((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)),(float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)),(float) (_size*_h+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.7),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// Bottom border at 9 × 7% + 0.5%, about 63.5% of the height.
_canvas1.DrawLine((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(float) (_size*_h+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)),(float) (_size*_h+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// Keypad: 1 to 5 on a row at 68% of the height, 6 to 9 and Del at 75%, each 19% wide at x = 0, 20,
// 40, 60 and 80%. All eleven buttons raise the Number event.
mostCurrent._b1.Initialize(mostCurrent.activityBA,"Number");
mostCurrent._b1.setText(BA.ObjectToCharSequence("1"));
mostCurrent._b1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._b1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (68),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._b1.setTextSize((float) (19));
mostCurrent._b2.Initialize(mostCurrent.activityBA,"Number");
mostCurrent._b2.setText(BA.ObjectToCharSequence("2"));
mostCurrent._b2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._b2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (68),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._b2.setTextSize(mostCurrent._b1.getTextSize());
mostCurrent._b3.Initialize(mostCurrent.activityBA,"Number");
mostCurrent._b3.setText(BA.ObjectToCharSequence("3"));
mostCurrent._b3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._b3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (68),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._b3.setTextSize(mostCurrent._b1.getTextSize());
mostCurrent._b4.Initialize(mostCurrent.activityBA,"Number");
mostCurrent._b4.setText(BA.ObjectToCharSequence("4"));
mostCurrent._b4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._b4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (68),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._b4.setTextSize(mostCurrent._b1.getTextSize());
mostCurrent._b5.Initialize(mostCurrent.activityBA,"Number");
mostCurrent._b5.setText(BA.ObjectToCharSequence("5"));
mostCurrent._b5.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._b5.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (68),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._b5.setTextSize(mostCurrent._b1.getTextSize());
mostCurrent._b6.Initialize(mostCurrent.activityBA,"Number");
mostCurrent._b6.setText(BA.ObjectToCharSequence("6"));
mostCurrent._b6.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._b6.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._b6.setTextSize(mostCurrent._b1.getTextSize());
mostCurrent._b7.Initialize(mostCurrent.activityBA,"Number");
mostCurrent._b7.setText(BA.ObjectToCharSequence("7"));
mostCurrent._b7.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._b7.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._b7.setTextSize(mostCurrent._b1.getTextSize());
mostCurrent._b8.Initialize(mostCurrent.activityBA,"Number");
mostCurrent._b8.setText(BA.ObjectToCharSequence("8"));
mostCurrent._b8.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._b8.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._b8.setTextSize(mostCurrent._b1.getTextSize());
mostCurrent._b9.Initialize(mostCurrent.activityBA,"Number");
mostCurrent._b9.setText(BA.ObjectToCharSequence("9"));
mostCurrent._b9.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._b9.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._b9.setTextSize(mostCurrent._b1.getTextSize());
mostCurrent._bx.Initialize(mostCurrent.activityBA,"Number");
mostCurrent._bx.setText(BA.ObjectToCharSequence("Del"));
mostCurrent._bx.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._bx.setTextSize(mostCurrent._b1.getTextSize());
mostCurrent._b1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._b2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._b3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._b4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._b5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._b6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._b7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._b8.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._b8.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._b9.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._bx.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
// Status row at 64% of the height: errors, time and solved count, each label 33% wide.
mostCurrent._lerrors.Initialize(mostCurrent.activityBA,"errors");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lerrors.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
// Each visible text uses Russian when the system locale starts with ru and English otherwise.
if (_getphonelanguage().startsWith("ru")) { 
mostCurrent._lerrors.setText(BA.ObjectToCharSequence((Object)("Oшибок: "+BA.NumberToString(_errors))));
 }else {
mostCurrent._lerrors.setText(BA.ObjectToCharSequence((Object)("Errors: "+BA.NumberToString(_errors))));
 };
mostCurrent._lerrors.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Magenta);
mostCurrent._lerrors.setTextSize((float) (13));
mostCurrent._lerrors.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._ltime.Initialize(mostCurrent.activityBA,"time");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ltime.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
if (_getphonelanguage().startsWith("ru")) { 
// _globals has just set _newdate and _glstart to zero, so this shows 0:00:00 until the first timer
// tick.
mostCurrent._ltime.setText(BA.ObjectToCharSequence((Object)("Время: "+_formattime(_newdate-_glstart))));
 }else {
mostCurrent._ltime.setText(BA.ObjectToCharSequence((Object)("Time: "+_formattime(_newdate-_glstart))));
 };
mostCurrent._ltime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Magenta);
mostCurrent._ltime.setTextSize((float) (13));
mostCurrent._ltime.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._ltsolved.Initialize(mostCurrent.activityBA,"Tsolved");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ltsolved.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
if (_getphonelanguage().startsWith("ru")) { 
// The counters are zero here; _load_saved_state rewrites this label as Total Solved once the saved
// counts are read.
mostCurrent._ltsolved.setText(BA.ObjectToCharSequence((Object)("Pешено: "+BA.NumberToString(_tsolved)+"/"+BA.NumberToString((_tunsolved+_tsolved)))));
 }else {
mostCurrent._ltsolved.setText(BA.ObjectToCharSequence((Object)("Solved: "+BA.NumberToString(_tsolved)+"/"+BA.NumberToString((_tunsolved+_tsolved)))));
 };
mostCurrent._ltsolved.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Magenta);
mostCurrent._ltsolved.setTextSize((float) (13));
mostCurrent._ltsolved.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
// Action row at 82%: Solve, New, Clear, Show/Hide Guesses and Exit, each raising the event named
// in its Initialize call.
mostCurrent._bsolve.Initialize(mostCurrent.activityBA,"Solve");
if (_getphonelanguage().startsWith("ru")) { 
mostCurrent._bsolve.setText(BA.ObjectToCharSequence("Решить"));
 }else {
mostCurrent._bsolve.setText(BA.ObjectToCharSequence("Solve"));
 };
mostCurrent._bsolve.setTextSize((float) (10));
mostCurrent._bsolve.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bsolve.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._bsolve.setColor(anywheresoftware.b4a.keywords.Common.Colors.Magenta);
mostCurrent._bnew.Initialize(mostCurrent.activityBA,"New");
if (_getphonelanguage().startsWith("ru")) { 
mostCurrent._bnew.setText(BA.ObjectToCharSequence("Новый"));
 }else {
mostCurrent._bnew.setText(BA.ObjectToCharSequence("New"));
 };
mostCurrent._bnew.setTextSize(mostCurrent._bsolve.getTextSize());
mostCurrent._bnew.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bnew.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._bnew.setColor(anywheresoftware.b4a.keywords.Common.Colors.Magenta);
mostCurrent._bclear.Initialize(mostCurrent.activityBA,"ClearAllCells");
if (_getphonelanguage().startsWith("ru")) { 
mostCurrent._bclear.setText(BA.ObjectToCharSequence("Очистить"));
 }else {
mostCurrent._bclear.setText(BA.ObjectToCharSequence("Clear"));
 };
mostCurrent._bclear.setTextSize((float) (8));
mostCurrent._bclear.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bclear.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._bclear.setColor(anywheresoftware.b4a.keywords.Common.Colors.Magenta);
mostCurrent._bclearguesses.Initialize(mostCurrent.activityBA,"ShowHideGuesses");
if (_getphonelanguage().startsWith("ru")) { 
// The toggle starts in the Show state, so guess lists stay hidden after every creation until the
// player presses it.
mostCurrent._bclearguesses.setText(BA.ObjectToCharSequence("Показать подсказки"));
 }else {
mostCurrent._bclearguesses.setText(BA.ObjectToCharSequence("Show Guesses"));
 };
mostCurrent._bclearguesses.setTextSize(mostCurrent._bclear.getTextSize());
mostCurrent._bclearguesses.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bclearguesses.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._bclearguesses.setColor(anywheresoftware.b4a.keywords.Common.Colors.Magenta);
mostCurrent._bexit.Initialize(mostCurrent.activityBA,"Exit");
if (_getphonelanguage().startsWith("ru")) { 
mostCurrent._bexit.setText(BA.ObjectToCharSequence("Выход"));
 }else {
mostCurrent._bexit.setText(BA.ObjectToCharSequence("Exit"));
 };
mostCurrent._bexit.setTextSize(mostCurrent._bsolve.getTextSize());
mostCurrent._bexit.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bexit.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._bexit.setColor(anywheresoftware.b4a.keywords.Common.Colors.Magenta);
mostCurrent._bannerad.BringToFront();
// The banner spans the full width with its top at 100% of the height minus _bannerheight.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_bannerheight),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_bannerheight);
mostCurrent._bannerad.LoadAd();
// Restores the saved grid and counters, or starts a new puzzle when none is saved, then fills the
// candidate labels.
_load_saved_state();
_guess();
return "";
}
/**
 * Saves the game on every pause, whether or not the user closed the activity.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_save_changes();
return "";
}
/**
 * Reloads the game from map.txt on each resume; on a fresh create this runs right after
 * activity_create, which has already loaded it once.
 */
public static String  _activity_resume() throws Exception{
_load_saved_state();
return "";
}
/**
 * Logs the error code and asks for another banner at once.
 */
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("81441793","Banner Ad not Received - "+"Error Code: "+_errorcode,0);
mostCurrent._bannerad.LoadAd();
return "";
}
public static String  _bannerad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("81507329","Banner Ad Received",0);
return "";
}
/**
 * Fills labels 1 to 9 of every empty cell with the digits still allowed there, reading only label
 * 0 of each cell. Guess lists must be hidden first (see _guess), because a guess cell's label 0
 * holds a candidate list, not a digit. Example: an empty cell whose row holds 3 and 5, column
 * holds 8 and box holds 7 keeps 1, 2, 4, 6 and 9.
 */
public static String  _calculate() throws Exception{
int _i = 0;
int _j = 0;
int _p = 0;
int _m = 0;
int _n = 0;
int _d = 0;
int _z = 0;
// start every empty cell with all nine candidates
{
final int step1 = 1;
final int limit1 = (int) (_size-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
{
final int step2 = 1;
final int limit2 = (int) (_size-1);
for (_j = (int) (0) ; (step2 > 0 && _j <= limit2) || (step2 < 0 && _j >= limit2); _j = ((int)(0 + _j + step2)) ) {
// Cells holding a digit keep whatever candidates they had; only cells with an empty label 0 are
// refilled, and those are the cells _showguesses reads.
if ((mostCurrent._position[_i][_j][(int) (0)].getText()).equals("")) { 
{
final int step5 = 1;
final int limit5 = (int) (9);
for (_p = (int) (1) ; (step5 > 0 && _p <= limit5) || (step5 < 0 && _p >= limit5); _p = ((int)(0 + _p + step5)) ) {
mostCurrent._position[_i][_j][_p].setText(BA.ObjectToCharSequence(_p));
 }
};
 };
 }
};
 }
};
// drop candidates already used in the same row
{
final int step11 = 1;
final int limit11 = (int) (_size-1);
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
{
final int step12 = 1;
final int limit12 = (int) (_size-1);
for (_j = (int) (0) ; (step12 > 0 && _j <= limit12) || (step12 < 0 && _j >= limit12); _j = ((int)(0 + _j + step12)) ) {
{
final int step13 = 1;
final int limit13 = (int) (_size-1);
for (_m = (int) (0) ; (step13 > 0 && _m <= limit13) || (step13 < 0 && _m >= limit13); _m = ((int)(0 + _m + step13)) ) {
if ((mostCurrent._position[_i][_j][(int) (0)].getText()).equals("")) { 
{
final int step16 = 1;
final int limit16 = (int) (9);
for (_p = (int) (1) ; (step16 > 0 && _p <= limit16) || (step16 < 0 && _p >= limit16); _p = ((int)(0 + _p + step16)) ) {
// Candidate p of cell (_i, _j) is cleared when cell (_i, _m) in the same row shows that digit; an
// empty neighbour compares as "" and only matches a candidate that is already cleared.
if ((mostCurrent._position[_i][_m][(int) (0)].getText()).equals(mostCurrent._position[_i][_j][_p].getText())) { 
mostCurrent._position[_i][_j][_p].setText(BA.ObjectToCharSequence(""));
 };
 }
};
 };
 }
};
 }
};
 }
};
// drop candidates already used in the same column
{
final int step26 = 1;
final int limit26 = (int) (_size-1);
for (_i = (int) (0) ; (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26); _i = ((int)(0 + _i + step26)) ) {
{
final int step27 = 1;
final int limit27 = (int) (_size-1);
for (_j = (int) (0) ; (step27 > 0 && _j <= limit27) || (step27 < 0 && _j >= limit27); _j = ((int)(0 + _j + step27)) ) {
{
final int step28 = 1;
final int limit28 = (int) (_size-1);
for (_m = (int) (0) ; (step28 > 0 && _m <= limit28) || (step28 < 0 && _m >= limit28); _m = ((int)(0 + _m + step28)) ) {
if ((mostCurrent._position[_i][_j][(int) (0)].getText()).equals("")) { 
{
final int step31 = 1;
final int limit31 = (int) (9);
for (_n = (int) (1) ; (step31 > 0 && _n <= limit31) || (step31 < 0 && _n >= limit31); _n = ((int)(0 + _n + step31)) ) {
// Same test down column _j, using cell (_m, _j).
if ((mostCurrent._position[_m][_j][(int) (0)].getText()).equals(mostCurrent._position[_i][_j][_n].getText())) { 
mostCurrent._position[_i][_j][_n].setText(BA.ObjectToCharSequence(""));
 };
 }
};
 };
 }
};
 }
};
 }
};
// drop candidates already used in the same 3x3 box
{
final int step36 = 3;
final int limit36 = (int) (6);
// _i and _j step through the box corners 0, 3 and 6; _m and _n pick the empty cell inside the box,
// _d and _p the filled cells whose digits are removed.
for (_i = (int) (0) ; (step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36); _i = ((int)(0 + _i + step36)) ) {
{
final int step37 = 3;
final int limit37 = (int) (6);
for (_j = (int) (0) ; (step37 > 0 && _j <= limit37) || (step37 < 0 && _j >= limit37); _j = ((int)(0 + _j + step37)) ) {
{
final int step39 = 1;
final int limit39 = (int) (2);
for (_m = (int) (0) ; (step39 > 0 && _m <= limit39) || (step39 < 0 && _m >= limit39); _m = ((int)(0 + _m + step39)) ) {
{
final int step40 = 1;
final int limit40 = (int) (2);
for (_n = (int) (0) ; (step40 > 0 && _n <= limit40) || (step40 < 0 && _n >= limit40); _n = ((int)(0 + _n + step40)) ) {
if ((mostCurrent._position[_i+_m][_j+_n][(int) (0)].getText()).equals("")) { 
{
final int step42 = 1;
final int limit42 = (int) (2);
for (_d = (int) (0) ; (step42 > 0 && _d <= limit42) || (step42 < 0 && _d >= limit42); _d = ((int)(0 + _d + step42)) ) {
{
final int step43 = 1;
final int limit43 = (int) (2);
for (_p = (int) (0) ; (step43 > 0 && _p <= limit43) || (step43 < 0 && _p >= limit43); _p = ((int)(0 + _p + step43)) ) {
if ((mostCurrent._position[_i+_d][_j+_p][(int) (0)].getText()).equals("") == false) { 
{
final int step45 = 1;
final int limit45 = (int) (9);
for (_z = (int) (1) ; (step45 > 0 && _z <= limit45) || (step45 < 0 && _z >= limit45); _z = ((int)(0 + _z + step45)) ) {
if ((mostCurrent._position[_i+_d][_j+_p][(int) (0)].getText()).equals(mostCurrent._position[_i+_m][_j+_n][_z].getText())) { 
mostCurrent._position[_i+_m][_j+_n][_z].setText(BA.ObjectToCharSequence(""));
 };
 }
};
 };
 }
};
 }
};
 };
 }
};
 }
};
 }
};
 }
};
return "";
}
/**
 * Asks for confirmation, then empties all ten labels of every cell and sets them white, recomputes
 * candidates, re-enables Solve and the guess toggle and restarts the clock. The Russian and
 * English branches do the same work with different dialog texts.
 */
public static String  _clearallcells_click() throws Exception{
int _answer = 0;
int _i = 0;
int _j = 0;
int _z = 0;
if (_getphonelanguage().startsWith("ru")) { 
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Текущая судоку будет потеряна. Продолжить?"),BA.ObjectToCharSequence("Информация"),"Да","","Нет",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sudoku-icon.jpg").getObject(),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
{
final int step5 = 1;
final int limit5 = (int) (_size-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
{
final int step6 = 1;
final int limit6 = (int) (_size-1);
for (_j = (int) (0) ; (step6 > 0 && _j <= limit6) || (step6 < 0 && _j >= limit6); _j = ((int)(0 + _j + step6)) ) {
{
final int step7 = 1;
final int limit7 = (int) (9);
for (_z = (int) (0) ; (step7 > 0 && _z <= limit7) || (step7 < 0 && _z >= limit7); _z = ((int)(0 + _z + step7)) ) {
mostCurrent._position[_i][_j][_z].setText(BA.ObjectToCharSequence(""));
mostCurrent._position[_i][_j][_z].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }
};
 }
};
 }
};
// Every cell is now empty, so _guess gives each cell all nine candidates.
_guess();
mostCurrent._bsolve.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bclearguesses.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_glstart = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
 }else {
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Current Sudoku will be lost. Continue?"),BA.ObjectToCharSequence("Info"),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sudoku-icon.jpg").getObject(),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
{
final int step19 = 1;
final int limit19 = (int) (_size-1);
for (_i = (int) (0) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19)) ) {
{
final int step20 = 1;
final int limit20 = (int) (_size-1);
for (_j = (int) (0) ; (step20 > 0 && _j <= limit20) || (step20 < 0 && _j >= limit20); _j = ((int)(0 + _j + step20)) ) {
{
final int step21 = 1;
final int limit21 = (int) (9);
for (_z = (int) (0) ; (step21 > 0 && _z <= limit21) || (step21 < 0 && _z >= limit21); _z = ((int)(0 + _z + step21)) ) {
mostCurrent._position[_i][_j][_z].setText(BA.ObjectToCharSequence(""));
mostCurrent._position[_i][_j][_z].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }
};
 }
};
 }
};
_guess();
mostCurrent._bsolve.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bclearguesses.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_glstart = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
 };
return "";
}
/**
 * Returns how many cells show a digit; _solve_click refuses to solve with fewer than 17.
 */
public static int  _clues() throws Exception{
int _c = 0;
int _i = 0;
int _j = 0;
_c = 0;
{
final int step3 = 1;
final int limit3 = (int) (_size-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
{
final int step4 = 1;
final int limit4 = (int) (_size-1);
for (_j = (int) (0) ; (step4 > 0 && _j <= limit4) || (step4 < 0 && _j >= limit4); _j = ((int)(0 + _j + step4)) ) {
// Counts cells that hold a digit: label 0 is not empty and does not show guesses (size 11).
if ((mostCurrent._position[_i][_j][(int) (0)].getText()).equals("") == false && mostCurrent._position[_i][_j][(int) (0)].getTextSize()!=11) { 
_c = (int) (_c+1);
 };
 }
};
 }
};
return _c;
}
/**
 * Builds the puzzle string from the grid, solves it and, when no 0 is left in the answer, writes
 * the missing digits in red and disables Solve, the guess toggle and the keypad. Label 0 must hold
 * single digits here, which is why _solve_click hides guesses before calling it.
 */
public static String  _fillsolution() throws Exception{
String _s = "";
int _i = 0;
int _j = 0;
int _i_ = 0;
int _j_ = 0;
_s = "";
{
final int step2 = 1;
final int limit2 = (int) (_size-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
{
final int step3 = 1;
final int limit3 = (int) (_size-1);
for (_j = (int) (0) ; (step3 > 0 && _j <= limit3) || (step3 < 0 && _j >= limit3); _j = ((int)(0 + _j + step3)) ) {
// Empty cells become '0', giving one character per cell in row-major order. Example: a row
// starting 5, empty, 3 starts 503.
if ((mostCurrent._position[_i][_j][(int) (0)].getText()).equals("")) { 
_s = _s+"0";
 }else {
_s = _s+mostCurrent._position[_i][_j][(int) (0)].getText();
 };
 }
};
 }
};
_ans = _solvesudoku(_s);
// A 0 left in the answer means the solver did not complete the grid, so nothing is filled in.
if (_ans.contains("0")) { 
if (_getphonelanguage().startsWith("ru")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Hевозможно решить"),BA.ObjectToCharSequence("Информация"),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("This Sudoku cannot be solved"),BA.ObjectToCharSequence("Info"),mostCurrent.activityBA);
 };
 }else {
// _i walks through the solution string while the grid is filled
_i = (int) (0);
{
final int step11 = 1;
final int limit11 = (int) (_size-1);
for (_i_ = (int) (0) ; (step11 > 0 && _i_ <= limit11) || (step11 < 0 && _i_ >= limit11); _i_ = ((int)(0 + _i_ + step11)) ) {
{
final int step12 = 1;
final int limit12 = (int) (_size-1);
for (_j_ = (int) (0) ; (step12 > 0 && _j_ <= limit12) || (step12 < 0 && _j_ >= limit12); _j_ = ((int)(0 + _j_ + step12)) ) {
if ((mostCurrent._position[_i_][_j_][(int) (0)].getText()).equals("")) { 
// Red marks digits filled in by the solver; _save_changes stores them as R and _txt_click does not
// let them take focus.
mostCurrent._position[_i_][_j_][(int) (0)].setText(BA.ObjectToCharSequence(BA.ObjectToChar(_ans.charAt(_i))));
mostCurrent._position[_i_][_j_][(int) (0)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// _i advances for every cell, filled or not, so _ans.charAt(_i) stays aligned with cell (_i_,
// _j_).
_i = (int) (_i+1);
 }
};
 }
};
// The solved grid is locked; New, Clear and Exit remain enabled.
mostCurrent._bsolve.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bclearguesses.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b7.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b8.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b9.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bx.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Writes a fixed set of clues into label 0, setting numbers that show as single digits; colours
 * and candidates are left unchanged.
 */
public static String  _example1() throws Exception{
mostCurrent._position[(int) (0)][(int) (0)][(int) (0)].setText(BA.ObjectToCharSequence(6));
mostCurrent._position[(int) (0)][(int) (1)][(int) (0)].setText(BA.ObjectToCharSequence(8));
mostCurrent._position[(int) (0)][(int) (5)][(int) (0)].setText(BA.ObjectToCharSequence(7));
mostCurrent._position[(int) (1)][(int) (1)][(int) (0)].setText(BA.ObjectToCharSequence(1));
mostCurrent._position[(int) (1)][(int) (2)][(int) (0)].setText(BA.ObjectToCharSequence(5));
mostCurrent._position[(int) (1)][(int) (4)][(int) (0)].setText(BA.ObjectToCharSequence(4));
mostCurrent._position[(int) (1)][(int) (5)][(int) (0)].setText(BA.ObjectToCharSequence(2));
mostCurrent._position[(int) (1)][(int) (6)][(int) (0)].setText(BA.ObjectToCharSequence(8));
mostCurrent._position[(int) (2)][(int) (0)][(int) (0)].setText(BA.ObjectToCharSequence(4));
mostCurrent._position[(int) (2)][(int) (4)][(int) (0)].setText(BA.ObjectToCharSequence(6));
mostCurrent._position[(int) (2)][(int) (6)][(int) (0)].setText(BA.ObjectToCharSequence(1));
mostCurrent._position[(int) (2)][(int) (7)][(int) (0)].setText(BA.ObjectToCharSequence(3));
mostCurrent._position[(int) (3)][(int) (0)][(int) (0)].setText(BA.ObjectToCharSequence(1));
mostCurrent._position[(int) (3)][(int) (1)][(int) (0)].setText(BA.ObjectToCharSequence(3));
mostCurrent._position[(int) (3)][(int) (2)][(int) (0)].setText(BA.ObjectToCharSequence(2));
mostCurrent._position[(int) (3)][(int) (3)][(int) (0)].setText(BA.ObjectToCharSequence(6));
mostCurrent._position[(int) (3)][(int) (4)][(int) (0)].setText(BA.ObjectToCharSequence(8));
mostCurrent._position[(int) (3)][(int) (6)][(int) (0)].setText(BA.ObjectToCharSequence(7));
mostCurrent._position[(int) (4)][(int) (0)][(int) (0)].setText(BA.ObjectToCharSequence(5));
mostCurrent._position[(int) (4)][(int) (8)][(int) (0)].setText(BA.ObjectToCharSequence(1));
mostCurrent._position[(int) (5)][(int) (1)][(int) (0)].setText(BA.ObjectToCharSequence(6));
mostCurrent._position[(int) (5)][(int) (3)][(int) (0)].setText(BA.ObjectToCharSequence(2));
mostCurrent._position[(int) (5)][(int) (6)][(int) (0)].setText(BA.ObjectToCharSequence(3));
mostCurrent._position[(int) (5)][(int) (8)][(int) (0)].setText(BA.ObjectToCharSequence(5));
mostCurrent._position[(int) (6)][(int) (0)][(int) (0)].setText(BA.ObjectToCharSequence(8));
mostCurrent._position[(int) (6)][(int) (1)][(int) (0)].setText(BA.ObjectToCharSequence(7));
mostCurrent._position[(int) (6)][(int) (2)][(int) (0)].setText(BA.ObjectToCharSequence(1));
mostCurrent._position[(int) (6)][(int) (4)][(int) (0)].setText(BA.ObjectToCharSequence(2));
mostCurrent._position[(int) (6)][(int) (7)][(int) (0)].setText(BA.ObjectToCharSequence(5));
mostCurrent._position[(int) (7)][(int) (2)][(int) (0)].setText(BA.ObjectToCharSequence(9));
mostCurrent._position[(int) (7)][(int) (4)][(int) (0)].setText(BA.ObjectToCharSequence(5));
mostCurrent._position[(int) (7)][(int) (5)][(int) (0)].setText(BA.ObjectToCharSequence(1));
mostCurrent._position[(int) (7)][(int) (6)][(int) (0)].setText(BA.ObjectToCharSequence(2));
mostCurrent._position[(int) (7)][(int) (7)][(int) (0)].setText(BA.ObjectToCharSequence(6));
mostCurrent._position[(int) (7)][(int) (8)][(int) (0)].setText(BA.ObjectToCharSequence(7));
mostCurrent._position[(int) (8)][(int) (0)][(int) (0)].setText(BA.ObjectToCharSequence(2));
mostCurrent._position[(int) (8)][(int) (5)][(int) (0)].setText(BA.ObjectToCharSequence(3));
mostCurrent._position[(int) (8)][(int) (6)][(int) (0)].setText(BA.ObjectToCharSequence(9));
return "";
}
/**
 * A second fixed set of clues, written the same way.
 */
public static String  _example2() throws Exception{
mostCurrent._position[(int) (0)][(int) (2)][(int) (0)].setText(BA.ObjectToCharSequence(5));
mostCurrent._position[(int) (0)][(int) (5)][(int) (0)].setText(BA.ObjectToCharSequence(4));
mostCurrent._position[(int) (1)][(int) (4)][(int) (0)].setText(BA.ObjectToCharSequence(6));
mostCurrent._position[(int) (1)][(int) (7)][(int) (0)].setText(BA.ObjectToCharSequence(9));
mostCurrent._position[(int) (2)][(int) (0)][(int) (0)].setText(BA.ObjectToCharSequence(3));
mostCurrent._position[(int) (2)][(int) (8)][(int) (0)].setText(BA.ObjectToCharSequence(7));
mostCurrent._position[(int) (3)][(int) (4)][(int) (0)].setText(BA.ObjectToCharSequence(4));
mostCurrent._position[(int) (4)][(int) (2)][(int) (0)].setText(BA.ObjectToCharSequence(8));
mostCurrent._position[(int) (4)][(int) (6)][(int) (0)].setText(BA.ObjectToCharSequence(4));
mostCurrent._position[(int) (5)][(int) (0)][(int) (0)].setText(BA.ObjectToCharSequence(5));
mostCurrent._position[(int) (5)][(int) (1)][(int) (0)].setText(BA.ObjectToCharSequence(4));
mostCurrent._position[(int) (5)][(int) (2)][(int) (0)].setText(BA.ObjectToCharSequence(1));
mostCurrent._position[(int) (5)][(int) (8)][(int) (0)].setText(BA.ObjectToCharSequence(9));
mostCurrent._position[(int) (6)][(int) (0)][(int) (0)].setText(BA.ObjectToCharSequence(2));
mostCurrent._position[(int) (6)][(int) (8)][(int) (0)].setText(BA.ObjectToCharSequence(3));
mostCurrent._position[(int) (7)][(int) (2)][(int) (0)].setText(BA.ObjectToCharSequence(7));
mostCurrent._position[(int) (7)][(int) (3)][(int) (0)].setText(BA.ObjectToCharSequence(4));
mostCurrent._position[(int) (8)][(int) (5)][(int) (0)].setText(BA.ObjectToCharSequence(3));
return "";
}
/**
 * Starts the Exit flow as a resumable sub so it can pause with Sleep between its steps.
 */
public static void  _exit_click() throws Exception{
ResumableSub_Exit_Click rsub = new ResumableSub_Exit_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for Exit_Click: states 1 to 5 show the Yes/No dialog in the phone's language,
 * state 6 checks the answer, and states 8, 10 and 11 save, show the interstitial and exit,
 * separated by Sleep(0). Each Sleep stores the next state and returns; the runtime calls resume
 * again to continue there.
 */
public static class ResumableSub_Exit_Click extends BA.ResumableSub {
public ResumableSub_Exit_Click(gp.games.SudokuMaster.apk.main parent) {
this.parent = parent;
}
/**
 * _exit_click passes null, and only static members are used through this class.
 */
gp.games.SudokuMaster.apk.main parent;
int _result = 0;

@Override
public void resume( BA _ba,  Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_result = (int) (0);
break;

case 1:
this.state = 6;
if (_getphonelanguage().startsWith("ru")) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Выход? (Текущий судоку будет сохранен)"),BA.ObjectToCharSequence("Информация"),"Да","","Нет",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sudoku-icon.jpg").getObject(),mostCurrent.activityBA);
break;

case 5:
this.state = 6;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Exit? (Current Sudoku will be saved)"),BA.ObjectToCharSequence("Info"),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sudoku-icon.jpg").getObject(),mostCurrent.activityBA);
break;

case 6:
this.state = 9;
// Any answer other than Yes goes to state 9, which ends the sub.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 8;
}
break;

case 8:
this.state = 9;
// Saved before the ad and the exit, so the current grid is in map.txt when the app closes.
_save_changes();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 10;
return;
case 10:
this.state = 9;
mostCurrent._iad.Show();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 11;
return;
case 11:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;

case 9:
this.state = -1;
break;
            }
        }
    }
}
/**
 * Formats a duration in milliseconds as h:mm:ss by counting tenths of a second, then whole
 * seconds, minutes and hours, and printing each field after removing the larger units. Example:
 * 3,725,400 ms gives 37,254 tenths, 3,725 s, 62 min and 1 h, so the text is 1:02:05.
 */
public static String  _formattime(long _t) throws Exception{
String _result = "";
int _mil = 0;
int _sec = 0;
int _min = 0;
int _h = 0;
_result = "";
if (_t==0) { 
_result = "0:00:00";
 }else {
_mil = (int) (_t/(double)100);
_sec = (int) (_mil/(double)10);
_mil = (int) (_mil-_sec*10);
_min = (int) (_sec/(double)60);
_h = (int) (_min/(double)60);
// Hours print with at least one digit and no upper limit; minutes and seconds are padded to two
// digits.
_result = anywheresoftware.b4a.keywords.Common.NumberFormat2(_h,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+":"+anywheresoftware.b4a.keywords.Common.NumberFormat2((_min-_h*60),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+":"+anywheresoftware.b4a.keywords.Common.NumberFormat2((_sec-_min*60),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 };
return _result;
}
/**
 * Returns the first system locale as text, reached by name through JavaObject calls on
 * Resources.getSystem().getConfiguration().getLocales(). Locale text starts with the language
 * code, so callers test startsWith("ru") to pick Russian.
 */
public static String  _getphonelanguage() throws Exception{
anywheresoftware.b4j.object.JavaObject _resources = null;
anywheresoftware.b4j.object.JavaObject _config = null;
anywheresoftware.b4j.object.JavaObject _locale = null;
_resources = new anywheresoftware.b4j.object.JavaObject();
_resources.InitializeStatic("android.content.res.Resources");
_config = _resources.RunMethodJO("getSystem",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getConfiguration",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_locale = _config.RunMethodJO("getLocales",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return BA.ObjectToString(_locale.RunMethod("get",new Object[]{(Object)(0)}));
}
/**
 * Runs for every new instance: sets the grid size to 9, allocates all labels and buttons, the
 * solver, generator, string helper and ads, and resets the static game state. Nothing is shown
 * yet; activity_create places these objects and _load_saved_state restores the saved values.
 */
public static String  _globals() throws Exception{
_size = 0;
_size = 9;
mostCurrent._position = new anywheresoftware.b4a.objects.LabelWrapper[_size][][];
{
// Each cell gets _size + 1 = 10 labels: index 0 is displayed and 1 to 9 hold candidates.
final int d0 = mostCurrent._position.length, d1 = _size, d2 = (int) (_size+1);
for (int i0 = 0; i0 < d0; i0++) {
mostCurrent._position[i0] = new anywheresoftware.b4a.objects.LabelWrapper[d1][];
for (int i1 = 0; i1 < d1; i1++) {
mostCurrent._position[i0][i1] = new anywheresoftware.b4a.objects.LabelWrapper[d2];
for (int i2 = 0; i2 < d2; i2++) {
mostCurrent._position[i0][i1][i2] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
}
};
mostCurrent._lerrors = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ltime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ltsolved = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bsolve = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bclear = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bexit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bclearguesses = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bnew = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bx = new anywheresoftware.b4a.objects.ButtonWrapper();
// 9×9 array reused by every _solvesudoku call.
_cells = new int[(int) (9)][];
{
final int d0 = _cells.length;
for (int i0 = 0; i0 < d0; i0++) {
_cells[i0] = new int[(int) (9)];
}
};
mostCurrent._sudoku = new de.amberhome.sudoku.SudokuSolver();
mostCurrent._generator = new com.johan.sudoku.SudokuGenerator();
mostCurrent._sf = new b4a.StringFunctions2.stringfunctions2();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
_solved = false;
_ans = "";
_errors = 0;
_tsolved = 0;
_tunsolved = 0;
_glstart = 0L;
_newdate = 0L;
_oldtime = 0L;
return "";
}
/**
 * Recomputes candidates and redraws the guess lists. Hiding first lets _calculate see only digits
 * in label 0; the lists come back only if the toggle reads Hide Guesses.
 */
public static String  _guess() throws Exception{
_hideguesses();
_calculate();
_showguesses();
return "";
}
/**
 * Turns every guess cell back into an empty digit cell (size 30, no text, white); cells showing a
 * digit are not touched.
 */
public static String  _hideguesses() throws Exception{
int _i = 0;
int _j = 0;
{
final int step2 = 1;
final int limit2 = (int) (_size-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
{
final int step3 = 1;
final int limit3 = (int) (_size-1);
for (_j = (int) (0) ; (step3 > 0 && _j <= limit3) || (step3 < 0 && _j >= limit3); _j = ((int)(0 + _j + step3)) ) {
// text size 11 marks a cell that shows guesses instead of a digit
if (mostCurrent._position[_i][_j][(int) (0)].getTextSize()==11) { 
mostCurrent._position[_i][_j][(int) (0)].setTextSize((float) (30));
mostCurrent._position[_i][_j][(int) (0)].setText(BA.ObjectToCharSequence(""));
mostCurrent._position[_i][_j][(int) (0)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
 }
};
 }
};
return "";
}
public static String  _iad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("81572865","InterAd Received",0);
return "";
}
/**
 * Sets _solved to true when no cell is empty or showing guesses; it checks only that every cell
 * shows a digit and does not consult _ans.
 */
public static String  _issolved() throws Exception{
int _i = 0;
int _j = 0;
boolean _wassolved = false;
// The value from before this call decides whether this is a new completion, so a game loaded with
// isSolved true is not counted again.
_wassolved = _solved;
_solved = anywheresoftware.b4a.keywords.Common.False;
_solved = anywheresoftware.b4a.keywords.Common.True;
{
final int step3 = 1;
final int limit3 = (int) (_size-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
{
final int step4 = 1;
final int limit4 = (int) (_size-1);
for (_j = (int) (0) ; (step4 > 0 && _j <= limit4) || (step4 < 0 && _j >= limit4); _j = ((int)(0 + _j + step4)) ) {
if ((mostCurrent._position[_i][_j][(int) (0)].getText()).equals("") || mostCurrent._position[_i][_j][(int) (0)].getTextSize()==11) { 
_solved = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
 }
};
if (_solved==anywheresoftware.b4a.keywords.Common.True && _wassolved==anywheresoftware.b4a.keywords.Common.False) { 
// Only the call that first finds every cell filled adds one to _tsolved and saves at once.
_tsolved = (int) (_tsolved+1);
if (_getphonelanguage().startsWith("ru")) { 
mostCurrent._ltsolved.setText(BA.ObjectToCharSequence((Object)("Всего решено: "+BA.NumberToString(_tsolved)+"/"+BA.NumberToString((_tunsolved+_tsolved)))));
 }else {
mostCurrent._ltsolved.setText(BA.ObjectToCharSequence((Object)("Total Solved: "+BA.NumberToString(_tsolved)+"/"+BA.NumberToString((_tunsolved+_tsolved)))));
 };
// _solved is now true, so this save stores isSolved as true and leaves out TimeElapsed.
_save_changes();
if (_getphonelanguage().startsWith("ru")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Решено!"),BA.ObjectToCharSequence("Предупреждение"),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Solved"),BA.ObjectToCharSequence("Info"),mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Reads map.txt from the internal directory and restores the grid, colours, counters, errors and
 * clock. Without the file it zeroes the counters and starts a new puzzle through _new_click; an
 * exception while reading does the same after recording it. Keys are matched by name, so their
 * order in the file does not matter.
 */
public static String  _load_saved_state() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m1 = null;
int _x = 0;
String _t1 = "";
String _t2 = "";
int _n = 0;
int _i = 0;
int _j = 0;
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_t1 = "";
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"map.txt")) { 
_m1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"map.txt");
{
final int step8 = 1;
final int limit8 = (int) (_m1.getSize()-1);
for (_x = (int) (0) ; (step8 > 0 && _x <= limit8) || (step8 < 0 && _x >= limit8); _x = ((int)(0 + _x + step8)) ) {
if (_m1.GetKeyAt(_x).equals((Object)("Sudoku"))) { 
_t1 = BA.ObjectToString(_m1.GetValueAt(_x));
 };
if (_m1.GetKeyAt(_x).equals((Object)("Colours"))) { 
_t2 = BA.ObjectToString(_m1.GetValueAt(_x));
 };
// The grid is rebuilt once, when the later of the Sudoku and Colours entries has been read.
if (_m1.GetKeyAt(_x).equals((Object)("Colours")) || _m1.GetKeyAt(_x).equals((Object)("Sudoku"))) { 
if ((_t1).equals("") == false && (_t2).equals("") == false) { 
_n = (int) (0);
{
final int step16 = 1;
final int limit16 = (int) (_size-1);
for (_i = (int) (0) ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
{
final int step17 = 1;
final int limit17 = (int) (_size-1);
for (_j = (int) (0) ; (step17 > 0 && _j <= limit17) || (step17 < 0 && _j >= limit17); _j = ((int)(0 + _j + step17)) ) {
// A '0' in the saved Sudoku string leaves the cell empty; any other character is shown as the
// cell's digit.
if (_t1.charAt(_n)!=BA.ObjectToChar("0")) { 
mostCurrent._position[_i][_j][(int) (0)].setText(BA.ObjectToCharSequence(BA.ObjectToChar(_t1.charAt(_n))));
 }else {
mostCurrent._position[_i][_j][(int) (0)].setText(BA.ObjectToCharSequence(""));
 };
// Colour letters W, G and R give white, green and red text; any other letter leaves the label's
// colour unchanged.
switch (BA.switchObjectToInt(_t2.charAt(_n),BA.ObjectToChar("W"),BA.ObjectToChar("G"),BA.ObjectToChar("R"))) {
case 0:
mostCurrent._position[_i][_j][(int) (0)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 break;
case 1:
mostCurrent._position[_i][_j][(int) (0)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break;
case 2:
mostCurrent._position[_i][_j][(int) (0)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 break;
}
;
// _n indexes both strings in row-major order, so both need at least 81 characters; a shorter one
// makes charAt throw, which the catch turns into a new puzzle.
_n = (int) (_n+1);
 }
};
 }
};
 };
 };
if (_m1.GetKeyAt(_x).equals((Object)("isSolved"))) { 
_solved = BA.ObjectToBoolean(_m1.GetValueAt(_x));
 };
if (_m1.GetKeyAt(_x).equals((Object)("TotalSolved"))) { 
_tsolved = (int) (BA.ObjectToNumber(_m1.GetValueAt(_x)));
 };
if (_m1.GetKeyAt(_x).equals((Object)("TotalUnSolved"))) { 
_tunsolved = (int) (BA.ObjectToNumber(_m1.GetValueAt(_x)));
 };
if (_m1.GetKeyAt(_x).equals((Object)("Errors"))) { 
_errors = (int) (BA.ObjectToNumber(_m1.GetValueAt(_x)));
if (_getphonelanguage().startsWith("ru")) { 
mostCurrent._lerrors.setText(BA.ObjectToCharSequence((Object)("Oшибок: "+BA.NumberToString(_errors))));
 }else {
mostCurrent._lerrors.setText(BA.ObjectToCharSequence((Object)("Errors: "+BA.NumberToString(_errors))));
 };
 };
if (_m1.GetKeyAt(_x).equals((Object)("TimeElapsed"))) { 
// Example: with TimeElapsed = 90,000 and now = T, _glstart becomes T − 90,000, so the next tick
// shows 0:01:30 and the clock continues from there.
_glstart = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-BA.ObjectToNumber(_m1.GetValueAt(_x)));
 };
 }
};
if (_getphonelanguage().startsWith("ru")) { 
mostCurrent._ltsolved.setText(BA.ObjectToCharSequence((Object)("Всего решено: "+BA.NumberToString(_tsolved)+"/"+BA.NumberToString((_tunsolved+_tsolved)))));
 }else {
mostCurrent._ltsolved.setText(BA.ObjectToCharSequence((Object)("Total Solved: "+BA.NumberToString(_tsolved)+"/"+BA.NumberToString((_tunsolved+_tsolved)))));
 };
// Recomputes the solution from the saved grid so _number_click can count errors; the saved string
// holds player and solver digits as well as the clues.
_ans = _solvesudoku(_t1);
 }else {
// No saved game: counters start at zero and _new_click asks before generating a puzzle.
_tsolved = (int) (0);
_tunsolved = (int) (0);
_new_click();
 };
 } 
       catch (Exception e) {
			// Records the exception for the runtime and falls back to a new puzzle.
			processBA.setLastException(e);
_new_click();
 };
return "";
}
/**
 * Starts the New flow as a resumable sub; this call returns when the sub first reaches a Sleep or
 * ends.
 */
public static void  _new_click() throws Exception{
ResumableSub_New_Click rsub = new ResumableSub_New_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for New_Click. After a Yes it shows the interstitial and a progress dialog, clears
 * every label of every cell, counts an unfinished puzzle as unsolved, saves, turns guess lists
 * off, generates the new puzzle and re-enables the controls. Each Sleep(0) stores the next state
 * and returns, and the runtime resumes it there.
 */
public static class ResumableSub_New_Click extends BA.ResumableSub {
public ResumableSub_New_Click(gp.games.SudokuMaster.apk.main parent) {
this.parent = parent;
}
/**
 * _new_click passes null here. parent._size and parent.mostCurrent are static, which Java resolves
 * by type, so the null reference is never dereferenced.
 */
gp.games.SudokuMaster.apk.main parent;
int _result = 0;
int _i = 0;
int _j = 0;
int _p = 0;
/**
 * Loop bounds are fields rather than locals so they survive each return from resume.
 */
int step11;
int limit11;
int step12;
int limit12;
int step13;
int limit13;

@Override
public void resume( BA _ba,  Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_result = (int) (0);
break;

case 1:
this.state = 6;
if (_getphonelanguage().startsWith("ru")) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Новые судоку. Текущая судоку будет потеряна. Продолжить?"),BA.ObjectToCharSequence("Информация"),"Да","","Нет",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sudoku-icon.jpg").getObject(),mostCurrent.activityBA);
break;

case 5:
this.state = 6;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("New Sudoku. Current Sudoku will be lost. Continue?"),BA.ObjectToCharSequence("Info"),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sudoku-icon.jpg").getObject(),mostCurrent.activityBA);
break;

case 6:
this.state = 48;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 8;
}
break;

case 8:
this.state = 9;
parent.mostCurrent._iad.Show();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 49;
return;
case 49:
this.state = 9;
break;

case 9:
this.state = 16;
if (_getphonelanguage().startsWith("ru")) { 
this.state = 11;
}else {
this.state = 13;
}
break;

case 11:
this.state = 16;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Создание новых судоку.."));
break;

case 13:
this.state = 16;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Generating new Sudoku.."));
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 28;
step11 = 1;
// Row loop over _i: state 50 tests it, 51 steps it, and 19 and 20 enter the column loop.
limit11 = (int) (parent._size-1);
_i = (int) (0) ;
this.state = 50;
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 27;
// Column loop over _j: state 52 tests it, 53 steps it, and 22 and 23 enter the label loop.
step12 = 1;
limit12 = (int) (parent._size-1);
_j = (int) (0) ;
this.state = 52;
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 26;
// _p runs from 0 to 9, so the shown label and all nine candidate labels are cleared and set white.
step13 = 1;
limit13 = (int) (9);
_p = (int) (0) ;
this.state = 54;
break;

case 25:
this.state = 55;
parent.mostCurrent._position[_i][_j][_p].setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._position[_i][_j][_p].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
break;

case 26:
this.state = 53;
break;

case 27:
this.state = 51;
break;

case 28:
// parent._solved still describes the old puzzle here; state 57 resets it after the new one is in
// place.
this.state = 33;
// an abandoned puzzle counts as unsolved
if (parent._solved==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 30;
}
break;

case 30:
this.state = 33;
parent._tunsolved = (int) (parent._tunsolved+1);
break;

case 33:
this.state = 41;
if (_getphonelanguage().startsWith("ru")) { 
this.state = 36;
}else {
this.state = 38;
}
break;

case 36:
this.state = 41;
parent.mostCurrent._ltsolved.setText(BA.ObjectToCharSequence((Object)("Всего решено: "+BA.NumberToString(parent._tsolved)+"/"+BA.NumberToString((parent._tunsolved+parent._tsolved)))));
break;

case 38:
this.state = 41;
parent.mostCurrent._ltsolved.setText(BA.ObjectToCharSequence((Object)("Total Solved: "+BA.NumberToString(parent._tsolved)+"/"+BA.NumberToString((parent._tunsolved+parent._tsolved)))));
break;

case 41:
this.state = 42;
// This save stores the cleared grid with the updated counters, before the new puzzle exists.
_save_changes();
break;

case 42:
this.state = 47;
// && binds tighter than ||, so this reads as the Russian Hide text on a Russian locale, or the
// English Hide text. When lists are showing, the toggle click turns them off and resets the button
// to Show.
if (_getphonelanguage().startsWith("ru") && (parent.mostCurrent._bclearguesses.getText().equals("Скрыть подсказки")) || parent.mostCurrent._bclearguesses.getText().equals("Hide Guesses")) { 
this.state = 44;
}
break;

case 44:
this.state = 47;
_showhideguesses_click();
break;

case 47:
this.state = 48;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 56;
return;
case 56:
this.state = 48;
// Generates and shows the new puzzle, then shows the interstitial again.
_newsudoku();
parent.mostCurrent._iad.Show();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 57;
return;
case 57:
this.state = 48;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Only now is the new puzzle marked unsolved and the clock restarted from zero.
parent._solved = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._bsolve.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._bclearguesses.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._b1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._b2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._b3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._b4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._b5.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._b6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._b7.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._b8.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._b9.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._bx.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Starts loading the next interstitial for later shows.
parent.mostCurrent._iad.LoadAd();
parent._glstart = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
break;

case 48:
this.state = -1;
break;

case 50:
this.state = 28;
if (step11>0 && _i <= limit11 || step11<0 && _i >= limit11) this.state = 19;
break;

case 51:
this.state = 50;
_i = _i + 0 + step11 ;
break;

case 52:
this.state = 27;
if (step12>0 && _j <= limit12 || step12<0 && _j >= limit12) this.state = 22;
break;

case 53:
this.state = 52;
_j = _j + 0 + step12 ;
break;

case 54:
this.state = 26;
if (step13>0 && _p <= limit13 || step13<0 && _p >= limit13) this.state = 25;
break;

case 55:
this.state = 54;
_p = _p + 0 + step13 ;
break;
            }
        }
    }
}
/**
 * Generates a puzzle from a random seed, converts it to the solver's digit string, stores its
 * solution in _ans, writes the clues to the grid in white and recomputes candidates; _errors is
 * reset first.
 */
public static String  _newsudoku() throws Exception{
int _seed = 0;
String _t = "";
int _c = 0;
int _i = 0;
int _j = 0;
int _q = 0;
String _ss = "";
_errors = (int) (0);
// Rnd excludes its upper bound, so seeds run from 0 to 5000.
_seed = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (5001));
anywheresoftware.b4a.keywords.Common.LogImpl("82424838","seed = "+BA.NumberToString(_seed),0);
_t = mostCurrent._generator.generateSudoku(_seed);
_c = (int) (0);
_ss = "";
// the generator marks empty cells with '.', the solver expects '0'
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._sf._len(_t)-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
// _c counts the given digits and is logged as the difficulty. Example: generator text starting
// 5..3 becomes 5003 and adds 2 to _c.
if ((mostCurrent._sf._mid(_t,_i,(int) (1))).equals(".")) { 
_ss = _ss+"0";}
else {
_ss = _ss+mostCurrent._sf._mid(_t,_i,(int) (1));
_c = (int) (_c+1);};
 }
};
// The solution is kept in _ans for scoring entries in _number_click.
_ans = _solvesudoku(_ss);
anywheresoftware.b4a.keywords.Common.LogImpl("82424855",_ss,0);
anywheresoftware.b4a.keywords.Common.LogImpl("82424856",BA.NumberToString(_ss.length()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("82424857","Difficulty:"+BA.NumberToString(_c),0);
_q = (int) (0);
{
final int step13 = 1;
final int limit13 = (int) (_size-1);
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
{
final int step14 = 1;
final int limit14 = (int) (_size-1);
for (_j = (int) (0) ; (step14 > 0 && _j <= limit14) || (step14 < 0 && _j >= limit14); _j = ((int)(0 + _j + step14)) ) {
// _q walks the 81-character string in row-major order, one character per cell.
if (_ss.charAt(_q)!=BA.ObjectToChar("0")) { 
mostCurrent._position[_i][_j][(int) (0)].setText(BA.ObjectToCharSequence(BA.ObjectToChar(_ss.charAt(_q))));
mostCurrent._position[_i][_j][(int) (0)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
// Empty cells keep their colour; _new_click has already set every label to white before this runs.
mostCurrent._position[_i][_j][(int) (0)].setText(BA.ObjectToCharSequence(""));
 };
_q = (int) (_q+1);
 }
};
 }
};
_guess();
return "";
}
/**
 * Handles every keypad button. It writes the pressed digit into the focused cell in green, or
 * empties it for Del, removes the focus, recounts errors over the whole grid, warns after more
 * than two, re-enables digits 1 to 9, recomputes candidates and checks for completion.
 */
public static String  _number_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
int _i = 0;
int _j = 0;
int _k = 0;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// The sender is the button that was pressed; its text is a digit or Del.
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_errors = (int) (0);
_k = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_size-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
{
final int step3 = 1;
final int limit3 = (int) (_size-1);
for (_j = (int) (0) ; (step3 > 0 && _j <= limit3) || (step3 < 0 && _j >= limit3); _j = ((int)(0 + _j + step3)) ) {
// _txt_click clears every tag before setting one, so at most one cell carries focus; with none,
// only the recount and the checks run.
if ((mostCurrent._position[_i][_j][(int) (0)].getTag()).equals((Object)("focus"))) { 
if ((_b.getText()).equals("Del") == false) { 
mostCurrent._position[_i][_j][(int) (0)].setText(BA.ObjectToCharSequence(_b.getText()));
mostCurrent._position[_i][_j][(int) (0)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 }else {
mostCurrent._position[_i][_j][(int) (0)].setText(BA.ObjectToCharSequence(""));
mostCurrent._position[_i][_j][(int) (0)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
// Back to size 30 so the cell counts as a digit cell again even if it was showing guesses.
mostCurrent._position[_i][_j][(int) (0)].setTextSize((float) (30));
mostCurrent._position[_i][_j][(int) (0)].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._position[_i][_j][(int) (0)].setTag((Object)(""));
 };
// count every entered digit that differs from the stored solution
if ((mostCurrent._position[_i][_j][(int) (0)].getText()).equals("") == false && mostCurrent._position[_i][_j][(int) (0)].getTextSize()==30) { 
// _k is the row-major index of (_i, _j), matching the layout of _ans. Example: cell (1, 2) has _k
// = 11, so its digit is compared with _ans.charAt(11).
if ((mostCurrent._position[_i][_j][(int) (0)].getText()).equals(BA.ObjectToString(_ans.charAt(_k))) == false) { 
_errors = (int) (_errors+1);};
 };
if (_getphonelanguage().startsWith("ru")) { 
mostCurrent._lerrors.setText(BA.ObjectToCharSequence((Object)("Oшибок: "+BA.NumberToString(_errors))));
 }else {
mostCurrent._lerrors.setText(BA.ObjectToCharSequence((Object)("Errors: "+BA.NumberToString(_errors))));
 };
_k = (int) (_k+1);
 }
};
 }
};
// Because _errors is recomputed on every press, the warning repeats on each press while more than
// two entries are wrong.
if (_errors>2) { 
if (_getphonelanguage().startsWith("ru")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(("Вы сделали "+BA.NumberToString(_errors)+" ошибки")),BA.ObjectToCharSequence("Информация"),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(("You have made "+BA.NumberToString(_errors)+" errors")),BA.ObjectToCharSequence("Info"),mostCurrent.activityBA);
 };
 };
// Digits 1 to 9 are re-enabled because _numberenable may have disabled some for the previous
// focus; Del is never disabled there.
mostCurrent._b1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b5.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b7.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b8.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b9.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Candidates change after each entry, so _guess refreshes them before _issolved checks for
// completion.
_guess();
_issolved();
return "";
}
/**
 * Limits the keypad to the focused cell's candidates: disables 1 to 9, then enables each digit
 * whose candidate label is filled. Example: candidates 2 and 7 in labels 2 and 7 leave only _b2
 * and _b7 enabled; Del stays enabled.
 */
public static String  _numberenable() throws Exception{
int _i = 0;
int _j = 0;
int _n = 0;
mostCurrent._b1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b7.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b8.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b9.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// enable only the digits still possible in the focused cell
{
final int step8 = 1;
final int limit8 = (int) (_size-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
{
final int step9 = 1;
final int limit9 = (int) (_size-1);
for (_j = (int) (0) ; (step9 > 0 && _j <= limit9) || (step9 < 0 && _j >= limit9); _j = ((int)(0 + _j + step9)) ) {
if ((mostCurrent._position[_i][_j][(int) (0)].getTag()).equals((Object)("focus"))) { 
{
final int step12 = 1;
final int limit12 = (int) (9);
for (_n = (int) (1) ; (step12 > 0 && _n <= limit12) || (step12 < 0 && _n >= limit12); _n = ((int)(0 + _n + step12)) ) {
// Label _n holds either the digit _n or ""; an empty text matches no case and leaves that button
// disabled.
switch (BA.switchObjectToInt(mostCurrent._position[_i][_j][_n].getText(),"1","2","3","4","5","6","7","8","9")) {
case 0:
mostCurrent._b1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break;
case 1:
mostCurrent._b2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break;
case 2:
mostCurrent._b3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break;
case 3:
mostCurrent._b4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break;
case 4:
mostCurrent._b5.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break;
case 5:
mostCurrent._b6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break;
case 6:
mostCurrent._b7.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break;
case 7:
mostCurrent._b8.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break;
case 8:
mostCurrent._b9.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
 }
};
 };
 }
};
 }
};
return "";
}

/**
 * Runs the process globals of the date helper, this activity and the starter module once per
 * process; a failure is rethrown as an unchecked exception.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            dateutils._process_globals();
            main._process_globals();
            starter._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

/**
 * Creates the game timer once per process, so it outlives each activity instance.
 */
public static String  _process_globals() throws Exception{
_tmr = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Writes the whole game to map.txt in the internal directory, replacing the previous file. Keys:
 * Sudoku, Colours, isSolved, TotalSolved, TotalUnSolved, ShowGuesses, Errors and, while unsolved,
 * TimeElapsed.
 */
public static String  _save_changes() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m1 = null;
String _sol = "";
String _co = "";
int _i = 0;
int _j = 0;
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m1.Initialize();
_sol = "";
_co = "";
// digits go to "Sudoku" ('0' = empty), text colours to "Colours" (W, G or R)
{
final int step6 = 1;
final int limit6 = (int) (_size-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
{
final int step7 = 1;
final int limit7 = (int) (_size-1);
for (_j = (int) (0) ; (step7 > 0 && _j <= limit7) || (step7 < 0 && _j >= limit7); _j = ((int)(0 + _j + step7)) ) {
// Guess cells (size 11) are saved as empty, so candidate lists never reach the file. Example: a
// white 5, a green 3 and an empty cell save as 530 with colours WGW.
if ((mostCurrent._position[_i][_j][(int) (0)].getText()).equals("") == false && mostCurrent._position[_i][_j][(int) (0)].getTextSize()!=11) { 
_sol = _sol+(mostCurrent._position[_i][_j][(int) (0)].getText());
switch (BA.switchObjectToInt(mostCurrent._position[_i][_j][(int) (0)].getTextColor(),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.Colors.Red)) {
case 0:
_co = _co+"W";
 break;
case 1:
_co = _co+"G";
 break;
case 2:
_co = _co+"R";
 break;
}
;
 }else {
_sol = _sol+BA.NumberToString(0);
_co = _co+"W";
 };
 }
};
 }
};
_m1.Put((Object)("Sudoku"),(Object)(_sol));
_m1.Put((Object)("Colours"),(Object)(_co));
_m1.Put((Object)("isSolved"),(Object)(_solved));
_m1.Put((Object)("TotalSolved"),(Object)(_tsolved));
_m1.Put((Object)("TotalUnSolved"),(Object)(_tunsolved));
// ShowGuesses records the toggle state by comparing the button text in both languages.
if ((mostCurrent._bclearguesses.getText()).equals("Hide Guesses") || (mostCurrent._bclearguesses.getText()).equals("Скрыть подсказки")) { 
_m1.Put((Object)("ShowGuesses"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 }else {
_m1.Put((Object)("ShowGuesses"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 };
_m1.Put((Object)("Errors"),(Object)(_errors));
if (_solved==anywheresoftware.b4a.keywords.Common.False) { 
// Elapsed time is stored rather than the start time, so loading can rebase the clock on the
// current time.
_m1.Put((Object)("TimeElapsed"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_glstart));};
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"map.txt",_m1);
return "";
}
/**
 * Only while the toggle reads Hide Guesses, each empty or guess cell shows its candidate digits
 * joined by spaces, at size 11 over several lines. Example: candidates 2, 5 and 9 show as "2 5 9".
 * A cell with no candidates left shows nothing but still becomes a guess cell.
 */
public static String  _showguesses() throws Exception{
int _i = 0;
int _j = 0;
int _p = 0;
String _s = "";
if ((mostCurrent._bclearguesses.getText()).equals("Hide Guesses") || (mostCurrent._bclearguesses.getText()).equals("Скрыть подсказки")) { 
_s = "";
{
final int step7 = 1;
final int limit7 = (int) (_size-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
{
final int step8 = 1;
final int limit8 = (int) (_size-1);
for (_j = (int) (0) ; (step8 > 0 && _j <= limit8) || (step8 < 0 && _j >= limit8); _j = ((int)(0 + _j + step8)) ) {
if ((mostCurrent._position[_i][_j][(int) (0)].getText()).equals("") || mostCurrent._position[_i][_j][(int) (0)].getTextSize()==11) { 
{
final int step11 = 1;
final int limit11 = (int) (9);
for (_p = (int) (1) ; (step11 > 0 && _p <= limit11) || (step11 < 0 && _p >= limit11); _p = ((int)(0 + _p + step11)) ) {
if ((mostCurrent._position[_i][_j][_p].getText()).equals("") == false) { 
_s = _s+mostCurrent._position[_i][_j][_p].getText()+" ";
 };
 }
};
mostCurrent._position[_i][_j][(int) (0)].setTextSize((float) (11));
mostCurrent._position[_i][_j][(int) (0)].setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._position[_i][_j][(int) (0)].setText(BA.ObjectToCharSequence(_s.trim()));
mostCurrent._position[_i][_j][(int) (0)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Reset so the next cell's list starts empty.
_s = "";
 };
 }
};
 }
};
 };
return "";
}
/**
 * Toggles the guess display, taking the direction from the button text. From Show it switches to
 * Hide and draws the lists; otherwise it switches to Show, clears the lists and re-enables digits
 * 1 to 9 that _numberenable may have disabled.
 */
public static String  _showhideguesses_click() throws Exception{
// && binds tighter than ||: true for the Russian Show text on a Russian locale, or for the English
// Show text on any locale.
if ((_getphonelanguage().startsWith("ru") && (mostCurrent._bclearguesses.getText()).equals("Показать подсказки")) || (mostCurrent._bclearguesses.getText()).equals("Show Guesses")) { 
if (_getphonelanguage().startsWith("ru")) { 
mostCurrent._bclearguesses.setText(BA.ObjectToCharSequence("Скрыть подсказки"));
 }else {
mostCurrent._bclearguesses.setText(BA.ObjectToCharSequence("Hide Guesses"));
 };
_showguesses();
 }else {
if (_getphonelanguage().startsWith("ru")) { 
mostCurrent._bclearguesses.setText(BA.ObjectToCharSequence("Показать подсказки"));
 }else {
mostCurrent._bclearguesses.setText(BA.ObjectToCharSequence("Show Guesses"));
 };
_hideguesses();
mostCurrent._b1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b5.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b7.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b8.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b9.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Asks for confirmation. With fewer than 17 digit cells it refuses and reports the count;
 * otherwise it records the puzzle as unsolved, saves, updates the count, hides any guess lists and
 * fills in the solution.
 */
public static String  _solve_click() throws Exception{
int _result = 0;
_result = (int) (0);
if (_getphonelanguage().startsWith("ru")) { 
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Решить судоку?"),BA.ObjectToCharSequence("Информация"),"Да","","Нет",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sudoku-icon.jpg").getObject(),mostCurrent.activityBA);
 }else {
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Solve Sudoku?"),BA.ObjectToCharSequence("Info"),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sudoku-icon.jpg").getObject(),mostCurrent.activityBA);
 };
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_clues()<17) { 
if (_getphonelanguage().startsWith("ru")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Недостаточно подсказок, чтобы решить эту судоку. Для судоку требуется минимум 17 подсказок, а в этой головоломке есть только "+BA.NumberToString(_clues())),BA.ObjectToCharSequence("Предупреждение"),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("There are not enough clues to solve this Sudoku. A sudoku puzzle needs a min of 17 clues and this puzzle has only "+BA.NumberToString(_clues())),BA.ObjectToCharSequence("Warning"),mostCurrent.activityBA);
 };
 }else {
// _showguesses acts only while the toggle reads Hide Guesses; in that case it redraws the lists
// before they are turned off below.
_showguesses();
// A puzzle solved by the button counts as unsolved. The state is saved before _fillsolution fills
// in the red digits.
_tunsolved = (int) (_tunsolved+1);
_save_changes();
if (_getphonelanguage().startsWith("ru")) { 
mostCurrent._ltsolved.setText(BA.ObjectToCharSequence("Всего решено: "+BA.NumberToString(_tsolved)+"/"+BA.NumberToString((_tunsolved+_tsolved))));
 }else {
mostCurrent._ltsolved.setText(BA.ObjectToCharSequence("Total Solved: "+BA.NumberToString(_tsolved)+"/"+BA.NumberToString((_tunsolved+_tsolved))));
 };
// Guesses must be hidden before _fillsolution reads each cell's text as one digit. Otherwise the
// candidate lists of guess cells would enter the puzzle string.
if (_getphonelanguage().startsWith("ru") && (mostCurrent._bclearguesses.getText()).equals("Скрыть подсказки") || (mostCurrent._bclearguesses.getText()).equals("Hide Guesses")) { 
_showhideguesses_click();
 };
_fillsolution();
 };
 };
return "";
}
/**
 * Solves an 81-character row-major digit string, with '0' for empty, and returns the completed
 * grid as a string in the same order. Example: input position 10 is row 1, column 1 and goes to
 * _cells[1][1]; position 11 goes to _cells[2][1].
 */
public static String  _solvesudoku(String _data) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _s = null;
int _col = 0;
int _row = 0;
int _i = 0;
int _j = 0;
// cells is indexed [column][row]
{
final int step3 = 1;
final int limit3 = (int) (_data.length()-1);
for (_col = (int) (0) ; (step3 > 0 && _col <= limit3) || (step3 < 0 && _col >= limit3); _col = ((int)(0 + _col + step3)) ) {
_row = (int) (_col/(double)9);
// Each character is parsed as a number, so a character that is not a digit makes parseDouble
// throw.
_cells[_col%9][_row] = (int) (Double.parseDouble(""+BA.ObjectToString(_data.charAt(_col))));
 }
};
// Any return other than 81 is only logged. The string is still built from _cells, and callers such
// as _fillsolution look for a '0' in it to detect failure.
if (mostCurrent._sudoku.solveBoard(_cells)!=81) { 
anywheresoftware.b4a.keywords.Common.LogImpl("81048587","No result for this puzzle",0);};
_s = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_s.Initialize();
{
final int step10 = 1;
final int limit10 = (int) (_size-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
{
final int step11 = 1;
final int limit11 = (int) (_size-1);
for (_j = (int) (0) ; (step11 > 0 && _j <= limit11) || (step11 < 0 && _j >= limit11); _j = ((int)(0 + _j + step11)) ) {
// _i is the row and _j the column, so reading _cells[_j][_i] restores row-major order.
_s.Append(BA.NumberToString(_cells[_j][_i]));
 }
};
 }
};
return _s.ToString();
}
/**
 * Runs every second; while unsolved it shows now minus _glstart as h:mm:ss, and once solved the
 * label keeps its last value.
 */
public static String  _tmr_tick() throws Exception{
if (_solved==anywheresoftware.b4a.keywords.Common.False) { 
if (_getphonelanguage().startsWith("ru")) { 
mostCurrent._ltime.setText(BA.ObjectToCharSequence("Время: "+_formattime(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_glstart)));
 }else {
mostCurrent._ltime.setText(BA.ObjectToCharSequence("Time: "+_formattime(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_glstart)));
 };
 };
return "";
}
/**
 * Handles a tap on any grid cell: clears the focus tag and highlight from every cell, then gives
 * focus and a light grey background to the tapped cell if it may be edited. While guess lists are
 * shown it also limits the keypad to that cell's candidates.
 */
public static String  _txt_click() throws Exception{
int _i = 0;
int _j = 0;
anywheresoftware.b4a.objects.LabelWrapper _t = null;
{
final int step3 = 1;
final int limit3 = (int) (_size-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
{
final int step4 = 1;
final int limit4 = (int) (_size-1);
for (_j = (int) (0) ; (step4 > 0 && _j <= limit4) || (step4 < 0 && _j >= limit4); _j = ((int)(0 + _j + step4)) ) {
mostCurrent._position[_i][_j][(int) (0)].setTag((Object)(""));
mostCurrent._position[_i][_j][(int) (0)].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 }
};
 }
};
_t = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is the tapped label. The test below reads as green and unsolved, or empty and
// unsolved, or a guess cell, so a guess cell can take focus even when solved, while white givens
// and red solver digits never can.
_t.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// only user entries, empty cells and guess cells can take the focus
if ((_t.getTextColor()==anywheresoftware.b4a.keywords.Common.Colors.Green && _solved==anywheresoftware.b4a.keywords.Common.False) || (_t.getText()).equals("") && _solved==anywheresoftware.b4a.keywords.Common.False || _t.getTextSize()==11) { 
_t.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_t.setTag((Object)("focus"));
 };
// _numberenable runs only while lists are shown; otherwise the digit buttons keep their current
// state.
if ((mostCurrent._bclearguesses.getText()).equals("Hide Guesses") || (mostCurrent._bclearguesses.getText()).equals("Скрыть подсказки")) { 
_numberenable();
 };
return "";
}
}
