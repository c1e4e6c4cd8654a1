/*
 * Drives main under Robolectric the way a test needs it. start resets main's static process state,
 * including the private processGlobalsRun flag through reflection, so each call begins like a new
 * process; it then builds the activity and idles the main looper. Question boxes are answered by a
 * runnable that answer posts on that looper, and a fresh token in a static field makes any older
 * answering runnable stop. A daemon watchdog thread, stopped the same way by a new token, posts a
 * check that throws while a box other than a progress box stays shown. cell, digit, grid and
 * screen all read main.mostCurrent, so they only work after start.
 */
package gp.games.SudokuMaster.apk;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/** Starts main as the host does, answers its question boxes, taps its views and reads its screen. */
final class Game {
	/** The messages of the boxes answered since the last call of answer. */
	static final List<String> asked = new ArrayList<String>();
	/**
	 * Every post here goes to the main looper, so answering and checking run on the test thread
	 * when that looper is idled.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Identity tokens: each watchdog or answer call stores a new object here, and the runnables it
	 * started stop once the field no longer holds their own.
	 */
	private static Object watch;
	private static Object answering;

	/** Starts main as a new process would, answering the boxes that come with the given buttons. */
	static ActivityController<main> start(String... answers) throws Exception {
		// Clearing these statics makes setup take main's first-start path again, even after an
		// earlier start in the same test.
		main.processBA = null;
		main.mostCurrent = null;
		main.previousOne = null;
		main.isFirst = true;
		main.afterFirstLayout = false;
		// The flag is private and static, hence reflection and setBoolean with a null target.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.setBoolean(null, false);
		// The watchdog and the answering runnable are in place before setup, so the boxes shown
		// while the activity starts are met too.
		watchdog();
		answer(answers);
		// setup drives the activity through create, start, resume and visible.
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		// Runs what is still due, among it the answering runnable.
		idle();
		return controller;
	}

	/**
	 * Posts a runnable that presses, on each new box, the button with the next caption. It polls
	 * with plain posts, as a box's own loop runs no delayed post, and with a delayed one now and
	 * then, so that a box that comes after the clock moves is met too.
	 */
	static void answer(final String... buttons) {
		// Cleared here, so a test reads only the messages of its latest tap or start.
		asked.clear();
		final Object token = new Object();
		answering = token;
		handler.post(new Runnable() {
			// Initialised when answer is called, so a box that was already showing then is never
			// pressed.
			Dialog seen = ShadowDialog.getLatestDialog();
			int given, polls;

			public void run() {
				if (answering != token)
					return;
				Dialog d = ShadowDialog.getLatestDialog();
				// A box is looked at once; if none of its buttons shows the expected caption,
				// given does not move and the box stays open for the watchdog to report.
				if (d != seen && d != null && d.isShowing() && d instanceof AlertDialog) {
					seen = d;
					for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
						Button b = ((AlertDialog) d).getButton(which);
						// Buttons are tried in the order positive, neutral, negative. With
						// captions "Yes", "Yes" the first new box gets Yes (given 1), the second
						// Yes (given 2), and the runnable ends.
						if (b != null && b.getVisibility() == Button.VISIBLE && b.getText().toString().equals(buttons[given])) {
							// Read before the click, which closes the box.
							asked.add(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
							given++;
							b.performClick();
							break;
						}
					}
				}
				// Also ends after its first run when no captions were given, and after 20000 polls
				// in any case.
				if (given == buttons.length || ++polls > 20000)
					return;
				// A plain post is due at once, so an idle keeps running it; the 1 ms wait on every
				// hundredth poll leaves it pending, letting the idle return, and polling goes on
				// once the clock moves.
				if (polls % 100 == 0)
					handler.postDelayed(this, 1);
				else
					handler.post(this);
			}
		});
	}

	/** Until the next start, fails the test when a box stays open for a while, instead of hanging. */
	static void watchdog() {
		final Object token = new Object();
		watch = token;
		Thread t = new Thread(new Runnable() {
			public void run() {
				// A later watchdog call replaces watch, which ends this loop at its next wake-up.
				while (watch == token) {
					try {
						// Real time, not looper time: the check comes every ten seconds of wall
						// clock.
						Thread.sleep(10000);
					} catch (InterruptedException e) {
						return;
					}
					// Posted rather than run here, so the dialogs are read on the main thread and
					// the AssertionError is thrown inside the test's idle.
					handler.post(check);
				}
			}

			final Runnable check = new Runnable() {
				public void run() {
					for (Dialog d : ShadowDialog.getShownDialogs()) {
						// Progress boxes stay in the shown list, so they are skipped; the token
						// test keeps a check left over from an earlier start silent. Every other
						// shown box is cast to AlertDialog for its message.
						if (watch == token && d.isShowing() && !(d instanceof ProgressDialog))
							throw new AssertionError("A question box was left unanswered: " + shadowOf((AlertDialog) d).getMessage());
					}
				}
			};
		});
		// A daemon thread does not keep the JVM alive after the tests end.
		t.setDaemon(true);
		t.start();
	}

	static void idle() {
		// Runs every task already due without moving the looper clock, so delayed posts such as
		// clock ticks wait.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the view, answering the boxes that come with the given buttons. */
	static void tap(ViewWrapper<?> view, String... answers) {
		// The answerer is queued before the click so it is already waiting when the click's box
		// appears.
		answer(answers);
		view.getObject().performClick();
		idle();
	}

	/** The digit button d, 1 to 9. */
	static ButtonWrapper digit(int d) {
		main m = main.mostCurrent;
		// d 1 maps to _b1 and 9 to _b9; any other d throws ArrayIndexOutOfBoundsException.
		return new ButtonWrapper[] {m._b1, m._b2, m._b3, m._b4, m._b5, m._b6, m._b7, m._b8, m._b9}[d - 1];
	}

	static LabelWrapper cell(int row, int col) {
		// Each cell keeps its label at index 0 of the third dimension.
		return main.mostCurrent._position[row][col][0];
	}

	/** The 81 cells in row-major order: a digit, or '.' for an open or guess cell. */
	static String grid() {
		StringBuilder sb = new StringBuilder();
		for (int r = 0; r < 9; r++) {
			for (int c = 0; c < 9; c++) {
				LabelWrapper cell = cell(r, c);
				// Size 30 tells an entered or given digit from guess text: an empty cell, a list
				// such as "2 5 8", or a single character at any other size all give '.'.
				sb.append(cell.getText().length() == 1 && cell.getTextSize() == 30 ? cell.getText() : ".");
			}
		}
		return sb.toString();
	}

	/** Whether s is a full valid grid that keeps the digits of puzzle p. */
	static boolean solves(String s, String p) {
		for (int i = 0; i < 81; i++) {
			// By precedence this reads s is '.' or (p has a digit and s differs there), so p's
			// givens must stay as they are.
			if (s.charAt(i) == '.' || p.charAt(i) != '.' && p.charAt(i) != s.charAt(i))
				return false;
		}
		// k stands for row k, column k and box k at once; j walks the nine cells of each.
		for (int k = 0; k < 9; k++) {
			String row = "", col = "", box = "";
			for (int j = 0; j < 9; j++) {
				row += s.charAt(k * 9 + j);
				col += s.charAt(j * 9 + k);
				// Box k starts at row k/3*3 and column k%3*3. For k 4 and j 5: (1*3+1)*9 + 1*3 + 2
				// = 41, which is row 4, column 5.
				box += s.charAt((k / 3 * 3 + j / 3) * 9 + k % 3 * 3 + j % 3);
			}
			// Nine cells holding all nine digits means none repeats.
			for (char d = '1'; d <= '9'; d++) {
				if (row.indexOf(d) < 0 || col.indexOf(d) < 0 || box.indexOf(d) < 0)
					return false;
			}
		}
		return true;
	}

	/** What the screen shows: the grid, the labels and the button captions. */
	static String screen() {
		main m = main.mostCurrent;
		StringBuilder sb = new StringBuilder();
		String g = grid();
		for (int r = 0; r < 9; r++)
			sb.append(g, r * 9, r * 9 + 9).append('\n');
		sb.append(m._lerrors.getText()).append(" | ").append(m._ltime.getText()).append(" | ").append(m._ltsolved.getText()).append('\n');
		for (ButtonWrapper b : new ButtonWrapper[] {m._b1, m._b2, m._b3,
				m._b4, m._b5, m._b6, m._b7, m._b8, m._b9, m._bx, m._bsolve, m._bnew, m._bclear, m._bclearguesses, m._bexit})
			sb.append('[').append(b.getText()).append("] ");
		// trim drops the space after the last caption.
		return sb.toString().trim();
	}
}
