/*
 * Tests of Solve, Clear and the two example puzzles. Solve asks first and then fills the open
 * cells, or warns with an OK box when the grid has too few clues or cannot be solved. Puzzles of
 * the test's own are typed into a cleared grid through type, cell by cell, as a player would.
 */
package gp.games.SudokuMaster.apk;

import static gp.games.SudokuMaster.apk.Game.cell;
import static gp.games.SudokuMaster.apk.Game.digit;
import static gp.games.SudokuMaster.apk.Game.grid;
import static gp.games.SudokuMaster.apk.Game.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** Solve, Clear and the example puzzles. */
@RunWith(RobolectricTestRunner.class)
public class SolveTest {
	/** Types the digits of puzzle p into the grid, answering the error warnings that come. */
	private static void type(String p) {
		// Each digit is entered by focusing its cell and pressing the digit; OK waits for an error
		// warning in case one comes.
		for (int i = 0; i < 81; i++) {
			if (p.charAt(i) != '.') {
				tap(cell(i / 9, i % 9));
				tap(digit(p.charAt(i) - '0'), "OK");
			}
		}
	}

	@Test
	public void solveFillsTheOpenCellsInRedAndSwitchesTheButtonsOff() throws Exception {
		Game.start("Yes", "Yes");
		main m = main.mostCurrent;
		String puzzle = grid();
		tap(m._bsolve, "No");
		// Answering No leaves the grid as it was.
		assertEquals(puzzle, grid());
		tap(m._bsolve, "Yes");
		assertEquals(Arrays.asList("Solve Sudoku?"), Game.asked);
		assertTrue(Game.solves(grid(), puzzle));
		for (int i = 0; i < 81; i++)
			assertEquals(puzzle.charAt(i) == '.' ? Color.RED : Color.WHITE, cell(i / 9, i % 9).getTextColor());
		// After a solve these buttons are switched off.
		for (anywheresoftware.b4a.objects.ButtonWrapper b : Arrays.asList(m._bsolve, m._bclearguesses, m._b1, m._b9, m._bx))
			assertFalse(b.getObject().isEnabled());
		// Solve moves the total from 0/2 to 0/3.
		assertEquals("Total Solved: 0/3", m._ltsolved.getText());
	}

	@Test
	public void fewerThan17CluesGetAWarningWithTheCount() throws Exception {
		Game.start("Yes", "Yes");
		tap(main.mostCurrent._bclear, "Yes");
		// Nine clues, the digits 1 to 9 in the first row.
		type("123456789" + ".".repeat(72));
		// candidates in the open cells are no clues
		tap(main.mostCurrent._bclearguesses);
		String typed = grid();
		// Yes takes Solve; OK closes the warning that follows.
		tap(main.mostCurrent._bsolve, "Yes", "OK");
		assertEquals(Arrays.asList("Solve Sudoku?", "There are not enough clues to solve this Sudoku. A sudoku puzzle "
				+ "needs a min of 17 clues and this puzzle has only 9"), Game.asked);
		assertEquals(typed, grid());
	}

	@Test
	public void aGridWithAContradictionCannotBeSolvedAndStays() throws Exception {
		Game.start("Yes", "Yes");
		String g = grid();
		int row = 0;
		// Skips rows with no given; the first given of that row, put into one of its open cells,
		// repeats a digit in the row.
		while (g.substring(row * 9, row * 9 + 9).replace(".", "").isEmpty())
			row++;
		int open = g.indexOf('.', row * 9);
		char clash = g.substring(row * 9, row * 9 + 9).replace(".", "").charAt(0);
		tap(cell(row, open % 9));
		tap(digit(clash - '0'));
		String typed = grid();
		tap(main.mostCurrent._bsolve, "Yes", "OK");
		assertEquals(Arrays.asList("Solve Sudoku?", "This Sudoku cannot be solved"), Game.asked);
		assertEquals(typed, grid());
		// A failed solve leaves Solve enabled.
		assertTrue(main.mostCurrent._bsolve.getObject().isEnabled());
	}

	@Test
	public void clearEmptiesTheGridForAPuzzleOfOnesOwn() throws Exception {
		Game.start("Yes", "Yes");
		main m = main.mostCurrent;
		String puzzle = grid();
		tap(m._bclear, "No");
		assertEquals(puzzle, grid());
		// Five seconds on the clock before Clear, so the check below shows that Clear set the time
		// back.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		tap(m._bclear, "Yes");
		assertEquals(Arrays.asList("Current Sudoku will be lost. Continue?"), Game.asked);
		assertEquals(".".repeat(81), grid());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(m._ltime.getText().matches("Time: 0:00:0[01]"));
		// The puzzle typed back in as own digits must still solve.
		type(puzzle);
		assertEquals(puzzle, grid());
		tap(m._bsolve, "Yes");
		assertTrue(Game.solves(grid(), puzzle));
	}

	@Test
	public void examplesPutAPuzzleThatSolveSolves() throws Exception {
		Game.start("Yes", "Yes");
		for (int example = 1; example <= 2; example++) {
			tap(main.mostCurrent._bclear, "Yes");
			// The example subs are called directly, each into a grid that Clear has just emptied.
			if (example == 1)
				main._example1();
			else
				main._example2();
			String puzzle = grid();
			// The first example has 38 givens, the second 18.
			assertEquals(example == 1 ? 38 : 18, puzzle.replace(".", "").length());
			tap(main.mostCurrent._bsolve, "Yes");
			assertTrue(Game.solves(grid(), puzzle));
		}
	}
}
