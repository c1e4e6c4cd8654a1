/*
 * Tests of the first start, the New button and the ad events. At start the new-puzzle question
 * comes twice, both answered Yes, and the board must hold 81 cells, the right captions and a
 * solvable puzzle in white. New must ask, keep everything on No, and on Yes bring a fresh puzzle,
 * enable the buttons again and restart the clock. The ad test raises a banner failure by its sub
 * name through the process BA and reads the B4A log.
 */
package gp.games.SudokuMaster.apk;

import static gp.games.SudokuMaster.apk.Game.cell;
import static gp.games.SudokuMaster.apk.Game.grid;
import static gp.games.SudokuMaster.apk.Game.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start, a new puzzle and the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsTheBoardAndAsksForAPuzzle() throws Exception {
		Game.start("Yes", "Yes");
		assertEquals(Arrays.asList("New Sudoku. Current Sudoku will be lost. Continue?",
				"New Sudoku. Current Sudoku will be lost. Continue?"), Game.asked);
		ViewGroup root = main.mostCurrent._activity.getObject();
		List<String> texts = new ArrayList<String>();
		int cells = 0;
		// Button extends TextView, so buttons are checked first; a TextView with text size 30 is a
		// cell, and any other is a label.
		for (int i = 0; i < root.getChildCount(); i++) {
			View v = root.getChildAt(i);
			if (v instanceof Button)
				texts.add(((Button) v).getText().toString());
			else if (v instanceof TextView && ((TextView) v).getTextSize() == 30)
				cells++;
			else if (v instanceof TextView)
				texts.add(((TextView) v).getText().toString());
		}
		assertEquals(81, cells);
		assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "Del", "Errors: 0", "Time: 0:00:00",
				"Total Solved: 0/2", "Solve", "New", "Clear", "Show Guesses", "Exit"), texts);
		// the banner stand-in spans the bottom
		View banner = main.mostCurrent._bannerad.getObject();
		// The banner's bottom edge lies on the root's bottom edge and it is as wide as the root.
		assertEquals(root.getHeight(), banner.getBottom());
		assertEquals(root.getWidth(), banner.getWidth());
		assertGivensOfASolvablePuzzle();
	}

	private static void assertGivensOfASolvablePuzzle() throws Exception {
		String puzzle = grid();
		// The solver takes 0 for an empty cell and the result is turned back to '.' form for
		// Game.solves.
		assertTrue(Game.solves(main._solvesudoku(puzzle.replace('.', '0')).replace('0', '.'), puzzle));
		for (int i = 0; i < 81; i++)
			assertEquals(Color.WHITE, cell(i / 9, i % 9).getTextColor());
	}

	@Test
	public void newAsksThenReplacesThePuzzleAndRestartsTheClock() throws Exception {
		Game.start("Yes", "Yes");
		main m = main.mostCurrent;
		String first = grid();
		tap(m._bnew, "No");
		assertEquals(Arrays.asList("New Sudoku. Current Sudoku will be lost. Continue?"), Game.asked);
		assertEquals(first, grid());
		assertEquals("Total Solved: 0/2", m._ltsolved.getText());
		// a puzzle given up with Solve, then New: the buttons come back
		tap(m._bsolve, "Yes");
		// Solve has switched the digit buttons off.
		assertFalse(m._b5.getObject().isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		tap(m._bnew, "Yes");
		// The new puzzle must differ from the first.
		assertNotEquals(first, grid());
		assertGivensOfASolvablePuzzle();
		// Solve counted the puzzle as unsolved, and New counts it again as not solved by the player
		assertEquals("Total Solved: 0/4", m._ltsolved.getText());
		for (anywheresoftware.b4a.objects.ButtonWrapper b : Arrays.asList(m._bsolve, m._bclearguesses, m._b5, m._bx))
			assertTrue(b.getObject().isEnabled());
		ProgressDialog progress = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			progress = d instanceof ProgressDialog ? (ProgressDialog) d : progress;
		assertEquals("Generating new Sudoku..", shadowOf(progress).getMessage());
		// The progress box has closed once the puzzle was made.
		assertFalse(progress.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The clock starts again from zero after New.
		assertTrue(m._ltime.getText().matches("Time: 0:00:0[01]"));
	}

	@Test
	public void adsReportTheirEventsToTheSubs() throws Exception {
		Game.start("Yes", "Yes");
		// The error code goes in as the string "3".
		main.processBA.raiseEvent(null, "bannerad_failedtoreceivead", "3");
		Game.idle();
		List<String> logs = new ArrayList<String>();
		// BA.LogInfo writes to this tag.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
			logs.add(item.msg);
		assertTrue(logs.contains("InterAd Received"));
		assertTrue(logs.contains("Banner Ad not Received - Error Code: 3"));
		// the failure asked for another banner, which came
		assertTrue(logs.lastIndexOf("Banner Ad Received") > logs.indexOf("Banner Ad not Received - Error Code: 3"));
	}
}
